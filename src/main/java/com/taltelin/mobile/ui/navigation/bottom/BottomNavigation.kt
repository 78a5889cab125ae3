package com.taltelin.mobile.ui.navigation.bottom

import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.taltelin.mobile.ui.navigation.AlwaysVisible
import com.taltelin.mobile.ui.navigation.NavItem
import com.taltelin.mobile.ui.navigation.VisibilityPolicy
import javax.inject.Inject

/**
 * The bottom navigation bar's entries: each [ProtoItem] joined by id with the bound [NavItem] that
 * a tap launches.
 */
class BottomNavigation @Inject constructor(
    private val protoItems: Set<@JvmSuppressWildcards ProtoItem>,
    private val navItems: Set<@JvmSuppressWildcards NavItem>,
) {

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

    /**
     * Fills [bar] with a view an entry shown now, in order, side by side in equal shares, each word
     * centred under its icon; a tap launches the entry's item.
     */
    fun fill(bar: ViewGroup) {
        val byId = navItems.associateBy { it.id }
        bar.removeAllViews()
        protoItems.filter { it.visibilityPolicy.visible }.sortedBy { it.order }.forEach { proto ->
            val item = byId[proto.id] ?: return@forEach
            bar.addView(TextView(bar.context).apply {
                setText(proto.title)
                gravity = Gravity.CENTER_HORIZONTAL
                setCompoundDrawablesRelativeWithIntrinsicBounds(0, proto.icon, 0, 0)
                tag = proto.id
                setOnClickListener { item.launch() }
            }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        }
    }
}
