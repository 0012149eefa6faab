package com.c2m.screens.games.questions;

import com.c2m.utils.T;
import com.c2m.utils.U;

/**
 * What is the capital of a country; the wrong answers are other capitals of the same level.
 */
public class CountryQuestion extends TextQuestion {
    
    protected CountryQuestion(int type, QuestionListener questionListener, int level, int randNum) {
        this(type, questionListener, level, randNum, T.COUNTRY_TEXTS, T.COUNTRY_QUESTIONS);
    }
    
    /**
     * texts are the title and what follows the country; table[level] holds {country, answer}.
     */
    CountryQuestion(int type, QuestionListener questionListener, int level, int randNum, String[] texts, String[][][] table) {
        super(type, questionListener, level, randNum);
        final String[][] pairs = table[level];
        // randNum must not be negative, or k is negative.
        final int k = randNum % pairs.length;
        title = texts[0];
        subtitle = pairs[k][0] + texts[1];
        // The right answer goes in slot 0 before shuffleAnswers.
        answers[0] = pairs[k][1];
        final int[] others = new int[pairs.length];
        for (int i = 0; i < others.length; i++) others[i] = i;
        U.shuffle(others);
        // Every pair other than k can supply a wrong answer, so the level needs at least
        // answers.length pairs.
        for (int i = 0, j = 1; j < answers.length; i++)
            if (others[i] != k) answers[j++] = pairs[others[i]][1];
        shuffleAnswers();
    }
}
