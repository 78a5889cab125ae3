package com.taltelin.mobile.home.search.model

import com.taltelin.mobile.checkout.domain.FulfillmentType
import com.taltelin.mobile.home.search.util.SourceView
import com.taltelin.mobile.modality.ModalityType

/**
 * Parameter for category search & category sort and filter activities
 */
class SearchIntentArgs(

    /**
     * Stores the fulfillmentType as filtered value in search page
     */
    val fulfillmentType: FulfillmentType? = null,

    /**
     * No Coupons Required in Search Result
     */
    val excludeMostRelevantCoupons: Boolean = false,

    /**
     * Category Name
     */
    val categoryName: String? = null,

    /**
     * Category Id
     */
    val categoryId: String? = null,

    /**
     * Order Id
     */
    val orderId: String? = null,

    /**
     * Modality
     */
    val modalityType: ModalityType? = null,

    /**
     * Division Number
     */
    var divNumber: String? = null,

    /**
     * Store Number
     */
    var storeNumber: String? = null,

    /**
     * Visibility for Modality Drawer
     */
    val isModalityDrawerVisible: Boolean = false,

    /**
     * Component where Action is performed
     */
    val componentName: String = "",

    /**
     * Page where Action was performed
     */
    val pageName: String = "",

    /**
     * Type of Pages for Search Page Screen
     */
    val searchPageType: SearchPageType = SearchPageType.DEEP_SEARCH,

    /**
     * SearchChannelSourceView Enum [SourceView]
     */
    val sourceView: SourceView = SourceView.NONE,
) {
    /**
     * This is null unless both numbers are non-empty, otherwise it joins them with no separator.
     * For example, divNumber "014" and storeNumber "00123" give "01400123".
     */
    val divStore: String?
        get() = if (divNumber.isNullOrEmpty() || storeNumber.isNullOrEmpty()) null
        else "$divNumber$storeNumber"
}
