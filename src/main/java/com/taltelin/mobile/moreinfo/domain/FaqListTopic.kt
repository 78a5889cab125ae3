package com.taltelin.mobile.moreinfo.domain

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.taltelin.mobile.ui.navigation.VisibilityPolicy

/**
 * FAQ list topic.
 *
 * @property url url optional
 */
data class FaqListTopic @JvmOverloads internal constructor(
    @StringRes val title: Int,
    @DrawableRes val leftDrawable: Int,
    val url: String? = null,
    val visibilityPolicy: VisibilityPolicy? = null
)
