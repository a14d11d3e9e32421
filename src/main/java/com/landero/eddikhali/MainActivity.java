/*
 * Starts the game on Android. It initializes Firebase Analytics on load and supplies the app name,
 * ad unit ids and store link through GameIds. MainGame is created as the game.
 */
package com.landero.eddikhali;

import android.os.Bundle;

import com.ellebex.app.AndroidLauncher;
import com.ellebex.app.tool.GameIds;
import com.ellebex.core.Game;
import com.ellebex.eddikhali.MainGame;
import com.google.firebase.analytics.FirebaseAnalytics;

public class MainActivity extends AndroidLauncher {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Override
	protected void onLoad() {
		FirebaseAnalytics.getInstance(this);
	}

	@Override
	public GameIds getGameIds() {
		// The app id and store link are both built from BuildConfig.APPLICATION_ID, so they follow
		// it.
		return GameIds.build()
		.setAppName("Eddi Wela Khali")
		.setAppId(BuildConfig.APPLICATION_ID)

		.setAppAdmobId("ca-app-pub-0000000000000000~0000000000")
		.setBanner("ca-app-pub-0000000000000000/0000000000")
		.setInterstitial("ca-app-pub-0000000000000000/0000000000")
		.setRewarded("ca-app-pub-0000000000000000/0000000000")
		.setUrl("https://play.google.com/store/apps/details?id="+BuildConfig.APPLICATION_ID);
	}

	@Override
	public Game getGame() {
		return new MainGame();
	}
}
