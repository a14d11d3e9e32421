/*
 * Passes through a solid tint of the colour halfway, with the interpolation shaping the timing.
 */
package com.ellebex.core.animation.transitions.type;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Interpolation;

/**
 * Tints the current screen into the colour, then the next screen out of it.
 */
public class ColorTransition extends AnimTransition {
    private final Color color;
    private final Color tint = new Color();

    public ColorTransition(Color color, Interpolation interpolation, float duration, TransitionListener listener) {
        super(interpolation, duration, listener);
        this.color = color;
    }

    @Override
    public void draw(Batch batch, Texture current, Texture next, float alpha) {
        float p = interpolation.apply(Math.min(alpha, 1));
        // toColor is the share of white in the tint: p = 0 gives white (no tint), p = .5 the full
        // colour, and p = 1 white again, now on the next screen.
        float toColor = Math.abs(1 - 2 * p);
        batch.setColor(tint.set(color).lerp(Color.WHITE, toColor));
        drawTexture(batch, p < .5f ? current : next);
        batch.setColor(Color.WHITE);
    }
}
