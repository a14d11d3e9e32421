package com.ellebex.core.view.window;

import com.badlogic.gdx.Gdx;
import com.ellebex.core.view.screens.GameScreen;

/**
 * Asks before leaving: yes exits the app, no closes the window.
 */
public class WinExit extends Window {

    public WinExit(GameScreen screen) {
        super(screen, "w_exit");
        // Exits the whole app, not just this screen.
        sc.addListener("yes", () -> Gdx.app.exit());
        sc.addListener("no", this::hide);
    }

    @Override
    public void onShow() {
    }
}
