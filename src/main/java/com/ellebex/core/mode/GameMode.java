package com.ellebex.core.mode;

import com.ellebex.core.view.screens.Play;

/**
 * How a round is played: the number of players and the folder its level is saved under.
 */
public abstract class GameMode {
    public int players;
    public String folder;
    public Play play;

    /**
     * With no folder given, the round is saved under "play".
     */
    public GameMode(int players) {
        this("play", players);
    }

    public GameMode(String folder, int players) {
        this.folder = folder;
        this.players = players;
    }

    public abstract boolean isMyAction();

    public abstract void doNext(boolean selected);
}
