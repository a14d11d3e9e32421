/*
 * Blaque is a hidden physics sprite that a Box reveals when it is opened. onOpen takes an effect
 * from the shared pool and starts it at the body's center. It also plays a sound and schedules
 * destruction 1.5 seconds later, after which the screen re-checks game state. While open, update
 * and render keep the effect following the body, and onDestroy returns the effect to the pool.
 * Construction registers the sprite in the screen's objects and blaques lists, which Box indexes
 * to pick one to open.
 */
package com.ellebex.eddikhali.sprite;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.maps.MapObject;
import com.badlogic.gdx.physics.box2d.BodyDef;
import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import com.ellebex.core.factory.def.DefBody;
import com.ellebex.core.factory.def.DefFixture;
import com.ellebex.core.factory.def.DefSprite;
import com.ellebex.core.view.screens.Play;

public class Blaque extends SpriteBody {

	public String nameRegion;
	private boolean isOpen;
	private ParticleEffect particleEffect;

	public Blaque(Play screen, MapObject mapObject) {
		super(screen, mapObject);
	}

	@Override
	protected void onCreate() {
		super.onCreate();
		screen.sprite.objects.add(this);
		screen.sprite.blaques.add(this);
	}

	@Override
	protected DefBody defBody() {
		DefBody d = super.defBody();
		d.type = BodyDef.BodyType.DynamicBody;
		d.fixedRotation = true;
		// The body is created inactive in the physics world.
		d.active = false;
		d.allowSleep = true;
		return d;
	}

	@Override
	protected DefFixture defFixture() {
		return DefFixture.obtain();
	}

	@Override
	protected DefSprite defSprite() {
		// The sprite region name is read from the map object's "valeur" property and kept in
		// nameRegion.
		nameRegion = getProps().getS("valeur");
		return super.defSprite().setName(nameRegion);
	}

	public void onOpen() {
		particleEffect = screen.sprite.effectPoolBlaque.obtain();
		isOpen = true;
		// Refresh rect before reading its center so the effect starts at the body's current
		// position.
		updateRect();
		particleEffect.setPosition(rect.centerX(), rect.centerY());
		particleEffect.start();
		screen.game.dj.playSound("elect");
		Tween.call(new TweenCallback() {

			@Override
			public void onEvent(int eventType, BaseTween<?> source) {
				destroy();
				screen.checkGame();

			}
		}).delay(1.5f).start(screen.sc.tweenManager);
	}

	@Override
	public void update(float deltaTime) {
		super.update(deltaTime);
		if (isOpen) {
			particleEffect.setPosition(rect.centerX(), rect.centerY());
			particleEffect.update(deltaTime);
		}
	}

	@Override
	public void render(Batch batch) {
		super.render(batch);
		if (isOpen) {
			particleEffect.draw(batch);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (particleEffect != null) {
			screen.sprite.effectPoolBlaque.free((ParticleEffectPool.PooledEffect) particleEffect);
		}
	}
}
