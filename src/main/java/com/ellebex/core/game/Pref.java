/*
 * Wraps a named libGDX Preferences store with setters for level, page and the sound settings.
 */
package com.ellebex.core.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

/**
 * The game's preferences; the update calls write the keys and save() flushes them.
 */
public class Pref {
    public Preferences ps;

    public Pref(String name) {
        ps = Gdx.app.getPreferences(name);
    }

    /**
     * Keys include the folder, so folder "play" stores the level under "level_play" and each mode
     * keeps its own progress.
     */
    public void updateLevel(int level, String folder) {
        ps.putInteger("level_" + folder, level);
    }

    public void updatePageLevel(int page, String folder) {
        ps.putInteger("page_" + folder, page);
    }

    public void updateSound(boolean on) {
        ps.putBoolean("sound", on);
    }

    public void updateMusic(boolean on) {
        ps.putBoolean("music", on);
    }

    public void save() {
        ps.flush();
    }
}
