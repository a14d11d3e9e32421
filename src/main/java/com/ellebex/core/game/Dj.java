/*
 * Plays music and sounds from the shared AssetManager as the game's preferences allow, keeping the
 * current Music so it can be paused or replaced.
 */
package com.ellebex.core.game;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.ellebex.core.Game;

/**
 * Plays music/NAME.ogg files: one looping main music and short sounds, as the settings allow. A
 * name that was not loaded is skipped.
 */
public class Dj {
    private final Game game;
    private String mainMusicName = "music";
    private Music music;

    public Dj(Game game) {
        this.game = game;
    }

    public void setMainMusicName(String name) {
        mainMusicName = name;
    }

    public void playMusic() {
        String file = "music/" + mainMusicName + ".ogg";
        // An unset music key counts as on; nothing plays when music is off or the track is not
        // loaded.
        if (!game.pref.ps.getBoolean("music", true) || !game.asset.manager.isLoaded(file, Music.class)) return;
        Music next = game.asset.manager.get(file, Music.class);
        // Only a different previous track is stopped before the new one starts looping.
        if (music != null && music != next) music.stop();
        music = next;
        music.setLooping(true);
        music.play();
    }

    public void pauseMusic() {
        if (music != null) music.pause();
    }

    public void playSound(String name) {
        String file = "music/" + name + ".ogg";
        if (game.pref.ps.getBoolean("sound", true) && game.asset.manager.isLoaded(file, Sound.class))
            game.asset.manager.get(file, Sound.class).play();
    }
}
