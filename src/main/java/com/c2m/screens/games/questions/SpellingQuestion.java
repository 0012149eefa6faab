/*
 * Serves spelling questions whose four answers, correct one first, come from a per-level pool; the
 * title and subtitle are fixed texts.
 */
package com.c2m.screens.games.questions;

import com.c2m.utils.Set;
import com.c2m.utils.T;

public class SpellingQuestion extends TextQuestion {

	private static final Set[] asked;
    private static int last = 0;
    
    static {
    	asked = new Set[T.SPELLING_QUESTIONS.length];
    	for(int i = 0; i< asked.length; i++)
    		asked[i] = new Set();
    }
    
	protected SpellingQuestion(int type, QuestionListener questionListener, int level, int randNum) {
		super(type, questionListener, level, randNum);
		title = T.SPELLING_TEXTS[0];
		subtitle = T.SPELLING_TEXTS[1];
		final String[] t = getQuestion(level, randNum);
		System.arraycopy(t, 0, answers, 0, answers.length);
		shuffleAnswers();
	}
	
	/**
	 * Reduces randNum mod the pool size and walks forward past indices already asked. A full set
	 * is cleared, and the index returned last is skipped once so it is not served twice in a row.
	 * That index is a single value shared by all levels.
	 */
	private String[] getQuestion(int level, int randNum){
		randNum %= T.SPELLING_QUESTIONS[level].length;
		Integer k = new Integer(randNum);
		if (asked[level].size() ==  T.SPELLING_QUESTIONS[level].length){
			asked[level].clear();
			if (randNum == last)
				return getQuestion(level, randNum + 1);
		}
		else if(asked[level].contains(k))
			return getQuestion(level, randNum + 1);
		
		asked[level].add(k);
		last = randNum;
		return T.SPELLING_QUESTIONS[level][randNum];	
	}
}
