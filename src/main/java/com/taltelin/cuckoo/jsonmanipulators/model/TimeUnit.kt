package com.taltelin.cuckoo.jsonmanipulators.model

import java.time.temporal.ChronoUnit
import java.time.temporal.Temporal

/** Units a manipulated time can be moved by **/
enum class TimeUnit(val chronoUnit: ChronoUnit) {
    SECONDS(ChronoUnit.SECONDS),
    MINUTES(ChronoUnit.MINUTES),
    HOURS(ChronoUnit.HOURS),
    DAYS(ChronoUnit.DAYS),
    WEEKS(ChronoUnit.WEEKS),
    MONTHS(ChronoUnit.MONTHS),
    YEARS(ChronoUnit.YEARS)
}

/**
 * Moves this time [amount] [timeUnit]s into the [direction]; a unit the type does not hold (hours
 * of a date, days of a time) throws.
 **/
@Suppress("UNCHECKED_CAST")
fun <T : Temporal> T.adjustTime(direction: Direction, timeUnit: TimeUnit, amount: Long): T =
    when (direction) {
        Direction.FUTURE -> plus(amount, timeUnit.chronoUnit)
        Direction.PAST -> minus(amount, timeUnit.chronoUnit)
    } as T
