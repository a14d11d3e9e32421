/*
 * Base for this game's modes: it records which Mode it is, keeps the screen it was started on, and
 * reports single-player behaviour to the core GameMode.
 */
package com.ellebex.eddikhali.game.mode;

import com.ellebex.core.mode.GameMode;
import com.ellebex.core.view.screens.Play;
import com.ellebex.eddikhali.view.screen.PlayScreen;

public abstract class GameType extends GameMode implements GameEvent {

    public enum Mode {ALONE}
    public Mode type;
    public PlayScreen screen;

    public GameType(Mode type, int players) {
        super(players);
        this.type = type;
    }

    public GameType(Mode type, String savedName, int players) {
        super(savedName, players);
        this.type = type;
    }

    public boolean isMode(Mode mode) {
        return type.equals(mode);
    }

    @Override
    public void onGameOn(Play play) {
        // The cast throws ClassCastException unless play is a PlayScreen.
        screen = (PlayScreen) play;
        this.play = play;
    }

    public boolean isMultiPlayerMode() {
        return false;
    }

    @Override
    public boolean isMyAction() {
        // With one local side, every action counts as the device's own.
        return true;
    }

    @Override
    public void onGameOver(Play play) {

    }
}
