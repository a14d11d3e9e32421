/*
 * Drives asset loading from render, without a layout. The null layout leaves sc null, which is why
 * show, resize, hide and dispose are overridden here instead of using GameScreen's stage code.
 */
package com.ellebex.core.view.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.ellebex.core.Game;

/**
 * Loads the assets with a plain progress bar: onLoad() queues them on the first frame, onLoaded()
 * runs once they and the skin are ready.
 */
public class LoadingScreen extends GameScreen {

    public interface Event {
        void onLoad();

        void onLoaded();
    }

    private final Event event;
    private ShapeRenderer shapes;
    /**
     * started makes onLoad run on the first frame only, and loaded makes buildSkin and onLoaded
     * run only once.
     */
    private boolean started, loaded;

    public LoadingScreen(Game game, Event event) {
        super(game, null);
        this.event = event;
    }

    @Override
    public void render(float dt) {
        if (!started) {
            started = true;
            shapes = new ShapeRenderer();
            event.onLoad();
        }
        // update() loads one step and returns true once the queue is done. Without the loaded
        // flag, every later frame would build the skin again.
        if (!loaded && game.asset.manager.update()) {
            loaded = true;
            game.asset.buildSkin();
            event.onLoaded();
        }
        float width = Gdx.graphics.getWidth(), height = Gdx.graphics.getHeight();
        // The projection is reset every frame to the window's pixel size, so the bar follows
        // resizes even though resize does nothing.
        shapes.getProjectionMatrix().setToOrtho2D(0, 0, width, height);
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        shapes.begin(ShapeRenderer.ShapeType.Filled);
        // The bar starts at 10% of the width and reaches 80% of it at progress 1. On an 800x480
        // window at half progress it is 320 px wide and 12 px high, at y 240.
        shapes.rect(width * .1f, height / 2, width * .8f * game.asset.manager.getProgress(), height / 40);
        shapes.end();
    }

    @Override
    public void show() {
    }

    @Override
    public void resize(int width, int height) {
    }

    @Override
    public void hide() {
    }

    @Override
    public void dispose() {
        // shapes is still null if the screen is disposed before its first frame.
        if (shapes != null) shapes.dispose();
    }
}
