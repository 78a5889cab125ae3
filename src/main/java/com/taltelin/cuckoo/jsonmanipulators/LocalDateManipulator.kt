/*
 * Replaces each #[LOCALDATE ... LOCALDATE]# placeholder with today's ISO date, optionally shifted
 * by an amount, unit and direction written inside it.
 */
package com.taltelin.cuckoo.jsonmanipulators

import com.taltelin.cuckoo.jsonmanipulators.model.Direction
import com.taltelin.cuckoo.jsonmanipulators.model.TimeUnit
import com.taltelin.cuckoo.jsonmanipulators.model.adjustTime
import java.time.LocalDate

object LocalDateManipulator : JsonManipulator {
    override val patternStart = "#[LOCALDATE"
    override val patternEnd = "LOCALDATE]#"

    override fun processPattern(pattern: String): String {
        // The space after the start marker makes args[0] empty, so ' 0 ' splits to ['', '0', '']
        // and returns today unshifted.
        val args = pattern.split(' ')
        val time = args[1].toLongOrNull() ?: 0L

        if (time == 0L) return LocalDate.now().toString()

        val timeUnit = TimeUnit.valueOf(args[2])
        val direction = Direction.valueOf(args[3])

        return LocalDate.now().adjustTime(direction, timeUnit, time).toString()
    }
}
