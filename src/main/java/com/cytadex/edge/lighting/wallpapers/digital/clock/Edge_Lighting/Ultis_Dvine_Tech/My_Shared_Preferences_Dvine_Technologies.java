/*
 * Wraps one private SharedPreferences file in static typed get and set helpers that look the file
 * up by name on every call. Callers choose between the plain keys and their FINISH_ twins; the key
 * strings are what is stored on disk. Writes go through apply, so a read straight after a write
 * sees the new value even before it reaches storage.
 */
package com.cytadex.edge.lighting.wallpapers.digital.clock.Edge_Lighting.Ultis_Dvine_Tech;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * One SharedPreferences file holding the edge-light settings. Unprefixed keys are the overlay and
 * preview set, FINISH_ keys the applied live-wallpaper set. A key never written reads as 0, null
 * or false.
 */
public class My_Shared_Preferences_Dvine_Technologies {
    /**
     * Renaming this file makes every stored setting read back as its default.
     */
    private static final String PREFS_NAME = "edge_light_prefs";

    /**
     * These five keys have no FINISH_ twin and are shared by both sets.
     */
    public static final String WIDTH = "WIDTH";
    public static final String HEIGHT = "HEIGHT";
    public static final String CHECKRUN = "CHECKRUN";
    public static final String START_DATABASE = "START_DATABASE";
    public static final String ControlWindowManager = "ControlWindowManager";

    /**
     * Each key here has a FINISH_ twin below with the same suffix, and code that switches sets
     * adds or drops the prefix. Changing a string value orphans whatever was saved under the old
     * string.
     */
    public static final String BACKGROUND = "BACKGROUND";
    public static final String BACKGROUNDCOLOR = "BACKGROUNDCOLOR";
    public static final String BACKGROUNDLINK = "BACKGROUNDLINK";
    public static final String CHECKNOTCH = "CHECKNOTCH";
    public static final String COLOR1 = "COLOR1";
    public static final String COLOR2 = "COLOR2";
    public static final String COLOR3 = "COLOR3";
    public static final String COLOR4 = "COLOR4";
    public static final String COLOR5 = "COLOR5";
    public static final String COLOR6 = "COLOR6";
    public static final String HOLECORNER = "HOLECORNER";
    public static final String HOLERADIUS = "HOLERADIUS";
    public static final String HOLERADIUSY = "HOLERADIUSY";
    public static final String HOLESHARP = "HOLESHARP";
    public static final String HOLEX = "HOLEX";
    public static final String HOLEY = "HOLEY";
    public static final String INFILITYHEIGHT = "INFILITYHEIGHT";
    public static final String INFILITYRADIUS = "INFILITYRADIUS";
    public static final String INFILITYRADIUSB = "INFILITYRADIUSB";
    public static final String INFILITYSHARP = "INFILITYSHARP";
    public static final String INFILITYWIDTH = "INFILITYWIDTH";
    public static final String NOTCHBOTTOM = "NOTCHBOTTOM";
    public static final String NOTCHHEIGHT = "NOTCHHEIGHT";
    public static final String NOTCHRADIUSBOTTOM = "NOTCHRADIUSBOTTOM";
    public static final String NOTCHRADIUSTOP = "NOTCHRADIUSTOP";
    public static final String NOTCHTOP = "NOTCHTOP";
    public static final String RADIUSBOTTOM = "RADIUSBOTTOM";
    public static final String RADIUSTOP = "RADIUSTOP";
    public static final String SHAPE = "SHAPE";
    public static final String SIZE = "SIZE";
    public static final String SPEED = "SPEED";

    /**
     * The applied set: a value written under a plain key does not show up here until it is also
     * written under the matching FINISH_ key.
     */
    public static final String FINISH_BACKGROUND = "FINISH_BACKGROUND";
    public static final String FINISH_BACKGROUNDCOLOR = "FINISH_BACKGROUNDCOLOR";
    public static final String FINISH_BACKGROUNDLINK = "FINISH_BACKGROUNDLINK";
    public static final String FINISH_CHECKNOTCH = "FINISH_CHECKNOTCH";
    public static final String FINISH_COLOR1 = "FINISH_COLOR1";
    public static final String FINISH_COLOR2 = "FINISH_COLOR2";
    public static final String FINISH_COLOR3 = "FINISH_COLOR3";
    public static final String FINISH_COLOR4 = "FINISH_COLOR4";
    public static final String FINISH_COLOR5 = "FINISH_COLOR5";
    public static final String FINISH_COLOR6 = "FINISH_COLOR6";
    public static final String FINISH_HOLECORNER = "FINISH_HOLECORNER";
    public static final String FINISH_HOLERADIUS = "FINISH_HOLERADIUS";
    public static final String FINISH_HOLERADIUSY = "FINISH_HOLERADIUSY";
    public static final String FINISH_HOLESHARP = "FINISH_HOLESHARP";
    public static final String FINISH_HOLEX = "FINISH_HOLEX";
    public static final String FINISH_HOLEY = "FINISH_HOLEY";
    public static final String FINISH_INFILITYHEIGHT = "FINISH_INFILITYHEIGHT";
    public static final String FINISH_INFILITYRADIUS = "FINISH_INFILITYRADIUS";
    public static final String FINISH_INFILITYRADIUSB = "FINISH_INFILITYRADIUSB";
    public static final String FINISH_INFILITYSHARP = "FINISH_INFILITYSHARP";
    public static final String FINISH_INFILITYWIDTH = "FINISH_INFILITYWIDTH";
    public static final String FINISH_NOTCHBOTTOM = "FINISH_NOTCHBOTTOM";
    public static final String FINISH_NOTCHHEIGHT = "FINISH_NOTCHHEIGHT";
    public static final String FINISH_NOTCHRADIUSBOTTOM = "FINISH_NOTCHRADIUSBOTTOM";
    public static final String FINISH_NOTCHRADIUSTOP = "FINISH_NOTCHRADIUSTOP";
    public static final String FINISH_NOTCHTOP = "FINISH_NOTCHTOP";
    public static final String FINISH_RADIUSBOTTOM = "FINISH_RADIUSBOTTOM";
    public static final String FINISH_RADIUSTOP = "FINISH_RADIUSTOP";
    public static final String FINISH_SHAPE = "FINISH_SHAPE";
    public static final String FINISH_SIZE = "FINISH_SIZE";
    public static final String FINISH_SPEED = "FINISH_SPEED";

    /**
     * Looking the file up by name on each call is cheap, because Android hands back the same
     * cached instance for a given name within the process.
     */
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * apply updates the in-memory copy at once and writes to disk in the background without
     * reporting failure; each call opens and commits its own editor.
     */
    public static void setInt(String key, int value, Context context) {
        prefs(context).edit().putInt(key, value).apply();
    }

    /**
     * Gives 0 for a missing key. If the key holds a value of another type, SharedPreferences
     * throws ClassCastException instead.
     */
    public static int getInt(String key, Context context) {
        return prefs(context).getInt(key, 0);
    }

    /**
     * Unlike the other helpers, this one takes the context first.
     */
    public static void setString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    /**
     * A key never written gives null, so callers must check for it before using the string.
     */
    public static String getString(String key, Context context) {
        return prefs(context).getString(key, null);
    }

    public static void putBoolean(String key, boolean value, Context context) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    /**
     * A key never written reads as false.
     */
    public static boolean getBooleanValue(String key, Context context) {
        return prefs(context).getBoolean(key, false);
    }
}
