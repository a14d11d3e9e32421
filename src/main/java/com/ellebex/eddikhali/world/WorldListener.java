package com.ellebex.eddikhali.world;

import com.badlogic.gdx.physics.box2d.Contact;
import com.ellebex.core.world.WorldContactListener;
import com.ellebex.eddikhali.sprite.Box;
import com.ellebex.eddikhali.sprite.Open;

public class WorldListener extends WorldContactListener {

	@Override
	public void beginContact(Contact c) {
		super.beginContact(c);
		// mask is set by super.beginContact for this contact. Masks 10 and 24 both trigger the
		// same opening of the Box and the Open object it touched.
		switch (mask) {
			case 10:
			case 24:
				obj(Box.class).onOpen();
				obj(Open.class).onOpen();
				break;
		}
	}
}
