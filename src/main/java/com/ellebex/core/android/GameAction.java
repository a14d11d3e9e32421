package com.ellebex.core.android;

/**
 * Calls the platform makes into the game: keys, messages, invitations and purchases.
 */
public interface GameAction {
    /**
     * AndroidLauncher forwards the back key here once the game is loaded.
     */
    void onBackPressed();

    void reciveMsg(byte[] msg);

    void reciveInvi(String pp);

    void cancelGame();

    void onPurchase(String sku, boolean autom);

    void onConsume(String sku);

    void startGameForTow();

    void restoreGame();

    void onDestroy();
}
