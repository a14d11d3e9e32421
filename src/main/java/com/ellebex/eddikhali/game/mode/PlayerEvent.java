/*
 * Declares a pair of turn hooks, startTurn and endTurn, with no state.
 */
package com.ellebex.eddikhali.game.mode;

public interface PlayerEvent {

  void startTurn();
  void endTurn();
}
