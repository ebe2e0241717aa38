/*
 * Shows an app-open ad when the app returns to the foreground, driven by the activity lifecycle
 * callbacks it registers on itself in the constructor. A count of started activities marks the
 * return: onActivityStarted calls showAdIfAvailable only when the count goes from 0 to 1. fetchAd
 * keeps at most one ad held or loading. The show path hands the held ad off and requests the next
 * one once the ad closes or fails to show.
 */
package com.cytadex.edge.lighting.wallpapers.digital.clock.ADS;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import com.cytadex.edge.lighting.wallpapers.digital.clock.AdsManager.Ads_Helper_Load_Ads;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Loads an app-open ad and shows it when the app comes back to the foreground (no activity of the
 * app was started before). With no ad loaded nothing is shown and the next one is requested.
 */
public class EdgeLightAppOpenAdsManager implements Application.ActivityLifecycleCallbacks {
    private static final String TAG = "EdgeLightAppOpenAds";

    private final Application application;
    /**
     * The loaded ad waiting for the next foreground start; null while none is ready.
     * showAdIfAvailable clears it before showing, so each ad is shown at most once.
     */
    private AppOpenAd appOpenAd;
    /**
     * True from a request until its load callback runs; keeps fetchAd from starting a second
     * request meanwhile.
     */
    private boolean isLoadingAd;
    /**
     * Set just before show and cleared when the ad is dismissed or fails to show, so a start
     * during the ad does not try another.
     */
    private boolean isShowingAd;
    /**
     * Started but not yet stopped activities; it is 0 only while every activity of the app is
     * stopped.
     */
    private int startedActivities;

    public EdgeLightAppOpenAdsManager(Application application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(this);
        // If this load has not finished by the first start, that start finds no ad, and its
        // fetchAd returns at once because a load is running.
        fetchAd();
    }

    private void fetchAd() {
        if (isLoadingAd || appOpenAd != null) {
            return;
        }
        isLoadingAd = true;
        AppOpenAd.load(application, Ads_Helper_Load_Ads.admob_app_open_id, new AdRequest.Builder().build(),
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        appOpenAd = ad;
                        isLoadingAd = false;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // A failed load leaves appOpenAd null and schedules nothing; the next
                        // attempt comes from the next foreground start.
                        isLoadingAd = false;
                        Log.d(TAG, "app open: " + loadAdError.getMessage());
                    }
                });
    }

    private void showAdIfAvailable(Activity activity) {
        if (isShowingAd) {
            return;
        }
        if (appOpenAd == null) {
            fetchAd();
            return;
        }
        // Both endings clear the showing flag and request the next ad, so a failed show still
        // leads to a reload.
        appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                isShowingAd = false;
                fetchAd();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                isShowingAd = false;
                fetchAd();
            }
        });
        isShowingAd = true;
        AppOpenAd ad = appOpenAd;
        // The field is emptied before show, so the fetchAd called from the callbacks is not
        // stopped by the ad being shown.
        appOpenAd = null;
        ad.show(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // The post-increment compares the count before this start. Example: the app opens at 0, so
        // this start shows; going from one activity to another starts the new one before the old
        // stops, 1 to 2 to 1, so no ad appears.
        if (startedActivities++ == 0) {
            showAdIfAvailable(activity);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedActivities--;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
