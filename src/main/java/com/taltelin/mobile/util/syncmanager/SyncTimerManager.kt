package com.taltelin.mobile.util.syncmanager

import android.os.Handler
import android.os.Looper
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Runs the cart's [SyncAction] again and again while a cart screen is showing, so changes made on
 * another device reach it.
 */
class SyncTimerManager @Inject constructor(
    private val syncAction: SyncAction
) {

    /**
     * The work done on each tick.
     */
    interface SyncAction {
        /** Reads the carts from the service. */
        fun sync()
    }

    private val handler = Handler(Looper.getMainLooper())

    private val tick = object : Runnable {
        override fun run() {
            syncAction.sync()
            handler.postDelayed(this, SYNC_INTERVAL_MS)
        }
    }

    /**
     * Starts syncing every [SYNC_INTERVAL_MS], the first time one interval from now; calling it
     * again restarts the interval rather than adding a second timer.
     */
    fun scheduleCartAutomaticSync() {
        handler.removeCallbacks(tick)
        handler.postDelayed(tick, SYNC_INTERVAL_MS)
    }

    /** Stops the syncing started by [scheduleCartAutomaticSync]. */
    fun stopCartScheduledSync() {
        handler.removeCallbacks(tick)
    }

    companion object {
        /** Time between two automatic syncs: one minute. */
        val SYNC_INTERVAL_MS = TimeUnit.MINUTES.toMillis(1)
    }
}
