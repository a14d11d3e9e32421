/*
 * Holds the TouchFixture for the play world and turns the level map into Box2D content.
 * createAllSprite builds the sprites, and createAllJoint finds their bodies by map-object name, so
 * joints can only link bodies that already exist, and an unknown name throws.
 */
package com.ellebex.core.world;

import com.badlogic.gdx.maps.MapLayer;
import com.badlogic.gdx.maps.MapObject;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.joints.RopeJointDef;
import com.badlogic.gdx.utils.Array;
import com.ellebex.core.sprite.SpriteObject;
import com.ellebex.core.view.screens.Play;

/**
 * Makes a Play level's object layers into sprites and its "joint" layer into rope joints.
 */
public class WorldCreator {
    public TouchFixture touchFixture;
    private final Play play;

    public WorldCreator(Play play) {
        this.play = play;
        touchFixture = new TouchFixture(play.world);
    }

    /** Each object layer but ui and joint: one object of play.layerToSprite(layer) per map object. */
    public void createAllSprite() {
        for (MapLayer layer : play.map.getLayers()) {
            // The ui and joint layers are skipped here; the joint layer is read by createAllJoint.
            if (layer.getName().equals("ui") || layer.getName().equals("joint")) continue;
            Class<? extends SpriteObject> type = play.layerToSprite(layer.getName());
            // A null class from layerToSprite leaves that layer's objects unbuilt.
            if (type == null) continue;
            for (MapObject object : layer.getObjects()) {
                try {
                    // The sprite class needs a public (Play, MapObject) constructor, because
                    // getConstructor finds only public ones. The new object is not kept here.
                    type.getConstructor(Play.class, MapObject.class).newInstance(play, object);
                } catch (ReflectiveOperationException e) {
                    // Any reflection failure, including an exception thrown inside the
                    // constructor, becomes an unchecked error naming the class.
                    throw new IllegalStateException(type.getName(), e);
                }
            }
        }
    }

    /** Rope joints between the bodies named by each joint object's bodyA and bodyB, as long as they are apart. */
    public void createAllJoint() {
        MapLayer layer = play.map.getLayers().get("joint");
        // A level without a joint layer gets no joints.
        if (layer == null) return;
        for (MapObject object : layer.getObjects()) {
            RopeJointDef def = new RopeJointDef();
            def.bodyA = body(object.getProperties().get("bodyA", String.class));
            def.bodyB = body(object.getProperties().get("bodyB", String.class));
            // maxLength is the distance at creation, so the rope starts taut. For example, bodies
            // at (0,0) and (3,4) can never get more than 5 units apart.
            def.maxLength = def.bodyA.getPosition().dst(def.bodyB.getPosition());
            play.world.createJoint(def);
        }
    }

    private Body body(String name) {
        // Every fixture of every body is scanned on each call, so each end of each joint costs a
        // full pass over the world.
        Array<Body> bodies = new Array<>();
        play.world.getBodies(bodies);
        // The first body that has a fixture whose SpriteObject's map object has this name wins.
        for (Body body : bodies)
            for (Fixture fixture : body.getFixtureList())
                if (fixture.getUserData() instanceof SpriteObject
                        && name.equals(((SpriteObject) fixture.getUserData()).mapObject.getName()))
                    return body;
        throw new IllegalArgumentException("no body named " + name);
    }

    public void setWorldContactListener(ContactListener listener) {
        // A Box2D world keeps one contact listener, so this replaces any earlier one.
        play.world.setContactListener(listener);
    }
}
