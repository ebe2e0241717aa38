/*
 * Tests the theme editor as the themes screen opens it. Each test opens the themes screen, taps
 * add or an edit icon, checks the intent sent to the editor activity and builds the editor from
 * that intent. Edits go through the editor's views, and the preview's renderer is read by
 * reflection. Results are checked by querying the themes database directly after save. The last
 * test picks an app colour theme, which is stored in preferences and makes the activity recreate
 * itself with that theme.
 */
package com.cytadex.edge.lighting.wallpapers.digital.clock;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.cytadex.edge.lighting.wallpapers.digital.clock.Edge_Lighting.Activities_Dvine_Tech.Edge_Light_Base_Activity_Dvine_Technologies;
import com.cytadex.edge.lighting.wallpapers.digital.clock.Edge_Lighting.Activities_Dvine_Tech.MainActivityEdgeLight;
import com.cytadex.edge.lighting.wallpapers.digital.clock.Edge_Lighting.Activities_Dvine_Tech.ThemesActivityEdgeLight;
import com.cytadex.edge.lighting.wallpapers.digital.clock.Edge_Lighting.Database_Dvine_Tech.Custom_Themes_Data_Base_Dvine_Technologies;
import com.cytadex.edge.lighting.wallpapers.digital.clock.Edge_Lighting.Fragments_Dvine_Tech.EdgeLight_Settings_Fragment__Dvine_Technologies;
import com.cytadex.edge.lighting.wallpapers.digital.clock.Edge_Lighting.Models_Dvine_Tech.Theme_Dvine_Technologies;
import com.cytadex.edge.lighting.wallpapers.digital.clock.Edge_Lighting.Themes_Dvine_Tech.Theme_Util_Dvine_Technologies;
import com.cytadex.edge.lighting.wallpapers.digital.clock.Edge_Lighting.Views_Dvine_Tech.Edge_Light_View_Dvine_Technologies;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The theme editor (job 11) and the app colour theme (job 18), opened as the themes screen opens it. */
@RunWith(RobolectricTestRunner.class)
public class ThemeEditorTest {
    /**
     * Kept so a test can pause and resume the themes screen to trigger its reload.
     */
    private ActivityController<ThemesActivityEdgeLight> themes;

    @Before
    public void openThemesScreen() {
        // AsyncTasks run inline and the looper is idled a second afterwards, so the lists are
        // filled before any rows are looked up.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        themes = Robolectric.buildActivity(ThemesActivityEdgeLight.class).setup();
        idle();
    }

    @After
    public void resetAppTheme() {
        // The app theme is a static field on the base activity, so it is restored to 17 after
        // every test to keep one test's choice from leaking into the next.
        Edge_Light_Base_Activity_Dvine_Technologies.mTheme = 17;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Every add or edit must launch the editor; the intent is returned so the editor can be built
     * from it.
     */
    private static Intent next() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivityEdgeLight.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static ActivityController<MainActivityEdgeLight> editor(Intent intent) {
        ActivityController<MainActivityEdgeLight> controller = Robolectric.buildActivity(MainActivityEdgeLight.class, intent).setup();
        idle();
        return controller;
    }

    private static View item(View root, int list, int position) {
        // The row must already be bound; findViewHolderForAdapterPosition returns null for an
        // unbound position, which would throw here.
        return ((RecyclerView) root.findViewById(list)).findViewHolderForAdapterPosition(position).itemView;
    }

    private static void tapText(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        // Clicks the first view whose text matches, so callers must pass a label that appears only
        // once.
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    /** The first row of a query, as strings. */
    private static List<String> row(String sql, String... args) {
        // Opens the app's themes database by name through a separate helper and closes it after
        // reading one row.
        Custom_Themes_Data_Base_Dvine_Technologies dataBase = new Custom_Themes_Data_Base_Dvine_Technologies(RuntimeEnvironment.getApplication(), "ThemeDataBase", null, 1);
        List<String> values = new ArrayList<>();
        try (Cursor cursor = dataBase.getReadableDatabase().rawQuery(sql, args)) {
            // Fails the test if the query returns no row.
            assertTrue(cursor.moveToFirst());
            for (int i = 0; i < cursor.getColumnCount(); i++) {
                values.add(cursor.getString(i));
            }
        }
        dataBase.close();
        return values;
    }

    @Test
    public void addButtonOpensEditorAndSaveInsertsRow() {
        themes.get().findViewById(R.id.addThemeg).performClick();
        Intent intent = next();
        assertEquals("create", intent.getStringExtra("update"));
        MainActivityEdgeLight editor = editor(intent).get();
        View root = editor.findViewById(R.id.fragment_container);

        ((EditText) root.findViewById(R.id.edtTitle)).setText("Mine");
        // The preview's renderer takes each change at once.
        Object preview = ((Edge_Light_View_Dvine_Technologies) root.findViewById(R.id.edgePreview)).animate;
        // Picking the preset at position 1 updates the preview at once: its first colour and its
        // speed of 7 are checked on the renderer.
        item(root, R.id.rclTemplate, 1).findViewById(R.id.itemEdlight).performClick();   // preset "Fire"
        assertEquals(Color.parseColor("#EE0979"), ((int[]) ReflectionHelpers.getField(preview, "colors"))[0]);
        assertEquals(7, (int) ReflectionHelpers.getField(preview, "speed"));
        tapText(root, "heart");
        assertEquals("heart", ReflectionHelpers.getField(preview, "shape"));
        // Saving must finish the editor.
        root.findViewById(R.id.btnSave).performClick();
        assertTrue(editor.isFinishing());

        // The count is 10 after one insert; the edit test shows that 9 rows exist beforehand.
        assertEquals(Arrays.asList("10"), row("SELECT COUNT(*) FROM Themes"));
        // Colours are stored as hex without the '#' and the notch flag as 0. The size of 30 and
        // corners of 50 are never set by the test, so they come from the preset or the editor.
        assertEquals(Arrays.asList("7", "30", "50", "50", "EE0979", "FF6A00", "heart", "000000", "0"),
                row("SELECT speed, size, cornerTop, cornerBottom, color1, color2, shape, colorBg, notchCheck FROM Themes WHERE title = ?", "Mine"));

        // Back on the themes screen, the reload lists the new theme among the custom ones.
        themes.pause().resume();
        idle();
        assertEquals(1, themes.get().themeAdapter1DvineTechnologies.getItemCount());
    }

    @Test
    public void editIconOpensEditorAndSaveUpdatesSameRow() throws Exception {
        item(themes.get().getWindow().getDecorView(), R.id.rclTheme, 0).findViewById(R.id.imgEditTheme).performClick();
        Intent intent = next();
        assertEquals("update", intent.getStringExtra("update"));
        // The theme travels serialised inside a bundle extra, and its id selects the row to check
        // after save.
        int id = ((Theme_Dvine_Technologies) intent.getBundleExtra("bundle").getSerializable("theme")).getId();
        MainActivityEdgeLight editor = editor(intent).get();
        View root = editor.findViewById(R.id.fragment_container);

        ((EditText) root.findViewById(R.id.edtTitle)).setText("Edited");
        tapText(root, "moon");
        // A picked background image is copied into the app's files.
        tapText(root, "Image");
        File picked = new File(editor.getCacheDir(), "picked.png");
        Files.write(picked.toPath(), new byte[]{1, 2, 3});
        shadowOf(editor).receiveResult(shadowOf(editor).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        root.findViewById(R.id.btnSave).performClick();

        // Still 9 rows, so save updated the existing row in place rather than inserting a new one.
        assertEquals(Arrays.asList("9"), row("SELECT COUNT(*) FROM Themes"));
        List<String> saved = row("SELECT title, shape, color1, checkBackground, linkBg FROM Themes WHERE Id = ?", String.valueOf(id));
        // checkBackground is 2 after an image is picked, and linkBg holds the path of a copy in
        // the files directory with the same bytes.
        assertEquals(Arrays.asList("Edited", "moon", "EB1111", "2"), saved.subList(0, 4));
        File copy = new File(saved.get(4));
        assertEquals(editor.getFilesDir(), copy.getParentFile());
        assertArrayEquals(new byte[]{1, 2, 3}, Files.readAllBytes(copy.toPath()));
    }

    @Test
    public void appThemeChoiceIsStoredAndAppliedAfterRecreate() {
        themes.get().findViewById(R.id.addThemeg).performClick();
        ActivityController<MainActivityEdgeLight> controller = editor(next());
        MainActivityEdgeLight before = controller.get();

        // Tapping row 3 of the app theme list must store id 3 under spATId in the spAT
        // preferences.
        item(before.findViewById(R.id.fragment_container), R.id.rclAppTheme, 3).performClick();
        idle();

        assertEquals(3, before.getSharedPreferences("spAT", Context.MODE_PRIVATE).getInt("spATId", -1));
        // A different instance after the click shows that the activity was recreated; exactly one
        // settings fragment exists afterwards, not a duplicate.
        assertNotSame(before, controller.get());
        assertEquals(1, controller.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof EdgeLight_Settings_Fragment__Dvine_Technologies).count());
        // getThemeResId is called by reflection and must equal the resource that the util maps id
        // 3 to.
        int applied = ReflectionHelpers.callInstanceMethod(controller.get(), "getThemeResId");
        assertEquals(Theme_Util_Dvine_Technologies.getThemeId(3), applied);
    }
}
