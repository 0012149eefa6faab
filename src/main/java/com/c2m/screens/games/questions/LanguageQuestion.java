package com.c2m.screens.games.questions;

import com.c2m.utils.T;

/**
 * Which language is spoken in a country.
 */
public class LanguageQuestion extends CountryQuestion {
    
    protected LanguageQuestion(int type, QuestionListener questionListener, int level, int randNum) {
        // LANGUAGE_QUESTIONS[level] holds {country, language} pairs in the shape CountryQuestion
        // reads.
        super(type, questionListener, level, randNum, T.LANGUAGE_TEXTS, T.LANGUAGE_QUESTIONS);
    }
}
