/*
 * Receives the chosen answer index, or -1 for a forced wrong answer, and whether it was correct.
 */
package com.c2m.screens.games.questions;

public interface QuestionListener {

	void onAnswer(int index, boolean correct);

}
