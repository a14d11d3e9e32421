/*
 * Starts the app on a new Phone and checks that it opens on the loading screen with the build's
 * application id. Within 3 s it must reach a play screen in Alone mode with the elect music and
 * the skin loaded.
 */
package com.landero.eddikhali;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ellebex.core.Game;
import com.ellebex.eddikhali.game.mode.Alone;
import com.ellebex.eddikhali.view.screen.PlayScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void startsThroughTheLoadingScreenOnAnAloneRound() {
        Phone phone = new Phone();
        assertEquals("screen LoadingScreen windows [ ]", phone.screen());
        assertEquals(BuildConfig.APPLICATION_ID, phone.activity.gameIds.getAppId());
        phone.waitFor(3);
        assertEquals("screen PlayScreen windows [ ]", phone.screen());
        assertTrue(((PlayScreen) Game.GAME.getGameScreen()).gameType instanceof Alone);
        assertTrue(Game.GAME.asset.manager.isLoaded("music/elect.ogg") && Game.GAME.asset.skin != null);
    }
}
