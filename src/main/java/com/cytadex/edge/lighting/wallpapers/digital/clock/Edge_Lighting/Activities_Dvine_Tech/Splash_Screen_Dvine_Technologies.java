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
     * Milliseconds before Lets_Go_Activity starts: 7 s, against 3 s for the splash ad preload.
     */
    private static final long SPLASH_DISPLAY_LENGTH = 7000;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_screen_dvine_tech);



        // The mediation provider is set before initializeSdk, as the AppLovin SDK expects.
        AppLovinSdk.getInstance(Splash_Screen_Dvine_Technologies.this).setMediationProvider("max");
        AppLovinSdk.initializeSdk(Splash_Screen_Dvine_Technologies.this);
        Log.d("ConstantAdsLoadAds:", "onInitializationComplete: Init Max");
        EdgeLightMyAppAds.preLoadAds(Splash_Screen_Dvine_Technologies.this);
        EdgeLightMyAppAds.preloadMax(Splash_Screen_Dvine_Technologies.this);

        // Splash ads are preloaded 3000 ms in, leaving 4000 ms before the next screen starts.
        new Handler().postDelayed(new Runnable() {
            @Override public void run() {
                EdgeLightMyAppAds.preSplashLoadAds(Splash_Screen_Dvine_Technologies.this);
            }
        }, 3000);


        new Handler().postDelayed(new Runnable() {
            @Override public void run() {
                // The splash is not finished here, so it stays in the back stack under
                // Lets_Go_Activity.
                Intent intent = new Intent(Splash_Screen_Dvine_Technologies.this,
                      Lets_Go_Activity.class);
                startActivity(intent);
            }
        }, SPLASH_DISPLAY_LENGTH);

    }

}
