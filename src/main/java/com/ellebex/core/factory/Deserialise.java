/*
 * Parses one object of a given class from a JSON file with libGDX Json.
 */
package com.ellebex.core.factory;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.Json;

/**
 * Reads an object from a libGDX JSON file.
 */
public class Deserialise {
    private final FileHandle file;
    private final Json json;

    public Deserialise(FileHandle file, Json json) {
        this.file = file;
        // A null Json is replaced by a default one.
        this.json = json == null ? new Json() : json;
    }

    public <T> T getObj(Class<T> type) {
        return json.fromJson(type, file);
    }
}
