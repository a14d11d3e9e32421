package com.ellebex.app.service;

import com.ellebex.core.android.MultiPlayer;

/**
 * Stand-in for the multiplayer service (stubs/): counts the requests to show the invitations.
 */
public class MultiPlayerService implements MultiPlayer {
    public int invitationsShown;

    @Override
    public void showInvi() {
        invitationsShown++;
    }
}
