package com.taltelin.mobile

import com.taltelin.mobile.util.app.ApplicationException

/**
 * The state of a piece of work whose result is shown: [Loading], its [Content], or the [Error]
 * that ended it. Loading and errors carry no data, so they stand for the state of any work.
 */
sealed class Lce<in T>

/** The work is under way. */
object Loading : Lce<Any?>()

/** The work ended with [data]. */
data class Content<T>(val data: T) : Lce<T>()

/** The work failed with [applicationException]. */
data class Error(val applicationException: ApplicationException) : Lce<Any?>()
