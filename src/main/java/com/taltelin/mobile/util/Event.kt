package com.taltelin.mobile.util

/**
 * Content posted through LiveData that is to be acted on once, e.g. a navigation: [get] hands it
 * out the first time and null after that.
 */
class Event<out T>(private val content: T) {

    private var handled = false

    /** @return the content if it has not been handed out yet, else null */
    fun get(): T? =
        if (handled) {
            null
        } else {
            handled = true
            content
        }
}
