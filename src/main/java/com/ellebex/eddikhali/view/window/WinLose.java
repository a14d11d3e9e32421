/*
 * Shows the lose window: opening it pauses the music and marks the play screen paused, then wires
 * two buttons. The "video" button plays a rewarded video whose completion callback saves and
 * starts the next level. "replay" rebuilds the play screen with the same game type.
 */
package com.ellebex.eddikhali.view.window;

import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.ellebex.core.animation.transitions.type.AlphaTransition;
import com.ellebex.core.utils.Global;
import com.ellebex.core.view.window.WinRewardedVideo;
import com.ellebex.core.view.window.Window;
import com.ellebex.eddikhali.game.mode.Alone;
import com.ellebex.eddikhali.game.utils.Final;
import com.ellebex.eddikhali.game.utils.PlayCount;
import com.ellebex.eddikhali.view.screen.PlayScreen;

public class WinLose extends Window {

	private Button skipLevel;

	public WinLose(final PlayScreen s) {
		super(s, "w_lose");
		s.game.dj.pauseMusic();
		s.isPaused = true;

		// Read once, so both callbacks use the level that was lost here. For example, losing level
		// 5 makes the reward save and start level 6, with its play count reset.
		final int level=s.level;
		skipLevel=sc.getButton("video");
		sc.addListener(skipLevel, new Runnable() {
			@Override
			public void run() {
				new WinRewardedVideo(s, new Runnable() {
					@Override
					public void run() {
						// The last level is the cap: from there the reward callback does nothing, so no
						// level past it is ever stored or started.
						if (level<Final.ALL_LEVEL) {
							sc.game.pref.updateLevel(level+1, s.gameMode.folder);
							sc.game.setScreen(new PlayScreen(s.game, new Alone(s.gameType.folder,level+1)));
							gameScreen.game.android.action.showMsg("You just reworded skiping level : "+level);
							PlayCount.reset(level+1);
						}
					}
				});
			}
		});
		skipLevel.setDisabled(true);

		sc.addListener("replay", new Runnable() {
			@Override
			public void run() {
				// Replay builds a fresh PlayScreen from the current game type behind a fade, and
				// PlayCount.repeat records the retry.
				sc.game.setScreen(new PlayScreen(s.game, s.gameType), new AlphaTransition(true,1,null));
				PlayCount.repeat();
			}
		});
		sc.pop("replay");

		// Fills the label with the world's allMen count, formatted through Global.format2.
		sc.getLabel("all_men").setText(Global.format2(s.gameWorld.allMen));
	}


	@Override
	public void update(float delta) {
		super.update(delta);


	}

	@Override
	public void onShow() {


	}
	@Override
	public void onHide() {

	}

	@Override
	public void dispose() {
		// Logs, then lets the base window release its resources.
		Global.log("dispose window");
		super.dispose();
	}
}
