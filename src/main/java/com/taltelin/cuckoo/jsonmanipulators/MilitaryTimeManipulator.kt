/*
 * Replaces each #[MILITARYTIME ... MILITARYTIME]# placeholder with the current 24-hour time as
 * HH:mm, optionally shifted by an amount, unit and direction.
 */
package com.taltelin.cuckoo.jsonmanipulators

import com.taltelin.cuckoo.jsonmanipulators.model.Direction
import com.taltelin.cuckoo.jsonmanipulators.model.TimeUnit
import com.taltelin.cuckoo.jsonmanipulators.model.adjustTime
import java.time.LocalTime
import java.time.format.DateTimeFormatter

object MilitaryTimeManipulator : JsonManipulator {
    /**
     * Prints 24-hour hours and minutes with no seconds, so a quarter past two in the afternoon
     * prints 14:15.
     */
    private const val TIME_FORMAT = "HH:mm"

    override val patternStart = "#[MILITARYTIME"
    override val patternEnd = "MILITARYTIME]#"

    override fun processPattern(pattern: String): String {
        val args = pattern.split(' ')
        // A missing or non-numeric amount falls back to 0, which returns the current time
        // unshifted.
        val time = args[1].toLongOrNull() ?: 0L

        if (time == 0L) return LocalTime.now().format(DateTimeFormatter.ofPattern(TIME_FORMAT))

        // A nonzero amount needs unit and direction tokens that match the enum constant names
        // exactly, or valueOf throws.
        val timeUnit = TimeUnit.valueOf(args[2])
        val direction = Direction.valueOf(args[3])

        return LocalTime.now().adjustTime(direction, timeUnit, time).format(DateTimeFormatter.ofPattern(TIME_FORMAT))
    }
}
