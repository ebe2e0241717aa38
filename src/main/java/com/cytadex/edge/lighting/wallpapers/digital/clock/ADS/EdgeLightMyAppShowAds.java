/*
 * Puts an interstitial in front of a screen change or a close. Each public method wraps its next
 * step in a Runnable and passes it to show or showAdmob. These run the step from the ad's close or
 * failure callback, or right away when no usable ad is there. The AdMob ad passed in is cleared
 * from EdgeLightMyAppAds before it is shown, so it is used once. The click and back paths also
 * start a new AdMob preload, while a shown MAX ad reloads itself after closing.
 */
package com.cytadex.edge.lighting.wallpapers.digital.clock.ADS;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * Shows a ready interstitial, AdMob first, then MAX, and runs the next step (start the intent or
 * finish the activity) once it is closed; with no ad ready the next step runs at once.
 */
public class EdgeLightMyAppShowAds {

    /**
     * The context is cast to Activity when an AdMob ad is passed, so it has to be one on that
     * path.
     */
    public static void meidationForClickEdgeLight(final Context context, InterstitialAd admob, MaxInterstitialAd max, final Intent intent) {
        show(context, admob, max, new Runnable() {
            @Override
            public void run() {
                context.startActivity(intent);
            }
        });
    }

    /**
     * The splash path uses only AdMob and starts no new preload after clearing the field.
     */
    public static void meidationForSplashClickEdgeLight(final Activity activity, InterstitialAd admob, final Intent intent) {
        if (admob != null) {
            // Cleared before showing so the same splash ad is not handed out twice.
            EdgeLightMyAppAds.admobInterstitialAdsplash = null;
            showAdmob(activity, admob, new Runnable() {
                @Override
                public void run() {
                    activity.startActivity(intent);
                }
            });
        } else {
            activity.startActivity(intent);
        }
    }

    public static void mediationBackPressedEdgeLight(final Activity activity, InterstitialAd admob, MaxInterstitialAd max) {
        show(activity, admob, max, new Runnable() {
            @Override
            public void run() {
                activity.finish();
            }
        });
    }

    /** An AdMob interstitial is shown once; the shown one is dropped and the next one preloaded. */
    private static void show(Context context, InterstitialAd admob, final MaxInterstitialAd max, final Runnable next) {
        if (admob != null) {
            // The field is cleared and a new request sent before the show, so a later call can
            // find a fresh ad.
            EdgeLightMyAppAds.admobInterstitialAd = null;
            EdgeLightMyAppAds.preLoadAds((Activity) context);
            showAdmob((Activity) context, admob, next);
        } else if (max != null && max.isReady()) {
            max.setListener(new MaxAdListener() {
                @Override
                public void onAdLoaded(MaxAd ad) {
                }

                @Override
                public void onAdDisplayed(MaxAd ad) {
                }

                @Override
                public void onAdHidden(MaxAd ad) {
                    // next runs first, then the same instance loads its next ad for a later show.
                    next.run();
                    max.loadAd();
                }

                @Override
                public void onAdClicked(MaxAd ad) {
                }

                @Override
                public void onAdLoadFailed(String adUnitId, MaxError error) {
                }

                @Override
                public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                    // A failed display still continues the flow and reloads, like a close.
                    next.run();
                    max.loadAd();
                }
            });
            max.showAd();
        } else {
            // No usable ad from either network, so the step runs at once.
            next.run();
        }
    }

    private static void showAdmob(Activity activity, InterstitialAd admob, final Runnable next) {
        // Both dismiss and failure run next, so the flow goes on whether or not the ad is seen.
        admob.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                next.run();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                next.run();
            }
        });
        admob.show(activity);
    }
}
