/*
 * Sets up a sum drawn as a row of a + b shapes, the first a in one colour and the rest in another,
 * with numeric answers from MathQuestion.setNear. Painting draws the shapes before TextQuestion's
 * own painting and moves the texts to the shape layout's heights.
 */
package com.c2m.screens.games.questions;

import com.c2m.utils.C;
import com.c2m.utils.R;
import com.c2m.utils.T;
import com.c2m.utils.U;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

/**
 * A sum drawn on the shapes row: some shapes of one colour and some of another.
 */
public class VisualMathQuestion extends TextQuestion {
    private final int[] colors;
    /**
     * Picked once, so every repaint shows the same shape.
     */
    private final int frame = U.rand(C.SHAPES_FRAMES.length);
    
    protected VisualMathQuestion(int type, QuestionListener questionListener, int level, int randNum) {
        super(type, questionListener, level, randNum);
        final int max = C.VISUAL_MATH_LEVEL_MAX[level];
        final int a = 1 + U.rand(max - 1);
        // b's bound is what is left of the level's limit after a.
        final int b = 1 + U.rand(max - a);
        final int c0 = randNum % R.SHAPES.i.length;
        // c1 is counted from the colour after c0 and wrapped by the colour count.
        final int c1 = (c0 + 1 + U.rand(R.SHAPES.i.length - 1)) % R.SHAPES.i.length;
        colors = new int[a + b];
        for (int i = 0; i < colors.length; i++) colors[i] = i < a ? c0 : c1;
        title = T.VISUAL_MATH_TEXTS[0];
        subtitle = T.VISUAL_MATH_TEXTS[1];
        MathQuestion.setNear(answers, a + b);
        shuffleAnswers();
    }
    
    public void onPaint(Graphics g) {
        final int[] f = C.SHAPES_FRAMES[frame];
        // x steps by ninths of the width between the margins, multiplying before dividing; i = 9
        // lands on the right margin.
        for (int i = 0; i < colors.length; i++)
            g.drawRegion(R.SHAPES.i[colors[i]], f[0], f[1], f[2], f[3], Sprite.TRANS_NONE,
                    C.SHAPE_LEFT_MARGIN + (C.WIDTH - C.SHAPE_LEFT_MARGIN - C.SHAPE_RIGHT_MARGIN) * i / 9, C.SHAPE_Y - 2,
                    Graphics.HCENTER | Graphics.VCENTER);
        super.onPaint(g);
    }
    
    protected void drawQuestion(Graphics g) {
        R.BLUE_FONT.f.drawString(g, title, C.QUESTION_FRAME_POS[0], C.SHAPE_QUESTION_TITLE_Y, 2);
        R.BLUE_FONT.f.drawString(g, subtitle, C.QUESTION_FRAME_POS[0], C.SHAPE_QUESTION_SUBTITLE_Y, 2);
    }
}
