// Stand-in for com.applovin.sdk.AppLovinSdk (AppLovin MAX SDK), which is not served here.
// No ad server exists here: there is nothing to set up, and every later load reports no fill.
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdk {
    private static final AppLovinSdk INSTANCE = new AppLovinSdk();

    private AppLovinSdk() {
    }

    public static AppLovinSdk getInstance(Context context) {
        return INSTANCE;
    }

    public void setMediationProvider(String mediationProvider) {
    }

    public static void initializeSdk(Context context) {
    }
}
