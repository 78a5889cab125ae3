package com.taltelin.mobile.ui.util

import android.os.SystemClock
import android.view.View

/**
 * Click listener that ignores a click coming sooner than [interval] ms after the last one it
 * passed on, so a double tap does not start the same action twice.
 */
class SafeClickListener(
    private val interval: Long = DEFAULT_INTERVAL_MS,
    private val onSafeClick: (View) -> Unit
) : View.OnClickListener {
    private var lastClickTime = 0L

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        if (lastClickTime != 0L && now - lastClickTime < interval) return
        lastClickTime = now
        onSafeClick(v)
    }

    companion object {
        const val DEFAULT_INTERVAL_MS = 1000L
    }
}

/**
 * Sets a [SafeClickListener] on this view.
 */
fun View.setSafeOnClickListener(onSafeClick: (View) -> Unit) {
    setOnClickListener(SafeClickListener(onSafeClick = onSafeClick))
}

/**
 * Java and Kotlin callers that name the view as an argument.
 */
object ListenerUtils {
    @JvmStatic
    fun setSafeOnClickListener(view: View, onSafeClick: (View) -> Unit) = view.setSafeOnClickListener(onSafeClick)
}
