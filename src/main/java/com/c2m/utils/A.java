package com.c2m.utils;

import java.io.ByteArrayOutputStream;

/**
 * Achievements, kept through F. 13..16 need right answers of question types 0..3, 18 every game
 * played; the others are raised when their caller's condition holds.
 */
public class A {
    /** The games whose play counts for 18, by the names Game keeps them under. */
    public static final String[] GAMES = {"Reason", "Risk", "Spontaneity"};
    
    public static boolean get(int n) {
        return F.loadInt("ACHIEVEMENT_" + n) == 1;
    }
    
    /**
     * Stores n and writes it to out when it is new and its condition holds.
     */
    public static boolean raise(int n, ByteArrayOutputStream out) {
        // Nothing is stored or written when n is already set or its condition fails. out gets n as
        // one byte.
        if (get(n) || !holds(n)) return false;
        F.saveInt("ACHIEVEMENT_" + n, 1);
        out.write(n);
        return true;
    }
    
    private static boolean holds(int n) {
        if (n >= 13 && n <= 16) return F.loadInt("CORRECT_ANSWER_" + (n - 13)) >= C.ACHIEVEMENT_CORRECT_ANSWERS;
        if (n == 18) for (int i = 0; i < GAMES.length; i++)
            if (F.loadInt("PLAYED_" + GAMES[i]) == Integer.MIN_VALUE) return false;
        return true;
    }
}
