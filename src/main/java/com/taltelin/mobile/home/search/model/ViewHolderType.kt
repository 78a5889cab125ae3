package com.taltelin.mobile.home.search.model

import androidx.annotation.IntDef

/**
 * Types of results for search.
 */
@IntDef(
    ViewHolderType.PRODUCT,
    ViewHolderType.EMPTY,
    ViewHolderType.ESPOT_BANNER,
    ViewHolderType.RELEVANT_RESULT_HEADER,
    ViewHolderType.FREE_FORM_ITEM,
    ViewHolderType.WHATS_NEXT_CAROUSAL
)
/**
 * Source retention only; callers see plain Ints at runtime.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class ViewHolderType {
    /**
     * The value 1 is unused, so numbers are not contiguous; keep new values distinct from existing
     * ones.
     */
    companion object {
        /**
         * [ViewHolderType] for product item.
         */
        const val PRODUCT: Int = 0

        /**
         * [ViewHolderType] for empty state item.
         */
        const val EMPTY: Int = 2

        /**
         * [ViewHolderType] for [EspotBanner] item.
         */
        const val ESPOT_BANNER: Int = 3

        /**
         * [ViewHolderType] for [RelevantResultHeader] item.
         */
        const val RELEVANT_RESULT_HEADER: Int = 4

        /**
         * [ViewHolderType] for Espot
         */
        const val FREE_FORM_ITEM: Int = 5

        /**
         * [ViewHolderType] for what next carousel
         */
        const val WHATS_NEXT_CAROUSAL: Int = 6
    }
}
