/*
 * Ground only builds its body when created, and the first one created becomes screen.ground;
 * update does nothing.
 */
package com.ellebex.eddikhali.sprite;

import com.badlogic.gdx.maps.MapObject;
import com.ellebex.core.view.screens.Play;

public class Ground extends SpriteBody {

	public Ground(Play screen, MapObject mapObject) {
		super(screen, mapObject);
	}

	@Override
	protected void onCreate() {
		createBodys();
		if(screen.ground == null) {
			screen.ground = body;
		}
	}

	@Override
	public void update(float deltaTime) {}

}
