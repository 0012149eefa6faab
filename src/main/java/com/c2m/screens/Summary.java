/*
 * Shows one brain area's title, name, text lines and record, with a left soft key back to Brain
 * and a right one that starts that area's game. area picks the title frame 3 + area, the texts and
 * the record key, so 0, 1 and 2 stand for Reason, Risk and Spontaneity throughout.
 */
package com.c2m.screens;

import com.c2m.screens.games.Reason;
import com.c2m.screens.games.Risk;
import com.c2m.screens.games.Spontaneity;
import com.c2m.utils.A;
import com.c2m.utils.C;
import com.c2m.utils.F;
import com.c2m.utils.R;
import com.c2m.utils.T;
import com.c2m.utils.U;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

/**
 * The game of one brain area: its text and its record; back to Brain or play.
 */
public class Summary extends Screen {
    private final int area;
    
    public Summary(int area) {
        this.area = area;
    }
    
    protected void onPaint(Graphics g) {
        g.drawImage(R.BG_YELLOW.i, 0, 0, Graphics.TOP | Graphics.LEFT);
        g.drawRegion(R.TITLES.i,
                C.TITLES_FRAMES[3 + area][0], C.TITLES_FRAMES[3 + area][1], C.TITLES_FRAMES[3 + area][2], C.TITLES_FRAMES[3 + area][3],
                Sprite.TRANS_NONE, C.WIDTH / 2, C.TITLE_Y, Graphics.HCENTER | Graphics.VCENTER);
        U.drawFrame(g, C.HELP_FRAME, R.HELP_FRAME);
        int y = C.TEXTS_Y;
        R.BLUE_FONT.f.drawString(g, T.GAME_NAMES[area], C.WIDTH / 2, y, 2);
        for (int i = 0; i < T.GAME_TEXTS[area].length; i++)
            R.ORANGE_FONT.f.drawString(g, T.GAME_TEXTS[area][i], C.HELP_MARGIN, y += C.TEXTS_DY, 0);
        // The key is built from A.GAMES[area], which must match the simple class name Game stores
        // records under; Integer.MIN_VALUE means none is stored.
        int record = F.loadInt("RECORD_" + A.GAMES[area]);
        // Only area 1 shows its record as a plain number; the others show it as seconds.
        R.BLUE_FONT.f.drawString(g, record == Integer.MIN_VALUE ? T.NO_RECORD : T.RECORD + Machine.score(record, area != 1),
                C.WIDTH / 2, y + 2 * C.TEXTS_DY, 2);
        // Without soft keys, noSoftState 0 or 1 focuses the left key and 2 the right, so the left
        // one has focus before any LEFT or RIGHT.
        drawSoftKey(g, C.SOFT_KEYS[0][0] + C.SOFT_KEYS[0][2] / 2, C.SOFT_KEYS[0][1] + C.SOFT_KEYS[0][3] / 2,
                2, Sprite.TRANS_MIRROR, noSoft && noSoftState < 2);
        drawSoftKey(g, C.SOFT_KEYS[1][0] + C.SOFT_KEYS[1][2] / 2, C.SOFT_KEYS[1][1] + C.SOFT_KEYS[1][3] / 2,
                4, Sprite.TRANS_NONE, noSoft && noSoftState > 1);
    }
    
    private static final R[][] activeResources = {{
            R.BG_YELLOW, R.TITLES, R.HELP_FRAME, R.BLUE_FONT, R.ORANGE_FONT,
            R.SOFT_KEY_ELEMENTS, R.CLICK_SOUND
    }};
    
    protected R[][] getActiveResources() {
        return activeResources;
    }
    
    protected void onTouch(int x, int y) {
        for (int i = 0; i < C.SOFT_KEYS.length; i++)
            if (U.pointIn(x, y, C.SOFT_KEYS[i])) onAction(i);
    }
    
    protected void onKey(int k) {
        if (determineLeftSoft(k)) onAction(0);
        else if (determineRightSoft(k)) onAction(1);
        else if (k == 82 || k == 4) onAction(0);
        else if (noSoft) switch (getGameAction(k)) {
            case Canvas.LEFT:
                noSoftState = 1;
                doPaint();
                break;
            case Canvas.RIGHT:
                noSoftState = 2;
                doPaint();
                break;
            case Canvas.FIRE:
                // FIRE before any choice (state 0) goes back, like state 1.
                onAction(noSoftState == 2 ? 1 : 0);
                break;
        }
    }
    
    private void onAction(int i) {
        // Redrawn focused with the same frame and mirroring as in onPaint, so the press shows
        // during click's pause.
        drawSoftKey(getGraphics(), C.SOFT_KEYS[i][0] + C.SOFT_KEYS[i][2] / 2, C.SOFT_KEYS[i][1] + C.SOFT_KEYS[i][3] / 2,
                i == 0 ? 2 : 4, i == 0 ? Sprite.TRANS_MIRROR : Sprite.TRANS_NONE, true);
        click(true);
        if (i == 0) setScreen(new Brain());
        else if (area == 0) setScreen(new Reason());
        else if (area == 1) setScreen(new Risk());
        else setScreen(new Spontaneity());
    }
}
