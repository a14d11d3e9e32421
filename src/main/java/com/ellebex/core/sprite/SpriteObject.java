/*
 * Builds a physics object from a Tiled map object. The constructor only computes rect in world
 * units; onCreate then makes the body, fixture and optional sprite and registers with the Play
 * screen's SpriteManager. Each update moves the sprite onto the body, and destroy removes the body
 * and unregisters, once.
 */
package com.ellebex.core.sprite;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.maps.MapObject;
import com.badlogic.gdx.maps.objects.EllipseMapObject;
import com.badlogic.gdx.maps.objects.PolygonMapObject;
import com.badlogic.gdx.maps.objects.RectangleMapObject;
import com.badlogic.gdx.math.Ellipse;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.Shape;
import com.ellebex.core.factory.def.DefBody;
import com.ellebex.core.factory.def.DefFixture;
import com.ellebex.core.factory.def.DefSprite;
import com.ellebex.core.utils.PropGetter;
import com.ellebex.core.view.screens.Play;

/**
 * A map object of a Play level made into a Box2D body with one fixture and, when defSprite() names
 * a region, a sprite that follows it. Sizes are map pixels / PPM.
 */
public abstract class SpriteObject {
    public Play play;
    public MapObject mapObject;
    public Body body;
    public Fixture fixture;
    public Sprite sprite;
    public Rect rect = new Rect();
    /**
     * Guards destroy, so a second call does nothing.
     */
    public boolean isDestroyed;

    public SpriteObject(Play play, MapObject mapObject) {
        this.play = play;
        this.mapObject = mapObject;
        float ppm = play.game.ppm;
        if (mapObject instanceof EllipseMapObject) {
            Ellipse e = ((EllipseMapObject) mapObject).getEllipse();
            rect.set(e.x, e.y, e.width, e.height);
        } else if (mapObject instanceof PolygonMapObject) {
            rect.set(((PolygonMapObject) mapObject).getPolygon().getBoundingRectangle());
        } else {
            rect.set(((RectangleMapObject) mapObject).getRectangle());
        }
        // Map pixels become world units: with ppm 100, a 64 by 64 object at 200, 300 becomes 0.64
        // by 0.64 at 2, 3.
        rect.set(rect.x / ppm, rect.y / ppm, rect.width / ppm, rect.height / ppm);
    }

    /**
     * Not called by the constructor; a subclass must call it, after setting anything its def
     * methods read, or it gets no body, sprite or registration.
     */
    protected void onCreate() {
        createBodys();
        createSprites();
        play.spriteManager.add(this);
    }

    protected void createBodys() {
        body = play.world.createBody(defBody());
        DefFixture def = defFixture();
        def.shape = shape();
        // The category and mask bits on DefFixture are copied into Box2D's filter, which is what
        // collision filtering reads.
        def.filter.categoryBits = def.categoryBits;
        def.filter.maskBits = def.maskBits;
        fixture = body.createFixture(def);
        fixture.setUserData(this);
        // The shape can be disposed once the fixture exists, as Box2D copies it into the fixture.
        def.shape.dispose();
    }

    private Shape shape() {
        if (mapObject instanceof EllipseMapObject) {
            CircleShape circle = new CircleShape();
            // An ellipse becomes a circle sized from its width alone.
            circle.setRadius(rect.width / 2);
            return circle;
        }
        PolygonShape polygon = new PolygonShape();
        if (mapObject instanceof PolygonMapObject) {
            float[] vertices = ((PolygonMapObject) mapObject).getPolygon().getTransformedVertices().clone();
            // Vertices become world units relative to the rect centre, where defBody places the
            // body, with x at even indices and y at odd ones; with ppm 100 and centre 2, 3, vertex
            // 250, 320 becomes 0.5, 0.2.
            for (int i = 0; i < vertices.length; i++)
                vertices[i] = vertices[i] / play.game.ppm - (i % 2 == 0 ? rect.centerX() : rect.centerY());
            polygon.set(vertices);
        } else {
            polygon.setAsBox(rect.width / 2, rect.height / 2);
        }
        return polygon;
    }

    protected void createSprites() {
        DefSprite def = defSprite();
        // With no region name from defSprite, no sprite is made, and update and render skip this
        // object.
        if (def.name == null) return;
        sprite = new Sprite(play.game.asset.getRegionSprite(def.name));
        sprite.setBounds(rect.x, rect.y, rect.width, rect.height);
        sprite.setOriginCenter();
    }

    protected DefBody defBody() {
        DefBody def = new DefBody();
        // The body is centred on the rect; other BodyDef settings keep their defaults unless a
        // subclass overrides this.
        def.position.set(rect.centerX(), rect.centerY());
        return def;
    }

    protected DefFixture defFixture() {
        return DefFixture.obtain();
    }

    protected DefSprite defSprite() {
        return new DefSprite();
    }

    public void activateBody() {
        if (body != null) body.setActive(true);
    }

    public void updateRect() {
        if (body != null) rect.setCenter(body.getPosition());
    }

    public PropGetter getProps() {
        return new PropGetter(mapObject.getProperties());
    }

    public void update(float dt) {
        if (sprite == null || body == null) return;
        // The sprite is centred on the body position and turned by the body angle, converted from
        // radians to degrees.
        sprite.setPosition(body.getPosition().x - sprite.getWidth() / 2, body.getPosition().y - sprite.getHeight() / 2);
        sprite.setRotation(body.getAngle() * MathUtils.radiansToDegrees);
    }

    public void render(Batch batch) {
        if (sprite != null) sprite.draw(batch);
    }

    public void destroy() {
        if (isDestroyed) return;
        isDestroyed = true;
        play.world.destroyBody(body);
        play.spriteManager.remove(this);
        onDestroy();
    }

    public void onDestroy() {
    }
}
