/*
 * Drives the game screens end to end through Phone touches, with Phone started once for the class
 * and Menu reached before each test. play walks Menu, Brain and Summary into a Game. answer waits
 * for each fresh question and touches a right or a wrong button. result waits for the Machine
 * screen and hands back its lines, and the tests then check the game's pips, counters, records,
 * achievements and the pause and quit popups.
 */
package com.c2m.screens.games;

import com.c2m.Phone;
import com.c2m.screens.Brain;
import com.c2m.screens.Help;
import com.c2m.screens.Machine;
import com.c2m.screens.Menu;
import com.c2m.screens.Screen;
import com.c2m.screens.Summary;
import com.c2m.screens.games.questions.Question;
import com.c2m.screens.popups.Ingame;
import com.c2m.screens.popups.Quit;
import com.c2m.utils.A;
import com.c2m.utils.C;
import com.c2m.utils.F;
import com.c2m.utils.T;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class GamesTest {
    @BeforeClass
    public static void start() throws Exception {
        Phone.start("BrainGames1", "phone/touch.xml");
    }
    
    @Before
    public void menu() {
        Phone.menu();
    }
    
    /** Starts the game of a brain area from Menu, as a player does. */
    static Game play(int area) throws Exception {
        Phone.touch(new int[] {C.WIDTH / 2, C.MENU_ITEMS_Y[0], 1, C.MENU_ITEM_HEIGHT});
        Phone.waitFor(Brain.class);
        // Images are offset by one from the area, so area 0 touches BRAIN_IMAGES[1], the same
        // image QuestionsTest touches for its Reason game.
        Phone.touch(C.BRAIN_IMAGES[area + 1]);
        Phone.waitFor(Summary.class);
        Phone.touch(C.SOFT_KEYS[1]);
        return (Game) Phone.waitFor(Game.class);
    }
    
    /** Waits for the game's next question and answers it by touch. */
    static void answer(Game game, boolean right) throws Exception {
        // The question in place before the call is remembered, so a second answer never acts on
        // the one just answered.
        Question asked = game.question;
        // Polls every 50 ms for at most 100 rounds, about 5 seconds, until a new question is set
        // and its countdown has reached zero; on timeout it goes on with whatever question is
        // current.
        for (int i = 0; i < 100 && (game.question == asked || game.nextQuestionCountDown > 0); i++) Thread.sleep(50);
        int ca = Phone.getInt(game.question, "correctAnswer");
        // A wrong answer takes the next button round, so correctAnswer 3 gives button 0, and the
        // choice never equals the right one.
        Phone.touch(C.ANSWER_BUTTONS[right ? ca : (ca + 1) % 4]);
    }
    
    static List result() throws Exception {
        // Blocks until the Machine screen shows, then returns its lines as a List for the contains
        // checks.
        return Arrays.asList((String[]) Phone.get(Phone.waitFor(Machine.class), "lines"));
    }
    
    @Test
    public void reasonStepsBackOnAWrongAnswerAndKeepsTheTimeAsRecord() throws Exception {
        Game game = play(0);
        answer(game, true);
        // The array is read once and reused below, so the later asserts see the game's updates
        // only while it keeps this same array.
        int[] pips = (int[]) Phone.get(game, "pips");
        assertEquals(2, pips[0]);
        answer(game, false);
        // A wrong answer marks the second pip with 1 and sends currentQuestion back to 0, the step
        // back of the test's name.
        assertEquals(1, pips[1]);
        assertEquals(0, Phone.getInt(game, "currentQuestion"));
        // Answers right as many times as there are pips, after which result expects the Machine
        // screen.
        for (int i = 0; i < pips.length; i++) answer(game, true);
        List lines = result();
        int time = Phone.getInt(game, "totalTime");
        assertTrue(time >= C.SPONTANEITY_TIMER);
        assertEquals(time, F.loadInt("RECORD_Reason"));
        // The score shows seconds with one decimal: a totalTime of 12345 ms gives 12345 / 1000 =
        // 12 and 345 / 100 = 3, so 12.3 between SCORE and SECONDS.
        assertTrue(lines.contains(T.SCORE + time / 1000 + "." + time % 1000 / 100 + T.SECONDS));
    }
    
    @Test
    public void riskExplodesOnAWrongAnswerWithTheLevelAsScore() throws Exception {
        Game game = play(1);
        answer(game, true);
        answer(game, true);
        answer(game, false);
        int[] bombs = (int[]) Phone.get(game, "pips");
        // After two right answers and a wrong one, the second pip reads 0 and the third 4, and the
        // score line carries 2, the right answers before the wrong one.
        assertEquals(0, bombs[1]);
        assertEquals(4, bombs[2]);
        assertTrue(result().contains(T.SCORE + 2));
    }
    
    @Test
    public void spontaneityAllRightRaisesItsAchievementAndBadge() throws Exception {
        Game game = play(2);
        // Half the length of SPONTANEITY_PIPS is the number of answers this test gives to get
        // every one right.
        for (int i = 0; i < C.SPONTANEITY_PIPS.length / 2; i++) answer(game, true);
        assertTrue(result().contains(T.ACHIEVEMENTS[5][0]));
        assertTrue(A.get(5));
        Phone.menu();
        Phone.touch(new int[] {C.WIDTH / 2, C.MENU_ITEMS_Y[1], 1, C.MENU_ITEM_HEIGHT});
        Phone.waitFor(Help.class);
        // the badge row of '@2' and of '@5' on the first page
        int y = C.HELP_TEXTS_Y, earned = 0, other = 0;
        // y moves down one HELP_TEXTS_DY only for lines not starting with @, so a badge marker
        // shares the y of the text row after it; its pixel is read 4 px in from the right margin
        // and 4 px below that y.
        for (int i = 0; i < T.ACHIEVEMENTS_TEXTS[0].length; i++) {
            String l = T.ACHIEVEMENTS_TEXTS[0][i];
            if ("@2".equals(l)) other = Phone.pixel(C.WIDTH - C.HELP_MARGIN - 4, y + 4);
            if ("@5".equals(l)) earned = Phone.pixel(C.WIDTH - C.HELP_MARGIN - 4, y + 4);
            if (!l.startsWith("@")) y += C.HELP_TEXTS_DY;
        }
        // Badge 5, raised above, must paint 0xffc000, while badge 2 paints 0x909090.
        assertEquals(0xffc000, earned);
        assertEquals(0x909090, other);
    }
    
    @Test
    public void aTimeoutIsAWrongAnswerAndTimeIsUp() throws Exception {
        Game game = play(1);
        // No answer is given, so result waits for the round to end by itself.
        assertTrue(result().contains(T.TIME_IS_UP));
        assertEquals(4, ((int[]) Phone.get(game, "pips"))[0]);
        assertEquals(1, game.totalWrongAnswers);
    }
    
    @Test
    public void aBeatenRecordAddsTheBonusAndRaisesItsAchievementOnceThen20() throws Exception {
        // A record of 0 lets the first game's score of 1 beat it.
        F.saveInt("RECORD_Risk", 0);
        int score = Game.getGlobalScore();
        answer(play(1), true);
        // The same game is fetched through Screen.getCurrent, since play left it current.
        answer((Game) Screen.getCurrent(), false);
        assertTrue(result().contains(T.ACHIEVEMENTS[4][0]));
        assertEquals(score + C.BREAKING_RECORD_BONUS, Game.getGlobalScore());
        // Achievement 20 stays off after the first beaten record and is expected only when the
        // record is beaten again with 2, while achievement 4 is not listed a second time.
        assertFalse(A.get(20));
        Phone.menu();
        Game game = play(1);
        answer(game, true);
        answer(game, true);
        answer(game, false);
        List lines = result();
        assertFalse(lines.contains(T.ACHIEVEMENTS[4][0]));
        assertTrue(lines.contains(T.ACHIEVEMENTS[20][0]));
        assertEquals(2, F.loadInt("RECORD_Risk"));
    }
    
    @Test
    public void theGameWaitsUnderIngameAndQuitLeavesForMenu() throws Exception {
        final Game game = play(0);
        answer(game, true);
        // hideNotify is called inside Phone.run, and the game must answer it with the Ingame
        // popup.
        Phone.run(new Runnable() {
            public void run() {
                Phone.canvas.hideNotify();
            }
        });
        Screen ingame = Phone.waitFor(Ingame.class);
        // The timer must not advance while Ingame is shown: the time read now equals the one read
        // 300 ms later.
        long passed = game.timer.getTimePassed();
        Thread.sleep(300);
        assertEquals(passed, game.timer.getTimePassed());
        // Item 0 resumes the same game; soft key 1 then opens Ingame again.
        Phone.touch(popupItem(0));
        assertSame(game, Screen.getCurrent());
        Phone.touch(C.SOFT_KEYS[1]);
        Phone.waitFor(Ingame.class);
        // Item 2 opens Quit, whose item 1 goes back to Ingame and whose item 0 leaves for Menu.
        Phone.touch(popupItem(2));
        Phone.waitFor(Quit.class);
        Phone.touch(popupItem(1));
        Phone.waitFor(Ingame.class);
        Phone.touch(popupItem(2));
        Phone.touch(popupItem(0));
        Phone.waitFor(Menu.class);
        assertTrue(ingame != Screen.getCurrent());
    }
    
    private static int[] popupItem(int i) {
        // A touch rectangle at x WIDTH / 2 on popup row i, one row step per item, so item 2 lies 2
        // * POPUP_ITEMS_DY below POPUP_ITEMS_Y.
        return new int[] {C.WIDTH / 2, C.POPUP_ITEMS_Y + i * C.POPUP_ITEMS_DY, 1, C.POPUP_ITEMS_DY};
    }
}
