// Stand-in for com.applovin.mediation.MaxAd (AppLovin MAX SDK), which is not served here.
package com.applovin.mediation;

public interface MaxAd {
}
