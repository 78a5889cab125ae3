package com.taltelin.mobile.dumplog.components

import android.os.Handler
import android.os.Looper
import com.taltelin.mobile.dumplog.interactor.DumpLogInteractor
import com.taltelin.mobile.util.Lce
import java.util.concurrent.Executors
import javax.inject.Inject

/**
 * Gives the app's log for a support request: reads it off the main thread and tells the receiver
 * on the main thread, first that it is loading, then its entries or the error.
 */
class DumpLogComponent @Inject constructor(private val interactor: DumpLogInteractor) {

    private val mainHandler = Handler(Looper.getMainLooper())

    fun getLogDumps(receiver: DumpLogInteractor.DumpLogReceiver) {
        receiver.update(Lce.loading())
        EXECUTOR.execute {
            val result = interactor.readLog()
            mainHandler.post { receiver.update(result) }
        }
    }

    private companion object {
        val EXECUTOR = Executors.newSingleThreadExecutor()
    }
}
