/*
 * Keeps the most recently begun contact so a subclass can test the combined category bits after
 * calling super.beginContact, and fetch the touching objects with obj. The other three callbacks
 * do nothing.
 */
package com.ellebex.core.world;

import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Manifold;

/**
 * On each contact, mask holds the two fixtures' category bits, and obj(type) the touching object
 * of that type.
 */
public class WorldContactListener implements ContactListener {
    protected int mask;
    private Contact contact;

    @Override
    public void beginContact(Contact contact) {
        this.contact = contact;
        // This is the OR of both categories: bits 2 and 4 give 6, so one test covers either
        // fixture order.
        mask = contact.getFixtureA().getFilterData().categoryBits | contact.getFixtureB().getFilterData().categoryBits;
    }

    public <T> T obj(Class<T> type) {
        Object a = contact.getFixtureA().getUserData();
        // If fixture A's user data is not of the type, B's is cast instead. When neither matches,
        // a null passes through and any other value throws ClassCastException.
        return type.cast(type.isInstance(a) ? a : contact.getFixtureB().getUserData());
    }

    @Override
    public void endContact(Contact contact) {
    }

    @Override
    public void preSolve(Contact contact, Manifold oldManifold) {
    }

    @Override
    public void postSolve(Contact contact, ContactImpulse impulse) {
    }
}
