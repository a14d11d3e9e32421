/*
 * Tests one round of the box game on a PlayScreen. The level is built with 24 boxes and inactive
 * bodies, boxes are dragged with the phone's touch input, a box dropped on the right spot opens
 * and is removed, and opening the last box brings up the win window. Positions go from Box2D world
 * units to touch pixels by multiplying by 60 and flipping y against a 2400-pixel height. Each test
 * gets its play screen, phone and game from GameTest and advances time with phone.waitFor, so
 * every assertion depends on frames having run first.
 */
package com.landero.eddikhali;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Joint;
import com.badlogic.gdx.physics.box2d.joints.RopeJoint;
import com.ellebex.core.sprite.SpriteObject;
import com.ellebex.eddikhali.game.mode.Alone;
import com.ellebex.eddikhali.sprite.Box;
import com.ellebex.eddikhali.sprite.Open;
import com.ellebex.eddikhali.sprite.SpriteBody;
import com.ellebex.eddikhali.view.fragment.HelpFrag;
import com.ellebex.eddikhali.view.screen.PlayScreen;
import com.ellebex.eddikhali.view.window.WinWon;

import org.junit.Test;

public class RoundTest extends GameTest {

    /** Drags the box to a point of the screen, in pixels. */
    private void drag(Box box, float x, float y) {
        Vector2 p = box.body.getPosition();
        // Touch y grows downward, so y is flipped: a body at world (10, 30) starts the drag at
        // pixel (600, 2400 - 1800 = 600).
        phone.drag(p.x * 60, 2400 - p.y * 60, x, y);
    }

    private String name(Joint joint, boolean a) {
        // Reads the map-object name from the first fixture of body A (a true) or body B, so each
        // joined body needs a fixture whose user data is a SpriteObject.
        return ((SpriteObject) (a ? joint.getBodyA() : joint.getBodyB()).getFixtureList().first().getUserData()).mapObject.getName();
    }

    @Test
    public void theLevelIsBuiltAsleepAndWakesWhenItShows() {
        // The screen is built but not shown yet, so the level exists while every body is still
        // inactive.
        PlayScreen fresh = new PlayScreen(game, new Alone(1));
        assertEquals(24, fresh.sprite.boxs.size);
        // Value sprites are named value1 to value24 in order, so index i holds value i+1.
        for (int i = 0; i < 24; i++) assertEquals("value" + (i + 1), fresh.sprite.blaques.get(i).nameRegion);
        assertNotNull(fresh.ground);
        for (SpriteBody object : fresh.sprite.objects) assertFalse(object.body.isActive());
        Joint rope = fresh.sprite.joints.get(0);
        // The level has exactly one joint, a rope from the phone object to the table.
        assertTrue(rope instanceof RopeJoint && fresh.sprite.joints.size() == 1);
        assertEquals("phone table", name(rope, true) + " " + name(rope, false));
        // Showing the screen is what activates the bodies, and the loop after it checks each one.
        game.setScreen(fresh, null);
        for (SpriteBody object : fresh.sprite.objects) assertTrue(object.body.isActive());
        // The rotation of the first Open object must differ after two seconds of frames.
        SpriteBody saw = fresh.sprite.objects.stream().filter(o -> o instanceof Open).findFirst().get();
        float turn = saw.sprite.getRotation();
        phone.waitFor(2);
        assertNotEquals(turn, saw.sprite.getRotation(), 0);
        for (Box box : fresh.sprite.boxs) {
            Vector2 p = box.body.getPosition();
            // After falling for two seconds every box must still lie within x 0..24 and y 12..37
            // in world units.
            assertTrue(p.x > 0 && p.x < 24 && p.y > 12 && p.y < 37);
        }
        assertEquals("24", fresh.hud.sc.getLabel("boxLeft").getText().toString());
    }

    @Test
    public void aGrabbedBoxFollowsTheFingerAndOtherTouchesPassThrough() {
        PlayScreen play = play();
        short[] touched = {0};
        // The listener records the category bits of the fixture the touch query hits, and the drag
        // below must hit one with bits 2.
        play.worldCreator.touchFixture.setFixtureListener((bits, fixture) -> {
            touched[0] = bits;
            return false;
        });
        Box box = play.sprite.boxs.get(23);
        drag(box, 580, 1200);
        assertEquals(2, touched[0]);
        // The drop point, pixel y 1200, is (2400 - 1200) / 60 = 20 in world units, so the box must
        // rest within 1 of y 20.
        assertEquals(20, box.body.getPosition().y, 1);
        assertEquals(2, box.fixture.getFilterData().categoryBits);
        phone.waitFor(1);
        // A tap where no box is leaves hitBody null and passes on to the scenes below, so the left
        // value panel is at x 0 after 0.6 s.
        phone.tap(700, 800);
        assertNull(play.hitBody);
        phone.waitFor(.6f);
        assertEquals(0, play.valuesScene.sc.getGroup("valLeft").getX(), 0);
    }

    @Test
    public void twoFingersOnTwoBoxesLeaveBothDeselected() {
        PlayScreen play = play();
        // Touches go straight to the input processor with pointer ids 0 and 1, so both fingers are
        // down at once, which phone.tap cannot do.
        InputProcessor input = Gdx.input.getInputProcessor();
        Box first = play.sprite.boxs.get(23), second = play.sprite.boxs.get(22);
        // cpy is needed because scl changes its vector in place; positions use the same ×60 and
        // 2400 - y mapping as drag.
        Vector2 a = first.body.getPosition().cpy().scl(60), b = second.body.getPosition().cpy().scl(60);
        input.touchDown((int) a.x, (int) (2400 - a.y), 0, 0);
        input.touchDown((int) b.x, (int) (2400 - b.y), 1, 0);
        // While both fingers are down, the first box reads category 2 and the second 16.
        assertEquals(2, first.fixture.getFilterData().categoryBits);
        assertEquals(16, second.fixture.getFilterData().categoryBits);
        input.touchUp((int) a.x, (int) (2400 - a.y), 0, 0);
        input.touchUp((int) b.x, (int) (2400 - b.y), 1, 0);
        // Once both fingers lift, the second box is back to category 2.
        assertEquals(2, second.fixture.getFilterData().categoryBits);
    }

    @Test
    public void theHelpHandStopsBeforeItEverStarted() {
        // Stopping a help animation that was never started must not throw; the test asserts
        // nothing else.
        new HelpFrag(play()).stopAnimation();
    }

    @Test
    public void aBoxDraggedOntoTheSawOpensOnceThenOpensAValue() {
        PlayScreen play = play();
        Box box = play.sprite.boxs.get(23);
        // Pixel (780, 1580) is world (13, 820 / 60 ≈ 13.67), the spot the drop must reach for the
        // box to open.
        drag(box, 780, 1580);
        assertTrue(box.isOpen);
        // Opening counts boxLeft down once, and a second onOpen on the same box must leave it at
        // 23.
        assertEquals(23, play.boxLeft);
        box.onOpen();
        assertEquals(23, play.boxLeft);
        // After 1.2 s the box is destroyed and out of the list, and the HUD shows 23; after 1.5 s
        // more, exactly one value sprite is destroyed.
        phone.waitFor(1.2f);
        assertTrue(box.isDestroyed && !play.sprite.boxs.contains(box, true));
        assertEquals("23", play.hud.sc.getLabel("boxLeft").getText().toString());
        phone.waitFor(1.5f);
        assertEquals(1, play.sprite.blaques.stream().filter(b -> b.isDestroyed).count());
    }

    @Test
    public void openingDownToTheLastBoxWinsButNotWhilePaused() {
        PlayScreen play = play();
        // With one box left, checkGame while paused must open no window.
        play.boxLeft = 1;
        play.isPaused = true;
        play.checkGame();
        assertTrue(play.sc.screenStage.windows.isEmpty());
        play.isPaused = false;
        // With boxLeft at 2, opening one box by the drag brings it to 1, and the win window must
        // be on top within 3 s.
        play.boxLeft = 2;
        drag(play.sprite.boxs.get(23), 780, 1580);
        phone.waitFor(3);
        assertTrue(top() instanceof WinWon);
    }
}
