package com.ellebex.core.view.fragment;

import com.ellebex.core.view.screens.GameScreen;

/**
 * A part of a screen's UI kept in a class of its own.
 */
public abstract class Fragment {
    protected GameScreen screen;

    /**
     * Set once here; subclasses reach the screen's game and layout through it.
     */
    public Fragment(GameScreen screen) {
        this.screen = screen;
    }
}
