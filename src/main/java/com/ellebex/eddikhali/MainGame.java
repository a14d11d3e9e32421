/*
 * Starts the app on a loading screen that queues assets through Loader and registers GameTask,
 * then, once loading finishes, fades into a single-player PlayScreen.
 */
package com.ellebex.eddikhali;

import com.badlogic.gdx.math.MathUtils;
import com.ellebex.core.Game;
import com.ellebex.core.animation.transitions.type.AlphaTransition;
import com.ellebex.core.view.screens.LoadingScreen;
import com.ellebex.eddikhali.game.mode.Alone;
import com.ellebex.eddikhali.game.task.GameTask;
import com.ellebex.eddikhali.game.utils.Loader;
import com.ellebex.eddikhali.view.screen.PlayScreen;

public class MainGame extends Game {

	@Override
	public void create() {
		// The base setup runs before the loading screen is assigned.
		super.create();
        screen = new LoadingScreen(this, new LoadingScreen.Event() {
            @Override
            public void onLoad() {
                load(new Loader(), new GameTask(MainGame.this), "eddikhali_pef_ellebex",60);
            }

            @Override
            public void onLoaded() {
                // MathUtils.random(1,4) includes both ends, so the mode gets 1 to 4 players.
                setScreen(new PlayScreen(MainGame.this, new Alone(MathUtils.random(1,4))), new AlphaTransition(false, 1f, null));
            }
        });
	}

	@Override
	public void dispose () {
		super.dispose();
	}
}
