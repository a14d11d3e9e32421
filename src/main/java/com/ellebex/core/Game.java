/*
 * Runs the libGDX lifecycle for the whole game and switches screens. create() sets up the shared
 * batch, registers GameAccessor for actors and sprites, and installs an empty InputMultiplexer.
 * load() then builds preferences, assets and sound and hands the AssetManager to the loader, so
 * load must run before anything touches pref, asset or dj. setScreen shows and sizes the next
 * screen at once. With a transition, both screens render into frame buffers each frame until it
 * completes, and endTransition then hides the old screen and disposes it when it is flagged to be.
 */
package com.ellebex.core;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.FrameBuffer;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.ellebex.core.android.Android;
import com.ellebex.core.android.GameAction;
import com.ellebex.core.animation.transitions.type.AnimTransition;
import com.ellebex.core.animation.tweens.GameAccessor;
import com.ellebex.core.factory.WorldFactory;
import com.ellebex.core.game.Asset;
import com.ellebex.core.game.Dj;
import com.ellebex.core.game.Pref;
import com.ellebex.core.game.utils.AssetLoader;
import com.ellebex.core.view.screens.GameScreen;

import aurelienribon.tweenengine.Tween;

/**
 * The game shell: shared batch, assets, sound, preferences and the platform side, and the current
 * screen, switched directly or through an AnimTransition drawn from two frame buffers.
 */
public abstract class Game implements ApplicationListener {

    /**
     * Set by the constructor, so it holds the most recently constructed Game; code without a
     * reference reaches the game through it.
     */
    public static Game GAME;

    public SpriteBatch batch;
    public Asset asset;
    public Dj dj;
    public Pref pref;
    public Android android;
    public boolean isAndroid;
    public WorldFactory worldFactory;
    public GameAction gameAction;
    public int ppm;
    public GameScreen screen;

    /**
     * Set only while a switch is pending; endTransition moves it into screen and clears it.
     */
    private GameScreen nextScreen;
    private AnimTransition transition;
    /**
     * Created on the first animated switch at the window size of that moment, and reused for every
     * later transition.
     */
    private FrameBuffer currentBuffer, nextBuffer;

    public Game() {
        GAME = this;
    }

    @Override
    public void create() {
        batch = new SpriteBatch();
        Tween.registerAccessor(Actor.class, new GameAccessor());
        Tween.registerAccessor(Sprite.class, new GameAccessor());
        Gdx.input.setInputProcessor(new InputMultiplexer());
    }

    public void load(AssetLoader loader, GameAction gameAction, String prefsName, int ppm) {
        this.gameAction = gameAction;
        this.ppm = ppm;
        pref = new Pref(prefsName);
        asset = new Asset();
        dj = new Dj(this);
        loader.onLoad(asset.manager);
    }

    public GameScreen getGameScreen() {
        return screen;
    }

    public void setScreen(GameScreen next) {
        setScreen(next, next.getTransition());
    }

    /**
     * The next screen is shown and sized before any drawing, so during a transition both screens
     * can render from the first frame.
     */
    public void setScreen(GameScreen next, AnimTransition transition) {
        next.show();
        next.resize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        if (transition == null) {
            nextScreen = next;
            endTransition();
            return;
        }
        if (currentBuffer == null) {
            currentBuffer = new FrameBuffer(Pixmap.Format.RGB888, Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), false);
            nextBuffer = new FrameBuffer(Pixmap.Format.RGB888, Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), false);
        }
        nextScreen = next;
        this.transition = transition;
        transition.onStart();
    }

    private void endTransition() {
        // The old screen is hidden, and disposed only when its dispose flag is set; switching to
        // the screen already shown skips both.
        if (screen != null && screen != nextScreen) {
            screen.hide();
            if (screen.dispose) screen.dispose();
        }
        screen = nextScreen;
        nextScreen = null;
        // transition is cleared before onFinished runs, so the listener can call setScreen again
        // without its new transition being wiped.
        AnimTransition done = transition;
        transition = null;
        if (done != null) done.onFinished();
    }

    @Override
    public void render() {
        float delta = Gdx.graphics.getDeltaTime();
        if (transition == null) {
            if (screen != null) screen.render(delta);
            return;
        }
        // Each frame both screens render off screen with the same delta, and the transition then
        // composes the two textures.
        currentBuffer.begin();
        screen.render(delta);
        currentBuffer.end();
        nextBuffer.begin();
        nextScreen.render(delta);
        nextBuffer.end();

        // The batch projection is reset to window pixels because the screens may have left their
        // own camera on the shared batch.
        batch.getProjectionMatrix().setToOrtho2D(0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        batch.begin();
        transition.render(batch, currentBuffer.getColorBufferTexture(), nextBuffer.getColorBufferTexture(), delta);
        batch.end();
        if (transition.isComplete()) endTransition();
    }

    @Override
    public void resize(int width, int height) {
        if (screen != null) screen.resize(width, height);
    }

    @Override
    public void pause() {
        if (screen != null) screen.pause();
    }

    @Override
    public void resume() {
        if (screen != null) screen.resume();
    }

    @Override
    public void dispose() {
        if (screen != null) screen.dispose();
        batch.dispose();
        if (asset != null) asset.manager.dispose();
    }
}
