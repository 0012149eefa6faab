/*
 * Paged text screen that draws text[page] line by line, with a leading character choosing the
 * style. The left soft key goes back a page, or on page 0 returns to lastScreen. The right soft
 * key goes forward, or on the last page returns to lastScreen. page is the only state that changes
 * between paints, and onAction moves it together with the pressed-key feedback. Returning reuses
 * the lastScreen object given to the constructor, so that screen keeps its state.
 */
package com.c2m.screens;

import com.c2m.utils.A;
import com.c2m.utils.C;
import com.c2m.utils.R;
import com.c2m.utils.T;
import com.c2m.utils.U;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

public class Help extends Screen {
    private int page = 0;
    private final Screen lastScreen;
    private final String[][] text;
    
    public Help(Screen lastScreen, String[][] text) {
        this.lastScreen = lastScreen;
        this.text = text;
    }
    
    protected void onPaint(Graphics g) {
        // Graphics
        g.drawImage(R.BG_YELLOW.i, 0, 0, Graphics.TOP | Graphics.LEFT);
        U.drawFrame(g, C.HELP_FRAME, R.HELP_FRAME);
        drawCables(g, C.HELP_CABLES);
        // Compares references, so only the T.HELP_TEXTS array itself gets title frame 0; any other
        // array gets frame 8, even with equal contents.
        int t = (text == T.HELP_TEXTS ? 0 : 8);
        g.drawRegion(R.TITLES.i,
                C.TITLES_FRAMES[t][0], C.TITLES_FRAMES[t][1], C.TITLES_FRAMES[t][2], C.TITLES_FRAMES[t][3],
                Sprite.TRANS_NONE, C.WIDTH / 2, C.TITLE_Y, Graphics.HCENTER | Graphics.VCENTER);
        
        // Text
        int y = C.HELP_TEXTS_Y;
        for (int i = 0; i < text[page].length; i++) {
            String l = text[page][i];
            // Null or empty lines draw nothing but still advance y by one row.
            if (l != null && l.length() > 0) switch (l.charAt(0)) {
                // '#' draws blue text at the left margin with the marker removed; '$' draws blue
                // text positioned at the screen centre.
                case '#':
                    R.BLUE_FONT.f.drawString(g, l.substring(1), C.HELP_MARGIN, y, 0);
                    break;
                case '$':
                    R.BLUE_FONT.f.drawString(
                            g, l.substring(1),
                            C.WIDTH / 2, y, 2);
                    break;
                case '@':
                    // '@' must be followed by an integer, or parseInt throws
                    // NumberFormatException; A.get(n) picks badge frame 1 over frame 0.
                    int n = Integer.parseInt(l.substring(1));
                    int[] bf = C.BADGE_FRAMES[A.get(n) ? 1 : 0];
                    g.drawRegion(
                            R.BADGE.i, bf[0], bf[1], bf[2], bf[3],
                            Sprite.TRANS_NONE, C.WIDTH - C.HELP_MARGIN, y, Graphics.TOP | Graphics.RIGHT);
                    // Cancels the row step below, so the next line shares the badge's row. For
                    // example, "@3" followed by a text line puts both at the same y.
                    y -= C.HELP_TEXTS_DY;
                    break;
                default:
                    R.ORANGE_FONT.f.drawString(
                            g, l,
                            C.HELP_MARGIN, y,
                            0);
            }
            y += C.HELP_TEXTS_DY;
        }
        
        // Soft keys
        if (page == 0) drawSoftKey(
                g, C.SOFT_KEYS[0][0] + C.SOFT_KEYS[0][2] / 2, C.SOFT_KEYS[0][1] + C.SOFT_KEYS[0][3] / 2,
                6, Sprite.TRANS_NONE, noSoft && noSoftState < 2);
        else drawSoftKey(
                g, C.SOFT_KEYS[0][0] + C.SOFT_KEYS[0][2] / 2, C.SOFT_KEYS[0][1] + C.SOFT_KEYS[0][3] / 2,
                2, Sprite.TRANS_MIRROR, noSoft && noSoftState < 2);
        // Frame 6 on the last page and frame 2 elsewhere. A one-page text shows frame 6 on both
        // keys.
        if (page == text.length - 1) drawSoftKey(
                g, C.SOFT_KEYS[1][0] + C.SOFT_KEYS[1][2] / 2, C.SOFT_KEYS[1][1] + C.SOFT_KEYS[1][3] / 2,
                6, Sprite.TRANS_NONE, noSoft && noSoftState > 1);
        else drawSoftKey(
                g, C.SOFT_KEYS[1][0] + C.SOFT_KEYS[1][2] / 2, C.SOFT_KEYS[1][1] + C.SOFT_KEYS[1][3] / 2,
                2, Sprite.TRANS_NONE, noSoft && noSoftState > 1);
    }
    
    private static final R[][] activeResources = {{
            R.BG_YELLOW, R.HELP_FRAME, R.ORANGE_FONT, R.BLUE_FONT,
            R.BADGE, R.SOFT_KEY_ELEMENTS, R.TITLES, R.CABLE, R.CLICK_SOUND
    }};
    
    protected R[][] getActiveResources() {
        return activeResources;
    }
    
    protected void onTouch(int x, int y) {
        // The index into C.SOFT_KEYS is also the action: 0 is left, 1 is right.
        for (int i = 0; i < C.SOFT_KEYS.length; i++)
            if (U.pointIn(x, y, C.SOFT_KEYS[i])) onAction(i);
    }
    
    protected void onKey(int k) {
        if (!hasPointerEvents()) {
            if (determineLeftSoft(k)) onAction(0);
            else if (determineRightSoft(k)) onAction(1);
            // Without soft keys, left and right move focus and fire triggers the focused key;
            // noSoftState 0 (no choice yet) triggers the left one.
            if (noSoft) switch (getGameAction(k)) {
                case Canvas.LEFT:
                    noSoftState = 1;
                    doPaint();
                    break;
                case Canvas.RIGHT:
                    noSoftState = 2;
                    doPaint();
                    break;
                case Canvas.FIRE:
                    onAction(noSoftState == 2 ? 1 : 0);
                    break;
            }
        }
        // Codes 82 and 4 go to a new Menu, not back to lastScreen.
        if (hasPointerEvents() || noSoft) if (k == 82 || k == 4) setScreen(new Menu());
    }
    
    protected void onAction(int i) {
        int f, t;
        // f 6 means leaving the screen and f 2 means turning the page. For example, with 3 pages,
        // right on page 2 gives f 6 and returns.
        if (i == 0) if (page == 0) {
            f = 6;
            t = Sprite.TRANS_NONE;
        } else {
            f = 2;
            t = Sprite.TRANS_MIRROR;
            page--;
        }
        else if (page == text.length - 1) {
            f = 6;
            t = Sprite.TRANS_NONE;
        } else {
            f = 2;
            t = Sprite.TRANS_NONE;
            page++;
        }
        drawSoftKey(
                getGraphics(), C.SOFT_KEYS[i][0] + C.SOFT_KEYS[i][2] / 2, C.SOFT_KEYS[i][1] + C.SOFT_KEYS[i][3] / 2,
                f, t, true);
        click(true);
        // The stored lastScreen object is made current again instead of a new one, after reloading
        // its resources, and is repainted explicitly.
        if (f == 6) {
            lastScreen.reloadResources();
            setScreen(lastScreen);
            lastScreen.doPaint();
        } else doPaint();
    }
}
