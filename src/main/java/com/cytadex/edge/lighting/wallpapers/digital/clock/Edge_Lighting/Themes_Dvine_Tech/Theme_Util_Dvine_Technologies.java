package com.cytadex.edge.lighting.wallpapers.digital.clock.Edge_Lighting.Themes_Dvine_Tech;

import android.content.Context;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;

import com.cytadex.edge.lighting.wallpapers.digital.clock.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps a saved theme index (spATId) to its style. Index i is R.style.AppTheme_Ti, and the list
 * position in getThemeList is the same index.
 */
public class Theme_Util_Dvine_Technologies {
    private static final int DEFAULT_THEME = 17;

    private static final int[] THEMES = {
            R.style.AppTheme_T0, R.style.AppTheme_T1, R.style.AppTheme_T2, R.style.AppTheme_T3,
            R.style.AppTheme_T4, R.style.AppTheme_T5, R.style.AppTheme_T6, R.style.AppTheme_T7,
            R.style.AppTheme_T8, R.style.AppTheme_T9, R.style.AppTheme_T10, R.style.AppTheme_T11,
            R.style.AppTheme_T12, R.style.AppTheme_T13, R.style.AppTheme_T14, R.style.AppTheme_T15,
            R.style.AppTheme_T16, R.style.AppTheme_T17, R.style.AppTheme_T18, R.style.AppTheme_T19
    };

    /**
     * An index outside 0..19 gives the default style, index 17.
     */
    public static int getThemeId(int theme) {
        if (theme < 0 || theme >= THEMES.length) {
            return THEMES[DEFAULT_THEME];
        }
        return THEMES[theme];
    }

    /**
     * One entry per style, with the colours read from the style itself so the swatch always
     * matches what getThemeId applies.
     */
    public static List<Theme_Dvine_Technologies> getThemeList(Context context) {
        List<Theme_Dvine_Technologies> list = new ArrayList<>();
        for (int i = 0; i < THEMES.length; i++) {
            ContextThemeWrapper wrapper = new ContextThemeWrapper(context, THEMES[i]);
            list.add(new Theme_Dvine_Technologies("Theme " + (i + 1),
                    color(wrapper, R.attr.colorPrimary),
                    color(wrapper, R.attr.colorPrimaryDark),
                    color(wrapper, R.attr.colorAccent)));
        }
        return list;
    }

    private static int color(ContextThemeWrapper wrapper, int attr) {
        TypedValue value = new TypedValue();
        wrapper.getTheme().resolveAttribute(attr, value, true);
        return value.data;
    }
}
