/*
 * Holds the preloaded interstitials in public static fields that EdgeLightMyAppShowAds reads and
 * clears, plus a helper that puts an AdMob banner into a container. preLoadAds and
 * preSplashLoadAds each send one AdMob request and set their field when the callback runs.
 * preloadMax builds a fresh MAX interstitial and starts its load, and the show side checks isReady
 * before using it. Nothing here retries a failed load; a new load happens only when a caller calls
 * a preload method again.
 */
package com.cytadex.edge.lighting.wallpapers.digital.clock.ADS;

import android.app.Activity;
import android.util.Log;
import android.widget.LinearLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.cytadex.edge.lighting.wallpapers.digital.clock.AdsManager.Ads_Helper_Load_Ads;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Preloads the interstitials (AdMob, then MAX as the fallback) and loads banners. A field stays
 * null (or its MAX ad not ready) until a load fills it; EdgeLightMyAppShowAds then goes on without
 * an ad.
 */
public class EdgeLightMyAppAds {
    private static final String TAG = "EdgeLightMyAppAds";

    /**
     * Set by the preLoadAds callback; EdgeLightMyAppShowAds clears it and calls preLoadAds again
     * when it shows one.
     */
    public static InterstitialAd admobInterstitialAd;
    /**
     * Set by the preSplashLoadAds callback and cleared by the splash show path, which does not
     * reload it.
     */
    public static InterstitialAd admobInterstitialAdsplash;
    /**
     * Replaced by each preloadMax call and non-null from then on, so readiness has to be checked
     * with isReady before showing.
     */
    public static MaxInterstitialAd maxInterstitialAdStreetViewST;
    /**
     * Takes the banner unit id when the class is first used.
     */
    public static String banner_admob_inApp = Ads_Helper_Load_Ads.admob_banner_id;

    /**
     * Each call sends a new request with no check for one in flight; the field takes whichever
     * callback arrives last, and a failure clears an ad that an earlier call had filled.
     */
    public static void preLoadAds(Activity activity) {
        InterstitialAd.load(activity, Ads_Helper_Load_Ads.admob_interstitial_id, new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        admobInterstitialAd = interstitialAd;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        admobInterstitialAd = null;
                        Log.d(TAG, "interstitial: " + loadAdError.getMessage());
                    }
                });
    }

    /**
     * Same pattern as preLoadAds, but for the splash field and its own unit id.
     */
    public static void preSplashLoadAds(Activity activity) {
        InterstitialAd.load(activity, Ads_Helper_Load_Ads.admob_splash_interstitial_id, new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        admobInterstitialAdsplash = interstitialAd;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        admobInterstitialAdsplash = null;
                        Log.d(TAG, "splash interstitial: " + loadAdError.getMessage());
                    }
                });
    }

    public static void preloadMax(Activity activity) {
        // A new instance on each call, so a listener set earlier by the show path is dropped along
        // with the old instance.
        maxInterstitialAdStreetViewST = new MaxInterstitialAd(Ads_Helper_Load_Ads.max_interstitial_id, activity);
        // This listener only logs load failures; EdgeLightMyAppShowAds sets its own listener in
        // its place just before it shows the ad.
        maxInterstitialAdStreetViewST.setListener(new MaxAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
            }

            @Override
            public void onAdHidden(MaxAd ad) {
            }

            @Override
            public void onAdClicked(MaxAd ad) {
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                Log.d(TAG, "max interstitial: " + error.getMessage());
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
            }
        });
        maxInterstitialAdStreetViewST.loadAd();
    }

    /**
     * Puts the AdView into the container and loads it; when nothing fills, the container is left
     * empty.
     */
    public static void loadEdgeLightBannerForMainMediation(final LinearLayout container, AdView adView, Activity activity) {
        // Clearing first keeps the container to this one AdView, even when it is called again for
        // the same container.
        container.removeAllViews();
        container.addView(adView);
        // setAdListener replaces any listener the AdView had; only failure is handled, and a
        // filled banner stays where it was added.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                container.removeAllViews();
                Log.d(TAG, "banner: " + loadAdError.getMessage());
            }
        });
        adView.loadAd(new AdRequest.Builder().build());
    }
}
