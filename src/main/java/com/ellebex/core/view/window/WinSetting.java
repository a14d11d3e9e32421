/*
 * Sets each toggle from the saved flag when the window opens. On each click it writes the inverted
 * checked state back and saves the preferences.
 */
package com.ellebex.core.view.window;

import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.ellebex.core.view.screens.GameScreen;

/**
 * Sound and music toggles, saved in the preferences; a checked toggle is off.
 */
public class WinSetting extends Window {

    public WinSetting(GameScreen screen) {
        super(screen, "w_setting");
        final Button sound = sc.getButton("sound"), music = sc.getButton("music");
        // Because checked means off, a saved sound of true shows the toggle unchecked.
        sound.setChecked(!sc.game.pref.ps.getBoolean("sound", true));
        music.setChecked(!sc.game.pref.ps.getBoolean("music", true));
        sc.addListener(sound, () -> {
            sc.game.pref.updateSound(!sound.isChecked());
            sc.game.pref.save();
        });
        sc.addListener(music, () -> {
            sc.game.pref.updateMusic(!music.isChecked());
            sc.game.pref.save();
            // Music also stops or starts at once, while the sound toggle has no immediate effect
            // here.
            if (music.isChecked()) sc.game.dj.pauseMusic();
            else sc.game.dj.playMusic();
        });
        sc.addListener("close", this::hide);
    }

    @Override
    public void onShow() {
    }
}
