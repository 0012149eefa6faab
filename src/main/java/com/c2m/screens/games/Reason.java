/*
 * Runs a quiz round in which a correct answer moves the player one pip forward and a wrong one
 * moves them back one pip. The round ends once the player steps past the last pip. onAnswer
 * updates the pips, the counters and the accumulated time, and onGameOver turns them into
 * achievements and a time record before it shows the Machine screen. The pip layout and the timer
 * length come from the SPONTANEITY constants.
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

public class Reason extends Game {
	/**
	 * Holds one state for each x, y pair in C.SPONTANEITY_PIPS: 3 in progress, 2 correct, 1 error,
	 * 0 not reached.
	 */
	private final int[] pips = new int[C.SPONTANEITY_PIPS.length / 2];
	private int currentQuestion = 0;
	private int totalTime = 0;

	public Reason() {
		pips[0] = 3; // first pip is in progress.
	}

	protected Timer createTimer() {
		return Timer.createSand(this, C.SPONTANEITY_TIMER);
	}

	protected void drawBackground(Graphics g) {
		g.drawImage(R.REASON_BG_ELEMENT.i, C.WIDTH / 2, C.SPONTANEITY_BG_ELEMENT_Y, Graphics.HCENTER | Graphics.VCENTER);
		drawCables(g, C.SPONTANEITY_CABLES);
		for (int i = 0; i < C.SPONTANEITY_PIPS.length; i += 2) {
			drawPip(g, C.SPONTANEITY_PIPS[i], C.SPONTANEITY_PIPS[i + 1],
					pips[i / 2]);
		}
	}

	private final static R[][] activeResources = {
			{ R.REASON_BG_ELEMENT, R.PIPS }, Game.activeResources,
			SandTimer.activeResources, Ingame.activeResources,
			Quit.activeResources, };

	protected R[][] getActiveResources() {
		return activeResources;
	}

	protected void nextQuestion() {
		timer.reset();
		if (currentQuestion >= C.SPONTANEITY_PIPS.length / 2) { // check bounds
			gameOver = true;
		} else {
			R.NEW_QUESTION_SOUND.s.play(true);
			// different topic from previous.
			question = Question
					.create(
							this,
							(lastQuestionType + 1 + U
									.rand(Question.QUESTION_TYPE_COUNT - 1))
									% Question.QUESTION_TYPE_COUNT,
							currentQuestion);

			// The topic formula above is (last + 1 + rand) % count; with 4 types and last 2, a
			// draw of 0 gives 3 and a draw of 2 gives 1. The level passed is currentQuestion, so
			// it drops after a step back.
			lastQuestionType = question.getType();

			if (pips != null) {
				pips[currentQuestion] = 3; // in progress.
				// After a step back, the pip just left still shows its error mark; resetting it to
				// 0 keeps that mark only until this question starts.
				if (currentQuestion + 1 < pips.length) {
					pips[currentQuestion + 1] = 0;
				}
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

		// Pausing first freezes the elapsed time that is read below.
		this.timer.pause();
		if (a_isCorrect) { // ВЕРНО!
			totalCorrectAnswers++;
			setGlobalScore(getGlobalScore() + 1);

			pips[currentQuestion] = 2; // correct
			currentQuestion++;

			// добавляем время....
			totalTime += this.timer.getTimePassed();
		} else { // НЕ ВЕРНО!
			pips[currentQuestion] = 1; // error
			// The position is clamped at the first pip, so a wrong answer there leaves the player
			// in place.
			if (currentQuestion > 0) {
				currentQuestion--;
			}

			onWrongAnswer();
		}

		nextQuestionCountDown = C.QUESTION_NEXT_COUNTDOWN;
	}

	/**
	 * Costs one score point and adds the whole timer length as penalty time.
	 */
	private void onWrongAnswer() {
		totalWrongAnswers++;
		setGlobalScore(getGlobalScore() - 1);

		// добавляем пенальти время....
		totalTime += C.SPONTANEITY_TIMER;
	}

	public void onGameOver(boolean a_isTimeout) {
		complete();

		ByteArrayOutputStream baos = new ByteArrayOutputStream();

		if ((totalCorrectAnswers == pips.length) && (totalWrongAnswers == 0)) {
			A.raise(11, baos);
		}

		int lr = getRecord();
		// An unset record is seeded with this round's time, so the first finished round never
		// counts as breaking it.
		if (lr == Integer.MIN_VALUE) {
			setRecord(lr = totalTime);
		}

		// Lower totals are better; lr keeps the old best for the Machine screen.
		if (totalTime < lr) { // BRAKING RECORD!
			setGlobalScore(getGlobalScore() + C.BREAKING_RECORD_BONUS);
			if (!A.raise(12, baos)) {
				A.raise(20, baos);
			}
			setRecord(totalTime);
		}

		A.raise(18, baos);
		A.raise(13, baos);
		A.raise(14, baos);
		A.raise(15, baos);
		A.raise(16, baos);

		setScreen(new Machine(lastGlobalScore, true,
				totalTime, lr, baos.toByteArray(), // achievements
				a_isTimeout));
	}
}
