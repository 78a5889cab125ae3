package com.taltelin.mobile.home.search.util

import android.os.Handler
import java.util.Calendar

/**
 * This class is responsible for providing a reusable utility implementation for debouncing.
 * Use for cases where you want to avoid calling a function (with a time delay) until a certain amount of time has
 * passed since the last call.
 * This is good for handling duplicate calls at similar intervals.
 */
class Debounce(
    /**
     * Variable representing time which we don't want to perform anything in between the start time to current time.
     * The run function will get triggered only if last run was before the difference between these 2 times.
     */
    private val timeDelay: Int,
    /**
     * Host that receives the callback with updated data once the debounce is done.
     */
    private val debounceHost: DebounceHost
) {
    /**
     * Variable to handle sent debounce runnables.
     */
    private val mHandler = Handler()
    /**
     * Variable to keep track of the time when the last runnable was sent.
     */
    private var startTime: Long

    /**
     * Function to get the debounce run time minus the time we may have waited.
     */
    private val debounceTime: Int
        get() {
            val delay: Int = delay
            resetStartTime(delay)
            return if (delay > 0) delay else timeDelay
        }
    /**
     * Function to get difference between startTime and time now.
     */
    private val delay: Int
        get() {
            val waitedTime: Long = timeInMillis - startTime
            return timeDelay - waitedTime.toInt()
        }
    /**
     * Function to get the current time in millis.
     */
    private val timeInMillis: Long
        get() {
            val cal: Calendar = Calendar.getInstance()
            return cal.timeInMillis
        }

    /**
     * Function to move the start time to now once the previous delay has fully elapsed.
     */
    private fun resetStartTime(delay: Int) {
        startTime = if (delay < 0) timeInMillis else startTime
    }

    /**
     * Function to pass in string, debounce, and let corresponding setText/callback handle it.
     */
    fun run(text: String) {
        mHandler.removeCallbacksAndMessages(null)
        mHandler.postDelayed(
            {
                debounceHost.debounceTask(text)
            },
            debounceTime.toLong()
        )
    }

    /**
     * Function to cancel any sent runnables. Used when no longer want to continue or run debounced operation in the
     * future.
     */
    fun cancel() {
        mHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Interface used by hosts of this class
     * to trigger a callback with class field variable (debounce).
     */
    interface DebounceHost {
        fun debounceTask(text: String)
    }

    init {
        startTime = timeInMillis
    }
}
