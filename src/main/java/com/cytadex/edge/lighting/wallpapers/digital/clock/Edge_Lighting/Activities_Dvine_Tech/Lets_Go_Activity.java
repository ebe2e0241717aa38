/*
 * Intro screen shown after the splash. It loads a native ad into a placeholder, makes the button
 * to the home screen visible after three seconds, and passes the home Intent to the splash
 * interstitial helper rather than starting it directly. Back opens the exit activity instead of
 * closing this one.
 */
package com.cytadex.edge.lighting.wallpapers.digital.clock.Edge_Lighting.Activities_Dvine_Tech;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.cytadex.edge.lighting.wallpapers.digital.clock.ADS.EdgeLightMyAppAds;
import com.cytadex.edge.lighting.wallpapers.digital.clock.ADS.EdgeLightMyAppNativeAds;
import com.cytadex.edge.lighting.wallpapers.digital.clock.ADS.EdgeLightMyAppShowAds;
import com.cytadex.edge.lighting.wallpapers.digital.clock.R;

public class Lets_Go_Activity extends AppCompatActivity {
    Button go_to_home_activity;

    public static int adclick = 0;
    FrameLayout frameLayout;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lets_go);

            frameLayout = findViewById(R.id.fl_adplaceholder);

            EdgeLightMyAppNativeAds.Companion.loadEdgeLightAdmobNativeAdPriority(Lets_Go_Activity.this,frameLayout);



        // The button field is assigned further down, but the task runs three seconds later, on the
        // main looper, after onCreate has finished.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                go_to_home_activity.setVisibility(View.VISIBLE);


            }
        }, 3000);

        go_to_home_activity = (Button) findViewById(R.id.edge_light_home_button);

        go_to_home_activity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent next_activity_intent = new Intent(Lets_Go_Activity.this, Home_Activity_Dvine_Technologies.class);

                // Uses the splash interstitial object rather than the regular one used on the home
                // screen.
                EdgeLightMyAppShowAds.meidationForSplashClickEdgeLight(Lets_Go_Activity.this, EdgeLightMyAppAds.admobInterstitialAdsplash,next_activity_intent);

            }
        });



    }


    public void Next_Activity_Intent() {

    }
    /**
     * super is not called, so this activity stays on the stack beneath the exit activity.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, Exit_Activity_Dvine_Tech.class));
    }
    @Override
    protected void onPause() {
        super.onPause();
    }

}
