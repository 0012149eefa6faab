/*
 * Checks the questions of sequel 4 in two ways. check builds every type at every level and matches
 * its right answer against the question tables of that level. A live Reason game, started once in
 * start, is answered by touch and by keys. asked polls that shared game until a question is up and
 * its countdown is over, and the counter test expects totalCorrectAnswers, totalWrongAnswers and
 * each type's CORRECT_ANSWER_ counter to follow those answers.
 */
package com.c2m.screens.games.questions;

import com.c2m.Phone;
import com.c2m.screens.Brain;
import com.c2m.screens.Screen;
import com.c2m.screens.Summary;
import com.c2m.utils.C;
import com.c2m.utils.F;
import com.c2m.utils.T;

import javax.microedition.lcdui.Canvas;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class QuestionsTest {
    /**
     * Started once and shared by every test of the class, so answers in one test move this game
     * for the others.
     */
    private static Screen game;
    
    /** Sequel 4, with a game of Reason on. */
    @BeforeClass
    public static void start() throws Exception {
        Phone.start("BrainGames4", "phone/touch.xml");
        Phone.touch(new int[] {C.WIDTH / 2, C.MENU_ITEMS_Y[0], 1, C.MENU_ITEM_HEIGHT});
        Phone.waitFor(Brain.class);
        Phone.touch(C.BRAIN_IMAGES[1]);
        Phone.waitFor(Summary.class);
        Phone.touch(C.SOFT_KEYS[1]);
        game = Phone.waitFor(com.c2m.screens.games.Game.class);
    }
    
    private static Question asked() throws InterruptedException {
        // Waits at most 100 rounds of 50 ms, about 5 seconds, for a question and a zero countdown;
        // unlike GamesTest.answer it does not wait for a new one, so each call must follow an
        // answer to see a fresh question.
        for (int i = 0; i < 100 && (Phone.get(game, "question") == null || Phone.getInt(game, "nextQuestionCountDown") > 0); i++)
            Thread.sleep(50);
        return (Question) Phone.get(game, "question");
    }
    
    @Test
    public void sequelFourAsksAllNineTypes() {
        assertEquals(9, Question.QUESTION_TYPE_COUNT);
    }
    
    @Test
    public void everyTypeHasFourDifferentAnswersAndItsRightOne() {
        Phone.run(new Runnable() {
            public void run() {
                // Every type from 0 to 8 is created at each level from 0 to MAX_QUESTION_LEVEL
                // inclusive, with null as the first argument, inside Phone.run.
                for (int type = 0; type < 9; type++)
                    for (int level = 0; level <= C.MAX_QUESTION_LEVEL; level++) check(Question.create(null, type, level));
            }
        });
    }
    
    private static void check(Question q) {
        String[] a = q.answers;
        // Compares all six pairs of the four answers, so any repeated string fails.
        for (int i = 0; i < 4; i++) for (int j = 0; j < i; j++) assertFalse(a[i].equals(a[j]));
        String right = a[q.correctAnswer], s = q.subtitle;
        // A type with no case here is checked only for distinct answers.
        switch (q.getType()) {
            case Question.RHYMES:
                // A subtitle with no row makes row return null and the indexing throw, which fails
                // the test too.
                assertTrue(row(T.RHYMES_QUESTIONS[q.level], s)[1].equals(right));
                break;
            case Question.SPELLING:
                assertTrue(row(T.SPELLING_QUESTIONS[q.level], right) != null);
                break;
            case Question.MATH: {
                // The subtitle minus its last character splits on spaces into x, operator and y;
                // any operator other than + or - is taken as multiplication, so 6 - 2 expects a
                // right answer of 4.
                String[] t = s.substring(0, s.length() - 1).split(" ");
                int x = Integer.parseInt(t[0]), y = Integer.parseInt(t[2]);
                assertEquals(t[1].equals("+") ? x + y : t[1].equals("-") ? x - y : x * y, Integer.parseInt(right));
                break;
            }
            case Question.WHICH:
                // With subtitle WHICH_TEXTS[1] the right number must exceed every other answer;
                // with any other subtitle it must exceed none of them.
                for (int i = 0; i < 4; i++) if (i != q.correctAnswer)
                    assertTrue(s.equals(T.WHICH_TEXTS[1]) == Integer.parseInt(right) > Integer.parseInt(a[i]));
                break;
            case Question.VISUAL_MATH:
                // The right answer is the length of the question's colors array.
                assertEquals(((int[]) Phone.get(q, "colors")).length, Integer.parseInt(right));
                break;
            case Question.COUNTRY:
                // Country and language rows are found by the subtitle without its last character,
                // and their second column must be the right answer.
                assertEquals(row(T.COUNTRY_QUESTIONS[q.level], s.substring(0, s.length() - 1))[1], right);
                break;
            case Question.LANGUAGE:
                assertEquals(row(T.LANGUAGE_QUESTIONS[q.level], s.substring(0, s.length() - 1))[1], right);
                break;
            case Question.EXCEPTIONAL:
                assertTrue(q instanceof ExceptionalQuestion);
                // Like spelling, an exceptional question only needs its right answer to open some
                // row of that level's table.
                assertTrue(row(T.EXCEPTIONAL_QUESTIONS[q.level], right) != null);
                break;
        }
    }
    
    /** The row of a table that starts with first. */
    private static String[] row(String[][] table, String first) {
        // Linear search on column 0: the first match wins, and no match gives null.
        for (int i = 0; i < table.length; i++) if (table[i][0].equals(first)) return table[i];
        return null;
    }
    
    @Test
    public void answersByTouchAndKeysReachTheGameAndAreCounted() throws Exception {
        Question q = asked();
        // The counters are read right after the touch with no wait, so the answer must already be
        // handled when Phone.touch returns.
        Phone.touch(C.ANSWER_BUTTONS[q.correctAnswer]);
        assertEquals(1, Phone.getInt(game, "totalCorrectAnswers"));
        assertEquals(1, F.loadInt("CORRECT_ANSWER_" + q.getType()));
        // the next type differs, so its counter starts from nothing too
        q = asked();
        // nothing is selected on a touch phone until a key moves
        for (int i = 0; i <= q.correctAnswer; i++) Phone.action(Canvas.DOWN);
        Phone.action(Canvas.FIRE);
        assertEquals(2, Phone.getInt(game, "totalCorrectAnswers"));
        assertEquals(1, F.loadInt("CORRECT_ANSWER_" + q.getType()));
        q = asked();
        // This type's counter is read before the wrong answer, since an earlier answer may have
        // raised it, and must stay the same afterwards.
        int wrong = (q.correctAnswer + 1) % 4, before = F.loadInt("CORRECT_ANSWER_" + q.getType());
        // Pressing down wrong + 1 times lands on button wrong, just as correctAnswer + 1 presses
        // did above.
        for (int i = 0; i <= wrong; i++) Phone.action(Canvas.DOWN);
        Phone.action(Canvas.FIRE);
        assertEquals(1, Phone.getInt(game, "totalWrongAnswers"));
        assertEquals(before, F.loadInt("CORRECT_ANSWER_" + q.getType()));
    }
}
