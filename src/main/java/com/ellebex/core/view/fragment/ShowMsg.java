/*
 * Centres a label holding the message on the current game screen's screen stage. The label stays
 * 1.5 s, fades out over 1 s, and then removes itself.
 */
package com.ellebex.core.view.fragment;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.ellebex.core.Game;
import com.ellebex.core.stage.StageCreator;

/**
 * A message on the current screen that fades out.
 */
public class ShowMsg {

    public static void show(String msg) {
        StageCreator sc = Game.GAME.getGameScreen().sc;
        Label label = new Label(msg, Game.GAME.asset.skin);
        // Align.center makes the given point the label's centre rather than its lower-left corner.
        label.setPosition(sc.screenStage.getWidth() / 2, sc.screenStage.getHeight() / 2, Align.center);
        label.addAction(Actions.sequence(Actions.delay(1.5f), Actions.fadeOut(1), Actions.removeActor()));
        sc.screenStage.addActor(label);
    }
}
