package com.ellebex.eddikhali.view.screen;

import com.ellebex.core.view.screens.GameScreen;

/**
 * Links to the privacy policy, the terms and the studio's pages; back returns to playScreen.
 */
public class About extends GameScreen {

	public PlayScreen playScreen;

	public About(PlayScreen playScreen) {
		super(playScreen.game, "about");
		this.playScreen = playScreen;
		// Called before the listeners are added, as every layout here does.
		sc.intiUiMap();
		// Each button only forwards to the platform action of the same kind.
		sc.addListener("privacy", () -> game.android.action.privacyPolicy());
		sc.addListener("condition", () -> game.android.action.condition());
		sc.addListener("telegram", () -> game.android.action.jointTeleg());
		sc.addListener("instagram", () -> game.android.action.falloqInstag());
	}
}
