package com.c2m.screens.games.questions;

import com.c2m.utils.C;
import com.c2m.utils.T;
import com.c2m.utils.U;

/**
 * How much is a sum; the level sets the size of the numbers and the operators.
 */
public class MathQuestion extends TextQuestion {
    private static final String OPERATORS = "+-x";
    
    protected MathQuestion(int type, QuestionListener questionListener, int level, int randNum) {
        super(type, questionListener, level, randNum);
        final int max = C.MATH_LEVEL_MAX[level];
        // MATH_LEVEL_OPERATORS[level] is how many of "+-x", from the left, the level allows; 2
        // gives + and -.
        final char op = OPERATORS.charAt(randNum % C.MATH_LEVEL_OPERATORS[level]);
        int a = 1 + U.rand(max);
        int b = 1 + U.rand(max);
        int r;
        if (op == 'x') {
            a = 2 + U.rand(9);
            b = 2 + U.rand(max / 10);
            r = a * b;
        } else if (op == '-') {
            // Swapped so the difference is never negative.
            if (a < b) {
                r = a;
                a = b;
                b = r;
            }
            r = a - b;
        } else r = a + b;
        title = T.MATH_TEXTS[0];
        subtitle = a + " " + op + " " + b + T.MATH_TEXTS[1];
        setNear(answers, r);
        shuffleAnswers();
    }
    
    /**
     * The answer r in slot 0 and three other numbers near it, none below 0.
     */
    static void setNear(String[] answers, int r) {
        // The wrong answers are consecutive numbers near r, skipping r itself. If c starts at 3
        // for r = 5, they are 3, 4 and 6.
        int c = Math.max(0, r - 3 + U.rand(4));
        answers[0] = "" + r;
        for (int i = 1; i < answers.length; i++, c++) {
            if (c == r) c++;
            answers[i] = "" + c;
        }
    }
}
