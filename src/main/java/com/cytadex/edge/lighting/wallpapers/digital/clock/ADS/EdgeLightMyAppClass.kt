/*
 * Runs once at process start. It stores itself in a static field, forces light mode, starts the
 * Google Mobile Ads SDK and creates the shared app-open ad manager.
 */
package com.cytadex.edge.lighting.wallpapers.digital.clock.ADS

import android.app.Application

import androidx.appcompat.app.AppCompatDelegate

import com.google.android.gms.ads.MobileAds

class EdgeLightMyAppClass : Application() {
    companion object {
        private var instance: EdgeLightMyAppClass? = null
        /**
         * Null until onCreate runs.
         */
        var appOpenAdsManager: EdgeLightAppOpenAdsManager? = null
        @Synchronized
        fun getInstance(): EdgeLightMyAppClass? {
            return instance
        }
        fun getStr(id: Int): String {
            // The !! throws if this is called before onCreate has set instance.
            return instance!!.getString(id)
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Set first so getInstance and getStr work for any code reached during the steps below.
        instance = this
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        // Initialize the Google Mobile Ads SDK
        MobileAds.initialize(this) { }
        appOpenAdsManager = EdgeLightAppOpenAdsManager(this)
    }
}
