/*
 * Drives the home screen through Robolectric, with a freshly set-up home activity for each test.
 * Each test taps a section button, a drawer header entry or a dialog control, then reads back the
 * intent, toast or dialog state that results. Started activities come off the application's queue
 * through next(), and dialogs come from the latest one Robolectric recorded, so each helper acts
 * on whatever the previous tap opened. The rating tests chain two dialogs: the rating dialog, then
 * a follow-up whose submit leads to mail or to the store. The back test advances the paused main
 * looper's clock and intercepts the process exit.
 */
package com.cytadex.edge.lighting.wallpapers.digital.clock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.cytadex.edge.lighting.wallpapers.digital.clock.Digital_Clockk.Digital_CLock_Wallpaper_Settings_Dvine_Technologies;
import com.cytadex.edge.lighting.wallpapers.digital.clock.Edge_Lighting.Activities_Dvine_Tech.Home_Activity_Dvine_Technologies;
import com.cytadex.edge.lighting.wallpapers.digital.clock.Edge_Lighting.Activities_Dvine_Tech.Privacy_Policy_Activity_Dvine_Technologies;
import com.cytadex.edge.lighting.wallpapers.digital.clock.Edge_Lighting.Activities_Dvine_Tech.ThemesActivityEdgeLight;
import com.cytadex.edge.lighting.wallpapers.digital.clock.Edge_Lighting.Activities_Dvine_Tech.Wallpaper_Home_Dvine_Technologies;
import com.google.android.material.navigation.NavigationView;
import com.willy.ratingbar.ScaleRatingBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;
import java.time.Duration;

/** Home (jobs 3–6): section buttons, drawer header entries, leaving with back. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    /**
     * Kept so the back test can pause and resume the same activity instance.
     */
    private ActivityController<Home_Activity_Dvine_Technologies> controller;
    private Home_Activity_Dvine_Technologies home;

    @Before
    public void openHome() {
        controller = Robolectric.buildActivity(Home_Activity_Dvine_Technologies.class).setup();
        home = controller.get();
    }

    /**
     * Removes and returns the oldest activity start recorded on the application, or null when none
     * is left, so each call consumes exactly one launch.
     */
    private Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Drawer entries live in the navigation view's first header view rather than its menu, so they
     * are looked up there; performClick runs the listener without opening the drawer.
     */
    private void tapDrawer(int id) {
        home.<NavigationView>findViewById(R.id.nv).getHeaderView(0).findViewById(id).performClick();
    }

    /**
     * Acts on the most recently shown dialog, so callers must tap in order: after the rating
     * submit opens a follow-up dialog, the next call reaches that one.
     */
    private static Dialog tapInDialog(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(id).performClick();
        return dialog;
    }

    /**
     * Opens the rating dialog from the drawer, sets the star count directly on the rating bar and
     * submits; the returned dialog is the rating dialog even when submit opens another.
     */
    private Dialog rate(int stars) {
        tapDrawer(R.id.rate_us_drawer);
        ShadowDialog.getLatestDialog().<ScaleRatingBar>findViewById(R.id.simpleRatingBar).setRating(stars);
        return tapInDialog(R.id.submit);
    }

    /**
     * The mail is wrapped in a chooser; the inner SENDTO intent must carry a mailto address and
     * use the app name as its subject.
     */
    private void assertMailChooser() {
        Intent chooser = next();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        assertTrue(mail.getData().toString().contains("support@feedback.example"));
        assertEquals(home.getString(R.string.app_name), mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void sectionButtonsOpenTheirScreens() {
        // Buttons and screens pair by index: button i must open screens[i], and each start is
        // consumed before the next tap.
        int[] buttons = {R.id.digital_clock_home_button, R.id.edge_light_home_button, R.id.wallpaper_home_button};
        Class<?>[] screens = {Digital_CLock_Wallpaper_Settings_Dvine_Technologies.class,
                ThemesActivityEdgeLight.class, Wallpaper_Home_Dvine_Technologies.class};
        for (int i = 0; i < buttons.length; i++) {
            home.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), next().getComponent().getClassName());
        }
    }

    @Test
    public void rateZeroAsksForRatingAndStays() {
        // With zero stars a toast asks for a rating, the dialog stays open, and no activity
        // starts, so next() returns null.
        Dialog dialog = rate(0);
        assertEquals("Please Rate First", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertEquals(null, next());
    }

    @Test
    public void rateTwoLeadsToFeedbackMail() {
        // With two stars the rating dialog closes and a different dialog opens; tapping that
        // dialog's submit sends the feedback mail chooser.
        Dialog rateDialog = rate(2);
        assertFalse(rateDialog.isShowing());
        assertTrue(tapInDialog(R.id.submit) != rateDialog);
        assertMailChooser();
    }

    @Test
    public void rateFiveLeadsToStorePage() {
        // With five stars the follow-up dialog's submit closes it and opens the market: details
        // page for this package.
        Dialog rateDialog = rate(5);
        assertFalse(rateDialog.isShowing());
        Dialog store = tapInDialog(R.id.submit);
        assertFalse(store.isShowing());
        Intent market = next();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=" + home.getPackageName(), market.getDataString());
    }

    @Test
    public void feedbackSendsMailAndCloses() {
        // The feedback dialog's submit must close the dialog and send the same mail chooser as a
        // low rating.
        tapDrawer(R.id.feed_back_drawer);
        assertFalse(tapInDialog(R.id.submit).isShowing());
        assertMailChooser();
    }

    @Test
    public void shareOffersAppLinkInChooser() {
        tapDrawer(R.id.share_app_drawer);
        Intent chooser = next();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals(home.getString(R.string.app_name), share.getStringExtra(Intent.EXTRA_SUBJECT));
        // The shared text is the store's web link for this package, with the app name as subject.
        assertEquals("https://play.google.com/store/apps/details?id=" + home.getPackageName(), share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void moreAppsOpensStoreLink() {
        tapDrawer(R.id.more_apps_drawer);
        Intent store = next();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // Only the prefix is checked, so the developer id in the link can change without breaking
        // the test.
        assertTrue(store.getDataString().startsWith("https://play.google.com/store/apps/dev?id="));
    }

    @Test
    public void privacyPolicyOpens() {
        tapDrawer(R.id.privacy_policy_drawer);
        Intent intent = next();
        assertEquals(Privacy_Policy_Activity_Dvine_Technologies.class.getName(), intent.getComponent().getClassName());
        // Building the opened screen from its own intent checks that it sets up without finishing
        // itself at once.
        assertFalse(Robolectric.buildActivity(Privacy_Policy_Activity_Dvine_Technologies.class, intent).setup().get().isFinishing());
    }

    /** System.exit(0), which follows finishAffinity() on the second press, is turned into an exception here. */
    @Test
    public void backTwiceWithinTwoSecondsEndsTask() {
        // Pause, resume and an idle let any work queued on resume run before back is pressed; the
        // home must still be open afterwards.
        controller.pause().resume();
        ShadowLooper.idleMainLooper();
        assertFalse(home.isFinishing());

        home.onBackPressed();
        assertEquals("Please Press Back Again to Exit", ShadowToast.getTextOfLatestToast());
        // Advancing the clock 2100 ms, past the two-second window, makes the next press count as a
        // first press again, so it must not finish the activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        home.onBackPressed();
        assertFalse(home.isFinishing());

        // The third press falls inside the window of the second. checkPermission is left empty so
        // that only exit is blocked, and the old manager is restored in finally so later tests
        // exit normally.
        SecurityManager old = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override public void checkPermission(Permission perm) { }
            @Override public void checkExit(int status) { throw new SecurityException("exit " + status); }
        });
        try {
            home.onBackPressed();
            // Reached only if onBackPressed returns normally, meaning no exit was attempted.
            throw new AssertionError("second press did not exit");
        } catch (SecurityException expected) {
            // The activity must already be finishing when the exit is caught, so finishAffinity
            // ran before System.exit.
            assertTrue(home.isFinishing());
        } finally {
            System.setSecurityManager(old);
        }
    }
}
