package com.ellebex.core.factory;

import com.ellebex.core.factory.model.Models;

/**
 * Holds the body models read from tmx/body/models.
 */
public class WorldFactory {
    /**
     * Null until assigned; nothing here reads the file.
     */
    public Models models;
}
