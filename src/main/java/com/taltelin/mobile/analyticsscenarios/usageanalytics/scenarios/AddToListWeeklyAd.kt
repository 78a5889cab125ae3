package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

/**
 * Whether an item was added to a list from the weekly ad.
 */
sealed class AddToListWeeklyAd {
    object IsNotFromWeeklyAd : AddToListWeeklyAd()
}
