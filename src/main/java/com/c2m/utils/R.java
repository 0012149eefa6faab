package com.c2m.utils;

import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;

/**
 * A resource: images, a font or a sound, loaded and released by the screens' sets (see
 * Screen.reloadResources).
 */
public abstract class R {
    /** Every resource, in the order made. */
    public static final Vector ALL = new Vector();
    
    public static final Img BG_YELLOW = new Img("/bg_yellow.png");
    public static final Img TITLES = new Img("/titles.png");
    public static final Img CABLE = new Img("/cable.png");
    public static final Img SOFT_KEY_ELEMENTS = new Img("/soft_key_elements.png");
    public static final Imgs BRAIN = new Imgs(new String[] {"/brain.png", "/brain1.png", "/brain2.png", "/brain3.png"});
    public static final Img HELP_FRAME = new Img("/help_frame.png");
    public static final Img BADGE = new Img("/badge.png");
    public static final Img PIPS = new Img("/pips.png");
    public static final Img BOMBS = new Img("/bombs.png");
    public static final Img REASON_BG_ELEMENT = new Img("/reason_bg_element.png");
    public static final Img RISK_BG_ELEMENT = new Img("/risk_bg_element.png");
    public static final Img SPONTANEITY_BG_ELEMENT = new Img("/spontaneity_bg_element.png");
    public static final Imgs RED_BUTTON = new Imgs(new String[] {"/red_button.png", "/red_button_focused.png"});
    public static final Imgs SHAPES = new Imgs(new String[] {"/shapes_red.png", "/shapes_green.png", "/shapes_blue.png", "/shapes_yellow.png"});
    public static final Img ANIMATED_TEXT = new Img("/animated_text.png");
    public static final Img SAND = new Img("/sand.png");
    
    public static final Fnt WHITE_FONT = new Fnt(0xffffff);
    public static final Fnt BLUE_FONT = new Fnt(0x1040c0);
    public static final Fnt ORANGE_FONT = new Fnt(0xe07000);
    
    public static final Snd CLICK_SOUND = new Snd("/click.wav");
    public static final Snd NEW_QUESTION_SOUND = new Snd("/new_question.wav");
    public static final Snd CORRECT_ANSWER_SOUND = new Snd("/correct_answer.wav");
    public static final Snd WRONG_ANSWER_SOUND = new Snd("/wrong_answer.wav");
    
    protected R() {
        ALL.addElement(this);
    }
    
    /**
     * Loads the resource when on, releases it when off.
     */
    public abstract void load(boolean on);
    
    static Image image(String name) {
        try {
            return Image.createImage(name);
        } catch (IOException e) {
            throw new RuntimeException(name);
        }
    }
    
    public static class Img extends R {
        private final String name;
        public Image i;
        
        Img(String name) {
            this.name = name;
        }
        
        public void load(boolean on) {
            if (!on) i = null;
            else if (i == null) i = image(name);
        }
    }
    
    public static class Imgs extends R {
        private final String[] names;
        public Image[] i;
        
        Imgs(String[] names) {
            this.names = names;
        }
        
        public void load(boolean on) {
            if (!on) i = null;
            else if (i == null) {
                i = new Image[names.length];
                for (int k = 0; k < names.length; k++) i[k] = image(names[k]);
            }
        }
    }
    
    /**
     * The phone's font drawn in one colour.
     */
    public static class Fnt extends R {
        private final int color;
        private Font font;
        public Fnt f;
        
        Fnt(int color) {
            this.color = color;
        }
        
        public void load(boolean on) {
            font = on ? Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_SMALL) : null;
            f = on ? this : null;
        }
        
        /**
         * y is the top of the text; anchor 0 puts x at the left edge, 2 at the centre.
         */
        public void drawString(Graphics g, String s, int x, int y, int anchor) {
            g.setFont(font);
            g.setColor(color);
            g.drawString(s, x, y, Graphics.TOP | (anchor == 2 ? Graphics.HCENTER : Graphics.LEFT));
        }
        
        public int getStringWidth(String s) {
            return font.stringWidth(s);
        }
    }
    
    /**
     * A sound; a phone without audio plays nothing.
     */
    public static class Snd extends R {
        private final String name;
        private Player player;
        public Snd s;
        
        Snd(String name) {
            this.name = name;
        }
        
        public void load(boolean on) {
            s = on ? this : null;
            if (on && player == null) try {
                player = Manager.createPlayer(getClass().getResourceAsStream(name), "audio/x-wav");
                player.prefetch();
            } catch (Exception e) {
                player = null;
            }
            else if (!on && player != null) {
                player.close();
                player = null;
            }
        }
        
        /**
         * Plays the sound; from its start when rewind is true.
         */
        public void play(boolean rewind) {
            if (player != null) try {
                if (rewind) {
                    player.stop();
                    player.setMediaTime(0);
                }
                player.start();
            } catch (Exception e) {
                // no audio
            }
        }
    }
}
