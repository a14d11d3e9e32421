/*
 * Declares platform actions: opening pages, sharing the game, toggling keep-screen-on and showing
 * a message.
 */
package com.ellebex.core.android;

public interface AndroidAction {
    void rateGame();

    void jointTeleg();

    void falloqInstag();

    void shareGame();

    void privacyPolicy();

    void condition();

    void lightOn();

    void lightOff();

    void showMsg(String msg);
}
