/*
 * A plain sprite body drawn with the "table" region that uses the inherited body and fixture
 * definitions; update does nothing.
 */
package com.ellebex.eddikhali.sprite;

import com.badlogic.gdx.maps.MapObject;
import com.ellebex.core.factory.def.DefSprite;
import com.ellebex.core.view.screens.Play;

public class Table extends SpriteBody {

	public Table(Play screen, MapObject mapObject) {
		super(screen, mapObject);
	}

	@Override
	protected DefSprite defSprite() {
		return super.defSprite().setName("table");
	}

	@Override
	public void update(float deltaTime) {}
}
