package com.ellebex.eddikhali.world;

import com.badlogic.gdx.physics.box2d.Contact;
import com.ellebex.core.world.WorldContactListener;
import com.ellebex.eddikhali.game.utils.Final;
import com.ellebex.eddikhali.sprite.Box;
import com.ellebex.eddikhali.sprite.Open;

public class WorldListener extends WorldContactListener {

	@Override
	public void beginContact(Contact c) {
		super.beginContact(c);
		// mask is set by super.beginContact for this contact. A box, held or not, touching Open
		// opens both.
		switch (mask) {
			case Final.BOX_BIT | Final.OPEN_BIT:
			case Final.SELECTED_BOX_BIT | Final.OPEN_BIT:
				obj(Box.class).onOpen();
				obj(Open.class).onOpen();
				break;
		}
	}
}
