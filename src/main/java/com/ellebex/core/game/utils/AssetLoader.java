package com.ellebex.core.game.utils;

import com.badlogic.gdx.assets.AssetManager;

/**
 * Queues the game's assets on the loading screen's AssetManager.
 */
public interface AssetLoader {
    /**
     * Game.load calls this with asset.manager right after creating it.
     */
    void onLoad(AssetManager manager);
}
