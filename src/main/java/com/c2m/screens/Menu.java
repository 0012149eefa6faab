/*
 * Draws the menu items as tiled buttons and lets them be picked by touch or by UP, DOWN and FIRE.
 * Picking one highlights it, clicks, then opens Brain or one of two Help screens, or ends the
 * MIDlet for any index past 2.
 */
package com.c2m.screens;

import com.c2m.utils.C;
import com.c2m.utils.R;
import com.c2m.utils.T;
import com.c2m.utils.U;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * The first screen: play, achievements, help and exit.
 */
public class Menu extends Screen {
    /**
     * On a touch screen no item starts highlighted, and FIRE does nothing until UP or DOWN has
     * picked one.
     */
    private int selected = hasPointerEvents() ? -1 : 0;
    
    protected void onPaint(Graphics g) {
        g.drawImage(R.BG_YELLOW.i, 0, 0, Graphics.TOP | Graphics.LEFT);
        g.drawRegion(R.TITLES.i,
                C.TITLES_FRAMES[2][0], C.TITLES_FRAMES[2][1], C.TITLES_FRAMES[2][2], C.TITLES_FRAMES[2][3],
                Sprite.TRANS_NONE, C.WIDTH / 2, C.TITLE_Y, Graphics.HCENTER | Graphics.VCENTER);
        for (int i = 0; i < T.MENU_ITEMS.length; i++) {
            int[] r = item(i);
            Image im = R.RED_BUTTON.i[i == selected ? 1 : 0];
            // The clip keeps the last tile, which may overrun, inside the item's width; it is
            // reset to the whole screen before the text is drawn.
            g.setClip(r[0], r[1], r[2], r[3]);
            for (int x = r[0]; x < r[0] + r[2]; x += im.getWidth())
                g.drawImage(im, x, r[1], Graphics.TOP | Graphics.LEFT);
            g.setClip(0, 0, C.WIDTH, C.HEIGHT);
            R.WHITE_FONT.f.drawString(g, T.MENU_ITEMS[i], C.WIDTH / 2, r[1] + C.ANSWER_BUTTON_MARGIN, 2);
        }
    }
    
    private static int[] item(int i) {
        return new int[] {(C.WIDTH - C.MENU_ITEM_WIDTH) / 2, C.MENU_ITEMS_Y[i], C.MENU_ITEM_WIDTH, C.MENU_ITEM_HEIGHT};
    }
    
    private static final R[][] activeResources = {{
            R.BG_YELLOW, R.TITLES, R.RED_BUTTON, R.WHITE_FONT, R.CLICK_SOUND
    }};
    
    protected R[][] getActiveResources() {
        return activeResources;
    }
    
    protected void onTouch(int x, int y) {
        for (int i = 0; i < T.MENU_ITEMS.length; i++)
            if (U.pointIn(x, y, item(i))) onAction(i);
    }
    
    protected void onKey(int k) {
        switch (getGameAction(k)) {
            case Canvas.UP:
                // Adding length - 1 before the modulo steps back without going negative: with four
                // items 0 goes to 3, and from the touch start of -1 it lands on 2.
                selected = (selected + T.MENU_ITEMS.length - 1) % T.MENU_ITEMS.length;
                doPaint();
                break;
            case Canvas.DOWN:
                selected = (selected + 1) % T.MENU_ITEMS.length;
                doPaint();
                break;
            case Canvas.FIRE:
                if (selected >= 0) onAction(selected);
                break;
        }
    }
    
    private void onAction(int i) {
        // Repaints with the chosen item highlighted, so the click's pause shows it before the next
        // screen is built.
        selected = i;
        doPaint();
        click(true);
        switch (i) {
            case 0:
                setScreen(new Brain());
                break;
            case 1:
                setScreen(new Help(this, T.ACHIEVEMENTS_TEXTS));
                break;
            case 2:
                setScreen(new Help(this, T.HELP_TEXTS));
                break;
            default:
                midlet.notifyDestroyed();
        }
    }
}
