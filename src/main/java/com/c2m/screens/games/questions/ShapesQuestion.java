/*
 * Builds a counting question about nine randomly drawn coloured shapes. generate fills the shapes
 * table, picks a question form from the level's range, and counts the matching cells. It then
 * turns that count into a title, a subtitle and four numeric answers with the true count first,
 * which the constructor shuffles. onPaint draws the nine shapes across the screen, then the shared
 * question text and buttons. The level decides how many colours and shapes appear and whether they
 * rotate or shake.
 */
package com.c2m.screens.games.questions;

import com.c2m.utils.C;
import com.c2m.utils.R;
import com.c2m.utils.T;
import com.c2m.utils.U;

import javax.microedition.lcdui.Graphics;

public class ShapesQuestion extends TextQuestion {

    /**
     * Shuffled in place by every generate call, so their order is shared by all instances.
     */
    private static final int[] COLORS = { 0, 1, 2, 3 };
    private static final int[] SHAPES = { 0, 1, 2, 3 };
    /**
     * First frame for each shape id; ids above 1 may add U.rand(3) to it.
     */
    private static final int[] FRAMES = { 0, 1, 4, 7 };
    
    private static final int COLOR = 0;
    private static final int SHAPE = 1;
    private static final int FRAME = 2;
    private static final int ROTATE = 3;

    private final int[][] shapes = new int[9][4]; // 1st dim : shape, 2dim order is COLOR, SHAPE, FRAME, ROTATE
    
    protected ShapesQuestion(int type, QuestionListener questionListener, int level, int randNum) {
        super(type, questionListener, level, randNum);

        final String[] t = generate();
        title = t[0];
        subtitle = t[1];
        System.arraycopy(t, 2, answers, 0, answers.length);
        shuffleAnswers();
    }

    public void onPaint(Graphics g) {
        for (int i = 0; i < shapes.length; i++)
        {
            final int[] f = C.SHAPES_FRAMES[shapes[i][FRAME]];
            // Shaking levels add a jitter of -2 + U.rand(5) on both axes on every paint. The x
            // position spreads the nine shapes evenly between the side margins, so shape 3 sits a
            // third of the way across.
            if (C.SHAPE_LEVEL_SHAKING[level] == 1){ // animated shake shapes
            	g.drawRegion(R.SHAPES.i[shapes[i][COLOR]], f[0], f[1], f[2], f[3], shapes[i][ROTATE], C.SHAPE_LEFT_MARGIN + (C.WIDTH - C.SHAPE_LEFT_MARGIN - C.SHAPE_RIGHT_MARGIN) * i / shapes.length - 2 + U.rand(5), C.SHAPE_Y - 2 + U.rand(5), Graphics.HCENTER | Graphics.VCENTER);
            }
            else {
            	g.drawRegion(R.SHAPES.i[shapes[i][COLOR]], f[0], f[1], f[2], f[3], shapes[i][ROTATE], C.SHAPE_LEFT_MARGIN + (C.WIDTH - C.SHAPE_LEFT_MARGIN - C.SHAPE_RIGHT_MARGIN) * i / shapes.length, C.SHAPE_Y - 2, Graphics.HCENTER | Graphics.VCENTER);
            }
        }
        // Drawn after the shapes so the question text and buttons appear on top.
        super.onPaint(g);
    }

	protected void drawQuestion(Graphics g) {
		R.BLUE_FONT.f.drawString(g, title, C.QUESTION_FRAME_POS[0], C.SHAPE_QUESTION_TITLE_Y, 2);
		R.BLUE_FONT.f.drawString(g, subtitle, C.QUESTION_FRAME_POS[0], C.SHAPE_QUESTION_SUBTITLE_Y, 2);
	}
	
	private String[] generate() {
		// Shuffling before indexing with the level's colour and shape counts means a level that
		// uses fewer of them gets a different subset on each question.
		U.shuffle(COLORS);
		U.shuffle(SHAPES);
		
		for (int i = 0; i < shapes.length; i++) {
			
			shapes[i][COLOR] = COLORS[U.rand(C.SHAPE_LEVEL_COLORS[level])];
			shapes[i][SHAPE] = SHAPES[U.rand(C.SHAPE_LEVEL_SHAPES[level])];
			shapes[i][FRAME] = FRAMES[shapes[i][SHAPE]];
			
			// Only shape ids above 1 get rotation and an extra frame, and only on levels with
			// rotations. ROTATE goes straight into drawRegion as the Sprite transform; 0 equals
			// Sprite.TRANS_NONE.
			if (shapes[i][SHAPE] > 1 && C.SHAPE_LEVEL_ROTATIONS[level] > 0) {
				shapes[i][FRAME] += U.rand(3);
				shapes[i][ROTATE] = U.rand(8);
			} else {
				shapes[i][ROTATE] = 0;
			}
		}

		// The form comes from randNum, so a fixed seed fixes it: min 1, max 3 and randNum 10 give
		// 1 + 10 % 3 = 2, a shape-only count.
		final int t = C.SHAPE_LEVEL_MIN_QUESTION_TYPE[level] + randNum % (C.SHAPE_LEVEL_MAX_QUESTION_TYPE[level] - C.SHAPE_LEVEL_MIN_QUESTION_TYPE[level] + 1);
		switch (t) {
		case 0: { // How many <color> <shape>s are there?
			
			final int c = COLORS[U.rand(C.SHAPE_LEVEL_COLORS[level])];
			final int s = SHAPES[U.rand(C.SHAPE_LEVEL_SHAPES[level])];
			final int r = countShapesColors(s, c);
			// The s + 4 and s + 8 offsets in these cases select other entries of T.SHAPES_SHAPES
			// for the same shape id.
			return generateResponse(T.SHAPES_TEXTS[0], new String[] {T.SHAPES_COLORS[c], T.SHAPES_SHAPES[s + 4]}, r);
		}
		case 1: { // How many <color> shapes are there?
			
			final int c = COLORS[U.rand(C.SHAPE_LEVEL_COLORS[level])];
			final int r = countColors(c);
			return generateResponse(T.SHAPES_TEXTS[1], new String[] {T.SHAPES_COLORS[c]}, r);
		}
		case 2: { // How many <shape>s are there?
			
			final int s = SHAPES[U.rand(C.SHAPE_LEVEL_SHAPES[level])];
			final int r = countShapes(s);
			return generateResponse(T.SHAPES_TEXTS[2], new String[] {T.SHAPES_SHAPES[s]}, r);
		}
		case 3: { // How many <color> shapes aren't <shape>s?
			
			final int c = COLORS[U.rand(C.SHAPE_LEVEL_COLORS[level])];
			final int s = SHAPES[U.rand(C.SHAPE_LEVEL_SHAPES[level])];
			final int r = countColorsNotShapes(s, c);
			return generateResponse(T.SHAPES_TEXTS[3], new String[] {T.SHAPES_COLORS[c], T.SHAPES_SHAPES[s + 8]}, r);
		}
		case 4: { // How many <shape>s aren't <color>?
			
			final int c = COLORS[U.rand(C.SHAPE_LEVEL_COLORS[level])];
			final int s = SHAPES[U.rand(C.SHAPE_LEVEL_SHAPES[level])];
			final int r = countShapesNotColors(s, c);
			return generateResponse(T.SHAPES_TEXTS[4], new String[] {T.SHAPES_SHAPES[s], T.SHAPES_COLORS[c]}, r);
		}
		default: { //How many <color> <shape>s and <color> <shape>s are there?
			
			final int c0 = COLORS[U.rand(C.SHAPE_LEVEL_COLORS[level])];
			final int s0 = SHAPES[U.rand(C.SHAPE_LEVEL_SHAPES[level])];
			int c1 = COLORS[U.rand(C.SHAPE_LEVEL_COLORS[level])];
			int s1 = SHAPES[U.rand(C.SHAPE_LEVEL_SHAPES[level])];
			// Redraws the second pair until it differs from the first in colour or shape, so the
			// sum never counts the same cells twice.
			while (c0 == c1 && s0 == s1) {
				c1 = COLORS[U.rand(C.SHAPE_LEVEL_COLORS[level])];
				s1 = SHAPES[U.rand(C.SHAPE_LEVEL_SHAPES[level])];
			}
			final int r = countShapesColors(s0, c0) + countShapesColors(s1, c1);
			return generateResponse(T.SHAPES_TEXTS[5], new String[] {T.SHAPES_COLORS[c0], T.SHAPES_SHAPES[s0 + 4], T.SHAPES_COLORS[c1], T.SHAPES_SHAPES[s1 + 4]}, r);
		}
		}
	}

	/**
	 * An empty template element ends the title and starts the subtitle, a single digit is replaced
	 * by options at that index, and anything else is copied as is. For example, {"A", "", "B",
	 * "0"} with options {"X"} gives title "A" and subtitle "BX"; with no empty element, the title
	 * stays null.
	 */
	private String[] generateResponse(String[] line, String[] options, int answer) {
		String title = null;
		StringBuffer sb = new StringBuffer();
		for(int i = 0; i < line.length; i++) {
			if (line[i].length() == 0) {
				title = sb.toString();
				sb = new StringBuffer();
			} else if (line[i].length() == 1 && line[i].charAt(0) >= '0' && line[i].charAt(0) <= '9') {
				sb.append(options[line[i].charAt(0) - '0']);
			} else {
				sb.append(line[i]);
			}
		}
		String subtitle = sb.toString();

		// Distractors are three consecutive values from a start near the answer, floored at 0 and
		// skipping the answer, so all four values differ. For example, answer 2 with start 0 gives
		// 0, 1, 3, and answer 5 with start 5 gives 6, 7, 8.
		int c = answer - 3 + U.rand(4);
		if (c < 0)
			c = 0;
		int[] others = new int[3];
		for (int i = 0; i < 3; i++) {
			if (c == answer)
				c++;
			others[i] = c;
			c++;
		}
		// The true count goes third so that it lands in answers[0], where shuffleAnswers expects
		// it.
		return new String[] {title, subtitle, answer + "", others[0] + "", others[1] + "",
				others[2] + ""};
	}
	
	private int countShapesColors(int shape, int color){
		int c = 0;
		for (int i = 0; i < shapes.length; i++)
			if (shapes[i][SHAPE] == shape && shapes[i][COLOR] == color)
				c++;
		return c;
	}

	private int countShapes(int shape){
		int c = 0;
		for (int i = 0; i < shapes.length; i++)
			if (shapes[i][SHAPE] == shape)
				c++;
		return c;
	}
	
	private int countColors(int color){
		int c = 0;
		for (int i = 0; i < shapes.length; i++)
			if (shapes[i][COLOR] == color)
				c++;
		return c;
	}
	
	private int countShapesNotColors(int shape, int color){
		int c = 0;
		for (int i = 0; i < shapes.length; i++)
			if (shapes[i][SHAPE] == shape && shapes[i][COLOR] != color)
				c++;
		return c;
	}
	
	/**
	 * Takes shape before color, the reverse of the order used in the question text.
	 */
	private int countColorsNotShapes(int shape, int color){
		int c = 0;
		for (int i = 0; i < shapes.length; i++)
			if (shapes[i][SHAPE] != shape && shapes[i][COLOR] == color)
				c++;
		return c;
	}
}
