package com.taltelin.mobile.abacus.configuration.logger

import android.util.Log
import com.taltelin.mobile.abacus.configuration.Logger

/**
 * Defines functionality to provide basic logging and error tracking to the console.
 *
 */
class ConsoleLogger : Logger {
    /**
     * Metadata is accepted but dropped; only the message reaches Logcat under the "ABACUS" tag.
     */
    override fun debug(message: String, metadata: Map<String, String>) {
        Log.d("ABACUS", message)
    }

    override fun warning(message: String, metadata: Map<String, String>) {
        Log.w("ABACUS", message)
    }

    /**
     * Only the throwable's message is logged, so the stack trace is not written.
     */
    override fun error(tr: Throwable, metadata: Map<String, String>) {
        Log.e("ABACUS", tr.message.orEmpty())
    }
}
