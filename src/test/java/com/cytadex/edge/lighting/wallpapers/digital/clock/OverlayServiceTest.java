/*
 * Tests the overlay side of the edge light: a service that adds an edge light view as a window
 * over other apps, and a service that shows a draggable floating icon. Both are built with
 * Robolectric's service controller. Windows they add are read back from the shadow window manager,
 * and the overlay view is rendered to a bitmap so colours can be checked at known pixels. Settings
 * reach the running overlay by writing shared preference keys and then sending the ControlWindow
 * broadcast, which the view must answer by redrawing. The themes screen's switch is tested for the
 * overlay permission round trip and for starting and stopping both services.
 */
package com.cytadex.edge.lighting.wallpapers.digital.clock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Switch;

import com.cytadex.edge.lighting.wallpapers.digital.clock.Edge_Lighting.Activities_Dvine_Tech.Edge_Floating_ViewService_Dvine_Technologies;
import com.cytadex.edge.lighting.wallpapers.digital.clock.Edge_Lighting.Activities_Dvine_Tech.ThemesActivityEdgeLight;
import com.cytadex.edge.lighting.wallpapers.digital.clock.Edge_Lighting.Ultis_Dvine_Tech.Constants_Dvine_Technologies;
import com.cytadex.edge.lighting.wallpapers.digital.clock.Edge_Lighting.Ultis_Dvine_Tech.My_Shared_Preferences_Dvine_Technologies;
import com.cytadex.edge.lighting.wallpapers.digital.clock.Edge_Lighting.Views_Dvine_Tech.Edge_Light_View_Dvine_Technologies;
import com.cytadex.edge.lighting.wallpapers.digital.clock.Edge_Lighting.Window_Manager_Dvine_Tech.Wallpaper_Window_Service_Dvine_Technologies;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.Collections;
import java.util.List;

/** Edge light over other apps (job 13) and the floating icon (job 14), joined to the themes screen's switch. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OverlayServiceTest {
    /**
     * Services, preferences and broadcasts all go through the application context, so they share
     * one set of preferences and one window manager.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void runAsyncTasksInline() {
        // AsyncTasks run on the calling thread, so theme loading finishes within the call that
        // starts it.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /**
     * All views currently added through the window manager; the tests use this list to see whether
     * a service's window is attached.
     */
    private List<View> windows() {
        return ((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE))).getViews();
    }

    /**
     * Writes the same colour to all six colour keys, so every point of the gradient shows it.
     */
    private void setColors(String color) {
        for (String key : new String[]{My_Shared_Preferences_Dvine_Technologies.COLOR1, My_Shared_Preferences_Dvine_Technologies.COLOR2, My_Shared_Preferences_Dvine_Technologies.COLOR3,
                My_Shared_Preferences_Dvine_Technologies.COLOR4, My_Shared_Preferences_Dvine_Technologies.COLOR5, My_Shared_Preferences_Dvine_Technologies.COLOR6}) {
            My_Shared_Preferences_Dvine_Technologies.setString(app, key, color);
        }
    }

    /**
     * The extra names which part of the overlay to reload; idling afterwards makes sure the
     * receiver has run before the next frame is drawn.
     */
    private void control(String part) {
        app.sendBroadcast(new Intent(Constants_Dvine_Technologies.Action_ChangeWindownManager).putExtra("ControlWindow", part));
        ThemesScreenTest.idle();
    }

    /** One frame of the overlay view at full screen size. */
    private static Bitmap frame(View view) {
        // Measures and lays out the view at full display size, as its window would be, so the edge
        // positions are known.
        int w = view.getResources().getDisplayMetrics().widthPixels, h = view.getResources().getDisplayMetrics().heightPixels;
        view.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, w, h);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** The pixel (x, y) on the right edge, x counted from the right. */
    private static int right(View view, int x, int y) {
        Bitmap bitmap = frame(view);
        // With a 40 px stroke, x = 20 samples the middle of the stroke, while x = 4 samples its
        // outer part.
        return bitmap.getPixel(bitmap.getWidth() - x, y);
    }

    /** Whether the middle of a 40 px stroke shows the colour somewhere along the left and right edges. */
    private static boolean edgesShow(View view, int color) {
        Bitmap bitmap = frame(view);
        // Rows start and end 60 px in to stay clear of the corners; colours must match exactly,
        // with no tolerance.
        for (int y = 60; y < bitmap.getHeight() - 60; y++) {
            if (bitmap.getPixel(20, y) == color || bitmap.getPixel(bitmap.getWidth() - 20, y) == color) {
                return true;
            }
        }
        return false;
    }

    private ServiceController<Wallpaper_Window_Service_Dvine_Technologies> startOverlay() {
        // Any action other than test.action.stop starts the overlay; startCommand runs it once
        // after create.
        ServiceController<Wallpaper_Window_Service_Dvine_Technologies> overlay = Robolectric.buildService(Wallpaper_Window_Service_Dvine_Technologies.class,
                new Intent(app, Wallpaper_Window_Service_Dvine_Technologies.class).setAction("test.action.start")).create().startCommand(0, 1);
        // Registers the overlay as running with the activity manager; the third test relies on
        // this for the themes screen to show its switch as on.
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(app, Wallpaper_Window_Service_Dvine_Technologies.class);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.singletonList(running));
        return overlay;
    }

    @Test
    public void switchAsksForThePermissionThenStartsAndStopsBothServices() {
        // Without the permission, the click must leave the switch off, start no service and open
        // the overlay permission settings for this package.
        ShadowSettings.setCanDrawOverlays(false);
        ThemesActivityEdgeLight screen = ThemesScreenTest.open();
        Switch overlaySwitch = screen.findViewById(R.id.swEnableOverlayApp);
        assertFalse(overlaySwitch.isChecked());

        overlaySwitch.performClick();
        assertFalse(overlaySwitch.isChecked());
        assertNull(shadowOf(screen).getNextStartedService());
        ShadowActivity.IntentForResult ask = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, ask.intent.getAction());
        assertEquals("package:" + app.getPackageName(), ask.intent.getDataString());

        // The permission is granted but the result is RESULT_CANCELED, and the switch still turns
        // on, so the screen decides by the permission itself rather than by the result code.
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(screen).receiveResult(ask.intent, Activity.RESULT_CANCELED, null);
        assertTrue(overlaySwitch.isChecked());
        // The overlay service is started first, with a non-stop action, and the floating icon
        // service second.
        Intent overlay = shadowOf(screen).getNextStartedService();
        assertEquals(Wallpaper_Window_Service_Dvine_Technologies.class.getName(), overlay.getComponent().getClassName());
        assertNotEquals("test.action.stop", overlay.getAction());
        assertEquals(Edge_Floating_ViewService_Dvine_Technologies.class.getName(), shadowOf(screen).getNextStartedService().getComponent().getClassName());

        // Turning the switch off sends the stop action to the overlay service and stops the
        // floating service outright.
        overlaySwitch.performClick();
        assertEquals("test.action.stop", shadowOf(screen).getNextStartedService().getAction());
        assertEquals(Edge_Floating_ViewService_Dvine_Technologies.class.getName(), shadowOf(screen).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void overlayWindowDrawsTheOverlayKeysAnswersBroadcastsAndStops() {
        ServiceController<Wallpaper_Window_Service_Dvine_Technologies> controller = startOverlay();
        Wallpaper_Window_Service_Dvine_Technologies overlay = controller.get();
        // The service exposes its view as a field; that view's root must be among the window
        // manager's views.
        Edge_Light_View_Dvine_Technologies edge = overlay.edgeLightViewDvineTechnologies;
        assertNotNull(edge);
        assertEquals(R.id.edvLightColorWindow, edge.getId());
        assertTrue(windows().contains(edge.getRootView()));
        // The service runs in the foreground under this fixed notification id. It returns
        // START_STICKY even for a null intent, as it would get after a system restart.
        assertEquals(8466503, shadowOf(overlay).getLastForegroundNotificationId());
        assertNotNull(shadowOf(overlay).getLastForegroundNotification());
        assertEquals(Service.START_STICKY, overlay.onStartCommand(null, 0, 2));

        // Default theme: size 40, so (w - 20, h / 2) lies on the right edge of the stroke.
        My_Shared_Preferences_Dvine_Technologies.setString(app, My_Shared_Preferences_Dvine_Technologies.SHAPE, "line");
        // Green is written but not yet drawn; the view picks up the new colours only on the Color
        // broadcast.
        setColors("#00FF00");
        assertNotEquals(Color.GREEN, right(edge, 20, 300));
        control("Color");
        assertEquals(Color.GREEN, right(edge, 20, 300));

        // Size 8 and speed 7 are applied by the Border broadcast, which narrows the stroke. As a
        // result, 20 px from the right edge becomes transparent while 4 px from it stays green.
        My_Shared_Preferences_Dvine_Technologies.setInt(My_Shared_Preferences_Dvine_Technologies.SIZE, 8, app);
        My_Shared_Preferences_Dvine_Technologies.setInt(My_Shared_Preferences_Dvine_Technologies.SPEED, 7, app);
        control("Border");
        assertEquals(Color.TRANSPARENT, right(edge, 20, 300));
        assertEquals(Color.GREEN, right(edge, 4, 300));

        // The stop action makes the service stop itself and leave the foreground; destroy must
        // then remove its window.
        controller.withIntent(new Intent(app, Wallpaper_Window_Service_Dvine_Technologies.class).setAction("test.action.stop")).startCommand(0, 2);
        assertTrue(shadowOf(overlay).isStoppedBySelf());
        assertTrue(shadowOf(overlay).isForegroundStopped());
        controller.destroy();
        assertFalse(windows().contains(edge.getRootView()));
    }

    @Test
    public void useNowWhileTheOverlayRunsWritesOnlyOverlayKeysAndRedrawsIt() {
        // The overlay runs before the screen opens, so the switch shows as on and Use applies the
        // theme to the overlay.
        Edge_Light_View_Dvine_Technologies edge = startOverlay().get().edgeLightViewDvineTechnologies;
        ThemesActivityEdgeLight screen = ThemesScreenTest.open();
        assertTrue(((Switch) screen.findViewById(R.id.swEnableOverlayApp)).isChecked());

        // "Default 2": ff1926 over a third of the (turning) sweep gradient; no default colour is ff1926.
        assertFalse(edgesShow(edge, 0xFFFF1926));
        // Tapping Use while the overlay runs must write the COLOR keys but leave the FINISH_COLOR
        // keys unset, open no wallpaper picker, and redraw the view without the test sending any
        // broadcast.
        ThemesScreenTest.row(screen.rclTheme, 1).findViewById(R.id.txtItemUse).performClick();
        ThemesScreenTest.idle();
        assertEquals("#FF1926", My_Shared_Preferences_Dvine_Technologies.getString(My_Shared_Preferences_Dvine_Technologies.COLOR1, app));
        assertNull(My_Shared_Preferences_Dvine_Technologies.getString(My_Shared_Preferences_Dvine_Technologies.FINISH_COLOR1, app));
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertTrue(edgesShow(edge, 0xFFFF1926));
    }

    @Test
    public void floatingIconOpensTheThemesScreenAndEndsOnTheTrash() {
        ServiceController<Edge_Floating_ViewService_Dvine_Technologies> controller = Robolectric.buildService(Edge_Floating_ViewService_Dvine_Technologies.class,
                new Intent(app, Edge_Floating_ViewService_Dvine_Technologies.class)).create().startCommand(0, 1);
        Edge_Floating_ViewService_Dvine_Technologies floating = controller.get();
        assertNotNull(shadowOf(floating).getLastForegroundNotification());
        // The floating icon is the last window added.
        View icon = windows().get(windows().size() - 1);
        // A y position 10 px above the bottom of the display, used as the drop point of the drag.
        int bottom = app.getResources().getDisplayMetrics().heightPixels - 10;

        // A down followed by an up with no move counts as a tap; it opens the themes screen with
        // NEW_TASK, since it is started from a service.
        touch(icon, MotionEvent.ACTION_DOWN, 10);
        touch(icon, MotionEvent.ACTION_UP, 10);
        Intent opened = shadowOf(floating).getNextStartedActivity();
        assertEquals(ThemesActivityEdgeLight.class.getName(), opened.getComponent().getClassName());
        assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        // Dragging from y = 10 to near the bottom and releasing there stops the service and
        // removes the icon's window, and it opens no screen.
        touch(icon, MotionEvent.ACTION_DOWN, 10);
        touch(icon, MotionEvent.ACTION_MOVE, bottom);
        touch(icon, MotionEvent.ACTION_UP, bottom);
        assertTrue(shadowOf(floating).isStoppedBySelf());
        assertFalse(windows().contains(icon));
        assertNull(shadowOf(floating).getNextStartedActivity());
    }

    /**
     * Builds a one-pointer event at x = 10 and the given y, with both times set to now, and
     * recycles it after dispatch.
     */
    private static void touch(View view, int action, int y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, 10, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }
}
