/*
 * Test harness that boots a sequel's MIDlet in MicroEmulator's headless runner inside the test
 * JVM, finds its canvas, then feeds it touches and keys on the display's event thread. start must
 * run first, since the other methods read the static canvas it sets or the current MIDlet. Results
 * are read back through Screen.getCurrent, the pixels of the offscreen buffer and private fields
 * reached by reflection.
 */
package com.c2m;

import com.c2m.screens.Screen;

import java.lang.reflect.Field;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * Starts a sequel in the host's headless phone, in this JVM, and drives it through the canvas.
 */
public class Phone {
    public static C2MCanvas canvas;
    
    public static void start(String sequel, String device) throws Exception {
        // Record stores live in memory, so each run starts with nothing saved.
        Headless.main(new String[] {"--usesystemclassloader", "--rms", "memory", "--propertiesjad", "BrainGames.jad",
                "--device", device, "com.c2m." + sequel});
        // Polls up to 200 times, 50 ms apart, about ten seconds, until the MIDlet and a first
        // screen exist.
        for (int i = 0; i < 200 && canvas == null; i++) {
            Thread.sleep(50);
            if (MIDletBridge.getCurrentMIDlet() != null && Screen.getCurrent() != null)
                canvas = (C2MCanvas) Display.getDisplay(MIDletBridge.getCurrentMIDlet()).getCurrent();
        }
        waitFor(com.c2m.screens.Menu.class);
    }
    
    /** Runs r on the host's event thread, as its input is, and waits for it. */
    public static void run(final Runnable r) {
        final CountDownLatch done = new CountDownLatch(1);
        final Throwable[] error = new Throwable[1];
        // callSerially queues r on the event thread; the latch lets this test thread wait, and a
        // throwable caught there is rethrown here so the test fails.
        Display.getDisplay(MIDletBridge.getCurrentMIDlet()).callSerially(new Runnable() {
            public void run() {
                try {
                    r.run();
                } catch (Throwable t) {
                    error[0] = t;
                }
                done.countDown();
            }
        });
        try {
            // Fails if r has not run within 20 seconds.
            assertTrue(done.await(20, TimeUnit.SECONDS));
        } catch (InterruptedException e) {
            fail();
        }
        if (error[0] != null) throw new AssertionError(error[0]);
    }
    
    public static void touch(final int x, final int y) {
        run(new Runnable() {
            public void run() {
                canvas.pointerPressed(x, y);
            }
        });
    }
    
    /** Touches the middle of a rectangle. */
    public static void touch(int[] r) {
        // For C.SOFT_KEYS[1], {200, 282, 36, 36}, this touches 218, 300.
        touch(r[0] + r[2] / 2, r[1] + r[3] / 2);
    }
    
    public static void key(final int k) {
        run(new Runnable() {
            public void run() {
                canvas.keyPressed(k);
            }
        });
    }
    
    public static void action(int gameAction) {
        // Maps the game action to this device's key code, so a test works with any key map.
        key(canvas.getKeyCode(gameAction));
    }
    
    /** Opens Menu afresh. */
    public static void menu() {
        run(new Runnable() {
            public void run() {
                Screen.start(MIDletBridge.getCurrentMIDlet(), canvas);
                Screen.getCurrent().doPaint();
            }
        });
    }
    
    public static Screen waitFor(Class screen) throws InterruptedException {
        // Waits up to 600 polls of 50 ms, 30 seconds.
        for (int i = 0; i < 600 && !screen.isInstance(Screen.getCurrent()); i++) Thread.sleep(50);
        assertTrue(screen.getName() + " expected, " + Screen.getCurrent() + " shown", screen.isInstance(Screen.getCurrent()));
        return Screen.getCurrent();
    }
    
    /** The colour drawn at x, y. */
    public static int pixel(int x, int y) {
        int[] p = new int[1];
        ((Image) get(canvas, "offscreenBuffer")).getRGB(p, 0, 1, x, y, 1, 1);
        // Drops the alpha byte, so colours compare as 0xRRGGBB.
        return p[0] & 0xffffff;
    }
    
    /** A field of o or of its superclasses, whatever its access. */
    public static Object get(Object o, String name) {
        // Starts at the runtime class and walks up, so fields declared in Screen are found from
        // any subclass.
        for (Class c = o.getClass(); c != null; c = c.getSuperclass()) try {
            Field f = c.getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        } catch (NoSuchFieldException e) {
            // look further up
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
        throw new AssertionError(name);
    }
    
    public static int getInt(Object o, String name) {
        // For int fields only: the boxed Integer from Field.get is unboxed.
        return ((Integer) get(o, name)).intValue();
    }
}
