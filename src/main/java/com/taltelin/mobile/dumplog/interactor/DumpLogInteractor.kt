package com.taltelin.mobile.dumplog.interactor

import com.taltelin.mobile.dumplog.domain.DumpLog
import com.taltelin.mobile.util.Lce
import javax.inject.Inject

/**
 * Reads this app's entries from the device log (`logcat -d` of its own process, with epoch
 * times) as [DumpLog]s, oldest first.
 */
class DumpLogInteractor @Inject constructor() {

    /**
     * Told the outcome of a log read: its entries, or the error that stopped it.
     */
    interface DumpLogReceiver {
        fun update(lce: Lce<List<DumpLog>>)
    }

    /** Reads the log on the calling thread, which it blocks until logcat ends. */
    fun readLog(): Lce<List<DumpLog>> = try {
        val process = ProcessBuilder(
            "logcat", "-d", "-v", "epoch", "--pid=${android.os.Process.myPid()}"
        ).redirectErrorStream(true).start()
        val lines = process.inputStream.bufferedReader().readLines()
        process.waitFor()
        Lce.data(lines.mapNotNull { parse(it) })
    } catch (e: Exception) {
        Lce.error(e)
    }

    companion object {
        /** "1700000000.123  1234  1234 D Tag: message"; header lines such as "--------- beginning of main" give null. */
        private val LINE = Regex("""^\s*(\d+)\.(\d{3})\s+\d+\s+\d+\s+[VDIWEF]\s+(.*?)\s*: (.*)$""")

        internal fun parse(line: String): DumpLog? = LINE.find(line)?.destructured?.let { (seconds, millis, tag, message) ->
            DumpLog(seconds.toLong() * 1000 + millis.toLong(), tag, message)
        }
    }
}
