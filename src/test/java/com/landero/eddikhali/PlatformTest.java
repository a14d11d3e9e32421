/*
 * Each test starts on the play screen that GameTest waits for and drives the game through taps,
 * back presses and game actions. It then lets frames or the main looper run and checks windows,
 * screens, saved preferences, or Robolectric shadows of toasts, dialogs and started activities.
 */
package com.landero.eddikhali;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.ellebex.app.service.AdsService;
import com.ellebex.app.tool.Action;
import com.ellebex.app.tool.Tost;
import com.ellebex.app.tool.Utils;
import com.ellebex.core.view.screens.GameScreen;
import com.ellebex.core.view.window.WinExit;
import com.ellebex.eddikhali.view.screen.About;
import com.ellebex.eddikhali.view.screen.MenuScreen;
import com.ellebex.eddikhali.view.window.WinLose;
import com.ellebex.eddikhali.view.window.WinPause;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

public class PlatformTest extends GameTest {

    @Test
    public void backOpensTheExitWindowOrClosesOnlyTheTopOne() {
        // The first back press on a bare play screen opens WinExit, and the second one closes it
        // instead of leaving the app.
        phone.back();
        assertTrue(top() instanceof WinExit);
        phone.back();
        assertTrue(play().sc.screenStage.windows.isEmpty());
        // Pause followed by setting opens two windows; back must close only the setting window and
        // leave WinPause on top.
        tap(play().hud.sc, "pause");
        tap(top().sc, "setting");
        phone.back();
        assertTrue(top() instanceof WinPause);
    }

    @Test
    public void cancelGameLosesOnlyOnThePlayScreen() {
        game.gameAction.cancelGame();
        // The wait lets a frame run before the window list is checked.
        phone.waitFor(.1f);
        assertTrue(top() instanceof WinLose);
        // On a screen other than PlayScreen, the same action must leave both the current screen
        // and its window list unchanged.
        GameScreen about = new About(play());
        game.setScreen(about, null);
        game.gameAction.cancelGame();
        phone.waitFor(.1f);
        assertSame(about, game.getGameScreen());
        assertTrue(about.sc.screenStage.windows.isEmpty());
    }

    @Test
    public void buyingFreeAdsTurnsTheAdsOffUntilItIsConsumed() {
        tap(play().hud.sc, "pause");
        tap(top().sc, "home");
        // Going home needs a full second of frames before the menu screen is current.
        phone.waitFor(1);
        MenuScreen menu = (MenuScreen) game.getGameScreen();
        // ReflectionHelpers reads the private ads field so the banner's state can be checked.
        AdsService ads = ReflectionHelpers.getField(game.android, "ads");
        game.gameAction.onPurchase("free_ads", false);
        // The purchase is reported twice to show that a repeat keeps the same state and adds no
        // second actor to the menu's screen stage.
        game.gameAction.onPurchase("free_ads", false);
        phone.waitFor(.1f);
        assertTrue(game.android.isFreeAds && !ads.bannerVisible);
        assertTrue(menu.sc.getButton("remove_ads").isDisabled());
        assertEquals(1, menu.sc.screenStage.getActors().size);
        int[] callbacks = {0};
        // With free ads, the interstitial request runs its callback exactly once, and the banner
        // request leaves the banner hidden.
        game.android.showInterstitialAd(() -> callbacks[0]++);
        game.android.showBannerAd(true);
        assertEquals(1, callbacks[0]);
        assertFalse(ads.bannerVisible);
        // After the purchase is consumed, the next banner request shows the banner again.
        game.gameAction.onConsume("free_ads");
        phone.waitFor(.1f);
        game.android.showBannerAd(true);
        assertTrue(!game.android.isFreeAds && ads.bannerVisible);
    }

    @Test
    public void restoreGameResetsAndSavesTheProgress() {
        // Non-default values are stored and saved first, so the checks prove that restoreGame
        // overwrote them and wrote them to the preferences file, not only to memory.
        game.pref.updateLevel(7, "city");
        game.pref.updateSound(false);
        game.pref.ps.putBoolean("isHelpe", true);
        game.pref.save();
        game.gameAction.restoreGame();
        SharedPreferences saved = phone.activity.getSharedPreferences("eddikhali_pef_ellebex", Context.MODE_PRIVATE);
        // The four counters are read with a default of 0 and summed, so the sum is 4 only if the
        // stored values total 4, for example 1 each.
        assertEquals(4, saved.getInt("level_city", 0) + saved.getInt("level_forest", 0) + saved.getInt("page_city", 0) + saved.getInt("page_forest", 0));
        // The defaults here are false, so each flag passes only if true was saved.
        assertTrue(saved.getBoolean("sound", false) && saved.getBoolean("music", false) && saved.getBoolean("info", false));
        // The default is true, so this passes only if false was saved for isHelpe.
        assertFalse(saved.getBoolean("isHelpe", true));
    }

    @Test
    public void actionSharesTheGameAndShowsMessages() {
        Action action = (Action) game.android.action;
        action.shareGame();
        // The started activity is a chooser, and the share intent is carried as its EXTRA_INTENT.
        Intent share = shadowOf(phone.activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(phone.activity.gameIds.getUrl(), share.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("Eddi Wela Khali", share.getStringExtra(Intent.EXTRA_SUBJECT));
        action.showMsg("hello");
        // Idling the main looper runs whatever is queued there before the toast is read.
        ShadowLooper.idleMainLooper();
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void utilsTellTheNetworkShowDialogsAndOpenFiles() {
        Utils utils = phone.activity.utils;
        ConnectivityManager connectivity = (ConnectivityManager) phone.activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network means no connection.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertFalse(utils.isNetworkAvailable());
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertTrue(utils.isNetworkAvailable());
        int[] cancels = {0};
        utils.showDialog("loading", () -> cancels[0]++);
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().cancel();
        utils.showDialog("loading", null);
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().cancel();
        // Only the first dialog had a cancel callback, so two cancels leave the count at 1.
        assertEquals(1, cancels[0]);
        utils.showDialog("loading", null);
        ShadowLooper.idleMainLooper();
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        utils.hideDialog();
        assertFalse(dialog.isShowing());
        // The opened file must arrive as a file uri with type application/rtf and
        // FLAG_ACTIVITY_NEW_TASK set.
        utils.openFile("/sdcard/rules.rtf");
        Intent open = shadowOf(phone.activity).getNextStartedActivity();
        assertEquals("file:///sdcard/rules.rtf application/rtf", open.getDataString() + " " + open.getType());
        assertTrue((open.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void tostReportsTheSecondsSinceItsStartAndStartsAgain() throws Exception {
        Tost tost = new Tost(phone.activity);
        // Tost starts timing at construction, so after 300 ms the first report must read at least
        // 0.3 s.
        Thread.sleep(300);
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // System.out is swapped for a buffer to capture the printed lines, and the finally block
        // restores it even if of throws.
        System.setOut(new PrintStream(printed, true));
        try {
            tost.of("load");
            tost.of("again");
        } finally {
            System.setOut(out);
        }
        ShadowLooper.idleMainLooper();
        String[] lines = printed.toString().split("\n");
        // Each line reads "Time of TAG : SECONDS"; the prefix is cut off to parse the seconds.
        assertTrue(Float.parseFloat(lines[0].substring("Time of load : ".length())) >= .3f);
        // The second report, taken right after the first, reads below 0.3 s, which shows that of
        // restarts the timer.
        assertTrue(Float.parseFloat(lines[1].substring("Time of again : ".length())) < .3f);
        // The latest toast shows the second report's line.
        assertEquals(lines[1].trim(), ShadowToast.getTextOfLatestToast());
    }
}
