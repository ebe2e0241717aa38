/*
 * Drives the edge-light themes screen under Robolectric and checks what it shows against its own
 * database and shared preferences. Each test opens the activity through open(), which builds it to
 * the resumed state and then advances the main looper past the delayed reload, so both lists are
 * laid out before row() reads them. Async tasks are made to run inline before every test, so
 * database loads finish on the calling thread. The custom-theme helpers read and write the
 * screen's database helper directly, and tests reopen the screen after an insert to see the new
 * row listed.
 */
package com.cytadex.edge.lighting.wallpapers.digital.clock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cytadex.edge.lighting.wallpapers.digital.clock.Edge_Lighting.Activities_Dvine_Tech.ThemesActivityEdgeLight;
import com.cytadex.edge.lighting.wallpapers.digital.clock.Edge_Lighting.Llivewallpaper_Dvine_Tech.MyWallpaperService;
import com.cytadex.edge.lighting.wallpapers.digital.clock.Edge_Lighting.Ultis_Dvine_Tech.My_Shared_Preferences_Dvine_Technologies;
import com.cytadex.edge.lighting.wallpapers.digital.clock.Edge_Lighting.Views_Dvine_Tech.Edge_Light_View_Dvine_Technologies;
import com.cytadex.edge.lighting.wallpapers.digital.clock.Edge_Lighting.Views_Dvine_Tech.Radio_Image_View_Dvine_Technologies;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWallpaperManager;

import java.time.Duration;

/** The edge-light themes screen (jobs 8, 9, 10): seeded lists, "Use now" and deleting a custom theme. */
@RunWith(RobolectricTestRunner.class)
public class ThemesScreenTest {
    /**
     * Application context used to read shared preferences and to build the expected wallpaper
     * service component.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void runAsyncTasksInline() {
        // Runnable::run makes each AsyncTask run its background work at once on the caller, so the
        // screen's loads are done before idle() advances the paused looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /**
     * setup() takes the activity through create, start, resume and visible. Each call yields a new
     * activity over the same app database, which is how a test sees rows inserted through an
     * earlier screen.
     */
    static ThemesActivityEdgeLight open() {
        ThemesActivityEdgeLight screen = Robolectric.buildActivity(ThemesActivityEdgeLight.class).setup().get();
        idle();
        return screen;
    }

    /** Past the 300 ms reload after onResume, and a layout pass of both lists. */
    static void idle() {
        // Runs posted and delayed main-looper tasks up to 500 ms of fake clock; a value under 300
        // ms would leave the reload still pending.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    static View row(RecyclerView list, int position) {
        // findViewByPosition returns null for positions not laid out, so rows off screen must be
        // scrolled to first, as done for index 9.
        return list.getLayoutManager().findViewByPosition(position);
    }

    private static int rows(ThemesActivityEdgeLight screen) {
        // try-with-resources closes each cursor, so repeated counts within one test leave no
        // cursor open.
        try (Cursor cursor = screen.customThemesDataBaseDvineTechnologies.getAllData()) {
            return cursor.getCount();
        }
    }

    /** A custom theme: a copy of the first seeded row under another title. */
    private static void addCustomTheme(ThemesActivityEdgeLight screen) {
        ContentValues values = new ContentValues();
        try (Cursor cursor = screen.customThemesDataBaseDvineTechnologies.getAllData()) {
            // Copies every column of the first seeded row into values.
            cursor.moveToFirst();
            DatabaseUtils.cursorRowToContentValues(cursor, values);
        }
        // Dropping "Id" lets the insert take a fresh key instead of repeating the copied row's
        // key.
        values.remove("Id");
        // The test later finds this row in rclTheme1, not in rclTheme.
        values.put("title", "Mine");
        screen.customThemesDataBaseDvineTechnologies.getWritableDatabase().insert("Themes", null, values);
    }

    @Test
    public void firstStartSeedsNineThemesOnceAndListsThem() {
        ThemesActivityEdgeLight screen = open();
        // Nine seeded rows, while the top list holds 10 items: the nine themes at 0 to 8 plus the
        // ad slot at 9.
        assertEquals(9, rows(screen));
        assertEquals(10, screen.rclTheme.getAdapter().getItemCount());
        assertEquals(0, screen.rclTheme1.getAdapter().getItemCount());
        View first = row(screen.rclTheme, 0);
        assertEquals("Default 1", ((TextView) first.findViewById(R.id.tvName)).getText().toString());
        assertEquals("Use now", ((TextView) first.findViewById(R.id.txtItemUse)).getText().toString());
        assertNotNull((Edge_Light_View_Dvine_Technologies) first.findViewById(R.id.itemThemeEdlighting));
        assertNotNull((Radio_Image_View_Dvine_Technologies) first.findViewById(R.id.imgBackground));
        // Index 9 is the native-ad slot, not a theme row.
        screen.rclTheme.scrollToPosition(9);
        idle();
        assertNull(row(screen.rclTheme, 9).findViewById(R.id.tvName));
        assertEquals("Default 9", ((TextView) row(screen.rclTheme, 8).findViewById(R.id.tvName)).getText().toString());

        addCustomTheme(screen);
        // Reopening must not seed again: the table then holds 9 + 1 = 10 rows, not 18 + 1.
        ThemesActivityEdgeLight again = open();
        assertEquals(10, rows(again));
        assertEquals(1, again.rclTheme1.getAdapter().getItemCount());
        assertEquals("Mine", ((TextView) row(again.rclTheme1, 0).findViewById(R.id.tvName)).getText().toString());
    }

    @Test
    public void useNowWritesBothKeySetsAndOpensTheLiveWallpaperPicker() {
        // No live wallpaper is set here, so "Use now" both stores the theme and starts the system
        // picker.
        ThemesActivityEdgeLight screen = open();
        // Top row 1 is the seeded "Default 2": colours ff1926 x3, ff28af x3, shape "dot".
        row(screen.rclTheme, 1).findViewById(R.id.txtItemUse).performClick();

        // Each theme value is written under both the FINISH_ keys and the plain keys, with colours
        // upper-cased behind a '#'.
        assertEquals("#FF1926", My_Shared_Preferences_Dvine_Technologies.getString(My_Shared_Preferences_Dvine_Technologies.FINISH_COLOR1, app));
        assertEquals("#FF28AF", My_Shared_Preferences_Dvine_Technologies.getString(My_Shared_Preferences_Dvine_Technologies.FINISH_COLOR6, app));
        assertEquals("dot", My_Shared_Preferences_Dvine_Technologies.getString(My_Shared_Preferences_Dvine_Technologies.FINISH_SHAPE, app));
        assertEquals("#FF1926", My_Shared_Preferences_Dvine_Technologies.getString(My_Shared_Preferences_Dvine_Technologies.COLOR1, app));
        assertEquals("dot", My_Shared_Preferences_Dvine_Technologies.getString(My_Shared_Preferences_Dvine_Technologies.SHAPE, app));

        Intent picker = shadowOf(screen).getNextStartedActivity();
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, picker.getAction());
        // The picker must be pointed at this app's own MyWallpaperService component.
        ComponentName service = picker.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT);
        assertEquals(new ComponentName(app, MyWallpaperService.class), service);
    }

    /** As on a device, clearing the wallpaper also removes the live wallpaper. */
    @Implements(WallpaperManager.class)
    public static class ShadowClearingWallpaperManager extends ShadowWallpaperManager {
        @Implementation
        protected void clear() {
            // Delegating to reset() makes clear() drop the shadow's recorded state, so the final
            // getWallpaperInfo check catches a clear on "Use now".
            reset();
        }
    }

    @Test
    @Config(shadows = ShadowClearingWallpaperManager.class)
    public void useNowWhileTheLiveWallpaperIsSetMarksTheRowUsing() throws Exception {
        // The permission is granted first so the following setWallpaperComponent call is allowed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.SET_WALLPAPER_COMPONENT");
        WallpaperManager.getInstance(app).setWallpaperComponent(new ComponentName(app, MyWallpaperService.class));
        ThemesActivityEdgeLight screen = open();

        // With this app's service already live, applying row 2 needs no picker and updates the
        // theme in place.
        row(screen.rclTheme, 2).findViewById(R.id.txtItemUse).performClick();
        idle();

        assertNull(shadowOf(screen).getNextStartedActivity());
        // Only the applied row reads "Using"; row 1 keeps "Use now", and FINISH_COLOR1 now holds
        // row 2's first colour.
        assertEquals("Using", ((TextView) row(screen.rclTheme, 2).findViewById(R.id.txtItemUse)).getText().toString());
        assertEquals("Use now", ((TextView) row(screen.rclTheme, 1).findViewById(R.id.txtItemUse)).getText().toString());
        assertEquals("#EE0979", My_Shared_Preferences_Dvine_Technologies.getString(My_Shared_Preferences_Dvine_Technologies.FINISH_COLOR1, app));
        assertNotNull(WallpaperManager.getInstance(app).getWallpaperInfo());
    }

    @Test
    public void longPressOnACustomThemeDeletesItOnlyOnYes() {
        // The first screen seeds and inserts; the second one lists the custom theme in rclTheme1.
        addCustomTheme(open());
        ThemesActivityEdgeLight screen = open();

        row(screen.rclTheme1, 0).findViewById(R.id.itemThemeEdlighting).performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // After "No" the row stays, so the table still has 10 rows.
        idle();
        assertEquals(10, rows(screen));

        row(screen.rclTheme1, 0).findViewById(R.id.itemThemeEdlighting).performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // After "Yes" the row is removed, a toast confirms it and the lists reload: 9 rows, an
        // empty custom list and the top list still 9 themes plus its ad slot.
        idle();
        assertEquals("Theme is Deleted", ShadowToast.getTextOfLatestToast());
        assertEquals(9, rows(screen));
        assertEquals(0, screen.rclTheme1.getAdapter().getItemCount());
        assertEquals(10, screen.rclTheme.getAdapter().getItemCount());
    }
}
