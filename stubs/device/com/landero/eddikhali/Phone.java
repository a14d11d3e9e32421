package com.landero.eddikhali;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.graphics.GL20;
import com.ellebex.core.Game;
import com.ellebex.core.view.screens.GameScreen;
import com.ellebex.core.view.window.Window;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * Stand-in for the phone (stubs/): starts MainActivity under Robolectric on a 1440x2400 surface
 * whose GPU is a GL stand-in that draws nothing (shaders and programs are made and compile, frame
 * buffers are complete, every other call answers 0, false, "" or null), then runs frames about 16 ms apart, takes
 * touches and the back key. Its main reads commands on stdin: tap X Y, drag X1 Y1 X2 Y2, back,
 * wait SECONDS; after each it prints the screen and its open windows. It ends when the input
 * ends or the app closes.
 */
public class Phone {
    public final MainActivity activity;
    private final AndroidGraphics graphics;
    private final GL10 gl;

    public Phone() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Object gpu = Proxy.newProxyInstance(Phone.class.getClassLoader(), new Class<?>[]{GL20.class, GL10.class}, Phone::gpu);
        Gdx.gl = Gdx.gl20 = (GL20) gpu;
        gl = (GL10) gpu;
        graphics = (AndroidGraphics) Gdx.graphics;
        graphics.onSurfaceChanged(gl, 1440, 2400);
        frame();
    }

    private static Object gpu(Object proxy, Method method, Object[] args) {
        switch (method.getName()) {
            case "glGetShaderiv":
            case "glGetProgramiv":
                ((IntBuffer) args[2]).put(0, 1);
                return null;
            case "glCreateShader":
            case "glCreateProgram":
                return 1;
            case "glCheckFramebufferStatus":
                return GL20.GL_FRAMEBUFFER_COMPLETE;
        }
        Class<?> type = method.getReturnType();
        if (type == String.class) return "";
        return type.isPrimitive() && type != void.class ? Array.get(Array.newInstance(type, 1), 0) : null;
    }

    private void frame() {
        graphics.onDrawFrame(gl);
        ShadowLooper.idleMainLooper();
    }

    /** Runs frames for the given seconds of real time. */
    public void waitFor(float seconds) {
        long end = System.nanoTime() + (long) (seconds * 1e9);
        // Do-while: even waitFor(0) draws one frame, paced by sleeping, not by the display.
        do {
            try {
                Thread.sleep(16);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            frame();
        } while (System.nanoTime() < end);
    }

    public void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
    }

    /** Drags in steps of about 40 px, one frame each. */
    public void drag(float x1, float y1, float x2, float y2) {
        touch(MotionEvent.ACTION_DOWN, x1, y1);
        int steps = Math.max(1, (int) (Math.hypot(x2 - x1, y2 - y1) / 40));
        for (int i = 1; i <= steps; i++)
            touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / steps, y1 + (y2 - y1) * i / steps);
        waitFor(.3f);
        touch(MotionEvent.ACTION_UP, x2, y2);
    }

    private void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Single pointer with id 0, so no multi-touch as on a real screen.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        ((View.OnTouchListener) Gdx.input).onTouch(graphics.getView(), event);
        event.recycle();
        waitFor(0);
    }

    public void back() {
        activity.onBackPressed();
        waitFor(0);
    }

    /** The current screen and its open windows, bottom first. */
    public String screen() {
        GameScreen screen = Game.GAME.getGameScreen();
        StringBuilder text = new StringBuilder("screen ").append(screen.getClass().getSimpleName()).append(" windows [");
        if (screen.sc != null)
            for (Window window : screen.sc.screenStage.windows) text.append(' ').append(window.getClass().getSimpleName());
        return text.append(" ]").toString();
    }

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Session.class);
        for (Failure failure : result.getFailures()) System.err.println(failure.getTrace());
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Session {
        @Test
        public void run() throws Exception {
            Phone phone = new Phone();
            System.out.println(phone.screen());
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
            for (String line; (line = in.readLine()) != null; ) {
                String[] w = line.trim().split("\\s+");
                switch (w[0]) {
                    case "tap": phone.tap(Float.parseFloat(w[1]), Float.parseFloat(w[2])); break;
                    case "drag": phone.drag(Float.parseFloat(w[1]), Float.parseFloat(w[2]), Float.parseFloat(w[3]), Float.parseFloat(w[4])); break;
                    case "back": phone.back(); break;
                    case "wait": phone.waitFor(Float.parseFloat(w[1])); break;
                    default: System.out.println("commands: tap X Y, drag X1 Y1 X2 Y2, back, wait SECONDS"); continue;
                }
                System.out.println(phone.screen());
                if (phone.activity.isFinishing()) {
                    System.out.println("app closed");
                    break;
                }
            }
        }
    }
}
