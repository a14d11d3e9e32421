/*
 * Base for transitions that draw between a current and a next texture. render turns elapsed time
 * into a progress value from 0 to 1 and hands it to the subclass draw while the transition is
 * incomplete. It marks completion once time passes duration. render never calls onStart or
 * onFinished, which only forward to the optional listener.
 */
package com.ellebex.core.animation.transitions.type;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Interpolation;

public abstract class AnimTransition {
    private final TransitionListener listener;
    protected Interpolation interpolation;
    private float duration;
    private float time;
    private boolean isComplete;

    public AnimTransition(Interpolation interpolation, float duration, TransitionListener listener) {
        this.listener = listener;
        this.duration = duration;
        this.interpolation = interpolation;
    }

    public AnimTransition(float duration, TransitionListener listener) {
        this(null, duration, listener);
    }

    public void onStart() {
        if (listener != null) listener.onStart();
    }

    public void onFinished() {
        if (listener != null) listener.onFinished();
    }

    public boolean isComplete() {
        return isComplete;
    }

    public void setComplete(boolean complete) {
        isComplete = complete;
    }

    protected void drawTexture(Batch batch, Texture texture) {
        batch.draw(texture, 0, 0, 0, 0, texture.getWidth(), texture.getHeight(),
                1, 1, 0, 0, 0, texture.getWidth(), texture.getHeight(), false, true);
    }

    public void render(Batch batch, Texture current, Texture next, float delta) {
        // Progress is read before time advances. With duration 0.5 and delta 0.25, the draws get
        // 0, 0.5 and 1.0, and the strict > check lets the 1.0 frame draw before completion.
        float alpha = time / duration;
        if (!isComplete) draw(batch, current, next, alpha);

        time += delta;
        if (time > duration) setComplete(true);
    }

    public abstract void draw(Batch batch, Texture current, Texture next, float alpha);

    public interface TransitionListener {
        void onStart();

        void onFinished();
    }
}
