/*
 * Draws a rotating sprite in its own fixed 1440 by 2400 FitViewport, so it keeps its place
 * whatever the window size.
 */
package com.ellebex.core.graphgl;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.ellebex.core.Game;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenEquations;
import aurelienribon.tweenengine.TweenManager;

/**
 * Sun rays turning behind a screen: a sprite region centred on the layout, scale times its width.
 */
public class BackSun {
    private final Sprite sun;
    private final Viewport viewport = new FitViewport(1440, 2400);

    public BackSun(Game game, String region, float scale) {
        sun = new Sprite(game.asset.getRegionSprite(region));
        // With scale 1.5 the square's side is 2160, placed at x -360 and y 120, so it overflows
        // both sides of the layout evenly.
        float size = viewport.getWorldWidth() * scale;
        sun.setBounds((viewport.getWorldWidth() - size) / 2, (viewport.getWorldHeight() - size) / 2, size, size);
        sun.setOriginCenter();
        resize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
    }

    public void rotate(TweenManager tweenManager) {
        // Tween type 5 is rotation: it turns to 360 over 20 time units, linearly, repeating with
        // no pause and no end.
        Tween.to(sun, 5, 20).target(360).repeat(-1, 0).ease(TweenEquations.easeNone).start(tweenManager);
    }

    public void draw(Batch batch) {
        // The viewport is applied and its camera set on the batch before drawing, since the batch
        // may carry another projection.
        viewport.apply(true);
        batch.setProjectionMatrix(viewport.getCamera().combined);
        batch.begin();
        sun.draw(batch);
        batch.end();
    }

    public void resize(int width, int height) {
        viewport.update(width, height, true);
    }
}
