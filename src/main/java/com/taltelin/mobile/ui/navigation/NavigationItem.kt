package com.taltelin.mobile.ui.navigation

/**
 * What a navigation entry is made of: its [id], when it shows ([visibilityPolicy]), what a tap does
 * ([launchStrategy]) and its badge ([badgeStrategy]).
 */
data class NavigationItem(
    val id: String,
    val visibilityPolicy: VisibilityPolicy = AlwaysVisible,
    val launchStrategy: LaunchStrategy,
    val badgeStrategy: BadgeStrategy = NoBadge,
)
