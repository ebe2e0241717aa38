package com.cytadex.edge.lighting.wallpapers.digital.clock.AdsManager

/**
 * Ad unit ids. The AdMob ones are Google's public test units; the MAX ones are placeholders.
 */
class Ads_Helper_Load_Ads {
    companion object {
        const val admob_banner_id = "ca-app-pub-3940256099942544/6300978111"
        const val admob_interstitial_id = "ca-app-pub-3940256099942544/1033173712"
        const val admob_splash_interstitial_id = "ca-app-pub-3940256099942544/1033173712"
        const val admob_native_id = "ca-app-pub-3940256099942544/2247696110"
        const val admob_app_open_id = "ca-app-pub-3940256099942544/9257395921"
        const val max_interstitial_id = "max_interstitial_id"
        const val max_native_latest_id = "max_native_id"
    }
}
