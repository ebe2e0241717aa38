/*
 * Builds the theme editor's controls in code and keeps one theme object, the preview views and the
 * editor's database row in step. Each control is appended to the box container through label,
 * slider or choice. Each one writes a theme setter and then calls a show method, which sends a
 * whole group of theme fields to the preview. Colour presets drive the speed, size and corner
 * sliders, so their listeners do the updating. A picked background image is copied in
 * onActivityResult before the theme points at it. Save writes every field as ContentValues into
 * the Themes table and closes the activity.
 */
package com.cytadex.edge.lighting.wallpapers.digital.clock.Edge_Lighting.Fragments_Dvine_Tech;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cytadex.edge.lighting.wallpapers.digital.clock.Edge_Lighting.Activities_Dvine_Tech.Edge_Light_Base_Activity_Dvine_Technologies;
import com.cytadex.edge.lighting.wallpapers.digital.clock.Edge_Lighting.Adapters_Dvine_Tech.Emoji_Adapter_Dvine_Technologies;
import com.cytadex.edge.lighting.wallpapers.digital.clock.Edge_Lighting.Adapters_Dvine_Tech.Template_Color_Adapter_Dvine_Technologies;
import com.cytadex.edge.lighting.wallpapers.digital.clock.Edge_Lighting.Database_Dvine_Tech.Custom_Themes_Data_Base_Dvine_Technologies;
import com.cytadex.edge.lighting.wallpapers.digital.clock.Edge_Lighting.Listener_Dvine_Tech.LisenerGetPostion;
import com.cytadex.edge.lighting.wallpapers.digital.clock.Edge_Lighting.Models_Dvine_Tech.Template_Color_Dvine_Technologies;
import com.cytadex.edge.lighting.wallpapers.digital.clock.Edge_Lighting.Models_Dvine_Tech.Theme_Dvine_Technologies;
import com.cytadex.edge.lighting.wallpapers.digital.clock.Edge_Lighting.Themes_Dvine_Tech.Theme_Adapter_Dvine_Technologies;
import com.cytadex.edge.lighting.wallpapers.digital.clock.Edge_Lighting.Themes_Dvine_Tech.Theme_Util_Dvine_Technologies;
import com.cytadex.edge.lighting.wallpapers.digital.clock.Edge_Lighting.Views_Dvine_Tech.Custom_Image_Dvine_Technologies;
import com.cytadex.edge.lighting.wallpapers.digital.clock.Edge_Lighting.Views_Dvine_Tech.Edge_Light_View_Dvine_Technologies;
import com.cytadex.edge.lighting.wallpapers.digital.clock.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Theme editor hosted by MainActivityEdgeLight. The theme comes in the activity intent under
 * "bundle"/"theme"; "update" is "create" (Save inserts a row) or "update" (Save rewrites the row
 * with the theme's id). Every control changes the theme and the preview at once.
 */
public class EdgeLight_Settings_Fragment__Dvine_Technologies extends Fragment {
    /**
     * Request code sent with the image picker and checked again in onActivityResult.
     */
    private static final int PICK_IMAGE = 11;
    /**
     * The names are stored as the theme shape and sent to changeType, so each must match a case in
     * Listener_Change_Wallpaper_Dvine_Technologies.lisenerChangeType.
     */
    private static final String[] SHAPES = {"line", "dot", "heart", "sun", "moon", "snow", "pine"};
    private static final String[] HOLES = {"No", "Circle", "Pill"};
    private static final String[] INFILITIES = {"No", "U", "V"};
    /**
     * The array index is the stored checkBackground value: 0 is a colour fill, 1 the system
     * wallpaper and 2 a picked image, the same numbers the wallpaper listener tests.
     */
    private static final String[] BACKGROUNDS = {"Colour", "Wallpaper", "Image"};
    /**
     * These carry a leading '#', which save strips before writing colorBg.
     */
    private static final String[] COLOURS = {"#000000", "#FFFFFF", "#1A11EB", "#EB1111", "#11EB37", "#7303C0"};

    private Theme_Dvine_Technologies themeDvineTechnologies;
    private String update;
    private Edge_Light_View_Dvine_Technologies edgeLightViewDvineTechnologies;
    private Custom_Image_Dvine_Technologies customImageDvineTechnologies;
    /**
     * Container for the generated controls, which appear in the order slider and choice are
     * called; it must be assigned before the first such call.
     */
    private LinearLayout box;
    /**
     * Kept so the emoji strip can clear the shape choice and a colour pick can re-check the
     * background choice.
     */
    private RadioGroup shapeGroup, backgroundGroup;
    /**
     * Kept so applyPreset can move these bars and let their listeners update theme and preview.
     */
    private SeekBar speedBar, sizeBar, topBar, bottomBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_edge_light_settings_dvine_tech, container, false);
        Intent intent = requireActivity().getIntent();
        // The editor changes this object in place; t below is the same object, so the setter
        // references passed to the sliders change what the show methods read.
        themeDvineTechnologies = (Theme_Dvine_Technologies) intent.getBundleExtra("bundle").getSerializable("theme");
        update = intent.getStringExtra("update");
        Theme_Dvine_Technologies t = themeDvineTechnologies;
        // Screen width in pixels, used as the maximum of the horizontal position and width
        // sliders.
        int width = getResources().getDisplayMetrics().widthPixels;

        edgeLightViewDvineTechnologies = view.findViewById(R.id.edgePreview);
        customImageDvineTechnologies = view.findViewById(R.id.imgPreviewBg);
        edgeLightViewDvineTechnologies.changeColor(t.getColor());
        edgeLightViewDvineTechnologies.changeType(t.getShape());
        // The preview has to be filled here, because the sliders set their first value before
        // their listener is attached and so send nothing.
        showBorder();
        showNotch();
        showHole();
        showInfility();
        showBackground();

        EditText edtTitle = view.findViewById(R.id.edtTitle);
        edtTitle.setText(t.getTitle());

        ArrayList<Template_Color_Dvine_Technologies> presets = presets();
        RecyclerView rclTemplate = view.findViewById(R.id.rclTemplate);
        rclTemplate.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // The lambda captures presets, and pos indexes that list.
        rclTemplate.setAdapter(new Template_Color_Adapter_Dvine_Technologies(presets, pos -> applyPreset(presets.get(pos))));

        box = view.findViewById(R.id.boxControls);
        shapeGroup = choice("Shape", SHAPES, t.getShape(), i -> setShape(SHAPES[i]));
        ArrayList<String> emoji = new ArrayList<>();
        try {
            // URIs are built in the order AssetManager lists assets/emoji, so an adapter position
            // names the same file the wallpaper listener later picks by index; on IOException the
            // strip stays empty.
            for (String name : requireContext().getAssets().list("emoji")) {
                emoji.add("file:///android_asset/emoji" + File.separator + name);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        RecyclerView rclEmoji = new RecyclerView(requireContext());
        rclEmoji.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rclEmoji.setAdapter(new Emoji_Adapter_Dvine_Technologies(emoji, getContext(), pos -> {
            // No shape radio matches an emoji, so the group is cleared rather than left showing
            // the old shape.
            shapeGroup.clearCheck();
            // Position 3 gives "emoji3"; lisenerChangeType strips the five-letter prefix to get
            // index 3 back.
            setShape("emoji" + pos);
        }));
        box.addView(rclEmoji);

        // SeekBar clamps progress to its max, so a stored speed of 25 shows as 20 but stays 25 in
        // the theme until the bar is moved.
        speedBar = slider("Speed", 20, t.getSpeed(), t::setSpeed, this::showBorder);
        sizeBar = slider("Size", 100, t.getSize(), t::setSize, this::showBorder);
        topBar = slider("Corner top", 150, t.getCornerTop(), t::setCornerTop, this::showBorder);
        bottomBar = slider("Corner bottom", 150, t.getCornerBottom(), t::setCornerBottom, this::showBorder);

        // Index 1 ("On") turns the notch on, and index 0 turns it off.
        choice("Notch", new String[]{"Off", "On"}, t.isNotchCheck() ? "On" : "Off", i -> {
            t.setNotchCheck(i == 1);
            showNotch();
        });
        slider("Notch top width", width, t.getNotchTop(), t::setNotchTop, this::showNotch);
        slider("Notch bottom width", width, t.getNotchBottom(), t::setNotchBottom, this::showNotch);
        slider("Notch height", 300, t.getNotchHeight(), t::setNotchHeight, this::showNotch);
        slider("Notch top radius", 150, t.getNotchRadiusTop(), t::setNotchRadiusTop, this::showNotch);
        slider("Notch bottom radius", 150, t.getNotchRadiusBottom(), t::setNotchRadiusBottom, this::showNotch);

        choice("Hole", HOLES, t.getHoleShape(), i -> {
            t.setHoleShape(HOLES[i]);
            showHole();
        });
        slider("Hole X", width, t.getHoleX(), t::setHoleX, this::showHole);
        slider("Hole Y", 500, t.getHoleY(), t::setHoleY, this::showHole);
        slider("Hole radius X", 200, t.getHoleRadiusX(), t::setHoleRadiusX, this::showHole);
        slider("Hole radius Y", 200, t.getHoleRadiusY(), t::setHoleRadiusY, this::showHole);
        slider("Hole corner", 100, t.getHoleCorner(), t::setHoleCorner, this::showHole);

        choice("Infility", INFILITIES, t.getInfilityShape(), i -> {
            t.setInfilityShape(INFILITIES[i]);
            showInfility();
        });
        slider("Infility width", width, t.getInfilityWidth(), t::setInfilityWidth, this::showInfility);
        slider("Infility height", 200, t.getInfilityHeight(), t::setInfilityHeight, this::showInfility);
        slider("Infility top radius", 100, t.getInfilityRadiusTop(), t::setInfilityRadiusTop, this::showInfility);
        slider("Infility bottom radius", 100, t.getInfilityRadiusBottom(), t::setInfilityRadiusBottom, this::showInfility);

        // The stored checkBackground indexes BACKGROUNDS, so it must be 0 to 2 for this line to
        // select a button.
        backgroundGroup = choice("Background", BACKGROUNDS, BACKGROUNDS[t.getCheckBackground()], i -> {
            if (i == 2) {
                // The image counts only once it has been copied, in onActivityResult.
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_IMAGE);
            } else {
                // Colour fill and wallpaper apply at once, because they need no file.
                t.setCheckBackground(i);
                showBackground();
            }
        });
        // A button is pre-checked only when its string equals colorBg exactly, case included; any
        // other stored colour leaves none checked.
        choice("Background colour", COLOURS, t.getColorBg(), i -> {
            t.setColorBg(COLOURS[i]);
            t.setCheckBackground(0);
            // Choosing a colour forces colour mode. check() does not call pick, because the
            // buttons react to clicks and not to the group's check changes, so this does not loop.
            backgroundGroup.check(backgroundGroup.getChildAt(0).getId());
            showBackground();
        });

        // App colour theme: the adapter stores spATId after this listener, and the recreated
        // activity applies Theme_Util_Dvine_Technologies.getThemeId(mTheme) in onCreate.
        RecyclerView rclAppTheme = view.findViewById(R.id.rclAppTheme);
        rclAppTheme.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rclAppTheme.setAdapter(new Theme_Adapter_Dvine_Technologies(Theme_Util_Dvine_Technologies.getThemeList(requireContext()), (v, position) -> {
            Edge_Light_Base_Activity_Dvine_Technologies.mTheme = position;
            requireActivity().recreate();
        }));

        view.findViewById(R.id.btnSave).setOnClickListener(v -> {
            // The title is read from the field only here, so typed text reaches the theme only on
            // Save.
            t.setTitle(edtTitle.getText().toString());
            save();
        });
        return view;
    }

    /**
     * Each preset has seven colours and the last one repeats the first, the same wrap the
     * wallpaper listener builds.
     */
    private ArrayList<Template_Color_Dvine_Technologies> presets() {
        ArrayList<Template_Color_Dvine_Technologies> list = new ArrayList<>();
        list.add(new Template_Color_Dvine_Technologies("Rainbow", 5, 20, 50, colors("EB1111 1A11EB EB11DA 11D6EB EBDA11 11EB37 EB1111")));
        list.add(new Template_Color_Dvine_Technologies("Fire", 7, 30, 50, colors("EE0979 FF6A00 EE0979 FF6A00 EE0979 FF6A00 EE0979")));
        list.add(new Template_Color_Dvine_Technologies("Ocean", 4, 25, 40, colors("00FDFF 1A11EB 00FDFF B7F348 00FDFF 1A11EB 00FDFF")));
        list.add(new Template_Color_Dvine_Technologies("Candy", 6, 20, 60, colors("7303C0 EC38BC FDEFF9 7303C0 EC38BC FDEFF9 7303C0")));
        list.add(new Template_Color_Dvine_Technologies("Sunset", 5, 35, 30, colors("40E0D0 FF8C00 FF0080 40E0D0 FF8C00 FF0080 40E0D0")));
        return list;
    }

    /**
     * Each space-separated token gets '#' added and is parsed; "EB1111" becomes 0xFFEB1111, and a
     * malformed token makes Color.parseColor throw IllegalArgumentException.
     */
    private static int[] colors(String hex) {
        String[] parts = hex.split(" ");
        int[] colors = new int[parts.length];
        for (int i = 0; i < parts.length; i++) {
            colors[i] = Color.parseColor("#" + parts[i]);
        }
        return colors;
    }

    /**
     * Sets the preset's colours; its speed, size and corner go through the sliders, whose
     * listeners update the theme and the preview.
     */
    private void applyPreset(Template_Color_Dvine_Technologies preset) {
        themeDvineTechnologies.setColor(preset.getColor());
        edgeLightViewDvineTechnologies.changeColor(preset.getColor());
        // The slider listener does not check fromUser, so this call runs setSpeed and showBorder.
        // A value equal to the current progress triggers no callback.
        speedBar.setProgress(preset.getSpeed());
        sizeBar.setProgress(preset.getSize());
        // One corner value drives both the top and bottom radius.
        topBar.setProgress(preset.getCorner());
        bottomBar.setProgress(preset.getCorner());
    }

    private void setShape(String shape) {
        themeDvineTechnologies.setShape(shape);
        edgeLightViewDvineTechnologies.changeType(shape);
    }

    /**
     * All four border values are sent together, so any of the four sliders sends the full set
     * again.
     */
    private void showBorder() {
        Theme_Dvine_Technologies t = themeDvineTechnologies;
        edgeLightViewDvineTechnologies.changeSpeed(t.getSpeed());
        edgeLightViewDvineTechnologies.changeSize(t.getSize());
        edgeLightViewDvineTechnologies.changeBorder(t.getCornerTop(), t.getCornerBottom());
    }

    private void showNotch() {
        Theme_Dvine_Technologies t = themeDvineTechnologies;
        edgeLightViewDvineTechnologies.changeNotch(t.isNotchCheck(), t.getNotchTop(), t.getNotchBottom(), t.getNotchHeight(), t.getNotchRadiusTop(), t.getNotchRadiusBottom());
    }

    private void showHole() {
        Theme_Dvine_Technologies t = themeDvineTechnologies;
        edgeLightViewDvineTechnologies.changeHole(t.getHoleShape(), t.getHoleX(), t.getHoleY(), t.getHoleRadiusX(), t.getHoleRadiusY(), t.getHoleCorner());
    }

    private void showInfility() {
        Theme_Dvine_Technologies t = themeDvineTechnologies;
        edgeLightViewDvineTechnologies.changeInfility(t.getInfilityShape(), t.getInfilityWidth(), t.getInfilityHeight(), t.getInfilityRadiusTop(), t.getInfilityRadiusBottom());
    }

    private void showBackground() {
        customImageDvineTechnologies.changeBitmap(themeDvineTechnologies.getCheckBackground(), themeDvineTechnologies.getColorBg(), themeDvineTechnologies.getLinkBg());
    }

    private void label(String text) {
        TextView textView = new TextView(getContext());
        textView.setText(text);
        box.addView(textView);
    }

    /**
     * Progress is set before the listener is attached, so the first value never writes back. Later
     * calls, from the user or from code, run set and then show.
     */
    private SeekBar slider(String text, int max, int value, LisenerGetPostion set, Runnable show) {
        label(text);
        SeekBar seekBar = new SeekBar(getContext());
        seekBar.setMax(max);
        seekBar.setProgress(value);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                set.getPosition(progress);
                show.run();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        box.addView(seekBar);
        return seekBar;
    }

    /**
     * Each button gets a generated id so that group.check can target it later. The group scrolls
     * sideways so long option lists fit, and it is returned for callers that must change its
     * check.
     */
    private RadioGroup choice(String text, String[] names, String current, LisenerGetPostion pick) {
        label(text);
        RadioGroup group = new RadioGroup(getContext());
        group.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < names.length; i++) {
            RadioButton button = new RadioButton(getContext());
            button.setId(View.generateViewId());
            button.setText(names[i]);
            // If current matches no name, no button starts checked.
            button.setChecked(names[i].equals(current));
            // This copy gives the lambda a fixed index for this button.
            int index = i;
            button.setOnClickListener(v -> pick.getPosition(index));
            group.addView(button);
        }
        HorizontalScrollView scrollView = new HorizontalScrollView(getContext());
        scrollView.addView(group);
        box.addView(scrollView);
        return group;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, a cancelled pick and a missing result are ignored, and the theme is
        // left as it was.
        if (requestCode != PICK_IMAGE || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        // The picked image is copied into the app's files, so linkBg stays readable later.
        File file = new File(requireContext().getFilesDir(), "background_" + System.currentTimeMillis());
        try (InputStream in = requireContext().getContentResolver().openInputStream(data.getData());
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            // read returns -1 at the end of the stream, which ends the loop.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            e.printStackTrace();
            // If the copy fails, the theme keeps its earlier background mode and link.
            return;
        }
        themeDvineTechnologies.setLinkBg(file.getPath());
        // Image mode is set only after the copy has succeeded.
        themeDvineTechnologies.setCheckBackground(2);
        showBackground();
    }

    /**
     * Colours go in as six hex digits without '#', as the seeding writes them and the themes
     * screen reads them back.
     */
    private void save() {
        Theme_Dvine_Technologies t = themeDvineTechnologies;
        ContentValues values = new ContentValues();
        values.put("title", t.getTitle());
        values.put("speed", t.getSpeed());
        values.put("size", t.getSize());
        values.put("cornerTop", t.getCornerTop());
        values.put("cornerBottom", t.getCornerBottom());
        // Only six colour columns exist. Each one drops the alpha byte: 0xFFEB1111 is masked to
        // 0xEB1111 and written as "EB1111". A seventh colour, as presets carry, is not stored.
        for (int i = 0; i < 6; i++) {
            values.put("color" + (i + 1), String.format("%06X", 0xFFFFFF & t.getColor()[i]));
        }
        values.put("shape", t.getShape());
        values.put("checkBackground", t.getCheckBackground());
        // Drops the leading '#', so "#000000" is stored as "000000".
        values.put("colorBg", t.getColorBg().substring(1));
        values.put("linkBg", t.getLinkBg());
        values.put("notchTop", t.getNotchTop());
        values.put("notchBottom", t.getNotchBottom());
        values.put("notchHeight", t.getNotchHeight());
        values.put("notchRadiusBottom", t.getNotchRadiusBottom());
        values.put("notchRadiusTop", t.getNotchRadiusTop());
        // The boolean is stored as 1 or 0.
        values.put("notchCheck", t.isNotchCheck() ? 1 : 0);
        values.put("holeX", t.getHoleX());
        values.put("holeY", t.getHoleY());
        values.put("holeRadiusX", t.getHoleRadiusX());
        values.put("holeRadiusY", t.getHoleRadiusY());
        values.put("holeCorner", t.getHoleCorner());
        values.put("holeShape", t.getHoleShape());
        values.put("infilityWidth", t.getInfilityWidth());
        values.put("infilityHeight", t.getInfilityHeight());
        values.put("infilityRadiusTop", t.getInfilityRadiusTop());
        values.put("infilityRadiusBottom", t.getInfilityRadiusBottom());
        values.put("infilityShape", t.getInfilityShape());

        Custom_Themes_Data_Base_Dvine_Technologies dataBase = new Custom_Themes_Data_Base_Dvine_Technologies(getContext(), "ThemeDataBase", null, 1);
        // Only the exact string "create" inserts. Any other value, including null, updates the row
        // whose Id equals the theme's id.
        if ("create".equals(update)) {
            dataBase.getWritableDatabase().insert("Themes", null, values);
        } else {
            dataBase.getWritableDatabase().update("Themes", values, "Id = ?", new String[]{String.valueOf(t.getId())});
        }
        dataBase.close();
        // The themes screen reloads its lists on resume.
        requireActivity().finish();
    }
}
