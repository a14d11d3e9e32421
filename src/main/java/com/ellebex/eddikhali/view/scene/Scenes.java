/*
 * Base for the game's scenes; it keeps the screen typed as PlayScreen so subclasses can read its
 * fields.
 */
package com.ellebex.eddikhali.view.scene;

import com.ellebex.core.view.scenes.Scene;
import com.ellebex.eddikhali.view.screen.PlayScreen;

public abstract class Scenes extends Scene {
	
	protected final PlayScreen screen;

	public Scenes(String layout, PlayScreen screen) {
		super(layout, screen);
		this.screen =screen;
	}	

}
