/*
 * Holds every text the games show, as static tables read by index: menu and popup items, help and
 * achievement pages, game descriptions and the question banks. Help and achievement pages are
 * arrays of lines whose first character may mark a blue heading, a centred line or a badge. The
 * static block builds ACHIEVEMENTS_TEXTS from ACHIEVEMENTS once, when the class loads, so both
 * tables are ready before any screen reads them. Question banks are indexed first by level 0..4,
 * the range up to C.MAX_QUESTION_LEVEL, then by question, and keep the right answer in a fixed
 * slot of each entry.
 */
package com.c2m.utils;

/**
 * The texts. Help pages: a line starting with '#' is a blue heading, '$' a centred one, '@n' the
 * badge of achievement n beside the next line.
 */
public class T {
    public static final String[] CHANGE_ORIENTATION = {"Please turn the phone", "upright to play"};
    
    /**
     * Four items, one for each y in C.MENU_ITEMS_Y; the order fixes what StartTest touches: item 0
     * opens Brain, item 2 opens Help.
     */
    public static final String[] MENU_ITEMS = {"Play", "Achievements", "Help", "Exit"};
    
    /**
     * Three pages, each an array of lines, where an empty string makes a blank line between
     * sections; as StartTest drives it, the right soft key moves forward through the pages and
     * leaves Help past the last one.
     */
    public static final String[][] HELP_TEXTS = {
            {"$How to play", "Pick an area of the brain:", "each one trains it with its", "own game.", "",
                    "#Reason", "Answer right to move on;", "a wrong answer steps back.", "The less time, the better."},
            {"#Risk", "Defuse the bombs one by", "one. A wrong answer makes", "one explode and ends it.", "",
                    "#Spontaneity", "Five sums against the", "clock: be quick!"},
            {"$Score", "Each right answer adds a", "point to your brain, each", "wrong one takes one away.",
                    "A bigger brain asks harder", "questions. Beat a record", "for a bonus."}
    };
    
    /** Per achievement number: its name and what earns it. */
    public static final String[][] ACHIEVEMENTS = new String[21][];
    /**
     * Three pages of fifteen lines, filled by the static block below, so these pages hold fifteen
     * achievements at most.
     */
    public static final String[][] ACHIEVEMENTS_TEXTS = new String[3][];
    
    static {
        // Only some numbers in 0..20 are used; the others stay null and are skipped when the pages
        // are built.
        ACHIEVEMENTS[2] = new String[] {"Bomb squad", "Defuse all six bombs"};
        ACHIEVEMENTS[3] = new String[] {"Cool hand", "...each within 2 seconds"};
        ACHIEVEMENTS[4] = new String[] {"Daredevil", "Beat the Risk record"};
        ACHIEVEMENTS[5] = new String[] {"Quick wit", "All five sums right"};
        ACHIEVEMENTS[6] = new String[] {"Lightning", "Beat the Spontaneity record"};
        ACHIEVEMENTS[11] = new String[] {"Flawless", "Reason without a mistake"};
        ACHIEVEMENTS[12] = new String[] {"Deep thinker", "Beat the Reason record"};
        // The texts of 13 to 16 say 10, the value of C.ACHIEVEMENT_CORRECT_ANSWERS, and must
        // change with it.
        ACHIEVEMENTS[13] = new String[] {"Poet", "10 rhymes found"};
        ACHIEVEMENTS[14] = new String[] {"Speller", "10 words spelled"};
        ACHIEVEMENTS[15] = new String[] {"Calculator", "10 sums right"};
        ACHIEVEMENTS[16] = new String[] {"Sharp eye", "10 shapes counted"};
        ACHIEVEMENTS[18] = new String[] {"All-rounder", "Play all three games"};
        ACHIEVEMENTS[20] = new String[] {"Record breaker", "Beat a record again"};
        // five a page: the badge, the name beside it and the text under it
        int page = 0, line = 0;
        // Walks the numbers upwards, so the badges appear sorted; each achievement takes three
        // lines, so a page fills after five. With the thirteen entries above, pages 0 and 1 take
        // ten and page 2 gets three, nine lines, leaving its last six lines null.
        for (int n = 0; n < ACHIEVEMENTS.length; n++) if (ACHIEVEMENTS[n] != null) {
            // A page array is made only when its first line is written, so a page without any
            // achievement stays null.
            if (ACHIEVEMENTS_TEXTS[page] == null) ACHIEVEMENTS_TEXTS[page] = new String[15];
            // '@' with the number, as "@2", and '#' before the name make these lines a badge and a
            // blue heading under the help page rules.
            ACHIEVEMENTS_TEXTS[page][line++] = "@" + n;
            ACHIEVEMENTS_TEXTS[page][line++] = "#" + ACHIEVEMENTS[n][0];
            ACHIEVEMENTS_TEXTS[page][line++] = ACHIEVEMENTS[n][1];
            // Fifteen lines end a page; moving to page 3 would go past the three slots of
            // ACHIEVEMENTS_TEXTS.
            if (line == 15) {
                page++;
                line = 0;
            }
        }
    }
    
    /**
     * In the order Reason, Risk, Spontaneity; GAME_TEXTS keeps the same order, so one index reads
     * both.
     */
    public static final String[] GAME_NAMES = {"Reason", "Risk", "Spontaneity"};
    public static final String[][] GAME_TEXTS = {
            {"Fill the five pips with", "right answers. A wrong one", "steps back. Your time is", "the score: the less, the", "better."},
            {"Defuse six bombs, one", "right answer each. One", "wrong answer and it blows:", "the bombs defused are the", "score."},
            {"Five sums, each against", "the sand glass. A wrong", "answer adds a penalty.", "Your time is the score."}
    };
    /**
     * These pieces carry their own spaces, so they join to a number or a name without adding any.
     */
    public static final String RECORD = "Record: ";
    public static final String NO_RECORD = "No record yet";
    public static final String SECONDS = " s";
    public static final String SCORE = "Score: ";
    public static final String BRAIN = "Brain: ";
    public static final String NEW_ACHIEVEMENT = "New achievement:";
    public static final String TIME_IS_UP = "Time is up!";
    
    /** The popups: title, then the items. */
    public static final String[] INGAME = {"Paused", "Resume", "Help", "Quit"};
    /**
     * A title and two items; with C.POPUP_ITEMS_Y 125 and C.POPUP_ITEMS_DY 36 they sit at 125 and
     * 161, and INGAME's three at 125, 161 and 197, inside the popup frame that ends at 240.
     */
    public static final String[] QUIT = {"Quit the game?", "Yes", "No"};
    
    ///// QUESTIONS /////
    
    public static final String[] RHYMES_TEXTS = {"Which word rhymes with"};
    /** Per level: the word, its rhyme, three that don't. */
    public static final String[][][] RHYMES_QUESTIONS = {
            {{"cat", "hat", "dog", "sun", "cup"}, {"tree", "bee", "car", "hand", "box"}, {"ball", "wall", "fish", "pen", "door"}},
            {{"light", "night", "lamp", "dark", "moon"}, {"cake", "lake", "cook", "sweet", "bread"}, {"rain", "train", "cloud", "wet", "storm"}},
            {{"house", "mouse", "home", "roof", "rat"}, {"stone", "bone", "rock", "hard", "stem"}, {"chair", "bear", "seat", "table", "cheer"}},
            {{"flower", "tower", "flow", "bloom", "flat"}, {"laugh", "half", "loaf", "smile", "leaf"}, {"weight", "late", "height", "heavy", "white"}},
            {{"colonel", "kernel", "column", "colony", "corner"}, {"through", "shoe", "though", "rough", "trough"}, {"bough", "cow", "cough", "dough", "tough"}}
    };
    
    /**
     * A title and a subtitle line; each question below has four words, one for each of the four
     * C.ANSWER_BUTTONS.
     */
    public static final String[] SPELLING_TEXTS = {"Which word is", "spelled right?"};
    /** Per level: the right spelling, three wrong. */
    public static final String[][][] SPELLING_QUESTIONS = {
            {{"house", "hous", "howse", "huose"}, {"water", "watter", "woter", "watre"}, {"friend", "freind", "frend", "friendd"}},
            {{"because", "becuase", "becouse", "beacause"}, {"answer", "anser", "answear", "ansewr"}, {"school", "scool", "skool", "shcool"}},
            {{"believe", "beleive", "belive", "beleeve"}, {"different", "diferent", "differant", "diffrent"}, {"tomorrow", "tommorow", "tomorow", "tommorrow"}},
            {{"necessary", "neccessary", "necesary", "neccesary"}, {"separate", "seperate", "separete", "seprate"}, {"calendar", "calender", "calandar", "callendar"}},
            {{"accommodate", "accomodate", "acommodate", "accommadate"}, {"rhythm", "rythm", "rhythym", "rhytm"}, {"conscience", "concience", "consciense", "conscence"}}
    };
    
    /** "" ends the title; a digit is replaced by an option (see ShapesQuestion.generate). */
    public static final String[][] SHAPES_TEXTS = {
            {"How many", "", "0", " ", "1", " are there?"},
            {"How many", "", "0", " shapes are there?"},
            {"How many", "", "0", " are there?"},
            {"How many", "", "0", " shapes are not ", "1", "?"},
            {"How many", "", "0", " are not ", "1", "?"},
            {"How many", "", "0", " ", "1", " and ", "2", " ", "3", "?"}
    };
    /** In the order of R.SHAPES. */
    public static final String[] SHAPES_COLORS = {"red", "green", "blue", "yellow"};
    public static final String[] SHAPES_SHAPES = {
            "circles", "squares", "triangles", "stars",
            "circles", "squares", "triangles", "stars",
            "circles", "squares", "triangles", "stars"
    };
    
    public static final String[] MATH_TEXTS = {"How much is", "?"};
    /**
     * Index 0 is the title; 1 and 2 are alternative subtitles, asking for the largest or the
     * smallest number.
     */
    public static final String[] WHICH_TEXTS = {"Which number is", "the largest?", "the smallest?"};
    public static final String[] VISUAL_MATH_TEXTS = {"How many shapes", "are there in all?"};
    
    /**
     * COUNTRY_QUESTIONS below gives five {country, capital} pairs for each of five levels, and
     * keeps no wrong answers beside a pair.
     */
    public static final String[] COUNTRY_TEXTS = {"What is the capital of", "?"};
    /** Per level: {country, capital}. */
    public static final String[][][] COUNTRY_QUESTIONS = {
            {{"France", "Paris"}, {"Italy", "Rome"}, {"Spain", "Madrid"}, {"Germany", "Berlin"}, {"Japan", "Tokyo"}},
            {{"Russia", "Moscow"}, {"Egypt", "Cairo"}, {"Greece", "Athens"}, {"Poland", "Warsaw"}, {"Ireland", "Dublin"}},
            {{"Canada", "Ottawa"}, {"Brazil", "Brasilia"}, {"Norway", "Oslo"}, {"Portugal", "Lisbon"}, {"Austria", "Vienna"}},
            {{"Australia", "Canberra"}, {"Turkey", "Ankara"}, {"Morocco", "Rabat"}, {"Hungary", "Budapest"}, {"Finland", "Helsinki"}},
            {{"Kazakhstan", "Astana"}, {"Myanmar", "Naypyidaw"}, {"Bolivia", "Sucre"}, {"Slovenia", "Ljubljana"}, {"Mongolia", "Ulaanbaatar"}}
    };
    
    /**
     * Like the capitals, only {country, language} pairs are kept; some languages appear twice, as
     * German and Spanish at levels 0 and 2.
     */
    public static final String[] LANGUAGE_TEXTS = {"Which language is spoken in", "?"};
    /** Per level: {country, language}. */
    public static final String[][][] LANGUAGE_QUESTIONS = {
            {{"England", "English"}, {"France", "French"}, {"Germany", "German"}, {"Italy", "Italian"}, {"Spain", "Spanish"}},
            {{"Brazil", "Portuguese"}, {"Russia", "Russian"}, {"Japan", "Japanese"}, {"China", "Chinese"}, {"Greece", "Greek"}},
            {{"Austria", "German"}, {"Argentina", "Spanish"}, {"Holland", "Dutch"}, {"Sweden", "Swedish"}, {"Turkey", "Turkish"}},
            {{"Iran", "Persian"}, {"Israel", "Hebrew"}, {"Egypt", "Arabic"}, {"Hungary", "Hungarian"}, {"Finland", "Finnish"}},
            {{"Pakistan", "Urdu"}, {"Ethiopia", "Amharic"}, {"Kenya", "Swahili"}, {"Iceland", "Icelandic"}, {"Latvia", "Latvian"}}
    };
    
    /**
     * In each entry index 0 is the odd one out and 1..3 the alike ones, four in all like the
     * answer buttons; some levels hold numbers written as strings.
     */
    public static final String[] EXCEPTIONAL_TEXTS = {"Which is the", "odd one out?"};
    /** Per level: the odd one, three alike. */
    public static final String[][][] EXCEPTIONAL_QUESTIONS = {
            {{"dog", "apple", "pear", "plum"}, {"car", "red", "blue", "green"}, {"chair", "cat", "cow", "horse"}},
            {{"piano", "rose", "tulip", "daisy"}, {"moon", "April", "May", "June"}, {"bread", "oak", "pine", "birch"}},
            {{"7", "4", "8", "12"}, {"whale", "shark", "trout", "salmon"}, {"Mars", "Nile", "Amazon", "Danube"}},
            {{"bat", "eagle", "owl", "crow"}, {"15", "9", "25", "49"}, {"tomato", "carrot", "potato", "onion"}},
            {{"spider", "ant", "bee", "beetle"}, {"51", "13", "17", "19"}, {"Sydney", "Ottawa", "Canberra", "Paris"}}
    };
}
