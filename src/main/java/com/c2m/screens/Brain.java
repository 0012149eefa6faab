/*
 * Brain selection screen. It draws a background, a title, cables, the base brain image, one
 * highlighted region when one is chosen with keys, and a right soft key. Each row of
 * C.BRAIN_IMAGES holds x, y, w, h, then left, right, up and down neighbour indices, then a touch
 * radius. Touch finds a region by distance from its centre. Keys walk the neighbour links.
 * Choosing region i opens Summary(i - 1); the soft key or codes 82 and 4 open Menu.
 */
package com.c2m.screens;

import com.c2m.utils.C;
import com.c2m.utils.R;
import com.c2m.utils.U;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

public class Brain extends Screen {
    /**
     * With pointer input, -1 suppresses the highlight; otherwise region 1 starts selected. Index 0
     * is the base image and is never selectable.
     */
    private int selected = hasPointerEvents() ? -1 : 1;
    
    protected void onPaint(Graphics g) {
        g.drawImage(R.BG_YELLOW.i, 0, 0, Graphics.TOP | Graphics.LEFT);
        g.drawRegion(R.TITLES.i,
                C.TITLES_FRAMES[1][0], C.TITLES_FRAMES[1][1], C.TITLES_FRAMES[1][2], C.TITLES_FRAMES[1][3],
                Sprite.TRANS_NONE, C.BRAIN_TITLE_X, C.TITLE_Y, Graphics.HCENTER | Graphics.VCENTER);
        
        drawCables(g, C.BRAIN_CABLES);
        g.drawImage(R.BRAIN.i[0], C.BRAIN_IMAGES[0][0], C.BRAIN_IMAGES[0][1], Graphics.TOP | Graphics.LEFT);
        // The highlight is drawn only while focus is on the regions, not on the soft key
        // (noSoftState nonzero).
        if (selected > 0 && noSoftState == 0)
            g.drawImage(
                    R.BRAIN.i[selected], C.BRAIN_IMAGES[selected][0], C.BRAIN_IMAGES[selected][1],
                    Graphics.TOP | Graphics.LEFT);
        
        drawSoftKey(
                g, C.SOFT_KEYS[1][0] + C.SOFT_KEYS[1][2] / 2, C.SOFT_KEYS[1][1] + C.SOFT_KEYS[1][3] / 2,
                6, Sprite.TRANS_NONE, noSoftState != 0);
    }
    
    private static final R[][] activeResources = {{
            R.TITLES, R.WHITE_FONT, R.BG_YELLOW, R.BRAIN, R.CABLE,
            R.SOFT_KEY_ELEMENTS, R.CLICK_SOUND
    }};
    
    protected R[][] getActiveResources() {
        return activeResources;
    }
    
    protected void onTouch(int x, int y) {
        // Counts down to 1, so the base image at index 0 is never hit, and the higher index wins
        // where circles overlap.
        for (int i = C.BRAIN_IMAGES.length - 1; i > 0; i--)
            if (U.distanceSmallThan(
                    x, y, C.BRAIN_IMAGES[i][0] + C.BRAIN_IMAGES[i][2] / 2, C.BRAIN_IMAGES[i][1] + C.BRAIN_IMAGES[i][3] / 2,
                    C.BRAIN_IMAGES[i][8])) {
                // Draws the pressed region straight away as feedback before the screen changes.
                getGraphics().drawImage(R.BRAIN.i[i], C.BRAIN_IMAGES[i][0], C.BRAIN_IMAGES[i][1], Graphics.TOP | Graphics.LEFT);
                onAction(i);
                return;
            }
        // Reached only when no region matched.
        if (U.pointIn(x, y, C.SOFT_KEYS[1])) onAction(-1);
    }
    
    protected void onKey(int k) {
        if (!hasPointerEvents()) {
            if (selected >= 0) if (noSoftState == 0) switch (getGameAction(k)) {
                case Canvas.UP:
                    selected = C.BRAIN_IMAGES[selected][6];
                    doPaint();
                    break;
                case Canvas.LEFT:
                    selected = C.BRAIN_IMAGES[selected][4];
                    doPaint();
                    break;
                case Canvas.RIGHT:
                    // A right neighbour equal to itself marks the right edge. For example, if
                    // C.BRAIN_IMAGES[3][5] is 3, pressing right on region 3 moves focus to the
                    // soft key (noSoftState 2).
                    if (C.BRAIN_IMAGES[selected][5] == selected) noSoftState = 2;
                    else selected = C.BRAIN_IMAGES[selected][5];
                    doPaint();
                    break;
                case Canvas.DOWN:
                    selected = C.BRAIN_IMAGES[selected][7];
                    doPaint();
                    break;
                case Canvas.FIRE:
                    onAction(selected);
                    break;
                default:
                    if (determineRightSoft(k)) onAction(-1);
            }
            else switch (getGameAction(k)) {
                case Canvas.LEFT:
                    noSoftState = 0;
                    doPaint();
                    break;
                case Canvas.FIRE:
                    onAction(-1);
                    break;
            }
            // On keypad devices without soft keys, and on touch devices, codes 82 and 4 also go
            // back to Menu.
            if (noSoft && (k == 82 || k == 4)) onAction(-1);
        } else if (k == 82 || k == 4) onAction(-1);
    }
    
    protected void onAction(int i) {
        switch (i) {
            case -1:
                drawSoftKey(
                        getGraphics(), C.SOFT_KEYS[1][0] + C.SOFT_KEYS[1][2] / 2, C.SOFT_KEYS[1][1] + C.SOFT_KEYS[1][3] / 2,
                        6, Sprite.TRANS_NONE, true);
                click(true);
                setScreen(new Menu());
                break;
            default:
                click(true);
                // Regions start at 1 and Summary indices at 0, so region 1 opens Summary(0).
                setScreen(new Summary(i - 1));
        }
    }
}
