/*
 * Callbacks a mode receives when a game starts and ends on a Play screen.
 */
package com.ellebex.eddikhali.game.mode;

import com.ellebex.core.view.screens.Play;

public interface GameEvent {

    void onGameOn(Play play);

    void onGameOver(Play play);
}
