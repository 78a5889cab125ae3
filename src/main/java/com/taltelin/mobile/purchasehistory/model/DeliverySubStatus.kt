package com.taltelin.mobile.purchasehistory.model

import androidx.annotation.StringRes
import com.taltelin.mobile.R

/**
 * How far a delivery has got once a shopper works on it.
 */
enum class DeliverySubStatus(@StringRes val displayTextRes: Int) {
    /** A shopper has taken the order. */
    Acknowledged(R.string.delivery_sub_status_acknowledged),

    /** The shopper is picking the items in the store. */
    Picking(R.string.delivery_sub_status_picking),

    /** The order is on its way. */
    Delivering(R.string.delivery_sub_status_delivering),

    /** The delivery was moved to another time. */
    Rescheduled(R.string.delivery_sub_status_rescheduled)
}
