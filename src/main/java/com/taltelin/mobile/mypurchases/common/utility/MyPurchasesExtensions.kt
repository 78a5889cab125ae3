package com.taltelin.mobile.mypurchases.common.utility

import android.content.Context
import android.graphics.Paint
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter

import com.taltelin.mobile.mypurchases.R
import com.taltelin.mobile.store.model.Address
import com.taltelin.mobile.util.IntentUtil

import kotlin.math.abs

/**
 * Extension function to open driving directions to the address
 * represented in the [Address] receiver.
 *
 * @param context the context to use to start the activity for navigating via intent.
 */
internal fun Address.openDrivingDirections(context: Context) {
    context.startActivity(
        IntentUtil.buildIntentForDrivingDirectionsToLocation(
            streetAddress,
            addressLine2,
            city,
            state,
            postalCode,
            ContextCompat.getColor(context, R.color.colorPrimary)
        )
    )
}

/**
 * Show "FREE" if value is 0 and otherwise the formatted absolute price.
 *
 * @param amount The price being displayed.
 */
@BindingAdapter("displayFreeOrAmount")
internal fun TextView.displayFreeOrAmount(amount: Double) {
    // Exact comparison with zero, so a tiny nonzero amount such as 0.001 is shown as a formatted
    // price, not "FREE".
    val string = if (amount == 0.0) {
        context.getString(com.taltelin.mobile.ui.R.string.common_free_capitalized)
    } else {
        val priceFormat = context.getString(com.taltelin.mobile.ui.R.string.common_price_display_format)
        // The sign is dropped, so -3.5 and 3.5 render the same text; callers must convey credits
        // or discounts some other way.
        String.format(priceFormat, abs(amount))
    }

    this.text = string
}

/**
 * Adds strike through text styling.
 *
 * @param strikeThrough whether to apply the strike through paint flag.
 */
@BindingAdapter("strikeThrough")
internal fun TextView.strikeThrough(strikeThrough: Boolean) {
    // The flag is added when true and cleared when false, so a recycled view shows the state
    // of the item it is bound to.
    if (strikeThrough) {
        this.paintFlags = this.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    } else {
        this.paintFlags = this.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
    }
}
