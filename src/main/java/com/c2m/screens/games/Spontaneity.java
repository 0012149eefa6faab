/*
 * Runs a fixed-length timed round of math questions whose levels are drawn from brainSize rather
 * than from progress. Every answer, right or wrong, moves on to the next pip, so there is one
 * question per pip. onAnswer adds each correct answer's elapsed time and each wrong answer's full
 * timer penalty to totalTime. onGameOver compares totalTime with the stored record, lower being
 * better, before it shows the Machine screen.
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

import java.io.ByteArrayOutputStream;

import javax.microedition.lcdui.Graphics;

public class Spontaneity extends Game {

	/**
	 * Holds one state for each x, y pair in C.SPONTANEITY_PIPS: 3 in progress, 2 correct, 1 error,
	 * 0 not yet reached.
	 */
	private final int[] pips = new int[C.SPONTANEITY_PIPS.length / 2];
	private int currentQuestion = 0;
	private int totalTime = 0;

	public Spontaneity() {
		pips[0] = 3; // first pip is in progress.
	}

	protected Timer createTimer() {
		return Timer.createSand(this, C.SPONTANEITY_TIMER);
	}

	protected void drawBackground(Graphics g) {
		g.drawImage(R.SPONTANEITY_BG_ELEMENT.i, C.WIDTH / 2,
				C.SPONTANEITY_BG_ELEMENT_Y, Graphics.HCENTER | Graphics.VCENTER);
		drawCables(g, C.SPONTANEITY_CABLES);
		for (int i = 0; i < C.SPONTANEITY_PIPS.length; i += 2) {
			drawPip(g, C.SPONTANEITY_PIPS[i],
					C.SPONTANEITY_PIPS[i + 1], pips[i / 2]);
		}
	}

	private final static R[][] activeResources = { { R.SPONTANEITY_BG_ELEMENT,
			R.PIPS }, Game.activeResources, SandTimer.activeResources,
			Ingame.activeResources, Quit.activeResources, };

	protected R[][] getActiveResources() {
		return activeResources;
	}

	protected void nextQuestion() {
		timer.reset();
		if (currentQuestion >= C.SPONTANEITY_PIPS.length / 2) { // check bounds
			gameOver = true;
		} else {
			R.NEW_QUESTION_SOUND.s.play(true);
			// fixed topic, random level according to brain size.
			this.question = Question.create(this, Question.MATH,
					Question.generateRandomLevelAccordingBrainSize(brainSize) );
			if ((pips != null)) {
				pips[currentQuestion] = 3; // in progress.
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
			// For example, correct answers after 1500 and 2500 plus one wrong answer give
			// totalTime 4000 + C.SPONTANEITY_TIMER.
			totalTime += this.timer.getTimePassed();
		} else { // НЕ ВЕРНО!
			onWrongAnswer();
		}
		// Advancing on both outcomes asks exactly pips.length questions, so a perfect round needs
		// every one of them correct.
		currentQuestion++;

		nextQuestionCountDown = C.QUESTION_NEXT_COUNTDOWN;
	}

	private void onWrongAnswer() {
		totalWrongAnswers++;
		setGlobalScore(getGlobalScore() - 1);

		// The error mark stays, because nextQuestion only writes the pip it moves to.
		pips[currentQuestion] = 1; // error

		// добавляем пенальти время....
		totalTime += C.SPONTANEITY_TIMER;
	}

	public void onGameOver(boolean a_isTimeout) {
		complete();

		ByteArrayOutputStream baos = new ByteArrayOutputStream();

		if ((totalCorrectAnswers == pips.length) && (totalWrongAnswers == 0)) {
			A.raise(5, baos);
		}

		int lr = getRecord();
		// An unset record is seeded with this round's time, so the first finished round cannot
		// beat it.
		if (lr == Integer.MIN_VALUE) {
			setRecord(lr = totalTime);
		}

		// A faster total earns the bonus and achievement 6, or 20 when raise(6) returns false.
		if (totalTime < lr) { // BRAKING RECORD!
			setGlobalScore(getGlobalScore() + C.BREAKING_RECORD_BONUS);
			if (!A.raise(6, baos)) {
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
