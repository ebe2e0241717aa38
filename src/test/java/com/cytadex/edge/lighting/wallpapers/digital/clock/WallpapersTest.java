/*
 * Exercises the built-in wallpaper flow under Robolectric: the home grid's item types, span sizes
 * and click-through to the full-screen view, then that view's set dialog. The full-screen test
 * opens the same intent the grid sends and checks which system and lock bitmaps the shadow
 * WallpaperManager holds after each dialog choice. The choose helper opens the dialog, clicks one
 * option and returns the dialog so callers can check it closed.
 */
package com.cytadex.edge.lighting.wallpapers.digital.clock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.Intent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cytadex.edge.lighting.wallpapers.digital.clock.Edge_Lighting.Activities_Dvine_Tech.Full_Wallpaper_Activity_Dvine_Technologies;
import com.cytadex.edge.lighting.wallpapers.digital.clock.Edge_Lighting.Activities_Dvine_Tech.Wallpaper_Home_Dvine_Technologies;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/** Built-in wallpapers (job 7): grid → full image → set as home or lock screen wallpaper. */
@RunWith(RobolectricTestRunner.class)
public class WallpapersTest {

    @Test
    public void gridHasSpacerAdRowsAndImagesThatOpenFullView() {
        Wallpaper_Home_Dvine_Technologies screen = Robolectric.buildActivity(Wallpaper_Home_Dvine_Technologies.class).setup().get();
        // Runs pending main-looper work so the grid is laid out before its view holders are read.
        ShadowLooper.idleMainLooper();
        RecyclerView grid = screen.findViewById(R.id.rc_view);
        RecyclerView.Adapter<?> adapter = grid.getAdapter();
        GridLayoutManager.SpanSizeLookup spans = ((GridLayoutManager) grid.getLayoutManager()).getSpanSizeLookup();
        // 110 images, one ad row after each 8 images (110 / 8 = 13) and one leading spacer: 124
        // items.
        assertEquals(110 + 110 / 8 + 1, adapter.getItemCount());
        // Type 2 is the spacer at 0; type 0 marks ad rows at 9 and 18, so positions 1 to 8 are
        // images, 9 an ad, 10 to 17 images.
        assertEquals(2, adapter.getItemViewType(0));
        assertEquals(0, adapter.getItemViewType(9));
        assertEquals(0, adapter.getItemViewType(18));
        assertEquals(1, adapter.getItemViewType(1));
        // Spacer and ad rows take both spans, and image cells take one.
        assertEquals(2, spans.getSpanSize(0));
        assertEquals(2, spans.getSpanSize(9));
        assertEquals(1, spans.getSpanSize(1));

        // Position 1 is the first image, expected to be R.drawable.a9, handed on as the string
        // extra "value".
        grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.wallpaper_view).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Full_Wallpaper_Activity_Dvine_Technologies.class.getName(), intent.getComponent().getClassName());
        assertEquals(String.valueOf(R.drawable.a9), intent.getStringExtra("value"));
    }

    @Test
    public void setDialogSetsHomeAndLockScreenAndCancels() {
        // Builds the full view from the same string extra the grid sends.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Full_Wallpaper_Activity_Dvine_Technologies.class)
                .putExtra("value", String.valueOf(R.drawable.a9));
        Full_Wallpaper_Activity_Dvine_Technologies full = Robolectric.buildActivity(Full_Wallpaper_Activity_Dvine_Technologies.class, intent).setup().get();
        assertEquals(R.drawable.a9, shadowOf(((android.widget.ImageView) full.findViewById(R.id.show_images)).getDrawable()).getCreatedFromResId());
        WallpaperManager manager = WallpaperManager.getInstance(full);

        // No system bitmap exists before the first choice, so the later non-null check shows this
        // choice wrote it.
        assertNull(shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM));
        assertFalse(choose(full, R.id.set_wallpaper).isShowing());
        assertNotNull(shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM));
        // Setting the home wallpaper leaves the lock bitmap untouched.
        assertNull(shadowOf(manager).getBitmap(WallpaperManager.FLAG_LOCK));

        // Each option, cancel included, must dismiss the dialog.
        assertFalse(choose(full, R.id.set_lock_screen).isShowing());
        assertNotNull(shadowOf(manager).getBitmap(WallpaperManager.FLAG_LOCK));

        assertFalse(choose(full, R.id.cancel_dialog_button_linear).isShowing());
    }

    /**
     * Opens the set dialog through show_set_layout, requires it to be showing, clicks the given
     * option inside it and returns it for the caller's isShowing check.
     */
    private static AlertDialog choose(Full_Wallpaper_Activity_Dvine_Technologies full, int option) {
        full.findViewById(R.id.show_set_layout).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(option).performClick();
        return dialog;
    }
}
