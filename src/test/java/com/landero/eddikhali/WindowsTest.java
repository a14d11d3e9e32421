/*
 * Tests each window of the game through its buttons: pause with its settings, exit, rate, replay
 * and about; the win and lose windows; and the setting, rewarded video and exit windows opened
 * directly. It also covers the sliding values board, pop-up messages and an invitation picture
 * downloaded from a local HTTP server. Buttons are pressed by actor name on a window's or scene's
 * stage. Results are read from Android shadows, the stored preferences and the screen state after
 * frames have run.
 */
package com.landero.eddikhali;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.WindowManager;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.ellebex.app.service.MultiPlayerService;
import com.ellebex.core.view.fragment.ShowMsg;
import com.ellebex.core.view.window.WinExit;
import com.ellebex.core.view.window.WinRewardedVideo;
import com.ellebex.core.view.window.WinSetting;
import com.ellebex.eddikhali.game.utils.PlayCount;
import com.ellebex.eddikhali.sprite.Box;
import com.ellebex.eddikhali.view.screen.About;
import com.ellebex.eddikhali.view.screen.PlayScreen;
import com.ellebex.eddikhali.view.window.WinLose;
import com.ellebex.eddikhali.view.window.WinPause;
import com.ellebex.eddikhali.view.window.WinWon;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;

import java.io.InputStream;
import java.net.InetSocketAddress;

public class WindowsTest extends GameTest {

    /**
     * True when the activity window has FLAG_KEEP_SCREEN_ON; the tests expect it off while paused
     * and on again after play.
     */
    private boolean keepsScreenOn() {
        return (phone.activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0;
    }

    @Test
    public void pauseOpensItsWindowsAndPlayResumesAfterTheAd() {
        PlayScreen play = play();
        tap(play.hud.sc, "pause");
        assertTrue(play.isPaused && top() instanceof WinPause);
        assertFalse(keepsScreenOn());
        WinPause pause = (WinPause) top();
        tap(pause.sc, "setting");
        assertTrue(top() instanceof WinSetting);
        tap(top().sc, "close");
        tap(pause.sc, "exit");
        assertTrue(top() instanceof WinExit);
        tap(top().sc, "no");
        tap(pause.sc, "rate");
        // rate must open the address that gameIds.getUrl gives.
        assertEquals(phone.activity.gameIds.getUrl(), shadowOf(phone.activity).getNextStartedActivity().getDataString());
        // The box is lifted 2 units while paused, and 0.2 s of frames must leave it exactly there
        // because the world does not step.
        Box box = play.sprite.boxs.first();
        float y = box.body.getPosition().y;
        box.body.setTransform(box.body.getPosition().x, y + 2, 0);
        phone.waitFor(.2f);
        assertEquals(y + 2, box.body.getPosition().y, 0);
        tap(pause.sc, "play");
        // Half a second after play the world steps again, so the lifted box must have fallen below
        // y + 2.
        phone.waitFor(.5f);
        assertFalse(play.isPaused);
        assertTrue(play.sc.screenStage.windows.isEmpty());
        assertTrue(keepsScreenOn() && box.body.getPosition().y < y + 2);
    }

    @Test
    public void replayStartsANewRound() {
        PlayScreen play = play();
        tap(play.hud.sc, "pause");
        // replay must bring a new PlayScreen within 1.2 s.
        tap(top().sc, "replay");
        phone.waitFor(1.2f);
        assertNotSame(play, game.getGameScreen());
    }

    @Test
    public void aboutOpensTheLinksAndBackReturnsToTheSamePlayScreen() {
        PlayScreen play = play();
        tap(play.hud.sc, "pause");
        tap(top().sc, "about");
        phone.waitFor(1.5f);
        About about = (About) game.getGameScreen();
        // Each link must start an activity whose data is an https address.
        for (String link : new String[]{"privacy", "condition", "telegram", "instagram"}) {
            tap(about.sc, link);
            assertTrue(shadowOf(phone.activity).getNextStartedActivity().getDataString().startsWith("https://"));
        }
        // Back from About returns to the same play screen, with its pause window still on top.
        phone.back();
        phone.waitFor(1);
        assertSame(play, game.getGameScreen());
        assertTrue(top() instanceof WinPause);
    }

    @Test
    public void wonShowsTheFirstClosedBoxAndTheRemainingValueWithItsStars() {
        PlayScreen play = play();
        boolean[] drawn = new boolean[24];
        // Draws 23 ids from the shared random id source and marks them; left becomes the lowest
        // index not drawn, the value that gameWin must show.
        for (int i = 0; i < 23; i++) drawn[Box.idBlaques.getRandomId()] = true;
        int left = 0;
        while (drawn[left]) left++;
        play.gameWin();
        WinWon won = (WinWon) top();
        // nbr_box shows the id of the first box still in the list.
        assertEquals("" + play.sprite.boxs.first().id, won.sc.getLabel("nbr_box").getText().toString());
        TextureRegion value = ((TextureRegionDrawable) won.sc.getImage("value").getDrawable()).getRegion();
        assertEquals(game.asset.getRegionSprite(play.sprite.blaques.get(left).nameRegion), value);
        // Star 2 is full only when left is above 12, and star 3 only when it is above 18; for
        // example, left 15 gives a full star 2 and an empty star 3.
        assertEquals(left > 12, game.asset.skin.getDrawable("full_star") == won.sc.getImage("star2").getDrawable());
        assertEquals(left > 18, game.asset.skin.getDrawable("full_star") == won.sc.getImage("star3").getDrawable());
        tap(won.sc, "next");
        phone.waitFor(1.2f);
        assertNotSame(play, game.getGameScreen());
    }

    @Test
    public void loseKeepsTheVideoOffAndReplaysTheSameMode() {
        PlayScreen play = play();
        play.gameOver();
        WinLose lose = (WinLose) top();
        // A loss right after the start shows 00 on all_men.
        assertEquals("00", lose.sc.getLabel("all_men").getText().toString());
        // video must leave the lose window on top.
        tap(lose.sc, "video");
        assertSame(lose, top());
        // replay must raise PlayCount's repeat count by one and start a new PlayScreen with the
        // same gameType object.
        int repeats = PlayCount.getRepete();
        tap(lose.sc, "replay");
        phone.waitFor(1.2f);
        assertSame(play.gameType, play().gameType);
        assertNotSame(play, play());
        assertEquals(repeats + 1, PlayCount.getRepete());
    }

    @Test
    public void exitSettingAndVideoWindowsDoTheirJobs() {
        // The window shows itself when it is constructed, so top() returns it without a tap.
        new WinSetting(play());
        tap(top().sc, "sound");
        tap(top().sc, "music");
        // Both preferences default to true in this read, so the assertion passes only if false was
        // stored for each; every loaded Music must also have stopped.
        assertFalse(game.pref.ps.getBoolean("sound", true) || game.pref.ps.getBoolean("music", true));
        for (Music music : game.asset.manager.getAll(Music.class, new com.badlogic.gdx.utils.Array<>()))
            assertFalse(music.isPlaying());
        // A second music tap turns music back on, and the default of false here means only a
        // stored true passes.
        tap(top().sc, "music");
        assertTrue(game.pref.ps.getBoolean("music", false));
        tap(top().sc, "close");
        final int[] rewards = {0};
        // AdsService passes the callback to Gdx.app.postRunnable, which runs it on a later frame,
        // so a short wait comes before the count is checked.
        new WinRewardedVideo(play(), () -> rewards[0]++);
        tap(top().sc, "watch");
        phone.waitFor(.1f);
        assertEquals(1, rewards[0]);
        new WinRewardedVideo(play(), () -> rewards[0]++);
        // Closing instead of watching gives no reward and leaves no window open.
        tap(top().sc, "close");
        assertTrue(play().sc.screenStage.windows.isEmpty());
        assertEquals(1, rewards[0]);
        new WinExit(play());
        // yes finishes the activity.
        tap(top().sc, "yes");
        assertTrue(phone.activity.isFinishing());
    }

    @Test
    public void theBoardRemovesValuesAndSlidesThePanels() {
        PlayScreen play = play();
        phone.waitFor(1);
        // After a second both value panels are off screen, the left one below x 0 and the right
        // one beyond x 1140.
        assertTrue(play.valuesScene.sc.getGroup("valLeft").getX() < 0);
        assertTrue(play.valuesScene.sc.getGroup("valRight").getX() > 1140);
        // Tapping box1 removes it and one value, leaving 23 across both panels, and slides the
        // panels in: the left one is at x 0 after 0.6 s and out again 2.2 s later.
        tap(play.boxsScene.sc, "box1");
        assertNull(play.boxsScene.sc.get("box1"));
        assertEquals(23, play.valuesScene.sc.getGroup("valLeft").getChildren().size + play.valuesScene.sc.getGroup("valRight").getChildren().size);
        phone.waitFor(.6f);
        assertEquals(0, play.valuesScene.sc.getGroup("valLeft").getX(), 0);
        phone.waitFor(2.2f);
        assertTrue(play.valuesScene.sc.getGroup("valLeft").getX() < 0);
    }

    @Test
    public void messagesFadeAndAnInvitationShowsTheDownloadedPicture() throws Exception {
        // The message adds one actor to the screen stage, and by the end of the 8 s wait below
        // that actor is gone.
        ShowMsg.show("hello");
        assertEquals(1, play().sc.screenStage.getActors().size);
        // Port 0 lets the system choose a free port, which is read back to build the url.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/p.png", exchange -> {
            // Serves the test resource p.png, whose region width of 3 px is checked below.
            try (InputStream png = getClass().getResourceAsStream("/p.png")) {
                byte[] bytes = png.readAllBytes();
                exchange.sendResponseHeaders(200, bytes.length);
                exchange.getResponseBody().write(bytes);
            }
            exchange.close();
        });
        server.start();
        game.gameAction.reciveInvi("http://127.0.0.1:" + server.getAddress().getPort() + "/p.png");
        // A second of frames lets the picture arrive and show before the server stops.
        phone.waitFor(1);
        server.stop(0);
        Image invi = (Image) play().sc.get("inviter");
        assertEquals(3, ((TextureRegionDrawable) invi.getDrawable()).getRegion().getRegionWidth());
        assertTrue(invi.getY() > 0);
        // Tapping the picture removes it and counts one shown invitation in MultiPlayerService.
        tap(play().sc, "inviter");
        assertNull(play().sc.get("inviter"));
        assertEquals(1, ((MultiPlayerService) game.android.multiPlayer).invitationsShown);
        // A url on port 1 must show no picture, and after 8 s the stage must hold no actors at
        // all.
        game.gameAction.reciveInvi("http://127.0.0.1:1/none.png");
        phone.waitFor(8);
        assertEquals(0, play().sc.screenStage.getActors().size);
        assertNull(play().sc.get("inviter"));
    }
}
