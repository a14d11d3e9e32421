/*
 * A libGDX Rectangle that also returns its centre coordinates.
 */
package com.ellebex.core.sprite;

import com.badlogic.gdx.math.Rectangle;

public class Rect extends Rectangle {

    public float centerX() {
        return x + width / 2;
    }

    public float centerY() {
        return y + height / 2;
    }
}
