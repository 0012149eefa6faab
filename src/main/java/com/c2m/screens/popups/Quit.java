package com.c2m.screens.popups;

import com.c2m.screens.Menu;
import com.c2m.utils.T;

/**
 * Asks whether to leave the game: yes goes to Menu, no back.
 */
public class Quit extends Ingame {
    public Quit(Ingame ingame) {
        super(ingame, T.QUIT);
    }
    
    protected void onAction(int i) {
        click(true);
        // Making Menu current ends the game's step thread.
        if (i == 0) setScreen(new Menu());
        else setScreen(back);
    }
}
