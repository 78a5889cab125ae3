/*
 * Badge strategy that stays hidden, with empty text and description.
 */
package com.taltelin.mobile.ui.navigation

object NoBadge : BadgeStrategy {
    override val isShown = false
    override suspend fun getContentDescription() = ""
    override suspend fun getText() = ""
}
