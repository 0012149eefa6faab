/*
 * Shows a question as two centred text lines over four answer buttons and takes the answer by
 * touch or by keys. Until a response is recorded or a wrong answer is forced, buttons are drawn
 * and input is accepted. After that, a result frame replaces the buttons and input is ignored. A
 * correct answer plays a sound and adds one to a stored counter keyed by "CORRECT_ANSWER_" plus
 * the type. It is then reported to the listener before response is set.
 */
package com.c2m.screens.games.questions;

import com.c2m.screens.Screen;
import com.c2m.utils.C;
import com.c2m.utils.F;
import com.c2m.utils.R;
import com.c2m.utils.U;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

public class TextQuestion extends Question {

	protected TextQuestion(int type, QuestionListener questionListener, int level, int randNum) {
		super(type, questionListener, level, randNum);
	}

	public void onPaint(Graphics g) {
		drawQuestion(g);

		if (response >= 0 || isWrongAnswer) {
			// Frame 0 appears only when response equals correctAnswer. A forced wrong answer
			// leaves response at -1, which never matches, so it shows frame 1.
			final int[] f = C.ANIMATED_TEXT_FRAMES[response == correctAnswer ? 0 : 1];
			g.drawRegion(R.ANIMATED_TEXT.i, f[0], f[1], f[2], f[3], Sprite.TRANS_NONE, C.WIDTH/2, C.ANSWER_BUTTONS[1][1], Graphics.HCENTER | Graphics.VCENTER);
		} else { // draw buttons
			for (int i = 0; i < C.ANSWER_BUTTONS.length; i++) {
				drawButton(g, i, i == selected && !noSoft, answers[i], answersWidths[i]);
			}
		}
	}

	protected void drawQuestion(Graphics g) {
		R.BLUE_FONT.f.drawString(g, title, C.QUESTION_FRAME_POS[0], C.QUESTION_TITLE_Y, 2);
		R.BLUE_FONT.f.drawString(g, subtitle, C.QUESTION_FRAME_POS[0], C.QUESTION_SUBTITLE_Y, 2);
	}

	public void onHighlight(Graphics g, int selected) {
		if (selected >= 0) {
			drawButton(g, selected, true, answers[selected], answersWidths[selected]);
		}
	}

	/**
	 * The first button rectangle containing the point wins; touches outside every button change
	 * nothing.
	 */
	public void onTouch(int x, int y) {
		if (isWrongAnswer || response >= 0)
			return;
		for (int i = 0; i < C.ANSWER_BUTTONS.length; i++) {
			if (U.pointIn(x, y, C.ANSWER_BUTTONS[i])) {
				if (i == correctAnswer) {
					R.CORRECT_ANSWER_SOUND.s.play(true);

					int ca = F.loadInt("CORRECT_ANSWER_" + type);
					// Counts correct answers per type; loadInt gives Integer.MIN_VALUE when
					// nothing is stored yet, so the first one stores 1.
					F.saveInt("CORRECT_ANSWER_" + type, ca == Integer.MIN_VALUE ? 1 : ca + 1);

					questionListener.onAnswer(i, true);
				} else {
					R.WRONG_ANSWER_SOUND.s.play(true);
					questionListener.onAnswer(i, false);
				}
				response = i;
				break;
			}
		}
	}

	public void onKey(int k) {
		if (isWrongAnswer || response >= 0)
			return;
		switch (Screen.getCurrent().getGameAction(k)) {
		case Canvas.UP:
			// Moves up with wrap-around, so 0 goes to 3. From -1 on pointer devices, UP gives 2
			// and DOWN gives 0.
			selected = (selected + 3) % 4;
			break;
		case Canvas.DOWN:
			selected = (selected + 1) % 4;
			break;
		case Canvas.FIRE:
			if (selected == correctAnswer) {
				R.CORRECT_ANSWER_SOUND.s.play(true);

				int ca = F.loadInt("CORRECT_ANSWER_" + type);
				F.saveInt("CORRECT_ANSWER_" + type, ca == Integer.MIN_VALUE ? 1 : ca + 1);
				
				questionListener.onAnswer(selected, true);
			} else {
				R.WRONG_ANSWER_SOUND.s.play(true);
				questionListener.onAnswer(selected, false);
			}
			response = selected;
			break;
		}
	}
}
