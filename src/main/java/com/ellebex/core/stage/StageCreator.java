/*
 * Loads a Tiled layout and turns it into scene2d stages that share the game's batch and the map's
 * pixel size: the main stage for the layout's actors and map rendering, and a ScreenStage drawn
 * above it for windows. After the constructor, intiUiMap builds the actors and initMapRender
 * enables tile drawing; each frame the owner calls update, then drawRender and drawStage. Lookups
 * by name, click listeners and tweens all work on the main stage's actors.
 */
package com.ellebex.core.stage;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.maps.MapLayer;
import com.badlogic.gdx.maps.MapObject;
import com.badlogic.gdx.maps.MapProperties;
import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.maps.tiled.TmxMapLoader;
import com.badlogic.gdx.maps.tiled.renderers.OrthogonalTiledMapRenderer;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.ellebex.core.Game;
import com.ellebex.core.view.window.Window;
import com.ellebex.eddikhali.game.ExtendBackGround;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenEquations;
import aurelienribon.tweenengine.TweenManager;

/**
 * Builds a layout, tmx/NAME.tmx, into a stage: the objects of its "ui" layer become actors (type
 * Label, TextButton, Image or Group; properties text, region, parent). The screen stage above it
 * holds the open windows.
 */
public class StageCreator {
    public Game game;
    public TiledMap map;
    public Stage stage;
    public ScreenStage screenStage;
    public TweenManager tweenManager = new TweenManager();
    public OrthogonalTiledMapRenderer renderer;
    public ExtendBackGround background;
    /**
     * Whether the main stage's camera is recentred on apply and resize; the screen stage is always
     * recentred.
     */
    public boolean isCenter = true;

    public StageCreator(Game game, String layout) {
        this.game = game;
        map = new TmxMapLoader().load("tmx/" + layout + ".tmx");
        MapProperties p = map.getProperties();
        // The world size is the map size in pixels: 30 tiles of 48 pixels give a width of 1440.
        float width = p.get("width", Integer.class) * p.get("tilewidth", Integer.class);
        float height = p.get("height", Integer.class) * p.get("tileheight", Integer.class);
        stage = new Stage(new FitViewport(width, height), game.batch);
        screenStage = new ScreenStage(new FitViewport(width, height), game.batch);
        // The background texture path comes straight from the map's background property.
        if (p.containsKey("background"))
            background = new ExtendBackGround(game.batch, new Texture(p.get("background", String.class)));
        resize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
    }

    /**
     * Needs the skin built first, as Label, TextButton and region Images read it; objects of any
     * other type are skipped.
     */
    public void intiUiMap() {
        MapLayer layer = map.getLayers().get("ui");
        if (layer == null) return;
        for (MapObject object : layer.getObjects()) {
            MapProperties p = object.getProperties();
            // A missing text property gives an empty string.
            String type = p.get("type", String.class), text = p.get("text", "", String.class);
            Actor actor;
            if ("Label".equals(type)) actor = new Label(text, game.asset.skin);
            else if ("TextButton".equals(type)) actor = new TextButton(text, game.asset.skin);
            else if ("Image".equals(type)) actor = p.containsKey("region") ? new Image(game.asset.skin, p.get("region", String.class)) : new Image();
            else if ("Group".equals(type)) actor = new Group();
            else continue;
            actor.setName(object.getName());
            // Bounds come from the map object's x, y, width and height properties, in layout
            // pixels.
            actor.setBounds(p.get("x", Float.class), p.get("y", Float.class), p.get("width", Float.class), p.get("height", Float.class));
            actor.setOrigin(Align.center);
            if (actor instanceof Label) ((Label) actor).setAlignment(Align.center);
            // A parent is found by name among actors already built, so it must come earlier in the
            // layer than its children.
            Group parent = p.containsKey("parent") ? getGroup(p.get("parent", String.class)) : stage.getRoot();
            // Map positions are stage coordinates, so the parent's position is subtracted: a child
            // at 150, 260 under a group at 100, 200 ends at 50, 60.
            actor.moveBy(-parent.getX(), -parent.getY());
            parent.addActor(actor);
        }
    }

    public void initMapRender() {
        renderer = new OrthogonalTiledMapRenderer(map, game.batch);
    }

    /**
     * The cast holds because a FitViewport built this way creates an OrthographicCamera.
     */
    public OrthographicCamera getCam() {
        return (OrthographicCamera) stage.getCamera();
    }

    /**
     * Actors act before tweens advance, each with the same frame delta.
     */
    public void update(float dt) {
        stage.act(dt);
        screenStage.act(dt);
        tweenManager.update(dt);
    }

    public void drawRender() {
        // Does nothing until initMapRender has been called.
        if (renderer == null) return;
        stage.getViewport().apply(isCenter);
        // The tile map is drawn with the stage's camera so the tiles line up with the actors.
        renderer.setView(getCam());
        renderer.render();
    }

    public void drawStage() {
        stage.getViewport().apply(isCenter);
        stage.draw();
        screenStage.getViewport().apply(true);
        screenStage.draw();
    }

    public void resize(int width, int height) {
        stage.getViewport().update(width, height, isCenter);
        screenStage.getViewport().update(width, height, true);
        if (background != null) background.resize(width, height);
    }

    public <T extends Actor> T get(Class<T> type, String name) {
        // Searches the whole actor tree; a missing name gives null, while an actor of another
        // class throws ClassCastException.
        return type.cast(get(name));
    }

    public Actor get(String name) {
        return stage.getRoot().findActor(name);
    }

    public Label getLabel(String name) {
        return get(Label.class, name);
    }

    public Button getButton(String name) {
        return get(Button.class, name);
    }

    public TextButton getTextButton(String name) {
        return get(TextButton.class, name);
    }

    public Image getImage(String name) {
        return get(Image.class, name);
    }

    public Group getGroup(String name) {
        return get(Group.class, name);
    }

    public void addListener(String name, Runnable runnable) {
        addListener(get(name), runnable);
    }

    /** A tap plays the click sound and runs the runnable; a disabled button ignores it. */
    public void addListener(final Actor actor, final Runnable runnable) {
        actor.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // The check runs on each click, so a button disabled after the listener was added
                // still ignores taps.
                if (actor instanceof Button && ((Button) actor).isDisabled()) return;
                game.dj.playSound("click");
                runnable.run();
            }
        });
    }

    public void pop(String name) {
        // Tween type 3 is scale: the actor grows from 0 to its current scale over .6 with an
        // overshoot.
        Tween.from(get(name), 3, .6f).target(0, 0).ease(TweenEquations.easeOutBack).start(tweenManager);
    }

    public void getPoint(String name, ObjectMap<String, Vector2> points) {
        // Reads the position stored in the map, not the actor's current one, so it gives the
        // layout point even after the actor has moved.
        MapProperties p = map.getLayers().get("ui").getObjects().get(name).getProperties();
        points.put(name, new Vector2(p.get("x", Float.class), p.get("y", Float.class)));
    }

    public <T extends Actor> T createActor(Class<T> type, String name, Group parent, String texture) {
        // An Image is built from the texture path plus ".png", added to the parent or the stage
        // root, and cast to type, so type must be Image or a supertype of it.
        Image image = new Image(new Texture(texture + ".png"));
        image.setName(name);
        (parent == null ? stage.getRoot() : parent).addActor(image);
        return type.cast(image);
    }

    public void disposeActor(String name) {
        Actor actor = get(name);
        // A missing name is ignored.
        if (actor != null) actor.remove();
    }

    public void dispose() {
        stage.dispose();
        screenStage.dispose();
        map.dispose();
        if (background != null) background.dispose();
    }

    /**
     * Draws the open windows above its own actors; while one is open, the top one takes every
     * touch.
     */
    public static class ScreenStage extends Stage {
        /**
         * Windows form a stack: the last one is on top, drawn last and given the input.
         */
        public Array<Window> windows = new Array<>();

        ScreenStage(FitViewport viewport, Batch batch) {
            super(viewport, batch);
        }

        @Override
        public void act(float delta) {
            super.act(delta);
            // Iterating from the end keeps the loop valid if a window removes itself while
            // updating.
            for (int i = windows.size - 1; i >= 0; i--) windows.get(i).update(delta);
        }

        @Override
        public void draw() {
            super.draw();
            if (windows.isEmpty()) return;
            // Windows are drawn after the stage's own actors with its camera, the bottom window
            // first.
            getBatch().setProjectionMatrix(getCamera().combined);
            getBatch().begin();
            for (Window window : windows) window.draw(getBatch());
            getBatch().end();
        }

        @Override
        public boolean touchDown(int screenX, int screenY, int pointer, int button) {
            // With a window open, touches go to the top window's sc.stage and return true, so the
            // stage's own actors and later input processors never get them.
            if (windows.isEmpty()) return super.touchDown(screenX, screenY, pointer, button);
            windows.peek().sc.stage.touchDown(screenX, screenY, pointer, button);
            return true;
        }

        @Override
        public boolean touchDragged(int screenX, int screenY, int pointer) {
            if (windows.isEmpty()) return super.touchDragged(screenX, screenY, pointer);
            windows.peek().sc.stage.touchDragged(screenX, screenY, pointer);
            return true;
        }

        @Override
        public boolean touchUp(int screenX, int screenY, int pointer, int button) {
            if (windows.isEmpty()) return super.touchUp(screenX, screenY, pointer, button);
            windows.peek().sc.stage.touchUp(screenX, screenY, pointer, button);
            return true;
        }
    }
}
