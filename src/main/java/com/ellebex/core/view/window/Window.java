/*
 * A window builds its layout and adds itself to its screen's screenStage.windows when constructed.
 * hide removes it, runs onHide, disposes its layout, and then runs the optional callback, in that
 * order.
 */
package com.ellebex.core.view.window;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.ObjectMap;
import com.ellebex.core.stage.StageCreator;
import com.ellebex.core.view.screens.GameScreen;

/**
 * A window built from its own layout, opened on top of its screen's screen stage.
 */
public abstract class Window {
    public GameScreen gameScreen;
    public StageCreator sc;
    public ObjectMap<String, Vector2> map = new ObjectMap<>();

    public Window(GameScreen gameScreen, String layout) {
        this.gameScreen = gameScreen;
        sc = new StageCreator(gameScreen.game, layout);
        sc.intiUiMap();
        gameScreen.sc.screenStage.windows.add(this);
        // onShow runs from the base constructor, before the subclass constructor body has added
        // its listeners.
        onShow();
    }

    public void hide() {
        hide(null);
    }

    public void hide(Runnable after) {
        // The removal compares by identity (true), so only this instance leaves the list.
        gameScreen.sc.screenStage.windows.removeValue(this, true);
        onHide();
        dispose();
        // after runs once the window is out of the list and disposed.
        if (after != null) after.run();
    }

    public abstract void onShow();

    public void onHide() {
    }

    public void update(float delta) {
        sc.update(delta);
    }

    public void draw(Batch batch) {
        // Only the root is drawn, with the caller's batch and parent alpha 1, so the window draws
        // inside whatever batch pass the caller has begun.
        sc.stage.getRoot().draw(batch, 1);
    }

    public void dispose() {
        sc.dispose();
    }
}
