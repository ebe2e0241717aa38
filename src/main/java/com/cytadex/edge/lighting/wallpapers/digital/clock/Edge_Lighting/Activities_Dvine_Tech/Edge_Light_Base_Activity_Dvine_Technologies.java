/*
 * Base activity that applies the theme chosen by the static index mTheme in onCreate, so
 * subclasses calling setContentView afterwards are drawn with it.
 */
package com.cytadex.edge.lighting.wallpapers.digital.clock.Edge_Lighting.Activities_Dvine_Tech;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.cytadex.edge.lighting.wallpapers.digital.clock.Edge_Lighting.Themes_Dvine_Tech.Theme_Util_Dvine_Technologies;

public class Edge_Light_Base_Activity_Dvine_Technologies extends AppCompatActivity {

    /**
     * Static, so any class can change the theme index for every activity built afterwards.
     */
    public static int mTheme = 17;
    public static boolean mIsNightMode = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(Theme_Util_Dvine_Technologies.getThemeId(mTheme));
    }
}
