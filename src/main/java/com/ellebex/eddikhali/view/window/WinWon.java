/*
 * Shows the win window: like the pause window, it turns the light off, pauses the music and sets
 * isPaused. It binds next and replay to new Alone games built from a random value from 1 to 4
 * inclusive. It then fills the box-number label, picks a random blaques image and decides which
 * stars are full, then plays the star animation. Its update keeps stepping the play screen's
 * physics world and sprites, so the scene behind the window keeps moving.
 */
package com.ellebex.eddikhali.view.window;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.ellebex.core.Game;
import com.ellebex.core.animation.transitions.type.AlphaTransition;
import com.ellebex.core.animation.transitions.type.SlideTransition;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenEquations;
import com.ellebex.core.view.window.Window;
import com.ellebex.eddikhali.game.mode.Alone;
import com.ellebex.eddikhali.sprite.Box;
import com.ellebex.eddikhali.ui.CommunUi;
import com.ellebex.eddikhali.view.screen.PlayScreen;

public class WinWon extends Window {


	/**
	 * Kept so update can reach the play screen's world and sprite manager on every frame.
	 */
	PlayScreen s;

	public WinWon(final PlayScreen s) {
		super(s, "w_won");
		this.s=s;

		sc.getPoint("effect_pos", map);

		sc.game.android.action.lightOff();
		s.game.dj.pauseMusic();
		s.isPaused=true;

		new CommunUi(sc).share().rate();
		sc.addListener("next", new Runnable() {
			@Override
			public void run() {
				SlideTransition slideTransition = new SlideTransition(SlideTransition.Direction.LEFT, SlideTransition.Slide.TOW, Interpolation.fade, 1, null);
				sc.game.setScreen(new PlayScreen(s.game, new Alone(MathUtils.random(1,4))), slideTransition);
			}
		});
		sc.addListener("replay", new Runnable() {
			@Override
			public void run() {
				sc.game.setScreen(new PlayScreen(s.game, new Alone(MathUtils.random(1,4))), new AlphaTransition(true,1f,null));
				// Passing null gives the ad nothing to run afterwards, because the new screen has
				// already been set on the line above.
				sc.game.android.showInterstitialAd(null);
			}
		});



		Image s1= sc.get(Image.class, "star1");
		Image s2= sc.get(Image.class, "star2");
		Image s3= sc.get(Image.class, "star3");

		// Stays 0 when every box is open or there are no boxes. Otherwise it holds the id of the
		// first closed box in list order.
		int inactiveBoxId=0;
		for (Box b : s.sprite.boxs) {
			if (!b.isOpen) {
				inactiveBoxId=b.id;
				break;
			}
		}
		sc.getLabel("nbr_box").setText(""+inactiveBoxId);

		// The random id picks both the image and the stars. For example, 15 fills star2 only, 20
		// fills star2 and star3, and 12 or below changes neither. star1 is never changed here.
		int idBlaques=Box.idBlaques.getRandomId();
		TextureRegion region=Game.GAME.asset.getRegionSprite(s.sprite.blaques.get(idBlaques).nameRegion);
		Image value=sc.getImage("value");
		value.setDrawable(new TextureRegionDrawable(region));
		if(idBlaques>12) s2.setDrawable(s.game.asset.skin,"full_star");
		if(idBlaques>18) s3.setDrawable(s.game.asset.skin,"full_star");

		// The sequence plays the stars one after another. Each one fades and scales in together,
		// as set up in appear.
		Timeline.createSequence().push(appear(s1)).push(appear(s2)).push(appear(s3)
		).start(sc.tweenManager);

	}

	@Override
	public void onShow() {

	}

	@Override
	public void onHide() {
		super.onHide();
	}

	@Override
	public void update(float delta) {
		super.update(delta);
		// Uses 8 velocity and 3 position iterations, as in Box2D's World.step, so the physics
		// behind the window keeps running.
		s.world.step(delta, 8,3);
		s.spriteManager.update(delta);
	}

	@Override
	public void draw(Batch batch) {
		super.draw(batch);
	}

	// fades the actor in (tween type 4) while scaling it up (tween type 3)
	private Timeline appear(Actor a){
		return Timeline.createParallel()
		.push(Tween.to(a,4,0.2f).target(1).ease(TweenEquations.easeOutBounce))
		.push(Tween.to(a,3,0.6f).target(1,1).ease(TweenEquations.easeOutElastic));
	}

	@Override
	public void dispose() {
		super.dispose();
	}
}
