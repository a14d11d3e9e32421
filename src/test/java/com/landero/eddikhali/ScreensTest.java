/*
 * Tests screen changes, the menu and the music player. Each transition type runs to its end and
 * hands control to the new screen, and a setScreen without a transition still waits for the new
 * screen's own one. The menu starts the rate, share and settings actions and a new round, and the
 * music player follows the saved sound and music settings. Started activities and played sounds
 * are read back from Robolectric shadows.
 */
package com.landero.eddikhali;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.ellebex.core.animation.transitions.type.AlphaTransition;
import com.ellebex.core.animation.transitions.type.AnimTransition;
import com.ellebex.core.animation.transitions.type.ColorTransition;
import com.ellebex.core.animation.transitions.type.SlideTransition;
import com.ellebex.core.view.window.WinSetting;
import com.ellebex.eddikhali.view.screen.About;
import com.ellebex.eddikhali.view.screen.MenuScreen;
import com.ellebex.eddikhali.view.screen.PlayScreen;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

public class ScreensTest extends GameTest {

    @Test
    public void everyTransitionRunsToItsEndAndLeavesTheNewScreenInCharge() {
        PlayScreen play = play();
        // Counts starts and finishes in the calls field; JUnit makes a new instance for each test,
        // so both counts start at zero.
        AnimTransition.TransitionListener counter = new AnimTransition.TransitionListener() {
            public void onStart() { calls[0]++; }
            public void onFinished() { calls[1]++; }
        };
        // Each of the five transitions lasts 0.3 s, so the 0.5 s wait below outlasts every one.
        AnimTransition[] transitions = {new AlphaTransition(false, .3f, counter), new AlphaTransition(true, .3f, counter),
                new ColorTransition(Color.BLACK, Interpolation.circle, .3f, counter),
                new SlideTransition(SlideTransition.Direction.LEFT, SlideTransition.Slide.TOW, Interpolation.pow3, .3f, counter),
                new SlideTransition(SlideTransition.Direction.LEFT, SlideTransition.Slide.OUT, Interpolation.exp5, .3f, counter)};
        for (AnimTransition transition : transitions) {
            About about = new About(play);
            game.setScreen(about, transition);
            // While a transition runs the old screen stays current, and the new one takes over
            // only when it completes.
            assertSame(play, game.getGameScreen());
            phone.waitFor(.5f);
            assertTrue(transition.isComplete());
            assertSame(about, game.getGameScreen());
            game.setScreen(play, null);
            // Switching back to play with no transition must leave the About stage with no actors.
            assertEquals(0, about.sc.stage.getActors().size);
        }
        // Each transition must call onStart and onFinished exactly once, so five of each.
        assertEquals(5, calls[0]);
        assertEquals(5, calls[1]);
        // After all the switches the play screen still takes input, and pause opens its window.
        tap(play.hud.sc, "pause");
        assertEquals("screen PlayScreen windows [ WinPause ]", phone.screen());
    }

    private final int[] calls = new int[2];

    @Test
    public void setScreenTakesTheNewScreensOwnTransition() {
        About about = new About(play());
        // Here About replaces the current screen at once.
        game.setScreen(about);
        assertSame(about, game.getGameScreen());
        MenuScreen menu = new MenuScreen(game);
        // The menu brings its own transition, so About stays current until a second of frames has
        // run.
        game.setScreen(menu);
        assertSame(about, game.getGameScreen());
        phone.waitFor(1);
        assertSame(menu, game.getGameScreen());
    }

    @Test
    public void theMenuSharesRatesSetsAndStartsANewRound() {
        PlayScreen first = play();
        tap(first.hud.sc, "pause");
        tap(top().sc, "home");
        phone.waitFor(1);
        MenuScreen menu = (MenuScreen) game.getGameScreen();
        assertFalse(menu.sc.getButton("remove_ads").isDisabled());
        // The title scale and ball1 rotation are sampled now and must both have changed after the
        // rate and share taps.
        float scale = menu.sc.get("title").getScaleX(), turn = menu.sc.get("ball1").getRotation();
        tap(menu.sc, "rate");
        // rate starts a VIEW intent and share a chooser, taken in turn from the shadow activity's
        // queue of started activities.
        assertEquals(Intent.ACTION_VIEW, shadowOf(phone.activity).getNextStartedActivity().getAction());
        tap(menu.sc, "share");
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(phone.activity).getNextStartedActivity().getAction());
        assertTrue(scale != menu.sc.get("title").getScaleX() && turn != menu.sc.get("ball1").getRotation());
        tap(menu.sc, "setting");
        assertTrue(top() instanceof WinSetting);
        tap(top().sc, "close");
        tap(menu.sc, "play");
        phone.waitFor(1);
        assertTrue(game.getGameScreen() instanceof PlayScreen);
        // play starts a new PlayScreen, not the first one.
        assertNotSame(first, game.getGameScreen());
    }

    @Test
    public void theDjPlaysWhatWasLoadedAsTheSettingsAllow() {
        // The music comes from the asset manager, so its playing state can be checked directly.
        Music three = game.asset.manager.get("music/music3.ogg", Music.class);
        game.dj.setMainMusicName("music3");
        game.dj.playMusic();
        assertTrue(three.isPlaying());
        game.dj.pauseMusic();
        assertFalse(three.isPlaying());
        // The SoundPool shadow keeps played sounds in a list; reflection reads the libGDX audio's
        // soundPool field to reach it, and the list's size counts plays.
        List<?> played = ReflectionHelpers.getField(shadowOf((android.media.SoundPool)
                ReflectionHelpers.getField(Gdx.audio, "soundPool")), "playedSounds");
        int before = played.size();
        game.dj.playSound("win");
        int after = played.size();
        assertTrue(after > before);
        game.dj.playSound("lose");
        // With sound and music turned off and saved, the next win sound and playMusic must add no
        // play and start no music.
        game.pref.updateSound(false);
        game.pref.updateMusic(false);
        game.pref.save();
        game.dj.playSound("win");
        game.dj.playMusic();
        assertEquals(after, played.size());
        assertFalse(three.isPlaying());
    }
}
