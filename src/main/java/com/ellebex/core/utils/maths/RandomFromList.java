package com.ellebex.core.utils.maths;

import com.badlogic.gdx.utils.IntArray;

/**
 * Draws each of 0..n-1 once, in random order; once all are drawn it starts over.
 */
public class RandomFromList {
    private final int n;
    private final IntArray ids = new IntArray();

    public RandomFromList(int n) {
        this.n = n;
    }

    public int getRandomId() {
        // Ids are refilled only once the list is empty, so no id repeats within a round. With n <=
        // 0, pop fails.
        if (ids.isEmpty()) {
            for (int i = 0; i < n; i++) ids.add(i);
            ids.shuffle();
        }
        return ids.pop();
    }
}
