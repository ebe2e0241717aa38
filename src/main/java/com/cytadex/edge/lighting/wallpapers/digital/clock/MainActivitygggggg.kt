/*
 * Activity that does nothing beyond setting activity_main_activitygggggg as its content view.
 */
package com.cytadex.edge.lighting.wallpapers.digital.clock

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

class MainActivitygggggg : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main_activitygggggg)
    }
}
