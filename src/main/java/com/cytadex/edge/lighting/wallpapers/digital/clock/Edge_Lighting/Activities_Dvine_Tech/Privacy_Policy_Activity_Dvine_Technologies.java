package com.cytadex.edge.lighting.wallpapers.digital.clock.Edge_Lighting.Activities_Dvine_Tech;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.cytadex.edge.lighting.wallpapers.digital.clock.R;

/**
 * Shows the privacy policy text (R.string.privacy_policy_text) in a scrolling view; back closes it.
 */
public class Privacy_Policy_Activity_Dvine_Technologies extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy_dvine_tech);
    }
}
