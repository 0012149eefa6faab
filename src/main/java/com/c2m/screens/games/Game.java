/*
 * Runs one game as a step loop: a background thread sleeps C.TICK and then posts run to the
 * display's event thread, until the current screen is Menu or Machine. Each step asks the first
 * question, counts down to the next one, or advances the timer by the real time since the last
 * step, and then paints or ends the game. Subclasses supply the timer, background, questions and
 * ending, and steer the step through question, gameOver and nextQuestionCountDown. Pausing puts
 * Ingame over the game, and steps do nothing until the game is current again.
 */
package com.c2m.screens.games;

import com.c2m.screens.Machine;
import com.c2m.screens.Menu;
import com.c2m.screens.Screen;
import com.c2m.screens.games.questions.Question;
import com.c2m.screens.games.questions.QuestionListener;
import com.c2m.screens.games.timers.Timer;
import com.c2m.screens.games.timers.TimerListener;
import com.c2m.screens.popups.Ingame;
import com.c2m.utils.C;
import com.c2m.utils.F;
import com.c2m.utils.R;
import com.c2m.utils.U;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

/**
 * A game mode: asks questions one after another against its timer until gameOver is set. It
 * advances only while it is the current screen.
 */
public abstract class Game extends Screen implements QuestionListener, TimerListener, Runnable {
    /** What Game and every question type draw or play. */
    static final R[] activeResources = {
            R.BG_YELLOW, R.CABLE, R.SOFT_KEY_ELEMENTS, R.RED_BUTTON, R.BLUE_FONT,
            R.ANIMATED_TEXT, R.SHAPES, R.CLICK_SOUND, R.NEW_QUESTION_SOUND,
            R.CORRECT_ANSWER_SOUND, R.WRONG_ANSWER_SOUND
    };
    
    protected Timer timer;
    protected Question question;
    protected int lastQuestionType = 0;
    protected boolean gameOver = false;
    protected int nextQuestionCountDown = 0;
    protected int totalCorrectAnswers = 0;
    protected int totalWrongAnswers = 0;
    protected int brainSize = 0;
    /**
     * Taken once at construction, before any result of this game is stored; it also sets
     * brainSize.
     */
    protected final int lastGlobalScore = getGlobalScore();
    /** Whether the last question's time ran out. */
    private boolean timeout = false;
    private long lastStep = System.currentTimeMillis();
    
    protected Game() {
        // Counts the thresholds after the first that the score reaches: with thresholds {0, 100,
        // 300} a score of 150 gives 1, and it stops at the last index.
        while (brainSize < C.BRAIN_SIZE_SCORES.length - 1 && lastGlobalScore >= C.BRAIN_SIZE_SCORES[brainSize + 1])
            brainSize++;
        timer = createTimer();
        new Thread() {
            public void run() {
                // steps until the game is left for Menu or Machine
                while (!(getCurrent() instanceof Menu || getCurrent() instanceof Machine)) {
                    try {
                        Thread.sleep(C.TICK);
                    } catch (InterruptedException e) {
                    }
                    // Steps run on the event thread, so they never overlap key, touch or paint
                    // handling there.
                    Display.getDisplay(midlet).callSerially(Game.this);
                }
            }
        }.start();
    }
    
    /**
     * One step, on the event thread.
     */
    public void run() {
        long now = System.currentTimeMillis();
        int ms = (int) (now - lastStep);
        // lastStep moves on even when the step does nothing, so time spent paused or on another
        // screen is not added to the timer on return.
        lastStep = now;
        // Once gameOver is set, every later step returns here, so onGameOver runs once while it
        // stays set.
        if (getCurrent() != this || gameOver) return;
        if (question == null) nextQuestion();
        else if (nextQuestionCountDown > 0) {
            if (--nextQuestionCountDown == 0) {
                nextQuestion();
                // timeout is kept when the game ends here, so onGameOver learns whether the last
                // question ran out of time.
                if (!gameOver) timeout = false;
            }
        } else if (timer.advance(ms)) timeout = true;
        if (gameOver) onGameOver(timeout);
        else doPaint();
    }
    
    protected void onPaint(Graphics g) {
        g.drawImage(R.BG_YELLOW.i, 0, 0, Graphics.TOP | Graphics.LEFT);
        drawBackground(g);
        timer.onPaint(g);
        if (question != null) question.onPaint(g);
        drawSoftKey(g, C.SOFT_KEYS[1][0] + C.SOFT_KEYS[1][2] / 2, C.SOFT_KEYS[1][1] + C.SOFT_KEYS[1][3] / 2,
                3, Sprite.TRANS_NONE, false);
    }
    
    protected void onTouch(int x, int y) {
        if (U.pointIn(x, y, C.SOFT_KEYS[1])) pause();
        else if (question != null) question.onTouch(x, y);
    }
    
    protected void onKey(int k) {
        if (determineRightSoft(k) || k == 82 || k == 4) pause();
        else if (question != null) question.onKey(k);
    }
    
    /**
     * An interruption pauses the game.
     */
    public void hideNotify() {
        // Only a running game that is on screen pauses; a game behind Ingame or already over stays
        // as it is.
        if (getCurrent() == this && !gameOver) pause();
    }
    
    private void pause() {
        click(true);
        // Ingame reuses the loaded resource set, so the game's images stay loaded for when it
        // resumes.
        setScreen(new Ingame(this));
    }
    
    protected void drawPip(Graphics g, int x, int y, int state) {
        int[] f = C.PIPS_FRAMES[state];
        g.drawRegion(R.PIPS.i, f[0], f[1], f[2], f[3], Sprite.TRANS_NONE, x, y, Graphics.HCENTER | Graphics.VCENTER);
    }
    
    public static int getGlobalScore() {
        int s = F.loadInt("GLOBAL_SCORE");
        // A missing score, read as Integer.MIN_VALUE, counts as 0.
        return s == Integer.MIN_VALUE ? 0 : s;
    }
    
    public static void setGlobalScore(int score) {
        F.saveInt("GLOBAL_SCORE", score);
    }
    
    /** This game's name, which keeps its record and whether it was played. */
    private String name() {
        String n = getClass().getName();
        // The simple class name, e.g. com.c2m.screens.games.Risk gives Risk, so the keys are
        // RECORD_Risk and PLAYED_Risk, the ones Summary and A read.
        return n.substring(n.lastIndexOf('.') + 1);
    }
    
    protected int getRecord() {
        return F.loadInt("RECORD_" + name());
    }
    
    protected void setRecord(int record) {
        F.saveInt("RECORD_" + name(), record);
    }
    
    protected void complete() {
        F.saveInt("PLAYED_" + name(), 1);
    }
    
    protected abstract Timer createTimer();
    
    protected abstract void drawBackground(Graphics g);
    
    protected abstract void nextQuestion();
    
    protected abstract void onGameOver(boolean timeout);
}
