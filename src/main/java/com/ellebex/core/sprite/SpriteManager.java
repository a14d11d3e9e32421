package com.ellebex.core.sprite;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.utils.Array;

/**
 * The sprites of a Play screen, updated and drawn in order.
 */
public class SpriteManager {
    private final Array<SpriteObject> objects = new Array<>();

    public void add(SpriteObject object) {
        objects.add(object);
    }

    public void remove(SpriteObject object) {
        // Compares by identity.
        objects.removeValue(object, true);
    }

    /** Draws the object last, above the others. */
    public void moveAtEnd(SpriteObject object) {
        remove(object);
        add(object);
    }

    public void update(float dt) {
        // Runs back to front, so an object that removes itself while updating does not make the
        // loop skip the next one.
        for (int i = objects.size - 1; i >= 0; i--) objects.get(i).update(dt);
    }

    public void draw(Batch batch) {
        // Draws in list order, so later objects appear on top.
        for (int i = 0; i < objects.size; i++) objects.get(i).render(batch);
    }
}
