package com.ellebex.core.factory.model;

/**
 * The root of tmx/body/models.
 */
public class Models {
}
