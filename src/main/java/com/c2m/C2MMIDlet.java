package com.c2m;

import com.c2m.screens.Screen;
import com.c2m.screens.games.questions.Question;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * The MIDlet of every sequel: joins the canvas to the screens and opens Menu.
 */
public class C2MMIDlet extends MIDlet {
    private C2MCanvas canvas;
    
    protected void startApp() {
        // startApp runs again after every pause, so the canvas and Menu are made only the first
        // time and a resume keeps whatever screen was current.
        if (canvas == null) {
            canvas = new C2MCanvas(this);
            Screen.start(this, canvas);
            // a phone without soft keys works them with LEFT, RIGHT and FIRE; Question is set up
            // after Menu has loaded the buttons that it measures
            Screen.noSoft = "true".equals(getAppProperty("X-NoSoft"));
            Question.setNoSoft(Screen.noSoft);
        }
        Display.getDisplay(this).setCurrent(canvas);
    }
    
    protected void pauseApp() {
    }
    
    protected void destroyApp(boolean unconditional) {
    }
}
