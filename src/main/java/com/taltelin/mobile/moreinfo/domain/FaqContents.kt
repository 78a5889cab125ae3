package com.taltelin.mobile.moreinfo.domain

import androidx.annotation.StringRes

/**
 * Title and details string resources of a frequently asked question.
 */
data class FaqContents internal constructor(
    @StringRes val title: Int,
    @StringRes val details: Int
)
