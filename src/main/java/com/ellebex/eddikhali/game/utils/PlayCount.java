/*
 * Static counters shared across the game: reset(int) clears only repete, reset() clears both, and
 * repeat adds one.
 */
package com.ellebex.eddikhali.game.utils;

public class PlayCount {

	static int level = 0;
	static int repete = 0;

	public static void reset(int isWon) {
		repete = 0;
	}

	public static void reset() {
		level = 0;
		repete = 0;
	}

	public static void repeat() {
		repete ++ ;
	}

	public static int getLevel() {
		return level;
	}
	
	public static int getRepete() {
		return repete;
	}
	
}
