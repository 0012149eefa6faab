/*
 * A menu drawn over the paused game's last frame and chosen by touch or by UP, DOWN and FIRE; it
 * resumes the game, opens help with the game as its way back, or asks about quitting. Quit reuses
 * it with other texts.
 */
package com.c2m.screens.popups;

import com.c2m.screens.Help;
import com.c2m.screens.Screen;
import com.c2m.screens.games.Game;
import com.c2m.utils.C;
import com.c2m.utils.R;
import com.c2m.utils.T;
import com.c2m.utils.U;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * Opens over a paused game: resume, help, quit. It keeps the game's resources.
 */
public class Ingame extends Screen {
    public static final R[] activeResources = {R.HELP_FRAME, R.ORANGE_FONT, R.BLUE_FONT, R.CLICK_SOUND};
    
    protected final Screen back;
    /** The title, then the items. */
    private final String[] texts;
    /**
     * Index into texts, so it starts on the first item.
     */
    private int selected = 1;
    
    public Ingame(Game game) {
        this(game, T.INGAME);
    }
    
    protected Ingame(Screen back, String[] texts) {
        this.back = back;
        this.texts = texts;
    }
    
    protected void onPaint(Graphics g) {
        U.drawFrame(g, C.POPUP_FRAME, R.HELP_FRAME);
        R.ORANGE_FONT.f.drawString(g, texts[0], C.WIDTH / 2, C.POPUP_FRAME[1] + C.HELP_MARGIN, 2);
        for (int i = 1; i < texts.length; i++)
            (i == selected ? R.BLUE_FONT : R.ORANGE_FONT).f.drawString(g, texts[i], C.WIDTH / 2, item(i)[1], 2);
    }
    
    private static int[] item(int i) {
        // Item i, counted from 1, is row i - 1 below POPUP_ITEMS_Y, as wide as the popup frame.
        return new int[] {C.POPUP_FRAME[0], C.POPUP_ITEMS_Y + (i - 1) * C.POPUP_ITEMS_DY, C.POPUP_FRAME[2], C.POPUP_ITEMS_DY};
    }
    
    protected R[][] getActiveResources() {
        // Called from Screen's constructor, it hands back the set already loaded, so nothing is
        // released and the game below keeps its images.
        return loadedResources;
    }
    
    protected void onTouch(int x, int y) {
        for (int i = 1; i < texts.length; i++)
            if (U.pointIn(x, y, item(i))) onAction(i - 1);
    }
    
    protected void onKey(int k) {
        // Keys 82 and 4 go straight back, without a click.
        if (k == 82 || k == 4) setScreen(back);
        else switch (getGameAction(k)) {
            case Canvas.UP:
                selected = selected > 1 ? selected - 1 : texts.length - 1;
                doPaint();
                break;
            case Canvas.DOWN:
                selected = selected < texts.length - 1 ? selected + 1 : 1;
                doPaint();
                break;
            case Canvas.FIRE:
                onAction(selected - 1);
                break;
        }
    }
    
    /**
     * i counts the items from 0.
     */
    protected void onAction(int i) {
        click(true);
        // back is the paused game itself, not a new one, so it resumes where it stopped and its
        // steps pick up again.
        if (i == 0) setScreen(back);
        else if (i == 1) setScreen(new Help(back, T.HELP_TEXTS));
        else setScreen(new Quit(this));
    }
}
