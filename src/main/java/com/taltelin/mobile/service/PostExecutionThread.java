package com.taltelin.mobile.service;

/**
 * The thread that results of background work are handed back on (the main thread in the app).
 */
public interface PostExecutionThread {

    /**
     * Runs the work on this thread.
     *
     * @param runnable the work to run
     */
    void post(Runnable runnable);
}
