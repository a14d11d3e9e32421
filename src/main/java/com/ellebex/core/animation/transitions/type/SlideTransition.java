/*
 * Moves the screens to the left by the eased progress times the screen width.
 */
package com.ellebex.core.animation.transitions.type;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Interpolation;

/**
 * Slides the screens: both together (TOW) or the current one off the next one (OUT).
 */
public class SlideTransition extends AnimTransition {

    public enum Direction {LEFT}

    public enum Slide {TOW, OUT}

    private final Slide slide;

    public SlideTransition(Direction direction, Slide slide, Interpolation interpolation, float duration, TransitionListener listener) {
        super(interpolation, duration, listener);
        this.slide = slide;
    }

    @Override
    public void draw(Batch batch, Texture current, Texture next, float alpha) {
        float width = current.getWidth();
        // x goes from 0 to -width; with TOW the next screen follows at x + width, entering from
        // the right edge, while with OUT it stays at 0 under the current one, which is drawn last.
        float x = -width * interpolation.apply(Math.min(alpha, 1));
        batch.setColor(1, 1, 1, 1);
        draw(batch, next, slide == Slide.TOW ? x + width : 0);
        draw(batch, current, x);
    }

    /**
     * Draws the texture flipped vertically, as frame buffer textures are stored upside down
     * relative to the batch.
     */
    private void draw(Batch batch, Texture texture, float x) {
        batch.draw(texture, x, 0, texture.getWidth(), texture.getHeight(), 0, 0,
                texture.getWidth(), texture.getHeight(), false, true);
    }
}
