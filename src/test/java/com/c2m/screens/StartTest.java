/*
 * Drives the first sequel on a touch device, reopening Menu before each test so every test starts
 * from the same screen, and checks navigation by touch, help paging and the screen size check.
 */
package com.c2m.screens;

import com.c2m.Phone;
import com.c2m.screens.games.questions.Question;
import com.c2m.utils.C;
import com.c2m.utils.T;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class StartTest {
    @BeforeClass
    public static void start() throws Exception {
        Phone.start("BrainGames1", "phone/touch.xml");
    }
    
    @Before
    public void menu() {
        Phone.menu();
    }
    
    private static int[] menuItem(int i) {
        // One pixel wide at x 120, so Phone.touch hits 120, MENU_ITEMS_Y[i] + 17; for item 0 that
        // is 120, 117.
        return new int[] {C.WIDTH / 2, C.MENU_ITEMS_Y[i], 1, C.MENU_ITEM_HEIGHT};
    }
    
    @Test
    public void sequelOneStartsOnMenuAndAsksFourTypes() {
        assertTrue(Screen.getCurrent() instanceof Menu);
        assertEquals(0xd03030, Phone.pixel(C.WIDTH / 2 - 50, C.MENU_ITEMS_Y[0] + 2));
        // The first sequel asks four question types.
        assertEquals(4, Question.QUESTION_TYPE_COUNT);
    }
    
    @Test
    public void touchLeadsFromMenuToSummaryAndBack() throws Exception {
        Phone.touch(menuItem(0));
        Phone.waitFor(Brain.class);
        Phone.touch(C.BRAIN_IMAGES[2]);
        assertEquals(1, Phone.getInt(Phone.waitFor(Summary.class), "area"));
        Phone.touch(C.SOFT_KEYS[0]);
        Phone.waitFor(Brain.class);
        Phone.touch(C.SOFT_KEYS[1]);
        Phone.waitFor(Menu.class);
    }
    
    @Test
    public void helpPagesToTheEndAndBackToItsOpener() throws Exception {
        Screen menu = Screen.getCurrent();
        Phone.touch(menuItem(2));
        Screen help = Phone.waitFor(Help.class);
        // Two touches of the right soft key move from page 0 to page 2, the last of three.
        for (int i = 1; i < T.HELP_TEXTS.length; i++) Phone.touch(C.SOFT_KEYS[1]);
        assertEquals(T.HELP_TEXTS.length - 1, Phone.getInt(help, "page"));
        Phone.touch(C.SOFT_KEYS[0]);
        assertEquals(T.HELP_TEXTS.length - 2, Phone.getInt(help, "page"));
        // From page 1, one touch reaches page 2 and the next leaves Help, back to the very Menu
        // instance that opened it.
        Phone.touch(C.SOFT_KEYS[1]);
        Phone.touch(C.SOFT_KEYS[1]);
        assertSame(menu, Screen.getCurrent());
    }
    
    @Test
    public void anotherWidthShowsTheNoticeAndBlocksInput() throws Exception {
        Phone.run(new Runnable() {
            public void run() {
                Phone.canvas.sizeChanged(320, 240);
            }
        });
        // With the canvas at 320x240, a touch on Play is ignored and the corner pixel reads 0.
        Phone.touch(menuItem(0));
        assertTrue(Screen.getCurrent() instanceof Menu);
        assertEquals(0, Phone.pixel(5, 5));
        Phone.run(new Runnable() {
            public void run() {
                Phone.canvas.sizeChanged(C.WIDTH, C.HEIGHT);
            }
        });
        Phone.touch(menuItem(0));
        Phone.waitFor(Brain.class);
    }
}
