package com.ellebex.app.service;

import com.badlogic.gdx.Gdx;
import com.ellebex.core.android.AndroidAds;

/**
 * Stand-in for the ad service (stubs/): interstitial and rewarded ads close at once and hand
 * their callback to the render thread; the banner only keeps whether it shows.
 */
public class AdsService implements AndroidAds {
    public boolean bannerVisible;

    @Override
    public void showBannerAd(boolean visible) {
        bannerVisible = visible;
    }

    @Override
    public void loadInterstitialAd() {
    }

    @Override
    public void showInterstitialAd(Runnable runnable) {
        close(runnable);
    }

    @Override
    public void loadRewordedAd() {
    }

    @Override
    public void showRewordedAd(Runnable runnable) {
        close(runnable);
    }

    private void close(Runnable runnable) {
        // Shows no ad; callback runs next frame.
        if (runnable != null) Gdx.app.postRunnable(runnable);
    }
}
