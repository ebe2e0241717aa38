/*
 * Shows an exit prompt with two buttons. Yes calls finishAffinity, which closes this activity and
 * those below it in the task that share its affinity. No builds an intent for
 * Home_Activity_Dvine_Technologies and passes it to the ad mediation helper with the preloaded
 * interstitial ads, then closes this screen.
 */
package com.cytadex.edge.lighting.wallpapers.digital.clock.Edge_Lighting.Activities_Dvine_Tech;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.cytadex.edge.lighting.wallpapers.digital.clock.ADS.EdgeLightMyAppAds;
import com.cytadex.edge.lighting.wallpapers.digital.clock.ADS.EdgeLightMyAppShowAds;
import com.cytadex.edge.lighting.wallpapers.digital.clock.R;

public class Exit_Activity_Dvine_Tech extends AppCompatActivity {

    LinearLayout exit_btn_yes,exit_btn_no,rate_us_btn;

    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit_app);

        exit_btn_yes=(LinearLayout)findViewById(R.id.yes_btn);
        exit_btn_no=(LinearLayout)findViewById(R.id.no_btn);

        exit_btn_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishAffinity();
            }
        });

        exit_btn_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent=new Intent(Exit_Activity_Dvine_Tech.this,Home_Activity_Dvine_Technologies.class);
                // The home intent is handed to the helper rather than started here.
                EdgeLightMyAppShowAds.meidationForClickEdgeLight(Exit_Activity_Dvine_Tech.this
                        ,EdgeLightMyAppAds.admobInterstitialAd, EdgeLightMyAppAds.maxInterstitialAdStreetViewST,intent);
                // Runs right after the helper returns, so this screen closes whatever the helper
                // does.
                finish();
            }
        });





    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
