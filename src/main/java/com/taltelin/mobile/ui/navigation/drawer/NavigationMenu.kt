package com.taltelin.mobile.ui.navigation.drawer

import android.content.Context
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.taltelin.mobile.ui.navigation.NavItem
import javax.inject.Inject

/**
 * The navigation drawer's entries: each [ProtoItem] (how an entry looks and where it sits) joined
 * by id with the bound [NavItem] (when it shows and what a tap does). A proto item without a
 * destination is left out.
 */
class NavigationMenu @Inject constructor(
    private val protoItems: Set<@JvmSuppressWildcards ProtoItem>,
    private val navItems: Set<@JvmSuppressWildcards NavItem>,
) {

    /**
     * How a drawer entry looks and where it sits: in [group], ranked by [order] (ties keep the
     * order the items were bound in).
     */
    data class ProtoItem(
        val id: String,
        val group: Group,
        val order: Int,
        @StringRes val title: Int,
        @DrawableRes val icon: Int = 0,
        @StringRes val description: Int = 0,
        val utagTag: String? = null,
    )

    /** A drawer entry: its look and its destination. */
    data class Entry(val proto: ProtoItem, val item: NavItem)

    /**
     * The entries whose visibility policy shows them now, by group then order.
     */
    fun visibleEntries(): List<Entry> {
        val byId = navItems.associateBy { it.id }
        return protoItems
            .mapNotNull { proto -> byId[proto.id]?.let { Entry(proto, it) } }
            .filter { it.item.visible }
            .sortedWith(compareBy({ it.proto.group.id }, { it.proto.order }))
    }

    /**
     * Builds the drawer's view: a header for each group that has a title, then a row a visible
     * entry; tapping a row calls [onSelected].
     */
    fun buildView(context: Context, onSelected: (Entry) -> Unit): ScrollView {
        val list = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        var group: Group? = null
        for (entry in visibleEntries()) {
            if (entry.proto.group != group) {
                group = entry.proto.group
                group.title?.let { list.addView(TextView(context).apply { setText(it) }) }
            }
            list.addView(TextView(context).apply {
                setText(entry.proto.title)
                setCompoundDrawablesRelativeWithIntrinsicBounds(entry.proto.icon, 0, 0, 0)
                if (entry.proto.description != 0) {
                    contentDescription = context.getString(entry.proto.description)
                }
                tag = entry.proto.id
                setOnClickListener { onSelected(entry) }
            })
        }
        return ScrollView(context).apply { addView(list) }
    }
}
