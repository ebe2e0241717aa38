/*
 * Checks the live wallpaper end to end. The themes screen writes a chosen theme to shared
 * preferences and launches the wallpaper picker. The test then builds the wallpaper service,
 * creates its engine by hand and drives the engine's self-reposting draw loop one task at a time
 * on the paused main looper. A shadow surface holder counts frames and hands the engine a canvas
 * over a shared bitmap, so pixels can be checked after each frame. Broadcasts stop and restart the
 * loop, and destroying the engine must leave the looper with nothing queued.
 */
package com.cytadex.edge.lighting.wallpapers.digital.clock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;

import com.cytadex.edge.lighting.wallpapers.digital.clock.Edge_Lighting.Activities_Dvine_Tech.ThemesActivityEdgeLight;
import com.cytadex.edge.lighting.wallpapers.digital.clock.Edge_Lighting.Llivewallpaper_Dvine_Tech.MyWallpaperService;
import com.cytadex.edge.lighting.wallpapers.digital.clock.Edge_Lighting.Models_Dvine_Tech.Theme_Dvine_Technologies;
import com.cytadex.edge.lighting.wallpapers.digital.clock.Edge_Lighting.Ultis_Dvine_Tech.Constants_Dvine_Technologies;
import com.cytadex.edge.lighting.wallpapers.digital.clock.Edge_Lighting.Ultis_Dvine_Tech.My_Shared_Preferences_Dvine_Technologies;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;

/** The live wallpaper (job 12): a theme applied on the themes screen, drawn by the engine's own loop. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = LiveWallpaperTest.ShadowSurfaceHolder.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LiveWallpaperTest {
    /** Robolectric has no native surface, so lockCanvas() hands the engine a canvas over a bitmap. */
    @Implements(className = "com.android.internal.view.BaseSurfaceHolder", isInAndroidSdk = false)
    public static class ShadowSurfaceHolder {
        /**
         * These fields are static because Robolectric creates the shadow instance itself. The test
         * sets surface after onSurfaceChanged and before the first frame. frames is never reset,
         * so callers compare counts before and after rather than absolute values.
         */
        static Bitmap surface;
        static int frames;

        @Implementation
        protected Canvas lockCanvas() {
            // Each lock counts as one frame, and every lock draws into the same bitmap.
            frames++;
            return new Canvas(surface);
        }

        /**
         * Posting does nothing, so the drawn pixels stay in surface for the test to read.
         */
        @Implementation
        protected void unlockCanvasAndPost(Canvas canvas) {
        }
    }

    /**
     * The main looper's shadow, through which the test runs queued tasks one at a time or advances
     * the clock.
     */
    private final ShadowLooper looper = shadowOf(Looper.getMainLooper());

    @Test
    public void appliedThemeIsDrawnAnimatedStoppedAndReloaded() {
        // AsyncTasks run inline on the calling thread, so the themes list is loaded by the time
        // the looper has idled.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        ThemesActivityEdgeLight themes = Robolectric.buildActivity(ThemesActivityEdgeLight.class).setup().get();
        looper.idleFor(Duration.ofSeconds(1));
        // Width and height stored by the themes screen; the height must match the display, so the
        // engine is sized to the screen.
        int w = My_Shared_Preferences_Dvine_Technologies.getInt(My_Shared_Preferences_Dvine_Technologies.WIDTH, themes);
        int h = My_Shared_Preferences_Dvine_Technologies.getInt(My_Shared_Preferences_Dvine_Technologies.HEIGHT, themes);
        assertEquals(themes.getResources().getDisplayMetrics().heightPixels, h);

        // "Default 0": six colours, line, size 40, black background; the picker is offered this wallpaper.
        themes.useTheme((Theme_Dvine_Technologies) themes.themeArrayList.get(0), 0);
        Intent picker = shadowOf(themes).getNextStartedActivity();
        // The picker intent must name this app's wallpaper service, and exactly one service in the
        // package answers the wallpaper interface.
        assertEquals(new ComponentName(themes, MyWallpaperService.class), picker.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
        assertEquals(1, themes.getPackageManager().queryIntentServices(new Intent(WallpaperService.SERVICE_INTERFACE).setPackage(themes.getPackageName()), 0).size());

        MyWallpaperService service = Robolectric.buildService(MyWallpaperService.class).create().get();
        WallpaperService.Engine engine = service.onCreateEngine();
        // The engine is created and sized by hand as the system would do it; the bitmap matches w
        // by h, so lockCanvas gives the engine a full-size canvas.
        engine.onCreate(engine.getSurfaceHolder());
        engine.onSurfaceChanged(engine.getSurfaceHolder(), PixelFormat.RGBA_8888, w, h);
        ShadowSurfaceHolder.surface = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);

        nextFrame();
        Bitmap first = ShadowSurfaceHolder.surface.copy(Bitmap.Config.ARGB_8888, false);
        // The centre stays the black background, while each of the theme's six colours must appear
        // within 40 px of the border.
        assertEquals(Color.BLACK, first.getPixel(w / 2, h / 2));
        for (String c : new String[]{"#EB1111", "#1A11EB", "#EB11DA", "#11D6EB", "#EBDA11", "#11EB37"}) {
            assertTrue(c, onEdge(first, Color.parseColor(c), 40));
        }
        // A second frame must differ from the saved copy of the first.
        nextFrame();
        assertFalse("the light moves", first.sameAs(ShadowSurfaceHolder.surface));

        // The stop extra is sent; at most ten tasks run to deliver it, because a loop that keeps
        // reposting would never let the looper idle.
        themes.sendBroadcast(new Intent(Constants_Dvine_Technologies.Action_SetLiveWallpaper).putExtra(Constants_Dvine_Technologies.Action_StopLiveWallpaper, "stop"));
        for (int i = 0; i < 10 && !looper.isIdle(); i++) {
            looper.runOneTask();
        }
        // After stop, a full idle must not lock the canvas again.
        int frames = ShadowSurfaceHolder.frames;
        looper.idle();
        assertEquals("no frames after stop", frames, ShadowSurfaceHolder.frames);

        // "Default 3" (mostly #00FDFF) is applied while stopped; "run" reloads the keys.
        themes.useTheme((Theme_Dvine_Technologies) themes.themeArrayList.get(3), 3);
        // Theme 3 was written while stopped; the next frame shows its colour and not theme 0's
        // red, so the engine rereads the preferences on run.
        themes.sendBroadcast(new Intent(Constants_Dvine_Technologies.Action_SetLiveWallpaper).putExtra(Constants_Dvine_Technologies.Action_StopLiveWallpaper, "run"));
        nextFrame();
        assertTrue(onEdge(ShadowSurfaceHolder.surface, Color.parseColor("#00FDFF"), 40));
        assertFalse(onEdge(ShadowSurfaceHolder.surface, Color.parseColor("#EB1111"), 40));

        // A destroyed engine leaves no frame loop behind.
        engine.onDestroy();
        // Up to ten tasks drain whatever was queued; an idle looper afterwards means onDestroy
        // removed the reposted callback.
        for (int i = 0; i < 10 && !looper.isIdle(); i++) {
            looper.runOneTask();
        }
        assertTrue(looper.isIdle());
    }

    /** Runs the main looper task by task (the engine reposts itself, so it never goes idle) until a frame is drawn. */
    private void nextFrame() {
        // Bounded at ten tasks so that a loop which never draws fails on the assertion instead of
        // hanging; exactly one new frame must result.
        int frames = ShadowSurfaceHolder.frames;
        for (int i = 0; i < 10 && ShadowSurfaceHolder.frames == frames; i++) {
            looper.runOneTask();
        }
        assertEquals(frames + 1, ShadowSurfaceHolder.frames);
    }

    /** Whether a pixel within band of the border is within 6 per channel of color. */
    static boolean onEdge(Bitmap b, int color, int band) {
        // Scans every pixel in row-major order, so index i gives x = i % w and y = i / w; for w =
        // 1080 and band = 40, x = 1050 is on the edge because 1050 >= 1040. Alpha is ignored, and
        // the 6-per-channel tolerance lets blended pixels near the colour count.
        int w = b.getWidth(), h = b.getHeight();
        int[] px = new int[w * h];
        b.getPixels(px, 0, w, 0, 0, w, h);
        for (int i = 0; i < px.length; i++) {
            int x = i % w, y = i / w;
            boolean edge = x < band || y < band || x >= w - band || y >= h - band;
            if (edge && Math.abs(Color.red(px[i]) - Color.red(color)) <= 6 && Math.abs(Color.green(px[i]) - Color.green(color)) <= 6
                    && Math.abs(Color.blue(px[i]) - Color.blue(color)) <= 6) {
                return true;
            }
        }
        return false;
    }
}
