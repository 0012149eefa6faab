/*
 * Serves rhymes questions from a per-level pool without repeats until the pool is used up. Each
 * entry is the subtitle followed by four answers, with the correct one first.
 */
package com.c2m.screens.games.questions;

import com.c2m.utils.Set;
import com.c2m.utils.T;

public class RhymesQuestion extends TextQuestion {

    private static final Set[] asked;
    private static int last = 0;
    
    static {
    	asked = new Set[T.RHYMES_QUESTIONS.length];
    	for(int i = 0; i < asked.length; i++)
    		asked[i] = new Set();
    }
    
	protected RhymesQuestion(int type, QuestionListener questionListener, int level, int randNum) {
		super(type, questionListener, level, randNum);
		title = T.RHYMES_TEXTS[0];
		final String[] t = getQuestion(level, randNum);
		subtitle = t[0];
		System.arraycopy(t, 1, answers, 0, answers.length);
		shuffleAnswers();
	}
	
	/**
	 * Walks forward from randNum mod the pool size to the first index not yet asked. When all have
	 * been asked, the set is cleared and the index returned last is skipped once; that index is
	 * one value shared by every level. For example, with a pool of 5, randNum 12 gives 2, or 3 if
	 * 2 was already asked.
	 */
	private String[] getQuestion(int level, int randNum){
		randNum %= T.RHYMES_QUESTIONS[level].length;
		Integer k = new Integer(randNum);
		if (asked[level].size() ==  T.RHYMES_QUESTIONS[level].length){
			asked[level].clear();
			if (randNum == last)
				return getQuestion(level, randNum + 1);
		}
		else if(asked[level].contains(k))
			return getQuestion(level, randNum + 1);
		
		asked[level].add(k);
		last = randNum;
		return T.RHYMES_QUESTIONS[level][randNum];	
	}
}
