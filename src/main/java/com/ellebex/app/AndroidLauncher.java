package com.ellebex.app;

import android.os.Bundle;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.ellebex.app.service.AdsService;
import com.ellebex.app.service.MultiPlayerService;
import com.ellebex.app.tool.Action;
import com.ellebex.app.tool.GameIds;
import com.ellebex.app.tool.Utils;
import com.ellebex.core.Game;
import com.ellebex.core.android.Android;

/**
 * Starts a game on Android: its ids and tools, the platform side the game calls, and libGDX. The
 * back key and the end of the activity go to the game once it is loaded.
 */
public abstract class AndroidLauncher extends AndroidApplication {
    public GameIds gameIds;
    public Utils utils;
    protected Game game;

    /**
     * Order matters: gameIds and utils exist before getGame runs, and the platform side is
     * attached before initialize hands the game to libGDX. onLoad runs last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gameIds = getGameIds();
        utils = new Utils(this);
        game = getGame();
        game.android = new Android(new Action(this), new AdsService(), new MultiPlayerService());
        game.isAndroid = true;
        initialize(game, new AndroidApplicationConfiguration());
        onLoad();
    }

    public abstract GameIds getGameIds();

    public abstract Game getGame();

    protected abstract void onLoad();

    /**
     * Does not call super, so the back key never closes the activity by itself; until Game.load
     * sets gameAction it does nothing.
     */
    @Override
    public void onBackPressed() {
        if (game.gameAction != null) game.gameAction.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        if (game.gameAction != null) game.gameAction.onDestroy();
        super.onDestroy();
    }
}
