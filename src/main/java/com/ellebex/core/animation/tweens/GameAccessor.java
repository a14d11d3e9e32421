/*
 * Maps Universal Tween Engine tween types to actor and sprite properties, reading current values
 * for a tween's start and writing interpolated ones at each step.
 */
package com.ellebex.core.animation.tweens;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Actor;

import aurelienribon.tweenengine.TweenAccessor;

/**
 * Tween types for actors and sprites: 3 scale x,y; 4 alpha; 5 rotation; 6 y; 8 x; 14 scale x,y
 * and alpha.
 */
public class GameAccessor implements TweenAccessor<Object> {

    @Override
    public int getValues(Object target, int type, float[] values) {
        // Any target that is not an Actor is cast to Sprite, so other target types throw
        // ClassCastException here.
        if (target instanceof Actor) {
            Actor a = (Actor) target;
            return get(type, values, a.getX(), a.getY(), a.getScaleX(), a.getScaleY(), a.getRotation(), a.getColor().a);
        }
        Sprite s = (Sprite) target;
        return get(type, values, s.getX(), s.getY(), s.getScaleX(), s.getScaleY(), s.getRotation(), s.getColor().a);
    }

    /**
     * Fills v with the values of the tween type and returns how many were written, which the
     * engine takes as the value count; an unknown type returns -1.
     */
    private int get(int type, float[] v, float x, float y, float scaleX, float scaleY, float rotation, float alpha) {
        switch (type) {
            case 3: v[0] = scaleX; v[1] = scaleY; return 2;
            case 4: v[0] = alpha; return 1;
            case 5: v[0] = rotation; return 1;
            case 6: v[0] = y; return 1;
            case 8: v[0] = x; return 1;
            case 14: v[0] = scaleX; v[1] = scaleY; v[2] = alpha; return 3;
            default: return -1;
        }
    }

    @Override
    public void setValues(Object target, int type, float[] v) {
        if (target instanceof Actor) {
            Actor a = (Actor) target;
            switch (type) {
                case 3: a.setScale(v[0], v[1]); break;
                // Actor alpha is written straight into the actor's Color object.
                case 4: a.getColor().a = v[0]; break;
                case 5: a.setRotation(v[0]); break;
                case 6: a.setY(v[0]); break;
                case 8: a.setX(v[0]); break;
                // Type 14 sets scale and alpha together from three values, matching the count that
                // get returns.
                case 14: a.setScale(v[0], v[1]); a.getColor().a = v[2]; break;
            }
            return;
        }
        Sprite s = (Sprite) target;
        // Unknown types change nothing, for sprites as for actors.
        switch (type) {
            case 3: s.setScale(v[0], v[1]); break;
            case 4: s.setAlpha(v[0]); break;
            case 5: s.setRotation(v[0]); break;
            case 6: s.setY(v[0]); break;
            case 8: s.setX(v[0]); break;
            case 14: s.setScale(v[0], v[1]); s.setAlpha(v[2]); break;
        }
    }
}
