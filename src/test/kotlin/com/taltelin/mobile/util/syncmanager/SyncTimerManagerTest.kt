/*
 * Checks SyncTimerManager's repeating sync on Robolectric's main looper, where idleMainLooper
 * moves a fake clock forward. The action counts its calls: scheduling twice still gives three
 * syncs in three intervals, and after stopping, three more intervals add none.
 */
package com.taltelin.mobile.util.syncmanager

import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class SyncTimerManagerTest {

    private var syncs = 0
    private val manager = SyncTimerManager(object : SyncTimerManager.SyncAction {
        override fun sync() {
            syncs++
        }
    })

    @Test
    fun syncsOnceAnIntervalUntilStopped() {
        manager.scheduleCartAutomaticSync()
        manager.scheduleCartAutomaticSync()

        ShadowLooper.idleMainLooper(SyncTimerManager.SYNC_INTERVAL_MS * 3, TimeUnit.MILLISECONDS)
        assertEquals(3, syncs)

        manager.stopCartScheduledSync()
        ShadowLooper.idleMainLooper(SyncTimerManager.SYNC_INTERVAL_MS * 3, TimeUnit.MILLISECONDS)
        assertEquals(3, syncs)
    }
}
