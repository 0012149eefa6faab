/*
 * Draws the time left as a bar of the sand image inside a box, shrinking toward the bottom as time
 * passes.
 */
package com.c2m.screens.games.timers;

import com.c2m.utils.C;
import com.c2m.utils.R;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

/**
 * Shows the time left as the sand in a glass.
 */
public class SandTimer extends Timer {
    public static final R[] activeResources = {R.SAND};
    
    SandTimer(TimerListener listener, int time) {
        super(listener, time);
    }
    
    public void onPaint(Graphics g) {
        int[] r = C.SAND_TIMER;
        // Long arithmetic: height 60, time 10000 and 2500 ms passed give 60 * 7500 / 10000 = 45
        // rows.
        int h = (int) (r[3] * (time - getTimePassed()) / time);
        g.setColor(0);
        g.drawRect(r[0] - 1, r[1] - 1, r[2] + 1, r[3] + 1);
        if (h > 0) g.drawRegion(R.SAND.i, 0, r[3] - h, r[2], h, Sprite.TRANS_NONE, r[0], r[1] + r[3] - h, Graphics.TOP | Graphics.LEFT);
    }
}
