package com.ellebex.core.view.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.ellebex.core.Game;
import com.ellebex.core.animation.transitions.type.AnimTransition;
import com.ellebex.core.stage.StageCreator;

/**
 * A screen built from a layout (tmx/NAME.tmx). It is disposed when it is left, unless dispose is
 * cleared.
 */
public abstract class GameScreen implements Screen {
    public Game game;
    public StageCreator sc;
    public boolean dispose = true;

    public GameScreen(Game game, String layout) {
        this.game = game;
        // A null layout leaves sc null. A subclass passing null must override every method below
        // that uses it, as LoadingScreen does.
        if (layout != null) sc = new StageCreator(game, layout);
    }

    /** The transition setScreen(screen) uses to reach this screen; null switches at once. */
    public AnimTransition getTransition() {
        return null;
    }

    protected InputMultiplexer input() {
        // The app must have installed an InputMultiplexer, or this cast throws.
        return (InputMultiplexer) Gdx.input.getInputProcessor();
    }

    public void update(float dt) {
        sc.update(dt);
    }

    /** Takes the input: open windows first, then the layout's stage. */
    @Override
    public void show() {
        // Clearing first drops the previous screen's processors, which would otherwise keep taking
        // input.
        input().clear();
        input().addProcessor(sc.screenStage);
        input().addProcessor(sc.stage);
    }

    @Override
    public void render(float dt) {
        update(dt);
        // Order matters: clear, background, render layer, then the stage last so it sits on top.
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        if (sc.background != null) sc.background.draw(dt);
        sc.drawRender();
        sc.drawStage();
    }

    @Override
    public void resize(int width, int height) {
        sc.resize(width, height);
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void hide() {
    }

    @Override
    public void dispose() {
        // Subclasses with resources of their own call super and then free theirs, as Play does.
        sc.dispose();
    }
}
