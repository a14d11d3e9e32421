/*
 * Base class that casts the screen to PlayScreen before calling onCreate from the constructor, so
 * subclass overrides can already use screen.
 */
package com.ellebex.eddikhali.sprite;

import com.badlogic.gdx.maps.MapObject;
import com.ellebex.core.sprite.SpriteObject;
import com.ellebex.core.view.screens.Play;
import com.ellebex.eddikhali.view.screen.PlayScreen;

public abstract class SpriteBody extends SpriteObject {

	protected PlayScreen screen;

	public SpriteBody(Play screen, MapObject mapObject) {
		super(screen, mapObject);
		this.screen = (PlayScreen) screen;
		onCreate();
	}
	
}
