/*
 * Fills a FrameLayout slot with a native ad, trying AdMob first. For each loaded ad, the loader
 * inflates the ad layout, copies the ad's text and icon into it and swaps it into the slot. If the
 * AdMob request fails, the same activity and slot go to Ads_Helper_Native_Ad_Max.Load_Native_Max.
 * Each call builds its own loader and sends one request.
 */
package com.cytadex.edge.lighting.wallpapers.digital.clock.ADS

import android.app.Activity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.cysatra.apps.all.tools.utilities.toolkit.smart.toolbox.Utils.Ads_Helper_Native_Ad_Max
import com.cytadex.edge.lighting.wallpapers.digital.clock.AdsManager.Ads_Helper_Load_Ads
import com.cytadex.edge.lighting.wallpapers.digital.clock.R
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError

class EdgeLightMyAppNativeAds {
    companion object {
        /**
         * AdMob native first, shown in logo_maker_native_layout_native_ads; when it fails the MAX
         * native is tried in the same slot, and with no fill there the slot stays as it is.
         */
        fun loadEdgeLightAdmobNativeAdPriority(activity: Activity, frameLayout: FrameLayout) {
            // Built per call, so repeated calls make independent requests for the same slot.
            val adLoader = AdLoader.Builder(activity, Ads_Helper_Load_Ads.admob_native_id)
                .forNativeAd { nativeAd ->
                    val adView = activity.layoutInflater.inflate(R.layout.logo_maker_native_layout_native_ads, null)
                    // A null headline, body or call to action leaves that TextView empty.
                    adView.findViewById<TextView>(R.id.ad_headline).text = nativeAd.headline
                    adView.findViewById<TextView>(R.id.ad_body).text = nativeAd.body
                    adView.findViewById<TextView>(R.id.ad_call_to_action).text = nativeAd.callToAction
                    // The safe call passes null when the ad has no icon, which clears the
                    // ImageView.
                    adView.findViewById<ImageView>(R.id.ad_app_icon).setImageDrawable(nativeAd.icon?.drawable)
                    // Cleared first so the slot holds only the newest ad view.
                    frameLayout.removeAllViews()
                    frameLayout.addView(adView)
                }
                .withAdListener(object : AdListener() {
                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        // Only a failed AdMob load reaches the fallback; a filled one never calls
                        // it.
                        Ads_Helper_Native_Ad_Max.Load_Native_Max(activity, frameLayout)
                    }
                })
                .build()
            adLoader.loadAd(AdRequest.Builder().build())
        }
    }
}
