package com.taltelin.mobile.esbg.extensions

import android.view.accessibility.AccessibilityManager

/** Whether TalkBack (a spoken-feedback service) is on in [accessibilityManager]. */
fun isTalkBackAccessibilityModeIsEnabled(accessibilityManager: AccessibilityManager): Boolean =
    accessibilityManager.isTalkBackAccessibilityModeIsEnabled()
