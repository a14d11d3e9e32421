package com.ellebex.core.factory.def;

import com.badlogic.gdx.physics.box2d.FixtureDef;

/**
 * A fixture definition whose collision filter is given by categoryBits and maskBits.
 */
public class DefFixture extends FixtureDef {
    /**
     * SpriteObject.createBodys copies these into filter, overwriting anything set there directly.
     */
    public short categoryBits = 1;
    public short maskBits = -1;

    public static DefFixture obtain() {
        return new DefFixture();
    }
}
