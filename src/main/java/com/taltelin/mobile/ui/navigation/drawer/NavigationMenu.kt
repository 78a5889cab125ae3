package com.taltelin.mobile.ui.navigation.drawer

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.taltelin.mobile.ui.navigation.NavItem
import javax.inject.Inject
import kotlinx.coroutines.launch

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
     * entry, with a badge where its badge strategy shows one; tapping a row calls [onSelected].
     */
    fun buildView(context: Context, onSelected: (Entry) -> Unit): ScrollView {
        val list = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        var group: Group? = null
        for (entry in visibleEntries()) {
            if (entry.proto.group != group) {
                group = entry.proto.group
                group.title?.let { list.addView(TextView(context).apply { setText(it) }) }
            }
            val row = TextView(context).apply {
                setText(entry.proto.title)
                setCompoundDrawablesRelativeWithIntrinsicBounds(entry.proto.icon, 0, 0, 0)
                if (entry.proto.description != 0) {
                    contentDescription = context.getString(entry.proto.description)
                }
                tag = entry.proto.id
                setOnClickListener { onSelected(entry) }
            }
            if (entry.item.badgeStrategy.isShown) {
                // The badge sits at the row's end; showBadges fills it.
                list.addView(LinearLayout(context).apply {
                    addView(row, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
                    addView(TextView(context).apply { tag = badgeTag(entry.proto.id) })
                })
            } else {
                list.addView(row)
            }
        }
        return ScrollView(context).apply { addView(list) }
    }

    /**
     * Fills the badges of [menu], a view [buildView] built, each with what its entry's badge
     * strategy reads now, while [owner] lives.
     */
    fun showBadges(menu: View, owner: LifecycleOwner) {
        for (entry in visibleEntries()) {
            val badge = menu.findViewWithTag<TextView>(badgeTag(entry.proto.id)) ?: continue
            owner.lifecycleScope.launch {
                badge.text = entry.item.badgeStrategy.getText()
                badge.contentDescription = entry.item.badgeStrategy.getContentDescription()
            }
        }
    }

    private fun badgeTag(id: String) = "${id}_BADGE"
}
