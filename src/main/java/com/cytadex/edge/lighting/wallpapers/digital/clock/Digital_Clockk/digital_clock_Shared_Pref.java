/*
 * Stores and reads the digital clock's display settings in one private SharedPreferences file
 * named after the app's package. Each setting has a private key string, a setter that writes with
 * commit(), and a getter that returns a fixed default when the key has never been written. Every
 * accessor opens the same file, so a value written through one setter is seen by its matching
 * getter anywhere in the app. Font and DATE_FORMATS are public lookup tables. The font and
 * date_formate getters default to 0, which is a valid index into both tables.
 */
package com.cytadex.edge.lighting.wallpapers.digital.clock.Digital_Clockk;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;

public class digital_clock_Shared_Pref {

    /**
     * Public and not final, so any class can reassign it at runtime.
     */
    public static String APP_NAME = "Melton Digi";

    /**
     * Eleven asset file names at indexes 0 to 10. For example, index 1 is font_three.ttf, so a
     * stored index must be below 11 to be used with this array.
     */
    public static String[] Font = {"font_one.ttf", "font_three.ttf", "font_four.ttf", "font_five.ttf", "font_six.ttf", "font_seven.ttf", "font_eight.ttf"
            , "font_nine.ttf", "font_ten.ttf", "font_eleven.ttf", "font_twelve.ttf"};
    /**
     * Thirteen SimpleDateFormat patterns at indexes 0 to 12. MMM gives the short month name and
     * MMMM the full name. Indexes 8 and 12 hold the same pattern, so both produce identical text.
     */
    public static String[] DATE_FORMATS = {"d MMM yyyy", "dd MMMM, yyyy", "dd MMM yyyy", "d MMMM yyyy", "MMM d yyyy", "dd-MM-yyyy", "dd-MMM-yyyy", "MM/dd/yyyy", "yyyy-MM-dd", "d.MMM.yyyy", "MMM.d.yyyy", "yyyy.MMMM.dd", "yyyy-MM-dd"};

    /**
     * Key names are private and not final. Only the matching setter and getter in this class use
     * them.
     */
    private static String TEMP = "temp";

    /**
     * commit() writes to storage synchronously and blocks the calling thread until it finishes.
     * Its boolean result is discarded, so a failed write goes unnoticed by callers.
     */
    public static void settemp(Context context, int data) {
        // Using the package name as the file name keeps every accessor in this class on one shared
        // file.
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        prefs.edit().putInt(TEMP, data).commit();
    }

    public static int gettemp(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        // Returns 0 until settemp has been called at least once.
        return prefs.getInt(TEMP, 0);
    }

    private static String WIDTH = "width";

    public static void setwidth(Context context, int data) {
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        prefs.edit().putInt(WIDTH, data).commit();
    }

    public static int getwidth(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        // Falls back to 720 when no width has been stored, so callers always get a positive size
        // before the first setwidth.
        return prefs.getInt(WIDTH, 720);
    }

    private static String HEIGHT = "height";

    public static void setheight(Context context, int data) {
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        prefs.edit().putInt(HEIGHT, data).commit();
    }

    public static int getheight(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        // Falls back to 1280 when no height has been stored.
        return prefs.getInt(HEIGHT, 1280);
    }

    private static String CLOCK_SIZE = "clock_size";

    public static void setclock_size(Context context, int data) {
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        prefs.edit().putInt(CLOCK_SIZE, data).commit();
    }

    public static int getclock_size(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        // Falls back to 100 until setclock_size writes a value.
        return prefs.getInt(CLOCK_SIZE, 100);
    }

    private static String CLOCK_SIZE_MAX = "clock_size_max";

    public static void setclock_size_max(Context context, int data) {
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        prefs.edit().putInt(CLOCK_SIZE_MAX, data).commit();
    }

    /**
     * The getter's name ends in "maxw", but it reads the same key that setclock_size_max writes.
     */
    public static int getclock_size_maxw(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        // Falls back to 400 when unset. The getter does not compare this value with the stored
        // clock_size.
        return prefs.getInt(CLOCK_SIZE_MAX, 400);
    }

    private static String CLOCKCOLOR = "clockcolor";

    public static void setclockcolor(Context context, int data) {
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        prefs.edit().putInt(CLOCKCOLOR, data).commit();
    }

    public static int getclockcolor(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        // Color.parseColor turns the hex string into a packed ARGB int with full alpha. The
        // argument is evaluated on every call, even when a stored color exists.
        return prefs.getInt(CLOCKCOLOR, Color.parseColor("#FF006A"));
    }

    private static String FORMATE_HR = "formate_hr";

    public static void setformate_hr(Context context, int data) {
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        prefs.edit().putInt(FORMATE_HR, data).commit();
    }

    public static int getformate_hr(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        // Stored as a plain int with default 0. No range is enforced here, so any int the setter
        // receives is kept.
        return prefs.getInt(FORMATE_HR, 0);
    }

    private static String BATTERY = "battery";

    public static void setbattery(Context context, int data) {
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        prefs.edit().putInt(BATTERY, data).commit();
    }

    public static int getbattery(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        // Defaults to 1 when unset, like the other on/off style ints below.
        return prefs.getInt(BATTERY, 1);
    }

    private static String DAY_OF_WEEK = "day_of_week";

    public static void setday_of_week(Context context, int data) {
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        prefs.edit().putInt(DAY_OF_WEEK, data).commit();
    }

    public static int getday_of_week(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        return prefs.getInt(DAY_OF_WEEK, 1);
    }

    private static String SECOND_SHOW = "second_show";

    public static void setsecond_show(Context context, int data) {
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        prefs.edit().putInt(SECOND_SHOW, data).commit();
    }

    public static int getsecond_show(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        // Defaults to 1 when unset.
        return prefs.getInt(SECOND_SHOW, 1);
    }

    private static String DATE_SHOW_OR_NO = "date_show_or_no";

    public static void setdate_show_or_no(Context context, int data) {
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        prefs.edit().putInt(DATE_SHOW_OR_NO, data).commit();
    }

    public static int getdate_show_or_no(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        // Defaults to 1 when unset.
        return prefs.getInt(DATE_SHOW_OR_NO, 1);
    }

    private static String DATE_FORMATE = "date_formate";

    public static void setdate_formate(Context context, int data) {
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        prefs.edit().putInt(DATE_FORMATE, data).commit();
    }

    public static int getdate_formate(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        // Defaults to 0, which selects DATE_FORMATS[0] ("d MMM yyyy") when used as an index.
        return prefs.getInt(DATE_FORMATE, 0);
    }

    private static String STYLE_STROKE = "style_stroke";

    public static void setstyle_stroke(Context context, int data) {
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        prefs.edit().putInt(STYLE_STROKE, data).commit();
    }

    public static int getstyle_stroke(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        return prefs.getInt(STYLE_STROKE, 0);
    }

    private static String NEON = "neon";

    public static void setneon(Context context, int data) {
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        prefs.edit().putInt(NEON, data).commit();
    }

    public static int getneon(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        // Defaults to 1 when unset.
        return prefs.getInt(NEON, 1);
    }

    private static String NEON_SPEED = "neon_speed";

    public static void setneon_speed(Context context, int data) {
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        prefs.edit().putInt(NEON_SPEED, data).commit();
    }

    public static int getneon_speed(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        // Defaults to 400 when unset.
        return prefs.getInt(NEON_SPEED, 400);
    }

    private static String CLOCK_SHADOW = "clock_shadow";

    public static void setclock_shadow(Context context, int data) {
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        prefs.edit().putInt(CLOCK_SHADOW, data).commit();
    }

    public static int getclock_shadow(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        // Defaults to 1 when unset.
        return prefs.getInt(CLOCK_SHADOW, 1);
    }

    private static String BACKGROUND_SHADOW_COLOR = "background_shadow_color";

    public static void setbackground_shadow_color(Context context, int data) {
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        prefs.edit().putInt(BACKGROUND_SHADOW_COLOR, data).commit();
    }

    public static int getbackground_shadow_color(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        // Defaults to 0. Read as an ARGB color, 0 is fully transparent black.
        return prefs.getInt(BACKGROUND_SHADOW_COLOR, 0);
    }

    private static String BACKGROUND_SHADOW_COLOR_OPPACITY = "background_shadow_color_oppacity";

    public static void setbackground_shadow_color_oppacity(Context context, int data) {
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        prefs.edit().putInt(BACKGROUND_SHADOW_COLOR_OPPACITY, data).commit();
    }

    public static int getbackground_shadow_color_oppacity(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        // Defaults to 35 when unset.
        return prefs.getInt(BACKGROUND_SHADOW_COLOR_OPPACITY, 35);
    }

    private static String HORIZONTAL = "horizontal";

    /**
     * Stored with putFloat. Reading this key through getInt would throw ClassCastException, so
     * only gethorizontal should read it.
     */
    public static void sethorizontal(Context context, float data) {
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        prefs.edit().putFloat(HORIZONTAL, data).commit();
    }

    public static float gethorizontal(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        // Returns 0f until a horizontal value has been written.
        return prefs.getFloat(HORIZONTAL, 0);
    }

    private static String VERTICAL = "vertical";

    public static void setvertical(Context context, float data) {
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        prefs.edit().putFloat(VERTICAL, data).commit();
    }

    public static float getvertical(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        // Returns 0f until a vertical value has been written.
        return prefs.getFloat(VERTICAL, 0);
    }

    private static String FONT = "font";

    public static void setfont(Context context, int data) {
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        prefs.edit().putInt(FONT, data).commit();
    }

    public static int getfont(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        // Defaults to 0, which maps to Font[0] ("font_one.ttf") when used as an index.
        return prefs.getInt(FONT, 0);
    }
}
