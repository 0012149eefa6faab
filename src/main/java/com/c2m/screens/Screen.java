package com.c2m.screens;

import com.c2m.C2MCanvas;
import com.c2m.utils.C;
import com.c2m.utils.R;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.midlet.MIDlet;

/**
 * Base of every screen: one is current at a time and gets the canvas's input and paint.
 */
public abstract class Screen {
    protected static MIDlet midlet;
    private static C2MCanvas canvas;
    private static Screen current;
    /** The set that was loaded last. */
    protected static R[][] loadedResources;
    
    /** On a phone without soft keys, LEFT, RIGHT and FIRE work them (see noSoftState). */
    public static boolean noSoft = false;
    /** Which soft key has the focus on such a phone: 0 none, 1 left, 2 right. */
    protected int noSoftState = 0;
    
    /**
     * A new screen loads its resource set.
     */
    protected Screen() {
        // This runs inside the constructor, before any subclass field is set, so
        // getActiveResources must not depend on instance fields.
        reloadResources();
    }
    
    public static void start(MIDlet m, C2MCanvas c) {
        midlet = m;
        canvas = c;
        // Menu is made here, so its set is loaded before the first paint.
        current = new Menu();
    }
    
    public static Screen getCurrent() {
        return current;
    }
    
    public void pointerPressed(int x, int y) {
        onTouch(x, y);
    }
    
    public void keyPressed(int k) {
        onKey(k);
    }
    
    public void hideNotify() {
    }
    
    public void showNotify() {
    }
    
    public void doPaint() {
        onPaint(getGraphics());
        // the host shows the canvas only after its showNotify
        if (canvas.isShown()) canvas.flushGraphics();
    }
    
    public boolean hasPointerEvents() {
        return canvas.hasPointerEvents();
    }
    
    public int getGameAction(int k) {
        return canvas.getGameAction(k);
    }
    
    protected Graphics getGraphics() {
        return canvas.getGraphics();
    }
    
    protected void setScreen(Screen s) {
        // No resources are reloaded here. A screen's set is loaded when it is constructed, so
        // going back to an older screen relies on the set still loaded.
        current = s;
        s.doPaint();
    }
    
    /**
     * Loads the resources of this screen's set and releases all others.
     */
    protected void reloadResources() {
        // Kept so that a popup can go on with the set already in memory.
        R[][] set = loadedResources = getActiveResources();
        for (int k = 0; k < R.ALL.size(); k++) {
            R r = (R) R.ALL.elementAt(k);
            boolean active = false;
            for (int i = 0; i < set.length; i++)
                for (int j = 0; j < set[i].length; j++)
                    if (set[i][j] == r) active = true;
            // Every R in no row of the set is released.
            r.load(active);
        }
    }
    
    /**
     * Shows what was just drawn for a moment, with the click sound when sound is true.
     */
    protected void click(boolean sound) {
        if (sound) R.CLICK_SOUND.s.play(true);
        // Flushed even without sound, so the pressed state shows during the pause. The sleep
        // blocks the calling thread for C.CLICK_PAUSE.
        canvas.flushGraphics();
        try {
            Thread.sleep(C.CLICK_PAUSE);
        } catch (InterruptedException e) {
        }
    }
    
    protected void drawCables(Graphics g, int[] cables) {
        // cables holds flat x, y pairs, so its length must be even.
        for (int i = 0; i < cables.length; i += 2)
            g.drawImage(R.CABLE.i, cables[i], cables[i + 1], Graphics.TOP | Graphics.LEFT);
    }
    
    /**
     * Draws a soft key centred on cx, cy: its key, focused or not, and the icon frame, turned by
     * the Sprite transform.
     */
    protected void drawSoftKey(Graphics g, int cx, int cy, int frame, int transform, boolean focused) {
        int[] k = C.SOFT_KEY_FRAMES[focused ? 1 : 0];
        g.drawRegion(R.SOFT_KEY_ELEMENTS.i, k[0], k[1], k[2], k[3], Sprite.TRANS_NONE, cx, cy, Graphics.HCENTER | Graphics.VCENTER);
        int[] f = C.SOFT_KEY_FRAMES[frame];
        g.drawRegion(R.SOFT_KEY_ELEMENTS.i, f[0], f[1], f[2], f[3], transform, cx, cy, Graphics.HCENTER | Graphics.VCENTER);
    }
    
    protected boolean determineLeftSoft(int k) {
        return k == -6;
    }
    
    protected boolean determineRightSoft(int k) {
        return k == -7;
    }
    
    protected abstract void onPaint(Graphics g);
    
    protected abstract R[][] getActiveResources();
    
    protected abstract void onTouch(int x, int y);
    
    protected abstract void onKey(int k);
}
