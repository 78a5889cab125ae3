package com.taltelin.mobile.analytics

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Where a product was opened from (a carousel or list of another screen), carried to the product
 * page so that its view event reports that place.
 *
 * @property component the component the product was in, as its view-product component's text
 * @property position the product's zero-based position in that component
 * @property analyticPageName the page name of the screen it was opened from
 * @property monetizationAnalyticsDetails the sponsored placement the product was shown in, if any
 */
@Parcelize
data class ProductViewScenario(
    val component: String,
    val position: Int,
    val analyticPageName: String,
    val monetizationAnalyticsDetails: MonetizationAnalyticsDetails? = null
) : Parcelable {

    /**
     * A sponsored placement: the impression it was served as, or the placement it fills.
     */
    @Parcelize
    data class MonetizationAnalyticsDetails(
        val impressionId: String?,
        val placementId: String?,
        val monetizationPayload: String?
    ) : Parcelable {

        /** Monetized when it names an impression or a placement. */
        fun isMonetized(): Boolean = !impressionId.isNullOrBlank() || !placementId.isNullOrBlank()
    }
}
