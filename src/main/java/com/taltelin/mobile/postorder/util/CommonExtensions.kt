package com.taltelin.mobile.postorder.util

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import com.taltelin.mobile.postorder.R
import com.taltelin.mobile.store.model.Address
import com.taltelin.mobile.util.IntentUtil

/**
 * Builds an [Intent] for navigating to this [Address], using the primary color from [ctx].
 */
public fun Address.buildNavigationIntent(ctx: Context): Intent {
    // Address parts are passed in this order: street, second line, city, state, postal code. The
    // color is resolved from ctx, so the result follows that context's theme resources.
    return IntentUtil.buildIntentForDrivingDirectionsToLocation(
        streetAddress,
        addressLine2,
        city,
        state,
        postalCode,
        ContextCompat.getColor(ctx, R.color.colorPrimary)
    )
}

/**
 * Generates a displayable [String] for the elements contained in this [Address].
 */
public fun Address.displayString(): String {
    // Generate [streetAddress], appending [addressLine2] if it exists.
    val addressString =
        if (!addressLine2.isNullOrBlank()) "$streetAddress $addressLine2" else "$streetAddress"
    // streetAddress\ncity, state postalCode
    return "$addressString\n$city, $state $postalCode"
}
