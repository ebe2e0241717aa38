/*
 * Loads one AppLovin MAX native ad into a caller-supplied FrameLayout. Load_Native_Max creates a
 * loader for the unit id held in Ads_Helper_Load_Ads and attaches a listener. It then requests an
 * ad rendered into a view from createNativeAdView, which maps title, body, advertiser, icon,
 * media, options and call-to-action slots to layout ids. On load, the listener destroys the
 * previous ad from the same loader and replaces the container's contents with the new ad view.
 * Every call builds its own loader and tracking variable, so calls share no state.
 */
package com.cysatra.apps.all.tools.utilities.toolkit.smart.toolbox.Utils

import android.content.Context
import android.widget.FrameLayout

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder
import com.cytadex.edge.lighting.wallpapers.digital.clock.AdsManager.Ads_Helper_Load_Ads
import com.cytadex.edge.lighting.wallpapers.digital.clock.R

class Ads_Helper_Native_Ad_Max {
    companion object {
        fun Load_Native_Max(mContext: Context, frameLayout: FrameLayout){
            // Tracks the ad this loader is showing so it can be destroyed when a newer one
            // arrives. It is local to this call, so ads loaded by earlier calls are not tracked
            // here.
            var loadedNativeAd: MaxAd? = null

            val nativeAdLoader = MaxNativeAdLoader(/*unit id*/ Ads_Helper_Load_Ads.max_native_latest_id, /*context*/  mContext);

            nativeAdLoader.setNativeAdListener(object : MaxNativeAdListener() {
                override fun onNativeAdLoaded(nativeAdView: MaxNativeAdView?, ad: MaxAd?) {
                    super.onNativeAdLoaded(nativeAdView, ad)

                    // On the first load this is null and nothing is destroyed. On later loads from
                    // the same loader, the old ad is released before it is replaced.
                    if (loadedNativeAd != null) {
                        nativeAdLoader.destroy(loadedNativeAd)
                    }
                    loadedNativeAd = ad
                    // Clearing first leaves the container holding just the newly loaded ad view.
                    frameLayout.removeAllViews()
                    frameLayout.addView(nativeAdView)
                }

                override fun onNativeAdClicked(nativeAd: MaxAd) {

                }

                override fun onNativeAdLoadFailed(adUnitId: String, error: MaxError) {

                }

            })
            // The view built here is the one the SDK fills and returns as nativeAdView in
            // onNativeAdLoaded.
            nativeAdLoader.loadAd(
                createNativeAdView(
                    mContext
                ));

        }

        /**
         * Each call returns a new, unfilled view bound to native_ad_max_layout. The options slot
         * uses an id from the Google adapter's resources rather than the app's own R.
         */
        private fun createNativeAdView(mContext: Context): MaxNativeAdView {
            val binder = MaxNativeAdViewBinder.Builder( R.layout.native_ad_max_layout )
                .setTitleTextViewId( R.id.title_text_view )
                .setBodyTextViewId( R.id.body_text_view )
                .setAdvertiserTextViewId( R.id.advertiser_textView )
                .setIconImageViewId( R.id.icon_image_view )
                .setMediaContentViewGroupId( R.id.media_view_container )
                .setOptionsContentViewGroupId( com.applovin.mediation.adapters.google.R.id.options_view )
                .setCallToActionButtonId( R.id.cta_button )
                .build();
            return MaxNativeAdView(binder, mContext)
        }
    }

}
