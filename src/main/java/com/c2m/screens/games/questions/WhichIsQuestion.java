/*
 * Builds a largest-or-smallest question from distinct numbers.
 */
package com.c2m.screens.games.questions;

import com.c2m.utils.C;
import com.c2m.utils.T;
import com.c2m.utils.U;

/**
 * Which of four different numbers is the largest, or the smallest.
 */
public class WhichIsQuestion extends TextQuestion {
    
    protected WhichIsQuestion(int type, QuestionListener questionListener, int level, int randNum) {
        super(type, questionListener, level, randNum);
        final boolean largest = randNum % 2 == 0;
        final int[] n = new int[answers.length];
        int best = 0;
        for (int i = 0; i < n.length; i++) {
            boolean again = true;
            // A draw equal to an earlier one is redrawn, so the range must hold at least as many
            // values as there are answers.
            while (again) {
                n[i] = U.rand(C.MATH_LEVEL_MAX[level] + 1);
                again = false;
                for (int j = 0; j < i; j++) if (n[j] == n[i]) again = true;
            }
            if (largest ? n[i] > n[best] : n[i] < n[best]) best = i;
        }
        title = T.WHICH_TEXTS[0];
        subtitle = T.WHICH_TEXTS[largest ? 1 : 2];
        answers[0] = "" + n[best];
        // The first number takes the winner's place so that slots 1 on hold the rest: {5, 9, 2, 7}
        // asking largest gives 9 first, then 5, 2, 7.
        n[best] = n[0];
        for (int i = 1; i < n.length; i++) answers[i] = "" + n[i];
        shuffleAnswers();
    }
}
