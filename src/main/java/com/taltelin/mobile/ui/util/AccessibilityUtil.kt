package com.taltelin.mobile.ui.util

import android.accessibilityservice.AccessibilityServiceInfo
import android.content.Context
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager

/**
 * Helpers for screen readers.
 */
object AccessibilityUtil {

    /**
     * True when a spoken-feedback service (a screen reader) is on.
     */
    @JvmStatic
    fun isSpokenFeedbackAccessibilityModeEnabled(context: Context?): Boolean {
        val manager = context?.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager
            ?: return false
        return manager.isEnabled && manager
            .getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_SPOKEN)
            .isNotEmpty()
    }

    /**
     * Has the screen reader read [message] for the view.
     */
    @JvmStatic
    fun announcement(view: View?, message: CharSequence?) {
        if (view != null && !message.isNullOrEmpty()) view.announceForAccessibility(message)
    }

    /**
     * Sends [message] to the screen reader at once, when one is on, as an announcement from the
     * view [source].
     */
    @JvmStatic
    fun announcementNow(context: Context, source: View?, message: CharSequence?) {
        val manager = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager
        if (manager == null || !manager.isEnabled || message.isNullOrEmpty()) return
        val event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_ANNOUNCEMENT).apply {
            source?.let { setSource(it) }
            packageName = context.packageName
            text.add(message)
        }
        manager.sendAccessibilityEvent(event)
    }
}
