package com.taltelin.mobile.orderAhead.model

import android.os.Parcelable
import java.util.Calendar
import java.util.Date
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Department(
    var id: String,
    var name: String,
    var bannerImageLink: String? = null,
    var description: String? = null,
    var firstTimeSlot: Long = 0,
    var cutOffTime: Long = 0,
    var slotIncrementTime: Long = 0,
    var leadTime: Long = 0,
    var sortOrder: Int = 0,
    var imageLink150: String? = null,
    var imageLink300: String? = null,
    var imageLink600: String? = null,
    var imageLink700: String? = null,
    var imageLink1024: String? = null,
    var isActive: Boolean = false
) : Parcelable {

    /**
     * Helper method returns the largest available image for the department icon
     */
    val imageLink get() = imageLink1024 ?: imageLink700 ?: imageLink600 ?: imageLink300 ?: imageLink150

    /**
     * Helper method to determine if a department is currently open for ordering
     */
    fun isOpen(): Boolean {
        val currentTime = Calendar.getInstance()
        if (isActive) {
            // A zero cutoff is read as no cutoff, so an active department stays open all day.
            if (cutOffTime == 0L) return true // cutoff time missing means always open
            val cut = Calendar.getInstance()
            val cutTime = Date(cutOffTime)
            cut.time = cutTime
            // Only the time of day is taken from cutOffTime; the date is moved to today so the
            // check repeats each day.
            cut[Calendar.YEAR] = currentTime[Calendar.YEAR]
            cut[Calendar.MONTH] = currentTime[Calendar.MONTH]
            cut[Calendar.DAY_OF_MONTH] = currentTime[Calendar.DAY_OF_MONTH]
            return currentTime < cut // return true if it's before the cutoff time
        }

        return false
    }

    /**
     * Calculates the lead time to prepare for pickup for the department if order placed at this time
     * Ex: 1-3 mins.
     *
     * @return the time it takes to prepare the order to be picked up
     */
    fun preparationTimeForSameDayPickup(): String {
        var minLeadTime = leadTime / 60000
        val slotIncrementTimeSeconds = slotIncrementTime / 60000
        // With a 120000 ms lead and 900000 ms increment, min is 2 and max is 15; the label
        // treats these values as minutes.
        var maxLeadTime = if (minLeadTime < slotIncrementTimeSeconds) slotIncrementTimeSeconds else (minLeadTime + slotIncrementTimeSeconds)
        val timeUnit: String
        // if lead time is at least 60, convert to hours
        if (minLeadTime >= 60 && maxLeadTime >= 60) {
            // Both bounds must reach 60 before switching units, so they never show mixed units;
            // integer division truncates, so 150 becomes 2.
            minLeadTime /= 60
            maxLeadTime /= 60
            timeUnit = TIME_UNIT_HOUR
        } else {
            // otherwise keep the time in minutes
            timeUnit = TIME_UNIT_MINUTE
        }

        // in hours, a slot increment below 60 is appended after the maximum
        return if (slotIncrementTimeSeconds >= 60 || timeUnit == TIME_UNIT_MINUTE) "$minLeadTime - $maxLeadTime $timeUnit" else "$minLeadTime - $maxLeadTime:$slotIncrementTimeSeconds $timeUnit"
    }

    /**
     * Gets the minimum value for the time frame
     *
     * @return the minimum preparation for the department
     */
    fun preparationMinTimeForSameDayPickup(): String {
        val minTime = leadTime / 60000
        val timeUnit = if (minTime < 60) TIME_UNIT_MINUTE else TIME_UNIT_HOUR
        return "${if (minTime < 60) minTime else minTime / 60}+ $timeUnit"
    }

    /** Departments are equal if their ID's are equal */
    override fun equals(other: Any?): Boolean {
        // Equality and hashCode use only id, so copies with different names or times match and
        // collapse in sets and maps. A non-Department argument, including null, is never equal.
        return this.id == (other as? Department)?.id
    }
    override fun hashCode() = this.id.hashCode()

    override fun toString(): String {
        return "Department(id=$id, name=$name, bannerImageLink=$bannerImageLink, description=$description, " +
            "firstTimeSlot=$firstTimeSlot, cutOffTime=$cutOffTime, slotIncrementTime=$slotIncrementTime, " +
            "leadTime=$leadTime, sortOrder=$sortOrder, imageLink150=$imageLink150, " +
            "imageLink300=$imageLink300, imageLink600=$imageLink600, imageLink700=$imageLink700, " +
            "imageLink1024=$imageLink1024, isActive=$isActive)"
    }

    companion object {
        private const val TIME_UNIT_HOUR = "hour"
        private const val TIME_UNIT_MINUTE = "mins"
    }
}
