/*
 * A plain Box2D BodyDef type, with nothing added, for body definitions.
 */
package com.ellebex.core.factory.def;

import com.badlogic.gdx.physics.box2d.BodyDef;

public class DefBody extends BodyDef {
}
