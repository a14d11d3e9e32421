/*
 * Builds a round on the play layout. It creates a Box2D world and a second stage whose FitViewport
 * is the layout stage's size divided by game.ppm, so touches arrive in world units. The subclass
 * supplies the fixture listener, the sprite class for each map layer, and the round-end and music
 * hooks. scenes holds the UI layers, in draw order, that are shown over the round.
 */
package com.ellebex.core.view.screens;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.physics.box2d.Box2DDebugRenderer;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.ellebex.core.Game;
import com.ellebex.core.mode.GameMode;
import com.ellebex.core.sprite.SpriteManager;
import com.ellebex.core.sprite.SpriteObject;
import com.ellebex.core.view.scenes.Scene;
import com.ellebex.core.world.WorldCreator;

/**
 * A round played on the level tmx/play.tmx: a Box2D world in world units (map pixels / PPM), with
 * the stage that takes touches as world points, the sprites and the scenes drawn over it.
 */
public abstract class Play extends GameScreen {
    public GameMode gameMode;
    public int level;
    public TiledMap map;
    public World world;
    public OrthographicCamera cam;
    public Stage stage;
    public Vector3 point = new Vector3();
    public WorldCreator worldCreator;
    public SpriteManager spriteManager = new SpriteManager();
    public Array<Scene> scenes = new Array<>();
    public boolean isPaused;
    public Box2DDebugRenderer b2dr;

    public Play(Game game, GameMode gameMode) {
        super(game, "play");
        this.gameMode = gameMode;
        // The level is saved per mode under level_ plus the mode's folder, and starts at 1 when
        // nothing is saved. For example, the folder city reads level_city.
        level = game.pref.ps.getInteger("level_" + gameMode.folder, 1);
        map = sc.map;
        // Gravity is -10 on y, and true lets resting bodies sleep.
        world = new World(new Vector2(0, -10), true);
        cam = new OrthographicCamera();
        // This stage shares game.batch with the layout. For example, a 480-wide layout with ppm
        // 100 gives a view 4.8 units wide.
        stage = new Stage(new FitViewport(sc.stage.getWidth() / game.ppm, sc.stage.getHeight() / game.ppm, cam), game.batch);
        worldCreator = new WorldCreator(this);
        // This is called from the constructor, so a subclass override runs before the subclass's
        // own field initializers have run.
        updatefixtureListener();
    }

    public void setB2dr(boolean on) {
        // Each call with true makes a new debug renderer.
        b2dr = on ? new Box2DDebugRenderer() : null;
    }

    /** Feeds the stage's touches, in world units, to the world creator's touchFixture. */
    public void handleInputs() {
        stage.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Returning true makes the stage follow this touch for later drag and touchUp
                // events; false means no fixture was taken.
                return worldCreator.touchFixture.touch(x, y);
            }
        });
    }

    /** The scenes' stages come after the screen's own; the scene drawn last takes touches first. */
    @Override
    public void show() {
        super.show();
        // The walk goes backwards, so the last scene's stage is added first. InputMultiplexer asks
        // its processors in order, so with scenes [hud, pause] the pause stage is asked before the
        // hud stage, and both come after the layout's stages.
        for (int i = scenes.size - 1; i >= 0; i--) {
            scenes.get(i).show();
            input().addProcessor(scenes.get(i).sc.stage);
        }
    }

    @Override
    public void resize(int width, int height) {
        super.resize(width, height);
        // true centres the camera on the world stage's view.
        stage.getViewport().update(width, height, true);
        // Each scene's own layout stage follows the window as well.
        for (Scene scene : scenes) scene.resize(width, height);
    }

    @Override
    public void dispose() {
        // The layout's StageCreator is disposed first, then the world stage and the Box2D world.
        super.dispose();
        stage.dispose();
        world.dispose();
    }

    public abstract void updatefixtureListener();

    /**
     * Returns the SpriteObject class for a map layer's name, or null to skip that layer.
     * WorldCreator builds one instance per map object through its (Play, MapObject) constructor.
     */
    public abstract Class<? extends SpriteObject> layerToSprite(String layer);

    public abstract void gameOver();

    public abstract void gameWin();

    public abstract void intiMusic();
}
