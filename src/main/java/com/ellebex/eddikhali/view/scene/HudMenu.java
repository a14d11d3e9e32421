/*
 * Runs the HUD layout: its pause button opens a WinPause window, and boxDestroyed refreshes the
 * boxes-left label from PlayScreen.boxLeft. The show, resize, update and draw overrides only
 * delegate to Scene.
 */
package com.ellebex.eddikhali.view.scene;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.ellebex.core.utils.Global;
import com.ellebex.eddikhali.view.screen.PlayScreen;
import com.ellebex.eddikhali.view.window.WinPause;

public class HudMenu extends Scenes {

	private Label boxLeft;

	public HudMenu(PlayScreen screen) {
		super("hud", screen);
		addToScreen();

		sc.addListener("pause", new Runnable() {
			@Override
			public void run() {
				new WinPause(screen);
			}
		});

		boxLeft = sc.getLabel("boxLeft");

	}

	@Override
	public void show() {
		super.show();
	}

	/**
	 * Only redraws the label and does not change the count, so callers must lower screen.boxLeft
	 * before calling it.
	 */
	public void boxDestroyed() {
		boxLeft.setText(Global.format2(screen.boxLeft));
	}

	@Override
	public void resize(int width, int height) {
		super.resize(width, height);
	}

	@Override
	public void update(float delta) {
		super.update(delta);

	}

	@Override
	public void draw(float alpha) {
		super.draw(alpha);
	}

	private void setLabelTween(Label l) {

	}
}
