/*
 * Edge-light editor screen built on the shared edge-light base activity. It hosts the settings
 * fragment in fragment_container, applies the stored app theme on every resume, and hands back
 * presses to the ad helper.
 */
package com.cytadex.edge.lighting.wallpapers.digital.clock.Edge_Lighting.Activities_Dvine_Tech;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.FragmentTransaction;

import com.cytadex.edge.lighting.wallpapers.digital.clock.ADS.EdgeLightMyAppAds;
import com.cytadex.edge.lighting.wallpapers.digital.clock.ADS.EdgeLightMyAppShowAds;
import com.cytadex.edge.lighting.wallpapers.digital.clock.Edge_Lighting.Fragments_Dvine_Tech.EdgeLight_Settings_Fragment__Dvine_Technologies;
import com.cytadex.edge.lighting.wallpapers.digital.clock.Edge_Lighting.Themes_Dvine_Tech.Theme_Util_Dvine_Technologies;
import com.cytadex.edge.lighting.wallpapers.digital.clock.R;

public class MainActivityEdgeLight extends Edge_Light_Base_Activity_Dvine_Technologies {

    private Button btnServices, btnTasks;

    @Override
    public void onCreate ( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_main2 );
        // After a recreate (app theme change) the fragment manager restores the editor itself.
        if (savedInstanceState == null) loadEdgeSettingsFragment();


    }

    /**
     * Its View parameter lets a layout's onClick attribute call it.
     */
    public void closeActivity( View v ) {
        finish();
    }


    public void openFragmentTransaction(EdgeLight_Settings_Fragment__Dvine_Technologies fragment, View v) {
        getSupportFragmentManager().beginTransaction();
    }

    /**
     * Adds, rather than replaces, a new settings fragment into fragment_container and commits
     * right away.
     */
    private void loadEdgeSettingsFragment() {

        EdgeLight_Settings_Fragment__Dvine_Technologies mFragment = new EdgeLight_Settings_Fragment__Dvine_Technologies();

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.fragment_container, mFragment);
        transaction.commit();
    }
    @Override
    public void onResume() {
        super.onResume();

        // Reads the saved theme id from private preferences. The current
        // ThemesActivityEdgeLight.mTheme is kept when none is stored, and the result is written
        // back to that static field.
        ThemesActivityEdgeLight.mTheme = getSharedPreferences( "spAT", MODE_PRIVATE ).getInt( "spATId", ThemesActivityEdgeLight.mTheme );
        // Turns the stored theme number into a style resource through
        // Theme_Util_Dvine_Technologies.getThemeId.
        setTheme( Theme_Util_Dvine_Technologies.getThemeId( ThemesActivityEdgeLight.mTheme ));

    }


    /**
     * super is not called, so whether the screen closes depends on the ad helper.
     */
    @Override
    public void onBackPressed() {

        EdgeLightMyAppShowAds.mediationBackPressedEdgeLight(MainActivityEdgeLight.this, EdgeLightMyAppAds.admobInterstitialAd, EdgeLightMyAppAds.maxInterstitialAdStreetViewST);

    }
}
