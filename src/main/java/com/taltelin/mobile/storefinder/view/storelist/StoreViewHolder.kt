/*
 * Fills one store-list row from a store model: name, two address lines, phone, distance, type
 * icon, open/closed label, pickup and delivery indicators, and an accessibility description. The
 * row click listener is attached once in init and forwards the holder's position to the owner's
 * listener. bind runs for each row the list shows and sets every view to a value or to GONE, so a
 * reused holder does not keep the previous store's state.
 */
package com.taltelin.mobile.storefinder.view.storelist

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.design.extensions.getDrawableCompat
import com.taltelin.design.extensions.gone
import com.taltelin.design.extensions.resolveColorAttribute
import com.taltelin.design.extensions.visible
import com.taltelin.mobile.store.model.TaltelinStore
import com.taltelin.mobile.store.utils.AddressUtils
import com.taltelin.mobile.storefinder.R
import com.taltelin.mobile.storefinder.databinding.StoreFinderListItemBinding
import com.taltelin.mobile.storefinder.util.StoreFinderIconHelper
import com.taltelin.mobile.storefinder.view.StoreFinderActivity

/**
 * View holder for individual store list item within recyclerview
 */
class StoreViewHolder(
    private val binding: StoreFinderListItemBinding,
    listener: StoreListHolderListener
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The callback gets a position rather than a store, so the owner looks the item up in its own
     * data.
     */
    interface StoreListHolderListener {
        fun onClicked(position: Int)
    }

    init {
        // adapterPosition is read when the click happens, not when the row is bound, so it
        // reflects later moves; it is RecyclerView.NO_POSITION (-1) once the item has left the
        // adapter.
        binding.root.setOnClickListener { listener.onClicked(adapterPosition) }
    }

    fun bind(store: TaltelinStore, tab: StoreFinderActivity.Tab?) {
        binding.storeName.text = store.vanityName
        binding.storeAddressLine.text = store.address.streetAddress
        binding.storeAddressLine2.text = AddressUtils.formatCityStateZip(store.address)
        binding.storePhone.text = store.storePhoneNumber
        binding.storeDistance.text = itemView.context.getString(R.string.store_distance, store.distance)

        // The fuel icon variant is picked only when the current tab is FUEL; a null tab counts as
        // not fuel.
        val iconResId = StoreFinderIconHelper.getStoreTypeIcon(
            store.storeType,
            tab == StoreFinderActivity.Tab.FUEL,
            store.isWalgreensStore
        )
        binding.storeTypeIcon.setImageDrawable(itemView.context?.getDrawableCompat(iconResId))

        // The label stays shown only when open text exists and the status matches "Open" or
        // "Closed" ignoring case: status "OPEN" gets the inkPositive colour, while any other
        // status hides the label even though its text was just set.
        val txt = store.storeOpenText
        if (txt != null) {
            binding.storeOpenClosed.text = txt
            binding.storeOpenClosed.visible()
            if (store.storeOpenStatus.equals("Open", true)) {
                binding.storeOpenClosed.setTextColor(itemView.context.resolveColorAttribute(R.attr.inkPositive))
            } else if (store.storeOpenStatus.equals("Closed", true)) {
                binding.storeOpenClosed.setTextColor(itemView.context.resolveColorAttribute(R.attr.inkDefault))
            } else {
                binding.storeOpenClosed.gone()
            }
        } else {
            binding.storeOpenClosed.gone()
        }

        // Visibility and images/text for Click and Collect
        val enableClickList = store.isClickListEnabled
        // Pickup and delivery indicators each have an image and a text that are always switched
        // together.
        binding.pickupImage.visibility = if (enableClickList) View.VISIBLE else View.GONE
        binding.pickUpText.visibility = if (enableClickList) View.VISIBLE else View.GONE

        binding.deliveryImage.visibility = if (store.isClickListHomeDeliveryEnabled) View.VISIBLE else View.GONE
        binding.deliveryText.visibility = if (store.isClickListHomeDeliveryEnabled) View.VISIBLE else View.GONE

        // The pickup wording is set even when the pickup views are hidden.
        val pickupText = if (store.isLockerPickupAvailable) {
            itemView.context.getString(R.string.locker_pickup)
        } else {
            itemView.context.getString(R.string.store_finder_pickup)
        }
        binding.pickUpText.text = pickupText

        // Content Description for accessibility
        bindContentDescription(store)
    }

    private fun bindContentDescription(store: TaltelinStore) {
        // The description grows by wrapping: each optional resource takes the previous message as
        // its first argument, so open text and then pharmacy text are appended. Unlike bind, an
        // empty open text is skipped here.
        var summaryMessage = itemView.context.getString(
            R.string.store_list_item_description,
            store.vanityName,
            store.address.streetAddress,
            store.distance,
            store.storePhoneNumber
        )
        if (!store.storeOpenText.isNullOrEmpty()) {
            summaryMessage = itemView.context.getString(
                R.string.store_list_item_description_open_text,
                summaryMessage,
                store.storeOpenText
            )
        }
        if (!store.pharmacyOpenText.isNullOrEmpty()) {
            summaryMessage = itemView.context.getString(
                R.string.store_list_item_description_pharmacy_open_text,
                summaryMessage,
                store.pharmacyOpenText,
                store.pharmacyPhoneNumber
            )
        }
        itemView.contentDescription = summaryMessage
    }
}
