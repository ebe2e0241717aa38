/*
 * Checks the exit confirmation screen under Robolectric. A helper presses back on the start screen
 * and captures the activity intent that press fires. It asserts that the intent targets the exit
 * screen and builds that screen from it. The two tests tap yes and no and check that the screen
 * finishes; no must also start the home screen.
 */
package com.cytadex.edge.lighting.wallpapers.digital.clock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.cytadex.edge.lighting.wallpapers.digital.clock.Edge_Lighting.Activities_Dvine_Tech.Exit_Activity_Dvine_Tech;
import com.cytadex.edge.lighting.wallpapers.digital.clock.Edge_Lighting.Activities_Dvine_Tech.Home_Activity_Dvine_Technologies;
import com.cytadex.edge.lighting.wallpapers.digital.clock.Edge_Lighting.Activities_Dvine_Tech.Lets_Go_Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Exit screen (job 16), reached by back on Lets_Go_Activity. */
@RunWith(RobolectricTestRunner.class)
public class ExitScreenTest {

    /**
     * Builds the exit screen from the intent that back produced, so any extras the start screen
     * puts on it reach the exit screen as they would in the app. The helper fails early if back
     * starts any other activity.
     */
    private static Exit_Activity_Dvine_Tech exitFromLetsGo() {
        Robolectric.buildActivity(Lets_Go_Activity.class).setup().get().onBackPressed();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Exit_Activity_Dvine_Tech.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(Exit_Activity_Dvine_Tech.class, intent).setup().get();
    }

    @Test
    public void yesEndsTheTask() {
        Exit_Activity_Dvine_Tech exit = exitFromLetsGo();
        exit.findViewById(R.id.yes_btn).performClick();
        assertTrue(exit.isFinishing());
    }

    @Test
    public void noReturnsHome() {
        Exit_Activity_Dvine_Tech exit = exitFromLetsGo();
        exit.findViewById(R.id.no_btn).performClick();
        // The helper already took the exit screen's launch off the application's queue, so this is
        // the first activity started after the tap on no.
        assertEquals(Home_Activity_Dvine_Technologies.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(exit.isFinishing());
    }
}
