/*
 * Single-player game mode: the no-argument form gives one player, and the saved-name form passes
 * through to the saved-game constructor.
 */
package com.ellebex.eddikhali.game.mode;

import com.ellebex.core.view.screens.Play;

public class Alone extends GameType {

    public Alone() {
        super(Mode.ALONE, 1);
    }

    public Alone(int players) {
        super(Mode.ALONE, players);
    }

    public Alone(String savedName, int players) {
        super(Mode.ALONE, savedName, players);
    }

    @Override
    public void onGameOn(Play play) {
        super.onGameOn(play);
    }

    @Override
    public void doNext(boolean selected) {}
}
