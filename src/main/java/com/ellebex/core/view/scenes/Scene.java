package com.ellebex.core.view.scenes;

import com.ellebex.core.stage.StageCreator;
import com.ellebex.core.view.screens.Play;

/**
 * A layer of UI drawn over a Play screen, built from its own layout.
 */
public abstract class Scene {
    public StageCreator sc;
    protected Play play;

    public Scene(String layout, Play play) {
        this.play = play;
        sc = new StageCreator(play.game, layout);
        // Each scene owns its own layout. Play.show adds its stage to input.
        sc.intiUiMap();
    }

    public void addToScreen() {
        // This only adds the scene to the list. Its stage takes input after the next Play.show.
        play.scenes.add(this);
    }

    public void show() {
    }

    public void resize(int width, int height) {
        sc.resize(width, height);
    }

    public void update(float delta) {
        sc.update(delta);
    }

    public void draw(float alpha) {
        sc.drawStage();
    }
}
