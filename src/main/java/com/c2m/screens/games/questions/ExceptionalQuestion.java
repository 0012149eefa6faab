/*
 * Copies a row of the level's table, picked by randNum, into the answer slots and shuffles them.
 */
package com.c2m.screens.games.questions;

import com.c2m.utils.T;

/**
 * Which is the odd one out of four.
 */
public class ExceptionalQuestion extends TextQuestion {
    
    protected ExceptionalQuestion(int type, QuestionListener questionListener, int level, int randNum) {
        super(type, questionListener, level, randNum);
        title = T.EXCEPTIONAL_TEXTS[0];
        subtitle = T.EXCEPTIONAL_TEXTS[1];
        // The row's first entry goes into slot 0, where the other question types put the right
        // answer.
        System.arraycopy(T.EXCEPTIONAL_QUESTIONS[level][randNum % T.EXCEPTIONAL_QUESTIONS[level].length], 0, answers, 0, answers.length);
        shuffleAnswers();
    }
}
