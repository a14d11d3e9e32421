/*
 * Binds the "rate" and "share" buttons of a StageCreator layout to the platform's actions. Each
 * method returns this, so the two calls can be chained.
 */
package com.ellebex.core.stage.ui;

import com.ellebex.core.stage.StageCreator;

/**
 * Wires the buttons most layouts share to the platform's actions.
 */
public class ConstractUi {
    protected StageCreator sc;

    public ConstractUi(StageCreator sc) {
        this.sc = sc;
    }

    public ConstractUi rate() {
        sc.addListener("rate", () -> sc.game.android.action.rateGame());
        return this;
    }

    public ConstractUi share() {
        sc.addListener("share", () -> sc.game.android.action.shareGame());
        return this;
    }
}
