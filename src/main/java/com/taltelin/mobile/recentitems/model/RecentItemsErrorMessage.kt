/*
 * Pairs a title and a message string resource for each recent-items error the screen can show.
 */
package com.taltelin.mobile.recentitems.model

import androidx.annotation.StringRes
import com.taltelin.mobile.recentitems.R

enum class RecentItemsErrorMessage(
    @StringRes val title: Int = R.string.common_technical_difficulties,
    @StringRes val message: Int
) {
    Generic(
        message = R.string.common_generic_error_message
    ),
    /**
     * Passes its own title positionally, replacing the default title that Generic keeps.
     */
    ProductUnavailable(
        R.string.recent_items_no_product,
        message = R.string.recent_items_no_product_message
    )
}
