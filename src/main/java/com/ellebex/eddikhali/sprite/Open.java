/*
 * A sensor sprite drawn with the "saw" region whose inactive static body uses the OPEN_BIT
 * category, so it reports contacts without pushing other bodies. Activation starts a tween on the
 * sprite that repeats forever. onOpen only plays the saw sound.
 */
package com.ellebex.eddikhali.sprite;

import com.badlogic.gdx.maps.MapObject;
import com.badlogic.gdx.physics.box2d.BodyDef;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenEquations;
import com.ellebex.core.factory.def.DefBody;
import com.ellebex.core.factory.def.DefFixture;
import com.ellebex.core.factory.def.DefSprite;
import com.ellebex.core.view.screens.Play;
import com.ellebex.eddikhali.game.utils.Final;

public class Open extends SpriteBody {

	public Open(Play screen, MapObject mapObject) {
		super(screen, mapObject);
	}

	@Override
	protected void onCreate() {
		super.onCreate();
		screen.sprite.objects.add(this);
	}

	@Override
	protected DefBody defBody() {
		DefBody d = super.defBody();
		d.type = BodyDef.BodyType.StaticBody;
		d.active = false;
		d.allowSleep = false;
		return d;
	}

	@Override
	protected DefFixture defFixture() {
		DefFixture f = DefFixture.obtain();
		f.isSensor = true;
		f.categoryBits = Final.OPEN_BIT;
		return f;
	}

	@Override
	protected DefSprite defSprite() {
		return super.defSprite().setName("saw");
	}

	@Override
	public void activateBody() {
		super.activateBody();
		// Tween.from animates from 180 to the sprite's current value over one second; repeat(-1,
		// 0) loops it with no delay, and easeNone keeps the rate constant.
		Tween.from(sprite, 5, 1).target(180).repeat(-1, 0).ease(TweenEquations.easeNone).start(screen.hud.sc.tweenManager);
	}

	public void onOpen() {
		screen.game.dj.playSound("saw");
	}

	@Override
	public void update(float deltaTime) {}

}
