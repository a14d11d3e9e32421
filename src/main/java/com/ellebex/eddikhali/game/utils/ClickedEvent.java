/*
 * An InputEvent that starts out typed as a touch-down.
 */
package com.ellebex.eddikhali.game.utils;

import com.badlogic.gdx.scenes.scene2d.InputEvent;

public class ClickedEvent extends InputEvent {

    public ClickedEvent() {
        setType(Type.touchDown);
    }
}
