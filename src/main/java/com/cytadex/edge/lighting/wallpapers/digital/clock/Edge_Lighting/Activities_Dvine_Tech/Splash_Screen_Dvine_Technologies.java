/*
 * Launch screen that sets up ads before the app starts. It picks the max mediation provider,
 * initializes the AppLovin SDK and starts regular and max ad preloads, then uses one Handler for
 * two timers: splash ads preload at 3 s, and at 7 s the screen opens Lets_Go_Activity and
 * finishes. onDestroy clears both timers, so leaving early skips whatever has not fired yet.
 */
package com.cytadex.edge.lighting.wallpapers.digital.clock.Edge_Lighting.Activities_Dvine_Tech;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.applovin.sdk.AppLovinSdk;
import com.cytadex.edge.lighting.wallpapers.digital.clock.ADS.EdgeLightMyAppAds;
import com.cytadex.edge.lighting.wallpapers.digital.clock.R;

public class Splash_Screen_Dvine_Technologies extends AppCompatActivity
{
    /**
     * Seven seconds in milliseconds, which leaves four seconds between the splash-ad preload and
     * moving on.
     */
    private static final long SPLASH_DISPLAY_LENGTH = 7000;
    /** Runs both timers; what is still pending when the splash is destroyed is dropped. */
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_screen_dvine_tech);



        // The provider is set before initializeSdk is called, so initialization runs with it.
        AppLovinSdk.getInstance(Splash_Screen_Dvine_Technologies.this).setMediationProvider("max");
        AppLovinSdk.initializeSdk(Splash_Screen_Dvine_Technologies.this);
        Log.d("ConstantAdsLoadAds:", "onInitializationComplete: Init Max");
        EdgeLightMyAppAds.preLoadAds(Splash_Screen_Dvine_Technologies.this);
        EdgeLightMyAppAds.preloadMax(Splash_Screen_Dvine_Technologies.this);

        handler.postDelayed(new Runnable() {
            @Override public void run() {
                EdgeLightMyAppAds.preSplashLoadAds(Splash_Screen_Dvine_Technologies.this);
            }
        }, 3000);


        handler.postDelayed(new Runnable() {
            @Override public void run() {
                // The splash is finished here, so back from Lets_Go_Activity does not return to it.
                Intent intent = new Intent(Splash_Screen_Dvine_Technologies.this,
                      Lets_Go_Activity.class);
                startActivity(intent);
                finish();
            }
        }, SPLASH_DISPLAY_LENGTH);

    }

    @Override
    protected void onDestroy() {
        // Passing null removes every pending runnable and message on this handler, which covers
        // both timers.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

}
