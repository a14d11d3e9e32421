package com.ellebex.core.android;

/**
 * The multiplayer service the platform hands in.
 */
public interface MultiPlayer {
    void showInvi();
}
