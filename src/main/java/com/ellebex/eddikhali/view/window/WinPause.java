/*
 * Shows the pause menu: constructing it turns the light off, pauses the music and sets isPaused,
 * then binds the menu buttons. Replay and play first show an interstitial ad and act only in its
 * callback. Replay starts a new Alone game built from a random value from 1 to 4 inclusive, and
 * play hides the window with the resume steps. The home, exit, setting and about buttons open the
 * menu screen, exit dialog, settings window and about screen, and CommunUi adds rate and share.
 */
package com.ellebex.eddikhali.view.window;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.ellebex.core.animation.transitions.type.ColorTransition;
import com.ellebex.core.animation.transitions.type.SlideTransition;
import com.ellebex.core.view.window.WinExit;
import com.ellebex.core.view.window.WinSetting;
import com.ellebex.core.view.window.Window;
import com.ellebex.eddikhali.game.mode.Alone;
import com.ellebex.eddikhali.ui.CommunUi;
import com.ellebex.eddikhali.view.screen.About;
import com.ellebex.eddikhali.view.screen.MenuScreen;
import com.ellebex.eddikhali.view.screen.PlayScreen;

public class WinPause extends Window {

	public WinPause(final PlayScreen s) {
		super(s,"w_pause");
		sc.game.android.action.lightOff();
		s.game.dj.pauseMusic();
		s.isPaused = true;

		sc.addListener("replay", new Runnable() {
			@Override
			public void run() {
				// The new screen is set from inside the ad callback, so it waits until the ad flow
				// calls back.
				sc.game.android.showInterstitialAd(new Runnable() {
					@Override
					public void run() {
						sc.game.setScreen(new PlayScreen(s.game, new Alone(MathUtils.random(1, 4))), new ColorTransition(Color.BLACK, Interpolation.fastSlow, 0.8f, null));
					}
				});
			}
		});

		// These resume steps undo what the constructor did: clear isPaused, restart the music,
		// show the HUD pause button again and turn the light back on. They are handed to hide when
		// play is pressed.
		final Runnable play=new Runnable() {
			@Override
			public void run() {
				s.isPaused = false;
				s.game.dj.playMusic();
				s.hud.sc.get(Button.class, "pause").setVisible(true);
				sc.game.android.action.lightOn();
			}
		};

		sc.addListener("play", new Runnable() {
			@Override
			public void run() {
				sc.game.android.showInterstitialAd(new Runnable() {
					@Override
					public void run() {
						hide(play);
					}
				});
			}
		});
		sc.addListener("home", new Runnable() {
			public void run() {
				sc.game.setScreen(new MenuScreen(s.game));
			}
		});

		sc.addListener("exit", new Runnable() {
			public void run() {
				new WinExit(s);
			}
		});
		sc.addListener("setting", new Runnable() {
			public void run() {
				new WinSetting(s);
			}
		});
		sc.addListener("about", new Runnable() {
			public void run() {
				// The slide moves left over 1.2 seconds with smooth2 easing, with no finishing
				// callback.
				SlideTransition slideTransition = new SlideTransition(SlideTransition.Direction.LEFT, SlideTransition.Slide.TOW, Interpolation.smooth2, 1.2f, null);
				s.game.setScreen(new About(s), slideTransition);
			}
		});

		new CommunUi(sc).rate().share();

		sc.pop("play");
	}

	@Override
	public void onShow() {

	}
}
