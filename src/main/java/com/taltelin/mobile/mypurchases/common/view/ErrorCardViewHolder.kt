/*
 * Builds a RecyclerView row for an error card: the companion's create method inflates the card
 * layout into the parent and writes the given string resource into the card's message view, so
 * callers get a ready holder in one call.
 */
package com.taltelin.mobile.mypurchases.common.view

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView

import com.taltelin.mobile.mypurchases.R
import com.taltelin.mobile.ui.extensions.inflate

/**
 * ViewHolder class for the error card item in the My Purchases item list.
 */
class ErrorCardViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    companion object {
        fun create(
            parent: ViewGroup,
            @StringRes errorMessageRes: Int,
        ): ErrorCardViewHolder {
            return ErrorCardViewHolder(
                parent.inflate(R.layout.my_purchases_error_card),
            ).apply {
                // The message is set only at creation, and the class has no bind step, so a reused
                // holder keeps the text it was created with.
                itemView.findViewById<TextView>(R.id.item_error_message).setText(
                    errorMessageRes,
                )
            }
        }
    }
}
