/*
 * Small helpers shared by the screens: random numbers, shuffling, hit tests against rectangles and
 * circles, and tiled drawing.
 */
package com.c2m.utils;

import java.util.Random;

import javax.microedition.lcdui.Graphics;

public class U {
    private static final Random random = new Random();
    
    /**
     * Returns 0..n-1.
     */
    public static int rand(int n) {
        // n must be positive, or Random.nextInt throws.
        return random.nextInt(n);
    }
    
    public static void shuffle(int[] a) {
        // Fisher-Yates: each step swaps a[i] with a random index 0..i; an array of length 0 or 1
        // stays as it is.
        for (int i = a.length - 1; i > 0; i--) {
            int j = rand(i + 1);
            int t = a[i];
            a[i] = a[j];
            a[j] = t;
        }
    }
    
    /**
     * r is {x, y, width, height}.
     */
    public static boolean pointIn(int x, int y, int[] r) {
        // Half-open: for {4, 282, 36, 36}, x 40 is outside.
        return x >= r[0] && y >= r[1] && x < r[0] + r[2] && y < r[1] + r[3];
    }
    
    public static boolean distanceSmallThan(int x, int y, int cx, int cy, int r) {
        return (x - cx) * (x - cx) + (y - cy) * (y - cy) < r * r;
    }
    
    /**
     * Fills the rectangle r with tiles of the frame image.
     */
    public static void drawFrame(Graphics g, int[] r, R.Img frame) {
        g.setClip(r[0], r[1], r[2], r[3]);
        for (int x = r[0]; x < r[0] + r[2]; x += frame.i.getWidth())
            for (int y = r[1]; y < r[1] + r[3]; y += frame.i.getHeight())
                g.drawImage(frame.i, x, y, Graphics.TOP | Graphics.LEFT);
        // Resets the clip to the whole screen, not to the clip the caller had.
        g.setClip(0, 0, C.WIDTH, C.HEIGHT);
    }
}
