/*
 * Binds one modality option to a card cell in a RecyclerView list. The constructor looks up the
 * card's child views once and routes card clicks to the listener with the holder's current adapter
 * position. bindModality then fills the icon, title, time slot and fee, marks the container as
 * selected or not, and tints the title and icon to match. When the option is selected and an
 * accessibility service is on, a focus event is posted so the screen reader moves to the card.
 */
package com.taltelin.mobile.modality.adapter

import android.content.Context
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.design.extensions.resolveColorAttribute
import com.taltelin.mobile.R
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.ModalityOption

/**
 * Holder class to handle modality cells in the recycler view list.
 *
 */
class ModalityViewHolder(
    view: View,
    listener: ModalityActionListener
) : RecyclerView.ViewHolder(view) {

    /**
     * Implemented by the list owner, which maps the reported position back to its own data and
     * decides what a tap does.
     */
    interface ModalityActionListener {
        fun onModalityAction(position: Int)
    }

    /**
     * Fetched once per holder, then queried on every selected bind, so focus events are only sent
     * while an accessibility service is enabled.
     */
    private val accessibilityManager: AccessibilityManager =
        view.context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager

    /**
     * The card takes clicks and focus events, while the inner container carries the selected state
     * and the spoken description.
     */
    private val modalityCell: View = view.findViewById<CardView>(R.id.modality_card_cell)
    private val modalityCellContainer: View = view.findViewById<ConstraintLayout>(R.id.modality_card_container)

    private val modalityImage: ImageView = view.findViewById(R.id.modality_image)
    private val modalityTitle: TextView = view.findViewById(R.id.modality_title)
    private val modalityDetailsTimeFrame: TextView = view.findViewById(R.id.modality_details_time_frame)
    private val modalityDetailsFee: TextView = view.findViewById(R.id.modality_details_fee)

    /**
     * Set once per holder. The position is read at click time rather than captured here, so a
     * recycled holder reports the item it currently shows; adapterPosition is
     * RecyclerView.NO_POSITION (-1) while the holder is not bound to an adapter position.
     */
    init {
        modalityCell
            .setOnClickListener {
                listener.onModalityAction(adapterPosition)
            }
    }

    fun bindModality(modalityOption: ModalityOption) {
        bindModalityInformation(modalityOption)
    }

    private fun bindModalityInformation(modalityOption: ModalityOption) {
        // Each known type picks its own icon and passes itself as the title; any other type skips
        // setData entirely.
        when (modalityOption.modalityType) {
            ModalityType.PICKUP -> setData(com.taltelin.mobile.modality.R.drawable.kds_icons_pickup, ModalityType.PICKUP, modalityOption)
            ModalityType.DELIVERY -> setData(com.taltelin.mobile.modality.R.drawable.kds_icons_delivery, ModalityType.DELIVERY, modalityOption)
            ModalityType.SHIP -> setData(com.taltelin.mobile.modality.R.drawable.kds_icons_ship, ModalityType.SHIP, modalityOption)
            ModalityType.IN_STORE -> setData(com.taltelin.mobile.modality.R.drawable.kds_icons_store, ModalityType.IN_STORE, modalityOption)
            else -> {}
        }
    }

    /**
     * Writes every view on each bind, including colors and tint, because holders are recycled and
     * would otherwise keep the previous item's look.
     */
    private fun setData(@DrawableRes image: Int, title: ModalityType, option: ModalityOption) {
        modalityImage.setImageResource(image)
        modalityTitle.setText(title.displayName)
        modalityDetailsTimeFrame.setText(option.modalityTimeSlot)
        modalityDetailsFee.setText(option.modalityFee)
        modalityCellContainer.isSelected = option.isSelected
        // The spoken text is built from availability, not from the time slot shown on screen.
        modalityCellContainer.contentDescription = getAdaText(option)

        // Both branches set the title color and icon tint so neither state's colors leak into a
        // recycled cell; only the selected branch moves accessibility focus.
        when {
            option.isSelected -> {
                setAdaFocus(modalityCell)

                modalityTitle.run {
                    setTextColor(context.resolveColorAttribute(com.taltelin.mobile.modality.R.attr.inkInverse))
                }
                modalityImage.drawable.apply {
                    // Drawables loaded from the same resource share constant state, so mutate() is
                    // needed before setTint or the tint would also recolor the icon in other
                    // cells.
                    mutate()
                    setTint(modalityImage.context.resolveColorAttribute(com.taltelin.mobile.modality.R.attr.inkInverse))
                }
            }
            !option.isSelected -> {
                modalityTitle.run {
                    setTextColor(context.resolveColorAttribute(com.taltelin.mobile.modality.R.attr.inkAction))
                }
                modalityImage.drawable.apply {
                    mutate()
                    setTint(modalityImage.context.resolveColorAttribute(com.taltelin.mobile.modality.R.attr.inkAction))
                }
            }
        }
    }

    // creates tts text for voice overs.
    private fun getAdaText(option: ModalityOption): String =
        "${option.modalityType.displayName} ${option.modalityAvailability} for ${option.modalityFee}"

    /**
     * Read on each call rather than cached, so it follows accessibility services being switched on
     * or off while the list is shown.
     */
    private fun isAccessibilityModeEnabled() = accessibilityManager.isEnabled

    // sets ada focus on modality cell selection
    private fun setAdaFocus(modalityCell: View) {
        if (isAccessibilityModeEnabled()) {
            // The focus event goes onto the view's message queue and is sent 500 milliseconds
            // later rather than inside bind; when accessibility is off, nothing is posted.
            modalityCell.postDelayed({
                modalityCell.sendAccessibilityEvent(
                    AccessibilityEvent.TYPE_VIEW_FOCUSED
                )
            }, 500)
        }
    }
}
