/*
 * Builds the text lines of a finished game once, in the constructor, then paints them centred down
 * a frame under title frame 6. The only way on is the right soft key, by touch or key, which shows
 * the key pressed, clicks and opens Brain.
 */
package com.c2m.screens;

import com.c2m.screens.games.Game;
import com.c2m.utils.C;
import com.c2m.utils.R;
import com.c2m.utils.T;
import com.c2m.utils.U;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

/**
 * The result of a game: score, record, the brain before and now, new achievements.
 */
public class Machine extends Screen {
    private final String[] lines;
    
    public Machine(int lastGlobalScore, boolean timeScore, int score, int record, byte[] achievements, boolean timeout) {
        // One slot per line: the four fixed ones (score, record, brain and a blank spacer), a
        // header only when there are achievements, one per achievement and one when time ran out;
        // e.g. two achievements and a timeout give 4 + 1 + 2 + 1 = 8.
        lines = new String[4 + achievements.length + (achievements.length > 0 ? 1 : 0) + (timeout ? 1 : 0)];
        int l = 0;
        if (timeout) lines[l++] = T.TIME_IS_UP;
        lines[l++] = T.SCORE + score(score, timeScore);
        lines[l++] = T.RECORD + score(record, timeScore);
        lines[l++] = T.BRAIN + lastGlobalScore + " > " + Game.getGlobalScore();
        lines[l++] = "";
        if (achievements.length > 0) lines[l++] = T.NEW_ACHIEVEMENT;
        for (int i = 0; i < achievements.length; i++) lines[l++] = T.ACHIEVEMENTS[achievements[i]][0];
    }
    
    /**
     * Milliseconds as seconds with one decimal when timeScore, else the number.
     */
    static String score(int score, boolean timeScore) {
        // Integer division truncates: 12345 ms gives 12, and 345 / 100 = 3, so "12.3", never
        // rounded up.
        return timeScore ? score / 1000 + "." + score % 1000 / 100 + T.SECONDS : "" + score;
    }
    
    protected void onPaint(Graphics g) {
        g.drawImage(R.BG_YELLOW.i, 0, 0, Graphics.TOP | Graphics.LEFT);
        g.drawRegion(R.TITLES.i,
                C.TITLES_FRAMES[6][0], C.TITLES_FRAMES[6][1], C.TITLES_FRAMES[6][2], C.TITLES_FRAMES[6][3],
                Sprite.TRANS_NONE, C.WIDTH / 2, C.TITLE_Y, Graphics.HCENTER | Graphics.VCENTER);
        U.drawFrame(g, C.HELP_FRAME, R.HELP_FRAME);
        for (int i = 0; i < lines.length; i++)
            R.BLUE_FONT.f.drawString(g, lines[i], C.WIDTH / 2, C.TEXTS_Y + i * C.TEXTS_DY, 2);
        drawSoftKey(g, C.SOFT_KEYS[1][0] + C.SOFT_KEYS[1][2] / 2, C.SOFT_KEYS[1][1] + C.SOFT_KEYS[1][3] / 2,
                2, Sprite.TRANS_NONE, noSoft);
    }
    
    private static final R[][] activeResources = {{
            R.BG_YELLOW, R.TITLES, R.HELP_FRAME, R.BLUE_FONT, R.SOFT_KEY_ELEMENTS, R.CLICK_SOUND
    }};
    
    protected R[][] getActiveResources() {
        return activeResources;
    }
    
    protected void onTouch(int x, int y) {
        if (U.pointIn(x, y, C.SOFT_KEYS[1])) onAction();
    }
    
    protected void onKey(int k) {
        if (determineRightSoft(k) || getGameAction(k) == Canvas.FIRE || k == 82 || k == 4) onAction();
    }
    
    private void onAction() {
        // The key is drawn focused and click flushes and waits, so the press is seen before
        // Brain's constructor reloads resources and can release the soft key image.
        drawSoftKey(getGraphics(), C.SOFT_KEYS[1][0] + C.SOFT_KEYS[1][2] / 2, C.SOFT_KEYS[1][1] + C.SOFT_KEYS[1][3] / 2,
                2, Sprite.TRANS_NONE, true);
        click(true);
        setScreen(new Brain());
    }
}
