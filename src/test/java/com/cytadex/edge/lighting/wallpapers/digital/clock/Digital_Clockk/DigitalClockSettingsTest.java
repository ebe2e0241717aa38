/*
 * Opens the clock settings screen by clicking Home's button, then checks the preview text against
 * what digital_clock_Shared_Pref stores. LEGACY graphics mode is enough because only text,
 * visibility, colour and typeface metadata are read, never pixels. Each control is changed through
 * the real view, and the main looper is idled so the stored value and the preview are both up to
 * date before they are asserted.
 */
package com.cytadex.edge.lighting.wallpapers.digital.clock.Digital_Clockk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.cytadex.edge.lighting.wallpapers.digital.clock.Edge_Lighting.Activities_Dvine_Tech.Home_Activity_Dvine_Technologies;
import com.cytadex.edge.lighting.wallpapers.digital.clock.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowTypeface;

import java.time.Duration;

/** The clock settings screen as Home's first button opens it: preview from stored settings, controls writing them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class DigitalClockSettingsTest {

    /**
     * Builds the screen from the intent Home actually fired, so any extras Home adds are present.
     */
    private static Digital_CLock_Wallpaper_Settings_Dvine_Technologies open() {
        Home_Activity_Dvine_Technologies home = Robolectric.buildActivity(Home_Activity_Dvine_Technologies.class).setup().get();
        home.findViewById(R.id.digital_clock_home_button).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(Digital_CLock_Wallpaper_Settings_Dvine_Technologies.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(Digital_CLock_Wallpaper_Settings_Dvine_Technologies.class, intent).setup().get();
    }

    private static String text(Digital_CLock_Wallpaper_Settings_Dvine_Technologies screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * A Spinner delivers onItemSelected through a posted message, so the looper must idle before
     * the listener's writes can be seen.
     */
    private static void select(Digital_CLock_Wallpaper_Settings_Dvine_Technologies screen, int id, int position) {
        ((Spinner) screen.findViewById(id)).setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Under Robolectric the typeface keeps a description of how it was created; its family name is
     * the font file name it was loaded from.
     */
    private static String fontFile(Digital_CLock_Wallpaper_Settings_Dvine_Technologies screen) {
        Typeface typeface = ((TextView) screen.findViewById(R.id.clock_time)).getTypeface();
        return ((ShadowTypeface) Shadow.extract(typeface)).getFontDescription().getFamilyName();
    }

    @Test
    public void defaultsShownThenChangedSettingsStoredAndDrawn() {
        Digital_CLock_Wallpaper_Settings_Dvine_Technologies screen = open();
        String time = text(screen, R.id.clock_time);
        System.out.println("Default preview: " + time + " | " + text(screen, R.id.clock_day) + " | " + text(screen, R.id.clock_date) + " | " + text(screen, R.id.clock_battery));
        // The default is 12-hour with seconds and a suffix, as in "09:05:07 PM".
        assertTrue(time, time.matches("\\d\\d:\\d\\d:\\d\\d [AP]M"));
        // The default date is a day number, a three-letter month and a four-digit year.
        assertTrue(text(screen, R.id.clock_date).matches("\\d{1,2} [A-Z][a-z]{2} \\d{4}"));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.clock_day).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.clock_battery).getVisibility());
        assertEquals(0xFFFF006A, ((TextView) screen.findViewById(R.id.clock_time)).getCurrentTextColor());
        // On first open the screen stores the display's pixel width.
        assertEquals(screen.getResources().getDisplayMetrics().widthPixels, digital_clock_Shared_Pref.getwidth(screen));
        // The battery reading is expected to refresh within one virtual second without any further
        // user action.
        shadowOf((BatteryManager) screen.getSystemService(Context.BATTERY_SERVICE)).setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 80);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("80%", text(screen, R.id.clock_battery));

        // Each click flips one switch: 24-hour on, seconds off, day of week off.
        screen.findViewById(R.id.switch_24_hour).performClick();
        screen.findViewById(R.id.switch_seconds).performClick();
        screen.findViewById(R.id.switch_day_of_week).performClick();
        select(screen, R.id.spinner_date_format, 8);
        time = text(screen, R.id.clock_time);
        System.out.println("Changed preview: " + time + " | " + text(screen, R.id.clock_date));
        // The stored values 1 and 0 stand for 24-hour on and seconds off, as these asserts pin
        // down.
        assertEquals(1, digital_clock_Shared_Pref.getformate_hr(screen));
        assertEquals(0, digital_clock_Shared_Pref.getsecond_show(screen));
        assertEquals(8, digital_clock_Shared_Pref.getdate_formate(screen));
        // With 24-hour on and seconds off, the time has neither seconds nor a suffix, as in
        // "21:05".
        assertTrue(time, time.matches("\\d\\d:\\d\\d"));
        // Date format index 8 gives year-month-day, all in digits.
        assertTrue(text(screen, R.id.clock_date).matches("\\d{4}-\\d\\d-\\d\\d"));
        // Turning the day-of-week switch off removes the day view from the layout rather than just
        // blanking its text.
        assertEquals(View.GONE, screen.findViewById(R.id.clock_day).getVisibility());
    }

    @Test
    public void fontIndexLoadsItsFile() {
        Digital_CLock_Wallpaper_Settings_Dvine_Technologies screen = open();
        // With no font stored, index 0 is used, and that index loads font_one.ttf.
        assertEquals("font_one.ttf", fontFile(screen));
        select(screen, R.id.spinner_font, 5);
        assertEquals(5, digital_clock_Shared_Pref.getfont(screen));
        // The stored index must pick the same entry of the Font array that the preview loads.
        assertEquals(digital_clock_Shared_Pref.Font[5], fontFile(screen));
    }
}
