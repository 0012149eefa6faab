package com.c2m.screens.games.timers;

import javax.microedition.lcdui.Graphics;

/**
 * Counts the time of one question while it runs; the game advances it.
 */
public abstract class Timer {
    private final TimerListener listener;
    protected final int time;
    private int passed = 0;
    private boolean running = false;
    
    protected Timer(TimerListener listener, int time) {
        this.listener = listener;
        this.time = time;
    }
    
    public static Timer createSand(TimerListener listener, int time) {
        return new SandTimer(listener, time);
    }
    
    /**
     * Starts again from 0.
     */
    public void reset() {
        // A new timer does not count until reset is called.
        passed = 0;
        running = true;
    }
    
    public void pause() {
        running = false;
    }
    
    public long getTimePassed() {
        return passed;
    }
    
    /**
     * Adds ms to a running timer; the listener is told when the time runs out. Returns true then.
     */
    public boolean advance(int ms) {
        if (!running) return false;
        // Capped, so getTimePassed never goes past time.
        passed = Math.min(passed + ms, time);
        if (passed < time) return false;
        // Stopped before the listener is told, so the timeout fires once unless reset is called.
        running = false;
        listener.onTimeout(this);
        return true;
    }
    
    public abstract void onPaint(Graphics g);
}
