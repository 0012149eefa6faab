package com.c2m.utils;

/**
 * Constants: layout for a 240x320 screen, timing and the rules of the games. Rectangles are
 * {x, y, width, height}, frames {x, y, width, height} in their image.
 */
public class C {
    /**
     * Left at 0 in every sequel this code starts.
     */
    public static final int DEBUG = 0;
    
    /**
     * The layout assumes this size. U.drawFrame resets the clip to it, and StartTest expects input
     * to be ignored while the canvas has any other size.
     */
    public static final int WIDTH = 240;
    public static final int HEIGHT = 320;
    
    /** Milliseconds between two steps of a game, and the pause after a click. */
    public static final int TICK = 50;
    /**
     * Three ticks: 150 / 50 = 3.
     */
    public static final int CLICK_PAUSE = 150;
    
    ///// SCREENS /////
    
    public static final int TITLE_Y = 22;
    /** 0 help, 1 brain, 2 menu, 3..5 the games, 6 results, 7 pause, 8 achievements. */
    public static final int[][] TITLES_FRAMES = {
            {0, 0, 200, 30}, {0, 30, 200, 30}, {0, 60, 200, 30}, {0, 90, 200, 30}, {0, 120, 200, 30},
            {0, 150, 200, 30}, {0, 180, 200, 30}, {0, 210, 200, 30}, {0, 240, 200, 30}
    };
    /**
     * Half of WIDTH, so the brain title is centred.
     */
    public static final int BRAIN_TITLE_X = 120;
    
    /**
     * Left, then right soft key. Each box is 36 pixels square and ends at 282 + 36 = 318, inside
     * HEIGHT 320. The key frames are 32 wide, so 4 pixels of the box stay unpainted.
     */
    public static final int[][] SOFT_KEYS = {{4, 282, 36, 36}, {200, 282, 36, 36}};
    /** 0 key, 1 focused key, then the icons: 2 arrow, 3 pause, 4 play, 5 spare, 6 exit. */
    public static final int[][] SOFT_KEY_FRAMES = {
            {0, 0, 32, 32}, {32, 0, 32, 32},
            {64, 6, 20, 20}, {84, 6, 20, 20}, {104, 6, 20, 20}, {124, 6, 20, 20}, {144, 6, 20, 20}
    };
    /** Cables: the top left corners where R.CABLE is drawn. */
    public static final int[] BRAIN_CABLES = {58, 236, 178, 236};
    /**
     * Each is two x, y pairs, one per cable.
     */
    public static final int[] HELP_CABLES = {20, 272, 216, 272};
    public static final int[] SPONTANEITY_CABLES = {10, 42, 226, 42};
    public static final int[] RISK_CABLES = {10, 44, 226, 44};
    
    /**
     * Row 0 the whole brain, then the areas: {x, y, w, h, left, right, up, down, hit radius}, where
     * left..down are the neighbouring rows for the arrow keys.
     */
    public static final int[][] BRAIN_IMAGES = {
            {20, 60, 200, 170, 0, 0, 0, 0, 0},
            {35, 75, 80, 65, 1, 2, 1, 3, 40},
            {125, 75, 80, 65, 1, 2, 2, 3, 40},
            {80, 155, 80, 65, 1, 3, 1, 3, 40}
    };
    /** Global score that each brain size needs, and the question levels that it asks. */
    public static final int[] BRAIN_SIZE_SCORES = {0, 10, 25, 50, 100};
    /**
     * Both tables are indexed by brain size, so they need as many entries as BRAIN_SIZE_SCORES,
     * and every value must stay within 0..MAX_QUESTION_LEVEL.
     */
    public static final int[] BRAIN_SIZE_QUESTIONS_MIN_LEVEL = {0, 0, 1, 1, 2};
    public static final int[] BRAIN_SIZE_QUESTIONS_MAX_LEVEL = {1, 2, 3, 4, 4};
    /**
     * The top index of the per-level tables: SHAPE_LEVEL_*, MATH_LEVEL_*, VISUAL_MATH_LEVEL_MAX
     * and the five-row question tables in T.
     */
    public static final int MAX_QUESTION_LEVEL = 4;
    
    /**
     * One y per T.MENU_ITEMS entry, in the same order. A 45-pixel step with MENU_ITEM_HEIGHT 34
     * leaves an 11-pixel gap between items.
     */
    public static final int[] MENU_ITEMS_Y = {100, 145, 190, 235};
    public static final int MENU_ITEM_HEIGHT = 34;
    public static final int MENU_ITEM_WIDTH = 160;
    
    /**
     * The frame ends at y 44 + 226 = 270, just above HELP_CABLES at 272. Text starts at
     * HELP_TEXTS_Y 54, 10 pixels inside the frame.
     */
    public static final int[] HELP_FRAME = {10, 44, 220, 226};
    public static final int HELP_MARGIN = 20;
    public static final int HELP_TEXTS_Y = 54;
    public static final int HELP_TEXTS_DY = 18;
    public static final int[][] BADGE_FRAMES = {{0, 0, 16, 16}, {16, 0, 16, 16}};
    
    /** Lines of Summary and Machine. */
    public static final int TEXTS_Y = 60;
    public static final int TEXTS_DY = 20;
    
    /** The popups' frame, and their items under the title line. */
    public static final int[] POPUP_FRAME = {30, 80, 180, 160};
    /**
     * With POPUP_FRAME from y 80 to 240, the items fall at 125, 161 and 197, enough for T.INGAME's
     * three.
     */
    public static final int POPUP_ITEMS_Y = 125;
    public static final int POPUP_ITEMS_DY = 36;
    
    ///// GAMES /////
    
    public static final int SPONTANEITY_TIMER = 10000;
    /** Steps between an answer and the next question. */
    public static final int QUESTION_NEXT_COUNTDOWN = 20;
    public static final int BREAKING_RECORD_BONUS = 10;
    /** Right answers of one question type that raise its achievement (13..16). */
    public static final int ACHIEVEMENT_CORRECT_ANSWERS = 10;
    
    public static final int[] SAND_TIMER = {8, 284, 24, 32};
    
    /** 0 waiting, 1 wrong, 2 right, 3 in progress. */
    public static final int[][] PIPS_FRAMES = {{0, 0, 16, 16}, {16, 0, 16, 16}, {32, 0, 16, 16}, {48, 0, 16, 16}};
    public static final int[][] BOMBS_FRAMES = {
            {0, 0, 24, 24}, {24, 0, 24, 24}, {48, 0, 24, 24}, {72, 0, 24, 24}, {96, 0, 24, 24}
    };
    /** Pips as x, y pairs. */
    public static final int[] SPONTANEITY_PIPS = {40, 30, 80, 30, 120, 30, 160, 30, 200, 30};
    /**
     * Six x, y pairs, one per Risk bomb. SPONTANEITY_PIPS has five, one per sum.
     */
    public static final int[] RISK_PIPS = {30, 30, 66, 30, 102, 30, 138, 30, 174, 30, 210, 30};
    public static final int SPONTANEITY_BG_ELEMENT_Y = 58;
    public static final int RISK_BG_ELEMENT_X = 20;
    public static final int RISK_BG_ELEMENT_Y = 50;
    
    ///// QUESTIONS /////
    
    public static final int[] QUESTION_FRAME_POS = {120, 100};
    public static final int QUESTION_TITLE_Y = 92;
    public static final int QUESTION_SUBTITLE_Y = 112;
    /**
     * Four buttons stepping 32 in y, each 28 high, so there are 4-pixel gaps. The last one ends at
     * 270.
     */
    public static final int[][] ANSWER_BUTTONS = {{20, 146, 200, 28}, {20, 178, 200, 28}, {20, 210, 200, 28}, {20, 242, 200, 28}};
    public static final int ANSWER_BUTTON_MARGIN = 8;
    public static final int ANSWER_BOTTOM_BUTTON_MAX_WIDTH = 180;
    public static final int ANSWER_BUTTON_TEXT_DY = -7;
    /** 0 right, 1 wrong. */
    public static final int[][] ANIMATED_TEXT_FRAMES = {{0, 0, 120, 30}, {0, 30, 120, 30}};
    
    /** Frames of one colour's sheet; shapes 2 and 3 have three each. */
    public static final int[][] SHAPES_FRAMES = {
            {0, 0, 20, 20}, {20, 0, 20, 20}, {40, 0, 20, 20}, {60, 0, 20, 20}, {80, 0, 20, 20},
            {100, 0, 20, 20}, {120, 0, 20, 20}, {140, 0, 20, 20}, {160, 0, 20, 20}, {180, 0, 20, 20}
    };
    public static final int SHAPE_Y = 84;
    public static final int SHAPE_LEFT_MARGIN = 20;
    public static final int SHAPE_RIGHT_MARGIN = 0;
    public static final int SHAPE_QUESTION_TITLE_Y = 102;
    public static final int SHAPE_QUESTION_SUBTITLE_Y = 120;
    /** Per level 0..4. */
    public static final int[] SHAPE_LEVEL_COLORS = {2, 2, 3, 4, 4};
    /**
     * SHAPE_LEVEL_COLORS and SHAPE_LEVEL_SHAPES must stay at 4 or less, the number of R.SHAPES
     * sheets and of distinct names in T.SHAPES_SHAPES.
     */
    public static final int[] SHAPE_LEVEL_SHAPES = {2, 3, 3, 4, 4};
    public static final int[] SHAPE_LEVEL_ROTATIONS = {0, 0, 1, 1, 1};
    public static final int[] SHAPE_LEVEL_SHAKING = {0, 0, 0, 0, 1};
    /**
     * Values index T.SHAPES_TEXTS, whose forms are 0..5.
     */
    public static final int[] SHAPE_LEVEL_MIN_QUESTION_TYPE = {0, 0, 1, 2, 3};
    public static final int[] SHAPE_LEVEL_MAX_QUESTION_TYPE = {1, 2, 3, 4, 5};
    
    /** Per level: the largest number of a sum or a comparison. */
    public static final int[] MATH_LEVEL_MAX = {9, 20, 50, 100, 500};
    /** Per level: how many operators of "+-x" a sum may use. */
    public static final int[] MATH_LEVEL_OPERATORS = {1, 2, 2, 3, 3};
    /** Per level: the most shapes that a visual sum shows, 9 at most. */
    public static final int[] VISUAL_MATH_LEVEL_MAX = {4, 5, 7, 8, 9};
}
