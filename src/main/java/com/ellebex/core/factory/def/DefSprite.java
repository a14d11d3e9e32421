package com.ellebex.core.factory.def;

/**
 * The sprite atlas region a map sprite is drawn with; none when name is null.
 */
public class DefSprite {
    public String name;

    /**
     * Returns this, so an override of defSprite can build and name it in one expression.
     */
    public DefSprite setName(String name) {
        this.name = name;
        return this;
    }
}
