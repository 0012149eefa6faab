/*
 * Runs a sudden-death quiz round drawn as a row of bombs. Each correct answer defuses the current
 * bomb and raises the question level, and the first wrong answer explodes it. nextQuestion checks
 * for an exploded bomb or the end of the row before it creates a question, and onAnswer and
 * onWrongAnswer update the bomb states held in pips. onGameOver scores the reached level as a
 * record, where higher is better.
 */
package com.c2m.screens.games;

import com.c2m.screens.Machine;
import com.c2m.screens.games.questions.Question;
import com.c2m.screens.games.timers.SandTimer;
import com.c2m.screens.games.timers.Timer;
import com.c2m.screens.popups.Ingame;
import com.c2m.screens.popups.Quit;
import com.c2m.utils.A;
import com.c2m.utils.C;
import com.c2m.utils.R;
import com.c2m.utils.U;

import java.io.ByteArrayOutputStream;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

public class Risk extends Game {

	/**
	 * Holds the bomb frame for each x, y pair in C.RISK_PIPS: 0 defused, 1 current, 2 waiting, 4
	 * exploded. Frame 3 is drawn only directly, by onWrongAnswer.
	 */
	private final int[] pips = new int[C.RISK_PIPS.length / 2];
	private int currentQuestion = 0;
	private int questionLevel = 0;

	/**
	 * Slowest correct answer in timer units, compared with 2000 for an achievement.
	 */
	private int maxAnswerTime = 0;

	public Risk() {
		pips[0] = 1; // first pip is in progress.
		for (int i = 1; i < pips.length; i++) {
			pips[i] = 2; // далее - ожидание.
		}
	}

	protected Timer createTimer() {
		return Timer.createSand(this, C.SPONTANEITY_TIMER);
	}

	protected void drawBackground(Graphics g) {
		g.drawImage(R.RISK_BG_ELEMENT.i, C.RISK_BG_ELEMENT_X,
				C.RISK_BG_ELEMENT_Y, Graphics.TOP | Graphics.LEFT);
		drawCables(g, C.RISK_CABLES);

		for (int i = 0; i < C.RISK_PIPS.length; i += 2) {
			drawBomb(g, C.RISK_PIPS[i],
					C.RISK_PIPS[i + 1], pips[i / 2]);
		}
	}

	private final static R[][] activeResources = { { R.RISK_BG_ELEMENT,
			R.BOMBS }, Game.activeResources, SandTimer.activeResources,
			Ingame.activeResources, Quit.activeResources, };

	protected R[][] getActiveResources() {
		return activeResources;
	}

	protected void nextQuestion() {
		timer.reset();

		// Index 4 marks an exploded bomb, which ends the game, as does the last bomb defused.
		if ((currentQuestion >= C.RISK_PIPS.length / 2)
				|| ((pips != null) && (pips[currentQuestion] == 4))) { // check
			// bounds
			// or
			// explosion
			gameOver = true;
		} else {
			// questionLevel rises with every correct answer, but it is passed capped at
			// C.MAX_QUESTION_LEVEL, so later bombs repeat the top level.
			R.NEW_QUESTION_SOUND.s.play(true);

			// different topic from previous.
			question = Question
					.create(
							this,
							(lastQuestionType + 1 + U
									.rand(Question.QUESTION_TYPE_COUNT - 1))
									% Question.QUESTION_TYPE_COUNT,
							Math.min(questionLevel, C.MAX_QUESTION_LEVEL));

			lastQuestionType = question.getType();

			if ((pips != null)) {
				pips[currentQuestion] = 1; // ожидание + дошло до текущего.
			}
		}
	}

	public void onTimeout(Timer timer) {
		question.dispatchWrongAnswer();
	}

	public void onAnswer(int a_index, boolean a_isCorrect) {
		question.onHighlight(this.getGraphics(), a_index);

		click(false);
		doPaint();

		this.timer.pause();
		if (a_isCorrect) { // ВЕРНО!
			totalCorrectAnswers++;
			// Keeps the slowest correct answer; the pause above freezes the elapsed time read
			// here.
			maxAnswerTime = Math.max(maxAnswerTime, (int) this.timer
					.getTimePassed());

			setGlobalScore(getGlobalScore() + 1);
			// questionLevel and currentQuestion rise together, so the level equals the number of
			// bombs defused.
			pips[currentQuestion++] = 0; // OK.
			questionLevel++; // продолжаем.
		} else { // НЕ ВЕРНО!
			// currentQuestion is left unchanged, so nextQuestion finds state 4 at this same index
			// and ends the round.
			onWrongAnswer();
		}

		nextQuestionCountDown = C.QUESTION_NEXT_COUNTDOWN;
	}

	private void onWrongAnswer() {
		totalWrongAnswers++;
		setGlobalScore(getGlobalScore() - 1);

		// Draws frame 3 straight onto the screen at once, before the pip becomes 4 for later
		// background redraws. The pair index is currentQuestion * 2, so bomb 2 reads entries 4 and
		// 5.
		Graphics g = getGraphics();
		// pip coordinates are stored as x, y pairs.
		drawBomb(g, C.RISK_PIPS[currentQuestion * 2],
				C.RISK_PIPS[currentQuestion * 2 + 1], 3);
		click(false);

		pips[currentQuestion] = 4; // бабам!
	}

	public void onGameOver(boolean a_isTimeout) {
		complete();

		ByteArrayOutputStream baos = new ByteArrayOutputStream();

		// Needs as many correct answers as pips.
		if ((totalCorrectAnswers == pips.length) && (totalWrongAnswers == 0)) {
			// A perfect run earns achievement 2, plus 3 when no correct answer took more than
			// 2000.
			if (maxAnswerTime <= 2000) {
				A.raise(3, baos);
			}
			A.raise(2, baos);
		}

		int lr = getRecord();
		// An unset record is seeded with this level, so the first round never breaks it.
		if (lr == Integer.MIN_VALUE) {
			setRecord(lr = questionLevel);
		}

		// Higher levels are better; lr keeps the old best for the Machine screen.
		if (questionLevel > lr) { // BRAKING RECORD!
			setGlobalScore(getGlobalScore() + C.BREAKING_RECORD_BONUS);
			if (!A.raise(4, baos)) {
				A.raise(20, baos);
			}
			setRecord(questionLevel);
		}

		A.raise(18, baos);
		A.raise(13, baos);
		A.raise(14, baos);
		A.raise(15, baos);
		A.raise(16, baos);

		setScreen(new Machine(lastGlobalScore, false,
				questionLevel,  // score
				lr, // recordScore
				baos.toByteArray(), //achievements
				a_isTimeout ) );
	}

	/**
	 * Each C.BOMBS_FRAMES row gives the source x, y, width and height of one frame in R.BOMBS,
	 * drawn centred on the given point.
	 */
	protected void drawBomb(Graphics g, int a_x, int a_y, int a_type) {
		g.drawRegion(R.BOMBS.i, C.BOMBS_FRAMES[a_type][0],
				C.BOMBS_FRAMES[a_type][1],
				C.BOMBS_FRAMES[a_type][2],
				C.BOMBS_FRAMES[a_type][3], Sprite.TRANS_NONE, a_x, a_y, Graphics.HCENTER
						| Graphics.VCENTER);
	}

}
