package com.ellebex.core.tool;

/**
 * Measures time from start(); of(tag) reports it.
 */
public abstract class Time {
    /**
     * Also set at construction, so of() has a start even if start() is never called.
     */
    protected long start = System.currentTimeMillis();

    public void start() {
        start = System.currentTimeMillis();
    }

    public abstract void of(String tag);
}
