/*
 * Draws one frame of a screen fade from the progress value, which is clamped to 1.
 */
package com.ellebex.core.animation.transitions.type;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;

/**
 * Cross-fades to the next screen, or fades out to black and in again when throughBlack is set.
 */
public class AlphaTransition extends AnimTransition {
    private final boolean throughBlack;

    public AlphaTransition(boolean throughBlack, float duration, TransitionListener listener) {
        super(duration, listener);
        this.throughBlack = throughBlack;
    }

    @Override
    public void draw(Batch batch, Texture current, Texture next, float alpha) {
        alpha = Math.min(alpha, 1);
        if (throughBlack) {
            // light runs 1, 0, 1 as alpha runs 0, .5, 1: at .25 the current screen is at half
            // brightness, at .5 the frame is black, and past .5 the next screen brightens.
            float light = Math.abs(1 - 2 * alpha);
            batch.setColor(light, light, light, 1);
            drawTexture(batch, alpha < .5f ? current : next);
        } else {
            batch.setColor(1, 1, 1, 1);
            drawTexture(batch, current);
            batch.setColor(1, 1, 1, alpha);
            drawTexture(batch, next);
        }
        batch.setColor(1, 1, 1, 1);
    }
}
