package com.taltelin.mobile.ui.navigation

/**
 * Interface that supports defining display behavior for
 * bottom navigation
 */
interface BadgeStrategy {
    /**
     * When false, callers need not read the text or description.
     */
    val isShown: Boolean
    suspend fun getContentDescription(): String?
    suspend fun getText(): String?
}
