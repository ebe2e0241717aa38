/*
 * Runs the launch flow under Robolectric, where main-looper time only moves when the test advances
 * it. The first test follows each started intent in turn (splash, the continue screen, then Home),
 * building each activity from the intent the previous screen actually fired. The second test
 * checks that leaving the splash early cancels its delayed start.
 */
package com.cytadex.edge.lighting.wallpapers.digital.clock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.cytadex.edge.lighting.wallpapers.digital.clock.ADS.EdgeLightMyAppAds;
import com.cytadex.edge.lighting.wallpapers.digital.clock.ADS.EdgeLightMyAppClass;
import com.cytadex.edge.lighting.wallpapers.digital.clock.Edge_Lighting.Activities_Dvine_Tech.Home_Activity_Dvine_Technologies;
import com.cytadex.edge.lighting.wallpapers.digital.clock.Edge_Lighting.Activities_Dvine_Tech.Lets_Go_Activity;
import com.cytadex.edge.lighting.wallpapers.digital.clock.Edge_Lighting.Activities_Dvine_Tech.Splash_Screen_Dvine_Technologies;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** Starts the app as the launcher does (also the README's start command) and follows it to Home. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /**
     * Takes the oldest intent off the application's started-activity queue and checks its target
     * class. If nothing was started the intent is null and the test fails right here.
     */
    private static Intent next(Class<? extends Activity> expected) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Moves the paused main-looper clock forward and runs every delayed message that falls due
     * within that time.
     */
    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void splashLeadsThroughLetsGoToHome() {
        // Confirms the manifest's application class is the one in use, so any setup it performs
        // has run.
        assertTrue(RuntimeEnvironment.getApplication() instanceof EdgeLightMyAppClass);
        Robolectric.buildActivity(Splash_Screen_Dvine_Technologies.class).setup();
        System.out.println("Screen: Splash_Screen_Dvine_Technologies");
        // Seven virtual seconds are enough for the splash's delayed hand-off to fire.
        idle(7);

        Lets_Go_Activity letsGo = Robolectric.buildActivity(Lets_Go_Activity.class, next(Lets_Go_Activity.class)).setup().get();
        System.out.println("Screen: Lets_Go_Activity");
        View button = letsGo.findViewById(R.id.edge_light_home_button);
        // The continue button starts hidden and must appear within three seconds.
        assertTrue(button.getVisibility() != View.VISIBLE);
        idle(3);
        assertEquals(View.VISIBLE, button.getVisibility());
        // No ad server: every ad load reports no fill, the native slot stays empty and no interstitial is ready.
        assertEquals(0, ((ViewGroup) letsGo.findViewById(R.id.fl_adplaceholder)).getChildCount());
        assertNull(EdgeLightMyAppAds.admobInterstitialAdsplash);
        System.out.println("Lets_Go_Activity: continue button shown");
        // The click must start Home, which next() then checks.
        button.performClick();

        Robolectric.buildActivity(Home_Activity_Dvine_Technologies.class, next(Home_Activity_Dvine_Technologies.class)).setup();
        System.out.println("Screen: Home_Activity_Dvine_Technologies");
    }

    @Test
    public void backDuringSplashStartsNothingLater() {
        ActivityController<Splash_Screen_Dvine_Technologies> splash = Robolectric.buildActivity(Splash_Screen_Dvine_Technologies.class).setup();
        // Pressing back two seconds in comes before the splash's delayed start is due.
        idle(2);
        splash.get().onBackPressed();
        splash.pause().stop().destroy();
        // The clock runs on past the point where the start would have fired; an empty queue proves
        // the pending start was cancelled or never taken.
        idle(7);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
