package com.ellebex.core.utils;

import com.badlogic.gdx.maps.MapProperties;

/**
 * Reads typed properties of a map or map object.
 */
public class PropGetter {
    private final MapProperties props;

    public PropGetter(MapProperties props) {
        this.props = props;
    }

    public int getI(String key, int defaultValue) {
        // Gives defaultValue when the key is absent.
        return props.get(key, defaultValue, Integer.class);
    }

    public String getS(String key) {
        // Null when the key is absent.
        return props.get(key, String.class);
    }
}
