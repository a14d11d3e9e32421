/*
 * Holds shared world state: the men count and body-loading handles.
 */
package com.ellebex.eddikhali.world;

import com.badlogic.gdx.files.FileHandle;
import com.ellebex.core.world.dup.BodyEditorLoader;

public class GameWorld {

    public int allMen = 0;

    public FileHandle bodyFile;
    public BodyEditorLoader editorLoader;
}
