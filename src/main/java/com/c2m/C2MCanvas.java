/*
 * Full-screen game canvas that passes key, pointer and visibility events to Screen.getCurrent().
 * When the X-Orientation app property is "true", key and pointer input is dropped while the width
 * differs from C.WIDTH, and a two-line notice from T.CHANGE_ORIENTATION is drawn instead. The
 * static currentWidth is updated in showNotify and sizeChanged and is checked together with the
 * live getWidth(). flushGraphics goes through the same check, so a frame is replaced by the notice
 * while the orientation is wrong. run repaints the current screen, re-queueing itself with
 * callSerially until a screen exists.
 */
package com.c2m;

import com.c2m.screens.Screen;
import com.c2m.utils.C;
import com.c2m.utils.T;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.midlet.MIDlet;

public class C2MCanvas extends GameCanvas implements Runnable {
    private final MIDlet midlet;
    private final boolean orientationCheckEnable;
    
    ///// ORIENTATION CHECK /////
    
    private static int currentWidth = 0;
    
    protected C2MCanvas(MIDlet midlet) {
        super(false);
        setFullScreenMode(true);
        this.midlet = midlet;
        // Only the exact string "true" enables the check; a missing property gives null, which
        // equals on the literal treats as false.
        orientationCheckEnable = "true".equals(midlet.getAppProperty("X-Orientation"));
    }
    
    public Graphics getGraphics() {
        return super.getGraphics();
    }
    
    public final void pointerPressed(int x, int y) {
        if (checkOrientation(getGraphics())) Screen.getCurrent().pointerPressed(x, y);
    }
    
    public final void keyPressed(int k) {
        if (checkOrientation(getGraphics())) Screen.getCurrent().keyPressed(k);
    }
    
    public final void hideNotify() {
        Screen.getCurrent().hideNotify();
    }
    
    public final void showNotify() {
        currentWidth = getWidth();
        if (Screen.getCurrent() != null) {
            Screen.getCurrent().showNotify();
            Screen.getCurrent().doPaint();
        }
    }
    
    public final void sizeChanged(int width, int height) {
        if (orientationCheckEnable) {
            currentWidth = width;
            // Back at the expected width, the screen is told it is shown and is repainted; any
            // other width hides it.
            if (width == C.WIDTH) showNotify();
            else Screen.getCurrent().hideNotify();
            // Also queues run on the event thread so the current screen is repainted after the
            // size change.
            Display.getDisplay(midlet).callSerially(this);
        }
    }
    
    public boolean checkOrientation(Graphics g) {
        // Both the last reported width and the live width must equal C.WIDTH. For example, with
        // C.WIDTH 240, a rotation to 320 wide falls through to the notice.
        if (!orientationCheckEnable || (currentWidth == C.WIDTH && getWidth() == C.WIDTH)) return true;
        g.setColor(0);
        g.fillRect(0, 0, currentWidth, getHeight());
        g.setColor(0xffffff);
        g.drawString(T.CHANGE_ORIENTATION[0],
                currentWidth / 2, (getHeight() - g.getFont().getHeight()) / 2,
                Graphics.BASELINE | Graphics.HCENTER);
        g.drawString(T.CHANGE_ORIENTATION[1],
                currentWidth / 2, (getHeight() + g.getFont().getHeight()) / 2,
                Graphics.BASELINE | Graphics.HCENTER);
        // Calls the superclass flush directly, because this class's flushGraphics would run the
        // check again and recurse.
        super.flushGraphics();
        // False tells callers to drop the input event or the frame.
        return false;
    }
    
    public void paint(Graphics g) {
        // The host shows the off-screen buffer through paint; flushGraphics draws the orientation
        // notice there when it is due.
        super.paint(g);
    }
    
    public void flushGraphics() {
        if (checkOrientation(getGraphics())) super.flushGraphics();
    }
    
    public final void run() {
        // Retries on the event thread until a screen has been set, then paints it once.
        if (Screen.getCurrent() != null) Screen.getCurrent().doPaint();
        else Display.getDisplay(midlet).callSerially(this);
    }
}
