package com.ellebex.core.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

/**
 * The AssetManager, the sprite atlas and the UI skin.
 */
public class Asset {
    public AssetManager manager = new AssetManager();
    public Skin skin;

    public TextureRegion getRegionSprite(String name) {
        // The sprite atlas must already be loaded, or get throws. An unknown name yields null.
        return manager.get("ui/atlas/sprite.atlas", TextureAtlas.class).findRegion(name);
    }

    /** Builds the skin once the ui atlas is loaded; its font is libGDX's built-in one. */
    public void buildSkin() {
        // Needs the ui atlas loaded. The font is added before skin.json loads, so the file can
        // refer to "default-font".
        skin = new Skin(manager.get("ui/atlas/ui.atlas", TextureAtlas.class));
        BitmapFont font = new BitmapFont();
        font.getData().setScale(4);
        skin.add("default-font", font);
        skin.load(Gdx.files.internal("ui/skin.json"));
    }
}
