/*
 * Ad controls: banner visibility, plus load and show calls for interstitial and rewarded ads.
 */
package com.ellebex.core.android;

public interface AndroidAds {
    void showBannerAd(boolean visible);

    void loadInterstitialAd();

    void showInterstitialAd(Runnable runnable);

    void loadRewordedAd();

    void showRewordedAd(Runnable runnable);
}
