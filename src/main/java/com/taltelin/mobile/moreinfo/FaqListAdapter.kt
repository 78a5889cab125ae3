/*
 * Binds a fixed list of FaqListTopic into rows and reports a tapped row to the host through
 * AdapterHost.selectFaq, with the item and its adapter position. One shared canClickList flag lets
 * a single tap through: the row click handler sets it to false and nothing in this adapter sets it
 * back, so the host has to reset it before taps work again. A row's optional visibility policy
 * either hides all four of its views or binds the title, icon and link indicator.
 */
package com.taltelin.mobile.moreinfo

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.design.extensions.gone
import com.taltelin.design.extensions.visible
import com.taltelin.mobile.R
import com.taltelin.mobile.moreinfo.domain.FaqListTopic
import com.taltelin.mobile.ui.util.ListenerUtils

class FaqListAdapter(
    internal val data: List<FaqListTopic>,
    internal val adapterHost: AdapterHost
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Shared by every view holder, because FaqListViewHolder is an inner class, so one tap
     * disables all rows at once.
     */
    var canClickList: Boolean = true

    interface AdapterHost {
        fun selectFaq(topic: FaqListTopic, position: Int)
    }

    inner class FaqListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var faqIcon: ImageView = itemView.findViewById(R.id.faq_icon)
        var faqTopic: TextView = itemView.findViewById(R.id.faq_topic)
        var faqDivider: View = itemView.findViewById(R.id.faq_divider)
        var externalLinkIcon: ImageView = itemView.findViewById(R.id.navigation_icon_right)

        init {
            ListenerUtils.setSafeOnClickListener(itemView) {
                if (canClickList) {
                    // Cleared before the position check, so a tap while the holder has NO_POSITION
                    // still disables the list without calling the host.
                    canClickList = false
                    val position = adapterPosition
                    if (position != RecyclerView.NO_POSITION) {
                        // The adapter position indexes data directly, which matches because
                        // getItemCount is data.size.
                        val itemAtIndex: FaqListTopic = data[position]
                        adapterHost.selectFaq(itemAtIndex, position)
                    }
                }
            }
        }
    }

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        (holder as FaqListViewHolder).apply {
            val itemTitle = data[position]
            // A null policy binds the row as visible. A policy that is not visible hides the views
            // without binding text or icon, so they keep what the recycled holder last showed.
            itemTitle.visibilityPolicy?.let { enabled ->
                if (enabled.visible.not()) {
                    gone(faqTopic)
                    gone(faqDivider)
                    gone(faqIcon)
                    gone(externalLinkIcon)
                } else {
                    visible(faqTopic)
                    visible(faqDivider)
                    visible(faqIcon)
                    // The trailing link icon shows only when url holds non-blank text; a null or
                    // blank url hides it.
                    externalLinkIcon.isVisible = itemTitle.url.isNullOrBlank().not()
                    faqTopic.setText(itemTitle.title)
                    faqIcon.setImageResource(itemTitle.leftDrawable)
                }
            } ?: run {
                visible(faqTopic)
                visible(faqDivider)
                visible(faqIcon)
                externalLinkIcon.isVisible = itemTitle.url.isNullOrBlank().not()
                faqTopic.setText(itemTitle.title)
                faqIcon.setImageResource(itemTitle.leftDrawable)
            }
        }
    }

    /**
     * Every row uses the same layout, and viewType is ignored.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.faq_list_viewholder, parent, false)
        return FaqListViewHolder(view)
    }
}
