package com.ellebex.core.view.window;

import com.ellebex.core.view.screens.GameScreen;

/**
 * Offers a rewarded video: watch shows it and the reward runs when it closes.
 */
public class WinRewardedVideo extends Window {

    public WinRewardedVideo(GameScreen screen, final Runnable reward) {
        super(screen, "w_video");
        sc.addListener("watch", () -> {
            // The window closes right after asking for the ad. reward is handed on, not run here.
            sc.game.android.showRewordedAd(reward);
            hide();
        });
        sc.addListener("close", this::hide);
    }

    @Override
    public void onShow() {
    }
}
