/*
 * A dynamic box sprite whose region is a randomly numbered box image. onSelect and onDiselect swap
 * its collision filter. onOpen, when allowed, decrements screen.boxLeft, starts a pooled explosion
 * effect, makes the body drift upward and tweens the sprite. One second later it destroys the box,
 * notifies the hud and opens a randomly chosen Blaque. update and render drive the effect only
 * while open, and onDestroy frees the effect and removes the box from the shared boxs array.
 */
package com.ellebex.eddikhali.sprite;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.maps.MapObject;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Filter;
import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import com.ellebex.core.factory.def.DefBody;
import com.ellebex.core.factory.def.DefFixture;
import com.ellebex.core.factory.def.DefSprite;
import com.ellebex.core.utils.Global;
import com.ellebex.core.utils.maths.RandomFromList;
import com.ellebex.core.view.screens.Play;
import com.ellebex.eddikhali.game.utils.Final;

public class Box extends SpriteBody {

	public static RandomFromList idsBoxs, idBlaques;
	public int id;
	public boolean isOpen;

	private ParticleEffect particleEffect;

	public Box(Play screen, MapObject mapObject) {
		super(screen, mapObject);
	}

	@Override
	protected void onCreate() {
		// Builds the body and sprite itself instead of calling super.onCreate, then registers with
		// play.spriteManager and the screen's objects and boxs lists.
		createBodys();
		createSprites();
		play.spriteManager.add(this);
		screen.sprite.objects.add(this);
		screen.sprite.boxs.add(this);
	}

	@Override
	protected DefBody defBody() {
		DefBody d = super.defBody();
		d.type = BodyDef.BodyType.DynamicBody;
		d.active = false;
		d.allowSleep = false;
		d.fixedRotation = false;
		return d;
	}

	@Override
	protected DefFixture defFixture() {
		DefFixture f = DefFixture.obtain();
		f.friction = .2f;
		f.density = 1f;
		f.restitution = .1f;
		f.categoryBits = Final.BOX_BIT;
		return f;
	}

	@Override
	protected DefSprite defSprite() {
		// The random id is offset by one, so a draw of 0 yields the region "box1".
		id = idsBoxs.getRandomId() + 1;
		return super.defSprite().setName("box" + id);
	}

	@Override
	public void activateBody() {
		super.activateBody();
		if (body != null) {
			body.applyForce(new Vector2(0, -2), body.getWorldCenter(), true);
		}
	}

	public void onOpen() {
		// Ignored on an already open box and whenever boxLeft is 1 or less, so the last box never
		// opens; with boxLeft at 3, the first open leaves 2.
		if (!isOpen && screen.boxLeft > 1) {
			Global.log("touched by open");
			isOpen = true;
			screen.boxLeft--;
			// Drop the screen's hitBody reference to this body, since the body is about to be
			// destroyed.
			if (screen.hitBody == body) {
				screen.hitBody = null;
			}
			updateRect();
			particleEffect = screen.sprite.effectPoolBox.obtain();
			particleEffect.setPosition(rect.centerX(), rect.centerY());
			particleEffect.start();
			body.setGravityScale(-0.1f);

			Tween.to(sprite, 4, 1).target(.2f).start(screen.sc.tweenManager);
			Tween.call(new TweenCallback() {

				@Override
				public void onEvent(int eventType, BaseTween<?> source) {
					destroy();
					screen.hud.boxDestroyed();
					// Opens the Blaque at the index drawn from idBlaques, which must be below the
					// size of blaques.
					screen.sprite.blaques.get(idBlaques.getRandomId()).onOpen();
				}
			}).delay(1).start(screen.sc.tweenManager);
		}
	}

	public void onSelect() {
		if (body != null) {
			// Shifts the body by 0.26666668 world units on both axes and resets its angle to 0
			// before locking rotation.
			body.setTransform(body.getPosition().add(0.26666668f, 0.26666668f), 0);
			body.setFixedRotation(true);
			Filter f = new Filter();
			f.categoryBits = Final.SELECTED_BOX_BIT;
			// While selected it collides only with the ground and the sensor category used by Open.
			f.maskBits = Final.GROUND_BIT | Final.OPEN_BIT;
			fixture.setFilterData(f);
			screen.spriteManager.moveAtEnd(this);
		}
	}

	public void onDiselect() {
		// Skipped once destroyed, because the body and fixture are no longer usable.
		if (!isDestroyed) {
			body.setFixedRotation(false);
			Filter f = new Filter();
			// A new Filter keeps its default mask, so deselecting resets the mask along with
			// restoring the box category.
			f.categoryBits = Final.BOX_BIT;
			fixture.setFilterData(f);
		}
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
			screen.sprite.effectPoolBox.free((ParticleEffectPool.PooledEffect) particleEffect);
		}
		// Removal is by identity, so drawBoxs and updateBoxs stop visiting this box.
		screen.sprite.boxs.removeValue(this, true);
	}
}
