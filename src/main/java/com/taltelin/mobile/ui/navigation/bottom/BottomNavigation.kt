package com.taltelin.mobile.ui.navigation.bottom

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.taltelin.mobile.ui.navigation.AlwaysVisible
import com.taltelin.mobile.ui.navigation.VisibilityPolicy

/**
 * The bottom navigation bar's entries.
 */
class BottomNavigation {

    /**
     * How a bottom bar entry looks and where it sits: the navigation item [id] it starts, ranked
     * by [order], shown while [visibilityPolicy] says so.
     */
    data class ProtoItem(
        val id: String,
        val order: Int,
        @StringRes val title: Int,
        @DrawableRes val icon: Int = 0,
        val visibilityPolicy: VisibilityPolicy = AlwaysVisible,
    )
}
