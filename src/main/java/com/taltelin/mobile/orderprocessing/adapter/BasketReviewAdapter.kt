/*
 * Shows a basket for review in a RecyclerView: a header row at adapter position 0 holds an "allow
 * all substitutions" checkbox, and one row follows for each cart item. Row edits come back through
 * the ItemPreferenceListener callbacks. Each callback turns the adapter position into a list index
 * by subtracting HEADER_COUNT, changes the CartItem in place and marks it for sync. The header's
 * state lives in mAllowAllSubs. It is recomputed when items are replaced or one item is toggled,
 * and it is pushed to every item when the header is clicked. Data comes in through
 * updateBasketItems, and the host hears about finished instructions and header clicks.
 */
package com.taltelin.mobile.orderprocessing.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.R
import com.taltelin.mobile.cart.domain.CartItem
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.modality.data.UserModalityManager
import com.taltelin.mobile.ui.TaltelinAdapter
import com.taltelin.mobile.util.StringUtil

open class BasketReviewAdapter(
    private val userModalityManager: UserModalityManager,
    private val configurationComponent: ConfigurationComponent,
    val mAdapterHost: BasketReviewAdapterHost,
    private val hideStoreBasedFeatures: Boolean = false
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
        BasketReviewViewHolder.ItemPreferenceListener, TaltelinAdapter {

    /**
     * Assigning this directly neither recomputes mAllowAllSubs nor notifies the adapter;
     * updateBasketItems does both.
     */
    var cartItemList: List<CartItem> = emptyList()
    /**
     * Stays true for an empty list, because all() on no elements returns true.
     */
    protected var mAllowAllSubs: Boolean = true

    protected open val headerLayout: Int
        get() = R.layout.allow_substitutions_header

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // The view type is the layout resource id itself, so this dispatch depends on headerLayout
        // differing from R.layout.cart_review_row, including in subclasses that override it.
        return if (viewType == headerLayout) {
            getBasketReviewHeader(parent)
        } else {
            getReviewRow(parent)
        }
    }

    protected open fun getBasketReviewHeader(parent: ViewGroup): BasketReviewHeader {
        val view = LayoutInflater.from(parent.context)
            .inflate(headerLayout, parent, false)

        return BasketReviewHeader(view)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        if (isHeaderPosition(position)) {
            (holder as BasketReviewHeader).bind()
        } else {
            // Adapter position 1 maps to list index 0, the first cart item.
            val cartItem = cartItemList[getItemPositionExcludingHeaders(position)]
            (holder as BasketReviewViewHolder).bind(cartItem, hideStoreBasedFeatures)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (isHeaderPosition(position)) {
            headerLayout
        } else {
            R.layout.cart_review_row
        }
    }

    override fun onSpecialInstructionsChanged(
        adapterPosition: Int,
        specialInstructions: String
    ) {
        val cartItem = cartItemList[getItemPositionExcludingHeaders(adapterPosition)]
        // The pattern matches everything except letters, digits, whitespace, ( ) . , / [ ] and -,
        // and the filtered text is stored on the item.
        cartItem.specialInstructions =
            StringUtil.removeSpecialCharactersAndEmojies(
                "[^a-zA-Z0-9\\s\\(\\)\\.,\\/\\[\\]\\-]",
                specialInstructions
            )

        updateSyncStatusForCartItem(cartItem)
    }

    override fun onSpecialInstructionsFinish(adapterPosition: Int) {
        val cartItem = cartItemList[getItemPositionExcludingHeaders(adapterPosition)]
        // Only this finish callback tells the host; each keystroke change above only updates the
        // item locally.
        mAdapterHost.onSpecialInstructionsAdded(cartItem)
    }

    /**
     * An empty basket gives 0 rows, so the header is hidden as well; three items give 4 rows.
     */
    override fun getItemCount(): Int {
        if (!cartItemList.isEmpty()) {
            return cartItemList.size + HEADER_COUNT
        }

        return 0
    }

    override fun onAllowSubstitutesClick(
        adapterPosition: Int,
        checked: Boolean
    ) {
        val position = getItemPositionExcludingHeaders(adapterPosition)
        val listItem = cartItemList[position]
        listItem.allowSubstitutes = checked

        updateSyncStatusForCartItem(listItem)

        // Unchecking one item of three makes this false, and notifyItemChanged(0) rebinds the
        // header so its checkbox clears.
        mAllowAllSubs = shouldAllSubsBeChecked()
        notifyItemChanged(0)
    }

    fun updateBasketItems(cartItems: List<CartItem>) {
        cartItemList = cartItems
        mAllowAllSubs = shouldAllSubsBeChecked()
        notifyDataSetChanged()
    }

    /**
     * Rows are built for the cart with quantity text and without a fulfillment availability
     * message, and they report edits back to this adapter.
     */
    protected open fun getReviewRow(parent: ViewGroup): RecyclerView.ViewHolder =
            BasketReviewViewHolder.Builder(
                    userModalityManager,
                    configurationComponent,
                    parent,
                    hideStoreBasedFeatures
            )
                    .fromCart()
                    .withQuantityText()
                    .withItemPreferenceListener(this)
                    .withFulfillmentAvailabilityMessage(false)
                    .create()

    private fun shouldAllSubsBeChecked(): Boolean {
        return cartItemList.all { it.allowSubstitutes }
    }

    // An item that was already synced (0) is marked as needing an update (1)
    private fun updateSyncStatusForCartItem(cartItem: CartItem) {
        // Any syncAction value other than 0 is left unchanged.
        if (cartItem.syncAction == 0) {
            cartItem.syncAction = 1
        }
    }

    /**
     * The host is told first, then local state and every item are overwritten, and a full rebind
     * lets each row show the new substitution state.
     */
    internal fun allowAllSubsClicked(allowAllSubs: Boolean) {
        mAdapterHost.allowAllSubsClicked(allowAllSubs)

        mAllowAllSubs = allowAllSubs
        cartItemList.forEach { it.allowSubstitutes = allowAllSubs }

        notifyDataSetChanged()
    }

    private fun isHeaderPosition(position: Int): Boolean = position == 0

    override fun shouldShowDecoration(viewType: Int, adapterPos: Int): Boolean = true

    override fun getItemPositionExcludingHeaders(adapterPosition: Int): Int {
        return adapterPosition - HEADER_COUNT
    }

    protected inner class BasketReviewHeader(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mAllowAllSubsCheckBox: CheckBox =
            itemView.findViewById<AppCompatCheckBox>(R.id.checkbox_allow_all_substitutes)
        private val mMoreInfoImage: ImageView =
            itemView.findViewById(R.id.allow_substitutes_info_img)

        /**
         * These run once per header holder; bind() re-applies the checked state whenever the
         * holder is reused.
         */
        init {
            mAllowAllSubsCheckBox.isChecked = mAllowAllSubs
            mAllowAllSubsCheckBox.isEnabled = true

            mMoreInfoImage.setOnClickListener {
                mAdapterHost.showAllowSubsInstructions()
            }

            // The click listener reads isChecked after the checkbox has already toggled, so it
            // passes along the new state.
            mAllowAllSubsCheckBox.setOnClickListener {
                allowAllSubsClicked(mAllowAllSubsCheckBox.isChecked)
            }
        }

        fun bind() {
            mAllowAllSubsCheckBox.isChecked = mAllowAllSubs
        }
    }

    companion object {
        /**
         * Used both in getItemCount and in mapping adapter positions to list indices.
         */
        private const val HEADER_COUNT = 1
    }
}
