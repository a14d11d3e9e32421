/*
 * Draws one texture behind the game through its own fill viewport, which keeps the aspect ratio
 * and crops whatever overflows the screen.
 */
package com.ellebex.eddikhali.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.utils.viewport.FillViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.ellebex.eddikhali.game.utils.Final;

public class ExtendBackGround {

    Viewport viewport;
    Batch batch;
    Texture texture;

    public ExtendBackGround(Batch batch,Texture texture) {
        this.batch = batch;
        this.texture = texture;
        // The virtual area is 24 × 60 = 1440 by 40 × 60 = 2400 units, and centring the camera puts
        // world (0,0) at the bottom-left corner.
        viewport = new FillViewport(Final.PPM * 24f, Final.PPM * 40f);
        viewport.update(Gdx.graphics.getWidth(),Gdx.graphics.getHeight(),true);
    }

    public void draw(float delta) {
        // Applying the viewport and setting the matrix on every call makes the draw independent of
        // whichever camera last used the shared batch.
        viewport.apply(true);
        batch.setColor(Color.WHITE);
        batch.setProjectionMatrix(viewport.getCamera().combined);
        batch.begin();
        batch.draw(texture,0,0);
        batch.end();
    }

    public void resize(int width, int height) {
        viewport.update(width,height,true);
    }

    public void dispose() {
        // Disposes the texture but not the batch.
        texture.dispose();
    }
}
