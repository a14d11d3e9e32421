package com.ellebex.core.android;

/**
 * The platform side as the game sees it. Once ads are bought off, no ad shows, but the callbacks
 * still run.
 */
public class Android {
    public AndroidAction action;
    public MultiPlayer multiPlayer;
    public boolean isFreeAds;
    private final AndroidAds ads;

    public Android(AndroidAction action, AndroidAds ads, MultiPlayer multiPlayer) {
        this.action = action;
        this.ads = ads;
        this.multiPlayer = multiPlayer;
    }

    /**
     * Hides the banner through ads directly, because showBannerAd is skipped from now on.
     */
    public void freeAds() {
        isFreeAds = true;
        ads.showBannerAd(false);
    }

    public void showBannerAd(boolean visible) {
        if (!isFreeAds) ads.showBannerAd(visible);
    }

    /**
     * With ads off the runnable runs at once, so the caller's flow goes on; null is allowed then.
     */
    public void showInterstitialAd(Runnable runnable) {
        if (!isFreeAds) ads.showInterstitialAd(runnable);
        else if (runnable != null) runnable.run();
    }

    public void showRewordedAd(Runnable runnable) {
        if (!isFreeAds) ads.showRewordedAd(runnable);
        else if (runnable != null) runnable.run();
    }
}
