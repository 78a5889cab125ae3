package com.taltelin.mobile.espot

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.taltelin.design.extensions.inflate
import com.taltelin.mobile.espot.model.Espot
import com.taltelin.mobile.espot.view.listeners.EspotViewHolderActionListener
import com.taltelin.mobile.espot.view.viewholder.AbstractEspotViewHolder
import com.taltelin.mobile.espot.view.viewholder.EspotBannerViewHolder
import com.taltelin.mobile.espot.view.viewholder.EspotViewHolder

/**
 * An abstract RecyclerView.Adapter implementation that shows/binds espots into the list of items.
 *
 * Espots use the view type [VIEW_TYPE_ESPOT]. Positions in this adapter count espots and items
 * together; [getNonEspotItemPosition] removes the espots before a position to get the position
 * of the extending adapter's item.
 *
 * Pass the espots to show, keyed by position, into the adapter using [espotMap]. The
 * [actionListener] is notified when espots become visible, go away or are clicked, with the
 * position in the espot+item list.
 */
abstract class AbstractEspotAdapter<AdapterType : AbstractEspotAdapter.EspotActionListener>(
    val actionListener: AdapterType
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Keys are positions in the combined espot+item list, so replacing the map shifts every later
     * item and forces a full rebind.
     */
    var espotMap: Map<Int, Espot> = emptyMap()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Whether espots are shown. Override to hide them.
     */
    open val displayEspots = true

    /**
     * The [espotMap] when [displayEspots] is true, an empty map otherwise.
     */
    val displayEspotMap get() = espotMap.takeIf { displayEspots } ?: emptyMap()

    /**
     * Maps [position] in the list of espot+items to the position of the extending adapter's item
     * by removing the espots before it.
     */
    fun getNonEspotItemPosition(position: Int) = position - displayEspotMap.sumBefore(position)


    /**
     * Espot ids come from impression id hashes, so stable ids must stay on; setHasStableIds is
     * final below so subclasses cannot turn them off.
     */
    init {
        setHasStableIds(true)
    }

    /**
     * Get the number of espots before [position] in the list of items.
     */
    protected fun getEspotsBefore(position: Int): Int {
        return displayEspotMap.sumBefore(position)
    }

    /**
     * Returns [VIEW_TYPE_ESPOT] for positions holding an espot.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            // Only positions that are keys of the map count as espots; every other position is
            // mapped to its item position before delegating.
            displayEspotMap[position] != null -> VIEW_TYPE_ESPOT
            else -> return super.getItemViewType(getNonEspotItemPosition(position))
        }
    }

    /**
     * For subclasses with their own view types; the block receives the item position with
     * preceding espots removed, e.g. espots at 0 and 3 turn position 5 into 3.
     */
    protected fun getItemViewTypeOr(position: Int, block: (nonESpotPosition: Int) -> Int): Int {
        return when {
            displayEspotMap[position] != null -> VIEW_TYPE_ESPOT
            else -> return block(getNonEspotItemPosition(position))
        }
    }

    /**
     * Only espots are counted here; an extending adapter adds its own items by overriding this.
     */
    override fun getItemCount(): Int = displayEspotMap.size

    /**
     * Espots use the hash of their impression id as item id.
     */
    override fun getItemId(position: Int): Long {
        return when {
            // An espot without an impression id falls through and is treated like an item
            // position.
            displayEspotMap[position]?.impressionId != null -> {
                displayEspotMap[position]?.impressionId.hashCode().toLong()
            }
            else -> super.getItemId(getNonEspotItemPosition(position))
        }
    }

    protected fun getItemIdOr(position: Int, block: (position: Int) -> Long): Long {
        return when {
            displayEspotMap[position]?.impressionId != null -> {
                return displayEspotMap[position]?.impressionId.hashCode().toLong()
            }
            else -> block(position - displayEspotMap.sumBefore(position))
        }
    }

    open fun onCreateEspotViewHolder(parent: ViewGroup): AbstractEspotViewHolder {
        val view = parent.inflate(R.layout.coupon_espot, false)
        return EspotBannerViewHolder(view)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        VIEW_TYPE_ESPOT -> onCreateEspotViewHolder(parent)
        else -> throw IllegalStateException("Invalid viewType: $viewType")
    }

    /**
     * Binds the espot at [position], or hides the holder when there is none. Only espot view
     * holders can be bound here.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This base adapter only creates espot holders, so any other holder reaching here is
        // rejected.
        if (holder !is EspotViewHolder) {
            throw IllegalStateException("Attempt to bind unknown viewHolder: ${holder::class.simpleName}")
        }
        val espot = displayEspotMap[position]
        if (espot != null) {
            holder.bind(espot, position, actionListener)
        } else {
            // A recycled espot holder whose position no longer has an espot is hidden rather than
            // showing stale content.
            holder.hide()
        }
    }

    protected fun onBindViewHolderOr(
        holder: RecyclerView.ViewHolder,
        position: Int,
        block: (position: Int) -> Unit
    ) {
        when {
            // Espot holders are bound here whatever the position; other holders get the item
            // position.
            holder is EspotViewHolder -> {
                val espot = displayEspotMap[position]
                if (espot != null) {
                    holder.bind(espot, position, actionListener)
                } else {
                    holder.hide()
                }
            }
            else -> block(position - displayEspotMap.sumBefore(position))
        }
    }

    /**
     * Fires [espotEvent] with the current espot and the position in espot+item list if the given
     * [holder] is an [EspotViewHolder] and there is an espot at the given position.
     */
    private fun fireEspotEvent(
        holder: RecyclerView.ViewHolder,
        espotEvent: (espot: Espot, position: Int) -> Unit
    ) {
        when (holder) {
            is EspotViewHolder -> {
                // layoutPosition is used so the event matches the position currently laid out; no
                // event fires if the map has no espot there.
                val espot = displayEspotMap[holder.layoutPosition] ?: return
                espotEvent(espot, holder.layoutPosition)
            }
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        val actionListener = actionListener
        fireEspotEvent(holder, actionListener::onEspotGone)
    }

    private var recycler: RecyclerView? = null
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        // Without an attached RecyclerView or layout manager no visibility event fires; views
        // attached fully off screen are skipped too.
        val isEspotPartiallyVisible = holder is EspotViewHolder
            && (recycler?.layoutManager?.isViewPartiallyVisible(holder.itemView, false, false) ?: false)
        if (isEspotPartiallyVisible) {
            fireEspotEvent(holder, actionListener::onEspotVisible)
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recycler = recyclerView
    }

    /**
     * Counts keys strictly below position, e.g. keys {0, 3, 7} before 5 gives 2.
     */
    fun <T> Map<Int, T>.sumBefore(position: Int) =
        count { it.key < position }

    /**
     * Listener for espots becoming visible or going away, in addition to espot clicks.
     **/
    interface EspotActionListener : EspotViewHolderActionListener {
        /**
         * Defaults are empty so listeners only override the events they need.
         */
        fun onEspotGone(espot: Espot, position: Int) {}
        fun onEspotVisible(espot: Espot, position: Int) {}
    }

    final override fun setHasStableIds(hasStableIds: Boolean) {
        super.setHasStableIds(hasStableIds)
    }

    companion object {
        const val VIEW_TYPE_ESPOT = 1
    }
}
