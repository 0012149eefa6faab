/*
 * Drives Menu, Brain and Summary with game actions and raw keys only, on a key-only device
 * profile.
 */
package com.c2m.screens;

import com.c2m.Phone;

import javax.microedition.lcdui.Canvas;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class KeysTest {
    @BeforeClass
    public static void start() throws Exception {
        Phone.start("BrainGames1", "phone/keys.xml");
    }
    
    @Test
    public void keysLeadFromMenuToSummaryAndBack() throws Exception {
        Phone.action(Canvas.DOWN);
        Phone.action(Canvas.UP);
        Phone.action(Canvas.FIRE);
        Phone.waitFor(Brain.class);
        // From any row of C.BRAIN_IMAGES, RIGHT then DOWN ends on row 3, which Summary reports as
        // area 2.
        Phone.action(Canvas.RIGHT);
        Phone.action(Canvas.DOWN);
        Phone.action(Canvas.FIRE);
        assertEquals(2, Phone.getInt(Phone.waitFor(Summary.class), "area"));
        // Raw key code -6 leaves Summary for Brain.
        Phone.key(-6);
        Phone.waitFor(Brain.class);
        // RIGHT at the right edge moves to the soft key
        Phone.action(Canvas.RIGHT);
        Phone.action(Canvas.RIGHT);
        Phone.action(Canvas.FIRE);
        Phone.waitFor(Menu.class);
    }
}
