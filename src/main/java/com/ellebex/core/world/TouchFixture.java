package com.ellebex.core.world;

import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.World;

/**
 * Reports the fixtures under a touch to its listener, until the listener takes one.
 */
public class TouchFixture {

    public interface FixtureListener {
        boolean touched(short categoryBits, Fixture fixture);
    }

    private final World world;
    private FixtureListener listener;
    private boolean taken;

    public TouchFixture(World world) {
        this.world = world;
    }

    public void setFixtureListener(FixtureListener listener) {
        this.listener = listener;
    }

    /** Returns whether the listener took a fixture at the world point x, y. */
    public boolean touch(final float x, final float y) {
        // Reset on every call because the query callback sets it.
        taken = false;
        if (listener == null) return false;
        // The box reaches 0.1 world units each way; only fixtures actually containing the point
        // are offered. Returning false stops the query once one is taken.
        world.QueryAABB(fixture -> {
            if (fixture.testPoint(x, y)) taken = listener.touched(fixture.getFilterData().categoryBits, fixture);
            return !taken;
        }, x - .1f, y - .1f, x + .1f, y + .1f);
        return taken;
    }
}
