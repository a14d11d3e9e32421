/*
 * Builds and draws the main menu. The constructor prepares map rendering, the shared rate and
 * share buttons, the settings window and the remove-ads button. It also starts endless tweens on
 * two images and the title, and starts a PlayScreen in Alone mode when play is pressed. The
 * BackSun built at the end turns once show runs. It is drawn behind the map and both stages on
 * every frame.
 */
package com.ellebex.eddikhali.view.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.ellebex.core.Game;
import com.ellebex.core.animation.transitions.type.AnimTransition;
import com.ellebex.core.animation.transitions.type.ColorTransition;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenEquations;
import com.ellebex.core.graphgl.BackSun;
import com.ellebex.core.view.screens.Menu;
import com.ellebex.core.view.window.WinSetting;
import com.ellebex.eddikhali.game.mode.Alone;
import com.ellebex.eddikhali.ui.CommunUi;

public class MenuScreen extends Menu {

	private BackSun backSun;
	
	Button removeAds;

	public MenuScreen(Game game) {
		super(game);		
		sc.initMapRender();

		new CommunUi(sc).rate().share();
		
		sc.addListener("setting", new Runnable() {
			@Override
			public void run() {
				new WinSetting(MenuScreen.this);
			}
		});
		
		removeAds = sc.getButton("remove_ads");
		
		// When ads are already off the button is only disabled; otherwise it gets a click listener
		// whose body does nothing.
		if(game.android.isFreeAds) {
			removeAds.setDisabled(true);
		}
		else {
			sc.addListener(removeAds , new Runnable() {

				@Override
				public void run() {
				}
			});
		}

		// Tween.from starts each image at the given value and returns it to its current value over
		// 8 seconds. repeat(-1, 0.5f) loops forever with a half-second pause between runs.
		Timeline.createParallel()
		.repeat(-1, 0.5f)
		.push(Tween.from(sc.get(Image.class, "ball1"), 5, 8)
				.target(180))
				.push(Tween.from(sc.get(Image.class, "roule1"), 5, 8)
						.target(-180)).start(sc.tweenManager);

		sc.getButton("play").setTransform(true);
		sc.pop("play");
		// MathUtils.random(1, 4) includes both ends, so Alone gets one of four values.
		sc.addListener("play", () -> game.setScreen(new PlayScreen(game, new Alone(MathUtils.random(1, 4)))));

		// repeatYoyo(-1, 0.5f) plays the title tween forward and back forever, pausing half a
		// second between runs.
		Tween.to(sc.get("title"), 14, 1.5f)
		.target(0.7f, 0.7f, 1f).repeatYoyo(-1, 0.5f).ease(TweenEquations.easeOutBounce).start(sc.tweenManager);

		backSun = new BackSun(game, "sun", 0.8f);
		
	}
	
	/**
	 * Acts only once isFreeAds is set; clearing the listeners removes the remove-ads click handler
	 * along with disabling the button.
	 */
	public void disableFreeAds() {
		if(game.android.isFreeAds) {
			removeAds.setDisabled(true);
			removeAds.clearListeners();
		}
	}

	@Override
	public void show() {
		super.show();
		// The sun's rotation uses the screen's tween manager, so it advances with the same update
		// as the other menu tweens.
		backSun.rotate( sc.tweenManager);
	}

	@Override
	public void render(float dt) {

		// State is updated before anything is drawn, so each frame shows this frame's tween
		// values.
		update(dt);

		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		if (sc.background != null)
			sc.background.draw(dt);

		// The sun is drawn after the background and before the map and stages, so it sits behind
		// all the UI.
		backSun.draw(game.batch);

		sc.stage.getViewport().apply(sc.isCenter);

		if (sc.renderer != null) {
			sc.renderer.setView(sc.getCam());
			sc.renderer.render();
		}

		sc.stage.draw();

		// screenStage has its own viewport, applied centered, which must replace the stage's
		// viewport before screenStage is drawn.
		sc.screenStage.getViewport().apply(true);

		sc.screenStage.draw();
	}

	@Override
	public void resize(int width, int height) {
		super.resize(width, height);
		backSun.resize(width, height);
		
	}
	
	@Override
	protected void updateGlobalPrefs() {}

	@Override
	public AnimTransition getTransition(){
		// A black color transition over 0.8 seconds with a circle curve is used when this screen
		// is shown or left.
		return new ColorTransition(Color.BLACK, Interpolation.circle, 0.8f, null);
	}




}
