/*
 * Handles platform callbacks for back presses, invitations, cancellation, purchases, consumption
 * and a preference reset. Most handlers wrap their work in Gdx.app.postRunnable so it runs on the
 * render thread, and each one acts on whatever screen game.getGameScreen() returns at that moment.
 * Steps that belong to a particular screen are skipped when another screen is showing.
 */
package com.ellebex.eddikhali.game.task;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.ellebex.core.Game;
import com.ellebex.core.android.GameAction;
import com.ellebex.core.animation.transitions.type.SlideTransition;
import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import com.ellebex.core.stage.ui.FinishedDownload;
import com.ellebex.core.stage.ui.TextureDownload;
import com.ellebex.core.view.fragment.ShowMsg;
import com.ellebex.core.view.screens.GameScreen;
import com.ellebex.core.view.window.WinExit;
import com.ellebex.eddikhali.view.screen.About;
import com.ellebex.eddikhali.view.screen.MenuScreen;
import com.ellebex.eddikhali.view.screen.PlayScreen;

public class GameTask implements GameAction {

    private Game game;

    public GameTask(Game game) {
        this.game = game;
    }

    @Override
    public void onBackPressed() {
        Gdx.app.postRunnable(() -> {
            GameScreen screen = game.getGameScreen();
            if (screen instanceof PlayScreen) {
                final PlayScreen playScreen = (PlayScreen) screen;
                // With no window open, back asks to exit. Otherwise it only closes the topmost
                // window, so repeated presses close the windows one by one.
                if (playScreen.sc.screenStage.windows.isEmpty()) {
                    new WinExit(screen);
                } else {
                    playScreen.sc.screenStage.windows.peek().hide();
                }
            } else if (screen instanceof About) {
                final About about = (About) screen;
                if (about.sc.screenStage.windows.isEmpty()) {
                    // From About, back slides left to the play screen stored in that About screen.
                    SlideTransition transition = new SlideTransition(SlideTransition.Direction.LEFT,
                            SlideTransition.Slide.OUT, Interpolation.exp5, .8f, null);
                    game.setScreen(about.playScreen, transition);
                } else {
                    // The screen change waits for the hide callback, so the window finishes
                    // closing first.
                    about.sc.screenStage.windows.peek().hide(() -> {
                        SlideTransition transition = new SlideTransition(SlideTransition.Direction.LEFT,
                                SlideTransition.Slide.OUT, Interpolation.exp5, .8f, null);
                        game.setScreen(about.playScreen, transition);
                    });
                }
            }
        });
    }

    @Override
    public void reciveMsg(byte[] msg) {

    }

    @Override
    public void reciveInvi(final String pp) {
        Gdx.app.postRunnable(() -> {
            final GameScreen screen = game.getGameScreen();
            // Builds a badge actor named "inviter", and the same name is used later to remove it.
            final Image invi = screen.sc.createActor(Image.class, "inviter", null, "tmx/gameScreen/play_friend");
            float x = invi.getX();
            float y = invi.getY();
            // With a stage height of 800, d is 200, so the second tween in each pair targets y +
            // 200 and then y + 400.
            float d = screen.sc.stage.getHeight() / 4.0f;

            // The sequence runs 3 s of parallel tweens (the longer of 1.5 s and 3 s), a 1.5 s
            // pause, then 3 s more, about 7.5 s in all.
            final Timeline timeline = Timeline.createSequence()
                    .push(Timeline.createParallel()
                            .push(Tween.to(invi, 4, 1.5f).target(1.f))
                            .push(Tween.to(invi, 6, 3.f).target(y + d)))
                    .pushPause(1.5f).push(Timeline.createParallel()
                            .push(Tween.to(invi, 4, 1.5f).target(0.5f))
                            .push(Tween.to(invi, 6, 3.f).target( y + d * 2f)))
                    .setCallback(new TweenCallback() {
                        @Override
                        public void onEvent(int i, BaseTween<?> baseTween) {
                            // Removes the badge once the timeline completes.
                            if (i == TweenCallback.COMPLETE)
                                screen.sc.disposeActor("inviter");
                        }
                    });

            // A tap removes the badge at once and stops the timeline, and only on Android does it
            // then open the invitation UI.
            screen.sc.addListener(invi, () -> {
                screen.sc.disposeActor("inviter");
                timeline.kill();
                if (game.isAndroid)
                    game.android.multiPlayer.showInvi();
            });

            // The picture from pp replaces the badge's drawable whenever the download finishes,
            // which may be after the animation has begun.
            new TextureDownload(pp, new FinishedDownload() {
                @Override
                public void finished(TextureRegion tex) {
                    invi.setDrawable(new TextureRegionDrawable(tex));
                }
            });
            timeline.start(screen.sc.tweenManager);
        });
    }

    @Override
    public void cancelGame() {
        Gdx.app.postRunnable(() -> {
            // A game is ended only when PlayScreen is the current screen.
            if (game.getGameScreen() instanceof PlayScreen) {
                ((PlayScreen) game.getGameScreen()).gameOver();
            }
        });
    }

    @Override
    public void onPurchase(String sku, boolean autom) {
        // A switch on a String throws NullPointerException for a null sku, and SKUs other than
        // "free_ads" are ignored.
        switch (sku) {
            case "free_ads":
                Gdx.app.postRunnable(() -> {
                    // The flag check makes a second purchase event do nothing, and the message
                    // appears only when autom is false.
                    if (!game.android.isFreeAds) {
                        if (!autom)
                            ShowMsg.show("you just purchased free ads");

                        game.android.freeAds();
                        // disableFreeAds is called only when MenuScreen is current.
                        if (game.getGameScreen() instanceof MenuScreen) {
                            ((MenuScreen) game.getGameScreen()).disableFreeAds();
                        }
                    }
                });
                break;
        }
    }

    @Override
    public void onConsume(String sku) {
        switch (sku) {
            case "free_ads":
                Gdx.app.postRunnable(() -> {
                    // Only the isFreeAds flag is cleared here.
                    if (game.android.isFreeAds) {
                        game.android.isFreeAds = false;
                    }
                });
                break;
        }
    }

    @Override
    public void startGameForTow() {

    }

    @Override
    public void restoreGame() {
        // Resets preferences to starting values: level 1 for "city" and "forest", sound and music
        // on, info on and isHelpe off, with save running last after every update. Unlike the other
        // handlers, it runs on the calling thread.
        game.pref.updatePageLevel(1, "city");
        game.pref.updatePageLevel(1, "forest");
        game.pref.updateSound(true);
        game.pref.updateMusic(true);
        game.pref.ps.putInteger("level_" + "city", 1);
        game.pref.ps.putInteger("level_" + "forest", 1);
        game.pref.ps.putBoolean("info", true);
        game.pref.ps.putBoolean("isHelpe", false);
        game.pref.save();
    }

    @Override
    public void onDestroy() {

    }
}
