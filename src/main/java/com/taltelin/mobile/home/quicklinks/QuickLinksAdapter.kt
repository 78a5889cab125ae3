package com.taltelin.mobile.home.quicklinks

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.R
import com.taltelin.mobile.ui.extensions.inflate

/***
 * A simple [RecyclerView.Adapter] to display a list of "Quick Links" for the user with a [icon, title and "sub" text]
 * @param quickLinks A list of [QuickLink] that should be displayed
 */
class QuickLinksAdapter(
    private val clickListener: QuickLinkClickListener,
    quickLinks: List<QuickLink>
) :
    RecyclerView.Adapter<QuickLinksAdapter.QuickLinksViewHolder>() {

    /**
     * Public so the click handler can read the list the adapter is showing right now.
     */
    var quickLinks = quickLinks

    /**
     * The property already holds the list; this call only adds a notifyDataSetChanged, which is
     * harmless before any observer exists.
     */
    init {
        refreshQuickLinks(quickLinks)
    }

    /***
     * Refresh the current [QuickLink]'s and repopulate the adapter data set
     * @param links The new list of [QuickLink]'s that should be displayed
     */
    fun refreshQuickLinks(links: List<QuickLink>) {
        quickLinks = links
        // A full refresh is used because the list is replaced wholesale and the items are not
        // diffed.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuickLinksViewHolder {
        return QuickLinksViewHolder(
            parent.inflate(R.layout.item_home_quick_link),
            clickListener
        )
    }

    /**
     * Position must be within the current list; a stale position after a refresh would throw.
     */
    override fun onBindViewHolder(holder: QuickLinksViewHolder, position: Int) {
        val quickLink = quickLinks[position]
        holder.bind(quickLink)
    }

    override fun getItemCount(): Int = quickLinks.size

    /***
     * Simple [RecyclerView.ViewHolder] to render a [QuickLink] item
     */
    class QuickLinksViewHolder(itemView: View, clickListener: QuickLinkClickListener) :
        RecyclerView.ViewHolder(itemView) {

        private val context: Context = itemView.context
        private val icon: ImageView = itemView.findViewById(R.id.quick_lick_icon)
        private val title: TextView = itemView.findViewById(R.id.quick_link_header)
        private val subText: TextView = itemView.findViewById(R.id.quick_link_details)

        init {
            itemView.setOnClickListener {
                // adapterPosition can be NO_POSITION (-1) while a change is pending, which would
                // make the listener's list lookup throw.
                clickListener.onQuickLinkClicked(adapterPosition)
            }
        }

        /**
         * Bind a [QuickLink] to the UI
         * @param quickLink The [QuickLink] object that should be rendered.
         */
        fun bind(quickLink: QuickLink) {
            icon.setImageResource(quickLink.iconResId)
            // getText keeps styled spans in the sub text while the title is read as a plain
            // string.
            title.text = context.getString(quickLink.title)
            subText.text = context.getText(quickLink.subText)
        }
    }
}
