package com.c2m.screens.games.timers;

/**
 * Told once when a timer's time has run out.
 */
public interface TimerListener {
    /**
     * It is called from Timer.advance, which Game runs on the event thread.
     */
    void onTimeout(Timer timer);
}
