package com.landero.eddikhali;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.ellebex.core.Game;
import com.ellebex.core.stage.StageCreator;
import com.ellebex.core.view.window.Window;
import com.ellebex.eddikhali.view.screen.PlayScreen;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Starts the app on the phone and waits for the play screen. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {
    protected Phone phone;
    protected Game game;

    @Before
    public void start() {
        phone = new Phone();
        game = Game.GAME;
        // Polls in 0.1 s steps until the play screen shows. There is no time limit, so a start
        // that never gets there hangs.
        do phone.waitFor(.1f); while (!(game.getGameScreen() instanceof PlayScreen));
    }

    protected PlayScreen play() {
        return (PlayScreen) game.getGameScreen();
    }

    protected Window top() {
        // Gives the most recently opened window, and fails when none is open.
        return game.getGameScreen().sc.screenStage.windows.peek();
    }

    /** Taps the middle of the named actor of a layout, in screen pixels. */
    protected void tap(StageCreator sc, String name) {
        Actor actor = sc.get(name);
        // Actor centre in stage coordinates, then in screen pixels with y down, which phone.tap
        // takes.
        Vector2 v = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
        sc.stage.stageToScreenCoordinates(v);
        phone.tap(v.x, v.y);
    }
}
