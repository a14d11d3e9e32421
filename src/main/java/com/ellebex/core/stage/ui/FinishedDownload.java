/*
 * Callback that receives a downloaded picture as a texture region.
 */
package com.ellebex.core.stage.ui;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

public interface FinishedDownload {
    void finished(TextureRegion tex);
}
