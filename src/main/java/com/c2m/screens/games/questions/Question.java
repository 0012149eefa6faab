/*
 * Holds one quiz question's title, subtitle, four answers with their pixel widths, the correct
 * slot, and the selection and response state. Subclasses put the correct answer in answers[0] and
 * call shuffleAnswers, which mixes the slots and records where that answer went. create picks the
 * subclass by type and passes it a random seed. drawButton paints one answer button, and
 * dispatchWrongAnswer forces a wrong result while nothing is answered.
 */
package com.c2m.screens.games.questions;

import com.c2m.screens.Screen;
import com.c2m.utils.C;
import com.c2m.utils.F;
import com.c2m.utils.R;
import com.c2m.utils.U;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public abstract class Question
{
    /**
     * Set from F.SEQUEL_NO to 4, 6, 8 or 9; against the type constants below, these cover RHYMES
     * through SHAPES, VISUAL_MATH, LANGUAGE or EXCEPTIONAL.
     */
    public static int QUESTION_TYPE_COUNT;
    static {
    	switch(F.SEQUEL_NO) {
	    	case 2:
	    		QUESTION_TYPE_COUNT = 6;
				break;
			case 3:
				QUESTION_TYPE_COUNT = 8;
				break;
			case 4:
				QUESTION_TYPE_COUNT = 9;
				break;
			default:
				QUESTION_TYPE_COUNT = 4;
				break;
    	}
    }
    
    protected final int type;
    protected QuestionListener questionListener;
    /**
     * -1 on pointer devices so no button starts focused, and 0 otherwise so key navigation starts
     * at the first button.
     */
    protected int selected = Screen.getCurrent().hasPointerEvents() ? -1 : 0;
    public static boolean debugIsOn = false;
	public static int debugType = 0;
	public static int debugLevel = 0;
	public static int debugRandom = 0;
    
    protected final int level;
    protected final int randNum;
    protected String title;
    protected String subtitle;
    protected String[] answers = new String[4];
    protected int[] answersWidths = new int[4];
    protected int correctAnswer;
    protected boolean isWrongAnswer = false; 
    /**
     * Stays -1 until an answer is chosen; once it is set, TextQuestion ignores further input.
     */
    protected int response = -1;

    /**
     * Static, so one setNoSoft call affects every question; when true, no button is drawn as
     * focused.
     */
    protected static boolean noSoft = false;
    
    public static final int RHYMES = 0;
    public static final int SPELLING = 1;
    public static final int MATH = 2;
    public static final int SHAPES = 3;
    public static final int WHICH = 4;
    public static final int VISUAL_MATH = 5;
    public static final int COUNTRY = 6;
    public static final int LANGUAGE = 7;
    public static final int EXCEPTIONAL = 8;
    

    /**
     * Returns the question to the unanswered state; answers and correctAnswer are left unchanged.
     */
    public void reset()
    {
        this.isWrongAnswer = false;
        this.selected = Screen.getCurrent().hasPointerEvents() ? -1 : 0;
        this.response = -1;
    }

    protected Question(int type, QuestionListener questionListener, int level, int randNum)
    {
        this.type = type;
        this.questionListener = questionListener;
        this.level = level;
        this.randNum = randNum;
    }
    
    /**
     * Keeps correctAnswer on the same text through every swap, so callers must place the correct
     * answer in answers[0], which is where ca starts. Widths are measured first and move with
     * their strings.
     */
    protected void shuffleAnswers()
    {
        int ca = 0;
        
        for (int i = 0; i < answers.length; i++)
        {
            answersWidths[i] = R.BLUE_FONT.f.getStringWidth(answers[i]);
        }
        
        // first pass: random swaps, tracking where the correct answer goes
        for (int i = 0; i < answers.length * 10; i++)
        {
            final int from = U.rand(4);
            final int to = (from + U.rand(3)) % 4;
            ca = swapShuffle(from, to, ca);
        }
        
        // second pass: move an answer that fits the bottom button into the last slot
        if (answersWidths[3] + C.ANSWER_BUTTON_MARGIN * 2 > C.ANSWER_BOTTOM_BUTTON_MAX_WIDTH)
        {
            for (int i = 0; i < 3; i++)
            {
                if (answersWidths[i] + C.ANSWER_BUTTON_MARGIN * 2 <= C.ANSWER_BOTTOM_BUTTON_MAX_WIDTH)
                {
                    ca = swapShuffle(3, i, ca);
                    break;
                }
            }
        }
                
        // third pass: if still too wide, move the narrowest answer into the last slot
        if (answersWidths[3] + C.ANSWER_BUTTON_MARGIN * 2 > C.ANSWER_BOTTOM_BUTTON_MAX_WIDTH)
        {
            for (int i = 0; i < 3; i++)
            {
                if (answersWidths[3] > answersWidths[i])
                {
                    ca = swapShuffle(3, i, ca);
                }
            }
        }

        correctAnswer = ca;
    }
    
    /**
     * Reports index -1 as wrong unless an answer was already given; isWrongAnswer then makes
     * TextQuestion show the wrong frame and block input.
     */
    public void dispatchWrongAnswer()
    {
        if (response < 0)
        {
            R.WRONG_ANSWER_SOUND.s.play(true);
            isWrongAnswer = true;
            questionListener.onAnswer(-1, false);
        }
    }
    
    /**
     * Swaps slots i and j in both arrays and returns the new slot of the answer that was at ca: ca
     * 2 with swap(2, 0) gives 0, while ca 1 stays 1.
     */
    private int swapShuffle(int i, int j, int ca)
    {
        final String tmpText = answers[i];
        answers[i] = answers[j];
        answers[j] = tmpText;
        final int tmpWidth = answersWidths[i];
        answersWidths[i] = answersWidths[j];
        answersWidths[j] = tmpWidth;
        
        if (ca == i)
        {
            return j;
        }
        else if (ca == j)
        {
            return i;
        }
        else
        {
            return ca;
        }
    }

    public abstract void onPaint(Graphics g);

    public abstract void onHighlight(Graphics g, int selected);
    
    public abstract void onTouch(int x, int y);
    
    public abstract void onKey(int keyCode);
    
    /**
     * The debug override needs C.DEBUG to be 1 and debugIsOn to be set, and it replaces type and
     * level as well as the seed. EXCEPTIONAL and any value outside 0 to 7 give
     * ExceptionalQuestion.
     */
    public static Question create(QuestionListener questionListener, int type, int level)
    {
    	int randNum;
    	
    	if (C.DEBUG == 1 && debugIsOn){
    		type = debugType;
    		level = debugLevel;
    		randNum = debugRandom;
    	}
    	else {                 
    		randNum = U.rand(Integer.MAX_VALUE);
    	}
        
        switch (type) {

        case RHYMES:        return new RhymesQuestion(type, questionListener, level, randNum);
        case SPELLING:      return new SpellingQuestion(type, questionListener, level, randNum);
        case MATH:          return new MathQuestion(type, questionListener, level, randNum);
        case SHAPES:        return new ShapesQuestion(type, questionListener, level, randNum);
        case WHICH:         return new WhichIsQuestion(type, questionListener, level, randNum);
        case VISUAL_MATH:   return new VisualMathQuestion(type, questionListener, level, randNum);
        case COUNTRY:       return new CountryQuestion(type, questionListener, level, randNum);
        case LANGUAGE:      return new LanguageQuestion(type, questionListener, level, randNum);
        default:			return new ExceptionalQuestion(type, questionListener, level, randNum);
         
        }
        
    }    
    
    /**
     * Measured from the unfocused image; the focused image is drawn with the same sizes.
     */
    private static final int RED_BUTTON_WIDTH = R.RED_BUTTON.i[0].getWidth();
    private static final int RED_BUTTON_HEIGHT = R.RED_BUTTON.i[0].getHeight();
    
    /**
     * Builds a button textWidth plus two margins wide, centred on the screen, from the image's
     * left cap, right cap and tiled middle. With image width 40 and margin 10, the tiles are 20
     * wide. A textWidth of 50 gives a 70-pixel button, with tiles at 10 and 30 and a 10-pixel
     * partial tile at 50 that reaches the right cap at 60. The text is centred in
     * C.ANSWER_BUTTONS[i], not on x.
     */
    protected void drawButton(Graphics g, int i, boolean focused, String text, int textWidth)
    {
        final int buttonWidth = textWidth + C.ANSWER_BUTTON_MARGIN * 2;
        final int x = (C.WIDTH - buttonWidth) / 2;
        final Image im = focused ? R.RED_BUTTON.i[1] : R.RED_BUTTON.i[0];
        
        g.drawRegion(im, 0, 0, C.ANSWER_BUTTON_MARGIN, RED_BUTTON_HEIGHT, Sprite.TRANS_NONE, x, C.ANSWER_BUTTONS[i][1], Graphics.LEFT | Graphics.TOP);    // L
        g.drawRegion(im, RED_BUTTON_WIDTH - C.ANSWER_BUTTON_MARGIN, 0, C.ANSWER_BUTTON_MARGIN, RED_BUTTON_HEIGHT, Sprite.TRANS_NONE, x + buttonWidth - C.ANSWER_BUTTON_MARGIN, C.ANSWER_BUTTONS[i][1], Graphics.LEFT | Graphics.TOP);  // R
        
        int x0;
        for (x0 = x + C.ANSWER_BUTTON_MARGIN; x0 < x + buttonWidth + C.ANSWER_BUTTON_MARGIN - RED_BUTTON_WIDTH; x0 += RED_BUTTON_WIDTH - 2 * C.ANSWER_BUTTON_MARGIN) // L to R
        {
            g.drawRegion(im, C.ANSWER_BUTTON_MARGIN, 0, RED_BUTTON_WIDTH - 2 * C.ANSWER_BUTTON_MARGIN, RED_BUTTON_HEIGHT, Sprite.TRANS_NONE, x0, C.ANSWER_BUTTONS[i][1], Graphics.LEFT | Graphics.TOP);
        }
        g.drawRegion(im, C.ANSWER_BUTTON_MARGIN, 0, x + buttonWidth - C.ANSWER_BUTTON_MARGIN - x0, RED_BUTTON_HEIGHT, Sprite.TRANS_NONE, x0, C.ANSWER_BUTTONS[i][1], Graphics.LEFT | Graphics.TOP);
        
        R.BLUE_FONT.f.drawString(g, text, C.ANSWER_BUTTONS[i][0] + C.ANSWER_BUTTONS[i][2]/2, C.ANSWER_BUTTONS[i][1] + C.ANSWER_BUTTONS[i][3]/2 + C.ANSWER_BUTTON_TEXT_DY, 2);
    }
    
    /**
     * Adds U.rand of the span (max minus min plus one) to the minimum level for brain size bs.
     */
    public static int generateRandomLevelAccordingBrainSize(int bs)
    {
        return C.BRAIN_SIZE_QUESTIONS_MIN_LEVEL[bs] + U.rand(C.BRAIN_SIZE_QUESTIONS_MAX_LEVEL[bs] - C.BRAIN_SIZE_QUESTIONS_MIN_LEVEL[bs] + 1);
    }
    
    public int getType()
    {
        return type;
    }
    
    public static void setNoSoft(boolean noSoft)
    {
        Question.noSoft = noSoft;
    }
}
