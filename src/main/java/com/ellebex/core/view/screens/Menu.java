package com.ellebex.core.view.screens;

import com.ellebex.core.Game;

/**
 * The menu screen, built from the menu layout.
 */
public abstract class Menu extends GameScreen {

    public Menu(Game game) {
        super(game, "menu");
        sc.intiUiMap();
    }

    @Override
    public void show() {
        super.show();
        // Runs on every show, including returns from other screens, after input has been set.
        updateGlobalPrefs();
    }

    protected abstract void updateGlobalPrefs();
}
