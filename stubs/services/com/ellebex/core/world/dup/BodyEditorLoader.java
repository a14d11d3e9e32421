package com.ellebex.core.world.dup;

/**
 * Stand-in for the body editor loader (stubs/): no registry serves it and the game only declares
 * a field of it, so it is empty.
 */
public class BodyEditorLoader {
}
