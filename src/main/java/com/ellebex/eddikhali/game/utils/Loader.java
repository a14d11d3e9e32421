/*
 * Queues the game's audio and texture atlases on the AssetManager and builds the world factory's
 * models on a separate thread. AssetManager.load only enqueues, so the files are read later as the
 * manager updates, while the models are deserialised at the same time.
 */
package com.ellebex.eddikhali.game.utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.ellebex.core.Game;
import com.ellebex.core.factory.Deserialise;
import com.ellebex.core.factory.WorldFactory;
import com.ellebex.core.factory.model.Models;
import com.ellebex.core.game.utils.AssetLoader;

public class Loader implements AssetLoader {

    @Override
    public void onLoad(AssetManager ass) {
        // Music entries are streamed when played, while the Sound entries below are decoded fully
        // into memory, which suits short effects.
        ass.load("music/music1.ogg", Music.class);
        ass.load("music/music2.ogg", Music.class);
        ass.load("music/music3.ogg", Music.class);
        ass.load("music/music4.ogg", Music.class);
        ass.load("music/music5.ogg", Music.class);
        ass.load("music/music6.ogg", Music.class);
        ass.load("music/music7.ogg", Music.class);
        ass.load("music/music8.ogg", Music.class);
        ass.load("music/music.ogg", Music.class);
        ass.load("music/saw.ogg", Sound.class);
        ass.load("music/click.ogg", Sound.class);
        ass.load("music/win.ogg", Sound.class);
        ass.load("music/elect.ogg", Sound.class);
        ass.load("ui/atlas/sprite.atlas", TextureAtlas.class);
        ass.load("ui/atlas/ui.atlas", TextureAtlas.class);
        // Deserialisation runs on a new thread, so onLoad returns without waiting for the models
        // file.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Game.GAME.worldFactory = new WorldFactory();
                Game.GAME.worldFactory.models = new Deserialise(Gdx.files.internal("tmx/body/models"), null)
                        .getObj(Models.class);
            }
        }).start();
    }
}
