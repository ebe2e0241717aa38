/*
 * Builds a live preview of the digital clock and keeps it in step with its controls. onCreate
 * records the screen size, sets each control from the value read through
 * digital_clock_Shared_Pref, and attaches one of three shared listeners after each value is set.
 * Each listener finds the changed control by identity, writes one setting and calls Draw_Clock,
 * which rereads every setting on each call. Two main-thread runnables, a one-second tick and the
 * neon pulse, also call Draw_Clock, and they run only between onResume and onPause.
 */
package com.cytadex.edge.lighting.wallpapers.digital.clock.Digital_Clockk;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.cytadex.edge.lighting.wallpapers.digital.clock.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Digital clock settings: a preview of the clock drawn from digital_clock_Shared_Pref and one
 * control per stored setting. Each control writes its setting with its setter and redraws the
 * preview at once, and the preview ticks every second while the screen is shown.
 */
public class Digital_CLock_Wallpaper_Settings_Dvine_Technologies extends AppCompatActivity {

    /** Colours offered for the clock and the background shade; the first is the clock's default. */
    static String[] COLOR_NAMES = {"Pink", "Red", "Orange", "Yellow", "Green", "Cyan", "Blue", "Purple", "White", "Black"};
    /**
     * Parallel to COLOR_NAMES: the spinners show the name at an index and store the colour at the
     * same index.
     */
    static int[] COLORS = {0xFFFF006A, 0xFFFF0000, 0xFFFF8800, 0xFFFFFF00, 0xFF00FF00, 0xFF00FFFF, 0xFF0000FF, 0xFF8800FF, 0xFFFFFFFF, 0xFF000000};

    View clock_shade;
    LinearLayout clock_lines;
    TextView clock_time, clock_day, clock_date, clock_battery;
    Switch switch_24_hour, switch_seconds, switch_date, switch_day_of_week, switch_battery, switch_stroke, switch_neon, switch_shadow;
    SeekBar seek_clock_size, seek_clock_size_max, seek_neon_speed, seek_background_opacity, seek_horizontal, seek_vertical;
    Spinner spinner_date_format, spinner_font, spinner_clock_color, spinner_background_color;

    int screen_width, screen_height;
    /**
     * Used as an array index in Draw_Clock, so -1 never equals a usable font index and the first
     * draw always loads a typeface.
     */
    int loaded_font = -1;
    Typeface clock_typeface;
    /** Flipped every neon_speed ms; the neon glow is drawn only while it is true. */
    boolean neon_glow = false;

    /**
     * Bound to the main looper, so both runnables run on the UI thread and can change views.
     */
    Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Redraws and reposts itself each second from onResume until onPause removes it.
     */
    Runnable tick = new Runnable() {
        @Override
        public void run() {
            Draw_Clock();
            handler.postDelayed(this, 1000);
        }
    };

    Runnable neon_pulse = new Runnable() {
        @Override
        public void run() {
            neon_glow = !neon_glow;
            Draw_Clock();
            // The delay is read on each pulse, so a new neon speed applies from the next flip; a
            // speed of 500 ms gives 500 ms glowing and 500 ms not. It flips even with neon off,
            // but Draw_Clock draws the glow only when neon is on.
            handler.postDelayed(this, digital_clock_Shared_Pref.getneon_speed(Digital_CLock_Wallpaper_Settings_Dvine_Technologies.this));
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_digital_clock_settings_dvine_tech);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // The measured size is stored and read back; screen_width and screen_height set the range
        // of the offset bars and their half-screen centre.
        digital_clock_Shared_Pref.setwidth(this, displayMetrics.widthPixels);
        digital_clock_Shared_Pref.setheight(this, displayMetrics.heightPixels);
        screen_width = digital_clock_Shared_Pref.getwidth(this);
        screen_height = digital_clock_Shared_Pref.getheight(this);

        clock_shade = findViewById(R.id.clock_shade);
        clock_lines = findViewById(R.id.clock_lines);
        clock_time = findViewById(R.id.clock_time);
        clock_day = findViewById(R.id.clock_day);
        clock_date = findViewById(R.id.clock_date);
        clock_battery = findViewById(R.id.clock_battery);

        // A stored 1 means on and any other value off; see Set_Switch.
        switch_24_hour = Set_Switch(R.id.switch_24_hour, digital_clock_Shared_Pref.getformate_hr(this));
        switch_seconds = Set_Switch(R.id.switch_seconds, digital_clock_Shared_Pref.getsecond_show(this));
        switch_date = Set_Switch(R.id.switch_date, digital_clock_Shared_Pref.getdate_show_or_no(this));
        switch_day_of_week = Set_Switch(R.id.switch_day_of_week, digital_clock_Shared_Pref.getday_of_week(this));
        switch_battery = Set_Switch(R.id.switch_battery, digital_clock_Shared_Pref.getbattery(this));
        switch_stroke = Set_Switch(R.id.switch_stroke, digital_clock_Shared_Pref.getstyle_stroke(this));
        switch_neon = Set_Switch(R.id.switch_neon, digital_clock_Shared_Pref.getneon(this));
        switch_shadow = Set_Switch(R.id.switch_shadow, digital_clock_Shared_Pref.getclock_shadow(this));

        // The size bar's maximum is the stored largest size; the largest size runs 100..1000,
        // the neon speed 100..2000 ms, and the offsets half a screen either way.
        seek_clock_size = Set_SeekBar(R.id.seek_clock_size, digital_clock_Shared_Pref.getclock_size_maxw(this), digital_clock_Shared_Pref.getclock_size(this));
        // Progress is the largest size minus 100: a stored 600 shows as 500 of 900.
        seek_clock_size_max = Set_SeekBar(R.id.seek_clock_size_max, 900, digital_clock_Shared_Pref.getclock_size_maxw(this) - 100);
        // A stored 100 ms shows as 0 and 2000 ms as 1900.
        seek_neon_speed = Set_SeekBar(R.id.seek_neon_speed, 1900, digital_clock_Shared_Pref.getneon_speed(this) - 100);
        // Opacity is kept as a percent, 0 to 100, and turned into alpha in Draw_Clock.
        seek_background_opacity = Set_SeekBar(R.id.seek_background_opacity, 100, digital_clock_Shared_Pref.getbackground_shadow_color_oppacity(this));
        // Offsets are stored relative to the centre and shown from the left: on a 1080 px wide
        // screen, a stored -200 becomes progress 340.
        seek_horizontal = Set_SeekBar(R.id.seek_horizontal, screen_width, (int) digital_clock_Shared_Pref.gethorizontal(this) + screen_width / 2);
        seek_vertical = Set_SeekBar(R.id.seek_vertical, screen_height, (int) digital_clock_Shared_Pref.getvertical(this) + screen_height / 2);

        // The stored value is a position in each name array; the colour spinners store a colour
        // instead, so Color_Index turns it back into a position.
        spinner_date_format = Set_Spinner(R.id.spinner_date_format, digital_clock_Shared_Pref.DATE_FORMATS, digital_clock_Shared_Pref.getdate_formate(this));
        spinner_font = Set_Spinner(R.id.spinner_font, digital_clock_Shared_Pref.Font, digital_clock_Shared_Pref.getfont(this));
        spinner_clock_color = Set_Spinner(R.id.spinner_clock_color, COLOR_NAMES, Color_Index(digital_clock_Shared_Pref.getclockcolor(this)));
        spinner_background_color = Set_Spinner(R.id.spinner_background_color, COLOR_NAMES, Color_Index(digital_clock_Shared_Pref.getbackground_shadow_color(this)));

        // One draw so the preview is filled before onResume starts the tick.
        Draw_Clock();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both start at once; onPause removes them, so a hidden screen does no redraws and a
        // return does not post a second copy.
        handler.post(tick);
        handler.post(neon_pulse);
    }

    @Override
    protected void onPause() {
        super.onPause();
        handler.removeCallbacks(tick);
        handler.removeCallbacks(neon_pulse);
    }

    Switch Set_Switch(int id, int value) {
        Switch sw = findViewById(id);
        // The value is set before the listener is attached, so loading the stored state does not
        // write it back.
        sw.setChecked(value == 1);
        sw.setOnCheckedChangeListener(switch_listener);
        return sw;
    }

    SeekBar Set_SeekBar(int id, int max, int progress) {
        SeekBar seekBar = findViewById(id);
        // The max is set before the progress so a stored progress above the bar's old max is not
        // clamped; the listener comes last, so setup writes nothing.
        seekBar.setMax(max);
        seekBar.setProgress(progress);
        seekBar.setOnSeekBarChangeListener(seek_listener);
        return seekBar;
    }

    Spinner Set_Spinner(int id, String[] names, int selection) {
        Spinner spinner = findViewById(id);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, names);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        // false skips the selection animation; the listener is attached only after the stored
        // position is set.
        spinner.setSelection(selection, false);
        spinner.setOnItemSelectedListener(spinner_listener);
        return spinner;
    }

    /** Position in COLORS with the same red, green and blue, so the default shade 0 is Black. */
    int Color_Index(int color) {
        for (int i = 0; i < COLORS.length; i++) {
            // The mask drops alpha, so a stored colour matches whatever its alpha; the first match
            // wins, and an unknown colour falls back to position 0.
            if ((COLORS[i] & 0xFFFFFF) == (color & 0xFFFFFF)) {
                return i;
            }
        }
        return 0;
    }

    CompoundButton.OnCheckedChangeListener switch_listener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            Context context = Digital_CLock_Wallpaper_Settings_Dvine_Technologies.this;
            // Switches store 1 for on and 0 for off, the same encoding Set_Switch reads.
            int value = isChecked ? 1 : 0;
            // The changed view is matched by identity against the fields filled in onCreate.
            if (buttonView == switch_24_hour) {
                digital_clock_Shared_Pref.setformate_hr(context, value);
            } else if (buttonView == switch_seconds) {
                digital_clock_Shared_Pref.setsecond_show(context, value);
            } else if (buttonView == switch_date) {
                digital_clock_Shared_Pref.setdate_show_or_no(context, value);
            } else if (buttonView == switch_day_of_week) {
                digital_clock_Shared_Pref.setday_of_week(context, value);
            } else if (buttonView == switch_battery) {
                digital_clock_Shared_Pref.setbattery(context, value);
            } else if (buttonView == switch_stroke) {
                digital_clock_Shared_Pref.setstyle_stroke(context, value);
            } else if (buttonView == switch_neon) {
                digital_clock_Shared_Pref.setneon(context, value);
            } else if (buttonView == switch_shadow) {
                digital_clock_Shared_Pref.setclock_shadow(context, value);
            }
            // Redrawn after every change so the preview follows the control at once.
            Draw_Clock();
        }
    };

    SeekBar.OnSeekBarChangeListener seek_listener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            Context context = Digital_CLock_Wallpaper_Settings_Dvine_Technologies.this;
            if (seekBar == seek_clock_size) {
                // The size bar runs from 0 up to the stored largest size.
                digital_clock_Shared_Pref.setclock_size(context, progress);
            } else if (seekBar == seek_clock_size_max) {
                // Bar 0 to 900 stores 100 to 1000. Example: dragging to 300 stores 400 and sets
                // the size bar's max to 400; a size of 600 is clamped to 400 and stored through
                // this same listener.
                digital_clock_Shared_Pref.setclock_size_max(context, progress + 100);
                // A smaller maximum pulls the size bar down with it, which stores the new size.
                seek_clock_size.setMax(progress + 100);
            } else if (seekBar == seek_neon_speed) {
                // Bar 0 stores the fastest pulse, 100 ms; bar 1900 stores 2000 ms.
                digital_clock_Shared_Pref.setneon_speed(context, progress + 100);
            } else if (seekBar == seek_background_opacity) {
                digital_clock_Shared_Pref.setbackground_shadow_color_oppacity(context, progress);
            } else if (seekBar == seek_horizontal) {
                // Reverse of the setup in onCreate: on a 1080 px wide screen, progress 0 stores
                // -540, 540 stores 0 and 1080 stores 540.
                digital_clock_Shared_Pref.sethorizontal(context, progress - screen_width / 2);
            } else if (seekBar == seek_vertical) {
                digital_clock_Shared_Pref.setvertical(context, progress - screen_height / 2);
            }
            Draw_Clock();
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    };

    AdapterView.OnItemSelectedListener spinner_listener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            Context context = Digital_CLock_Wallpaper_Settings_Dvine_Technologies.this;
            if (parent == spinner_date_format) {
                digital_clock_Shared_Pref.setdate_formate(context, position);
            } else if (parent == spinner_font) {
                digital_clock_Shared_Pref.setfont(context, position);
            } else if (parent == spinner_clock_color) {
                // The colour itself is stored, not its position.
                digital_clock_Shared_Pref.setclockcolor(context, COLORS[position]);
            } else if (parent == spinner_background_color) {
                digital_clock_Shared_Pref.setbackground_shadow_color(context, COLORS[position]);
            }
            Draw_Clock();
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    };

    /**
     * Draws the preview from the stored settings: time (12 h with AM/PM, or 24 h), seconds, day of
     * week, date, battery level, colour, size, font, outline, neon glow or shadow, background shade
     * and offsets. Sizes and offsets are screen pixels.
     */
    public void Draw_Clock() {
        Context context = this;
        Date now = new Date();
        boolean hours_24 = digital_clock_Shared_Pref.getformate_hr(context) == 1;
        // Built from the switches, for example "hh:mm:ss a" for 12 h with seconds, or "HH:mm" for
        // 24 h without.
        String time_pattern = (hours_24 ? "HH:mm" : "hh:mm")
                + (digital_clock_Shared_Pref.getsecond_show(context) == 1 ? ":ss" : "")
                + (hours_24 ? "" : " a");
        clock_time.setText(new SimpleDateFormat(time_pattern, Locale.getDefault()).format(now));
        clock_day.setText(new SimpleDateFormat("EEEE", Locale.getDefault()).format(now));
        // The stored position picks the pattern from DATE_FORMATS.
        clock_date.setText(new SimpleDateFormat(digital_clock_Shared_Pref.DATE_FORMATS[digital_clock_Shared_Pref.getdate_formate(context)], Locale.getDefault()).format(now));
        BatteryManager batteryManager = (BatteryManager) getSystemService(BATTERY_SERVICE);
        // Read on each draw, so the percent follows the battery as the tick redraws.
        clock_battery.setText(batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY) + "%");

        // GONE also takes the line out of layout, so the lines below close up.
        clock_day.setVisibility(digital_clock_Shared_Pref.getday_of_week(context) == 1 ? View.VISIBLE : View.GONE);
        clock_date.setVisibility(digital_clock_Shared_Pref.getdate_show_or_no(context) == 1 ? View.VISIBLE : View.GONE);
        clock_battery.setVisibility(digital_clock_Shared_Pref.getbattery(context) == 1 ? View.VISIBLE : View.GONE);

        int font = digital_clock_Shared_Pref.getfont(context);
        // Loading from assets happens only when the font index changes, since Draw_Clock runs
        // every second and on each pulse.
        if (font != loaded_font) {
            clock_typeface = Typeface.createFromAsset(getAssets(), digital_clock_Shared_Pref.Font[font]);
            loaded_font = font;
        }
        int color = digital_clock_Shared_Pref.getclockcolor(context);
        // Capped by the largest size, even when a stored size is above it.
        int size = Math.min(digital_clock_Shared_Pref.getclock_size(context), digital_clock_Shared_Pref.getclock_size_maxw(context));
        boolean stroke = digital_clock_Shared_Pref.getstyle_stroke(context) == 1;
        boolean glow = digital_clock_Shared_Pref.getneon(context) == 1 && neon_glow;
        boolean shadow = digital_clock_Shared_Pref.getclock_shadow(context) == 1;

        TextView[] lines = {clock_time, clock_day, clock_date, clock_battery};
        for (TextView line : lines) {
            line.setTypeface(clock_typeface);
            line.setTextColor(color);
            // The time uses the full size and the other lines a third: a size of 300 px gives 100
            // px.
            line.setTextSize(TypedValue.COMPLEX_UNIT_PX, line == clock_time ? size : size / 3f);
            line.getPaint().setStyle(stroke ? Paint.Style.STROKE : Paint.Style.FILL);
            // 3 px outline when stroke is on, 0 otherwise.
            line.getPaint().setStrokeWidth(stroke ? 3 : 0);
            // The paint has one shadow layer: the neon glow while it pulses on, else the shadow.
            if (glow) {
                // The glow spreads a quarter of the size in the clock colour with no offset: a 200
                // px clock glows 50 px.
                line.setShadowLayer(size / 4f, 0, 0, color);
            } else if (shadow) {
                // A fixed 4 px black shadow, offset down and right.
                line.setShadowLayer(4, 4, 4, Color.BLACK);
            } else {
                // Radius 0 clears any earlier layer.
                line.setShadowLayer(0, 0, 0, 0);
            }
            // Changing the paint returned by getPaint does not redraw on its own, so the view is
            // invalidated.
            line.invalidate();
        }

        int shade = digital_clock_Shared_Pref.getbackground_shadow_color(context);
        int opacity = digital_clock_Shared_Pref.getbackground_shadow_color_oppacity(context);
        // Percent to alpha with integer division: 50 gives 127 and 100 gives 255; the shade's own
        // alpha is dropped.
        clock_shade.setBackgroundColor(Color.argb(opacity * 255 / 100, Color.red(shade), Color.green(shade), Color.blue(shade)));
        // Translation moves the whole block from its laid-out spot without changing layout.
        clock_lines.setTranslationX(digital_clock_Shared_Pref.gethorizontal(context));
        clock_lines.setTranslationY(digital_clock_Shared_Pref.getvertical(context));
    }
}
