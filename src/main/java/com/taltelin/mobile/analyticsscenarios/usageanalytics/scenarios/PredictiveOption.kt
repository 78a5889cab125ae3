package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Supported Predictive Options in a predictive list.
 *
 * @property value analytics system tracked predictive option.
 * @constructor Create empty Predictive option
 */
sealed class PredictiveOption(val value: String) : Parcelable {

    /**
     * Predictive Option [value] = "autocomplete".
     *
     * @constructor Create empty Autocomplete
     */
    @Parcelize
    object Autocomplete : PredictiveOption("autocomplete")

    /**
     * Predictive Option [value] = "historical".
     *
     * @constructor Create empty Historical
     */
    @Parcelize
    object Historical : PredictiveOption("historical")

    /**
     * Predictive Option [value] = "trending".
     *
     * @constructor Create empty Trending
     */
    @Parcelize
    object Trending : PredictiveOption("trending")

    /**
     * Predictive Option [value] = "whats next".
     *
     * @constructor Create empty Whats next
     */
    @Parcelize
    object WhatsNext : PredictiveOption("whats next")

    /**
     * Predictive Option [value] = "related tag".
     *
     * @constructor Create empty Related tag
     */
    @Parcelize
    object RelatedTag : PredictiveOption("related tag")

    /**
     * Predictive Option [value] = "whats next carousel".
     *
     * @constructor Create empty Whats next carousel
     */
    @Parcelize
    object WhatsNextCarousel : PredictiveOption("whats next carousel")
}
