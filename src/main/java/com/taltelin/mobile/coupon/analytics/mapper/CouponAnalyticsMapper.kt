/*
 * Converts domain coupons into analytics event payloads. The internal CouponAnalyticsMapper
 * provides helpers for the shared coupon fields, monetization, displayed modalities and coupon
 * section. The top-level extension functions enter its scope with `with` and combine those helpers
 * into ViewCoupon, LoadCoupon, AddToCart and AddToList values. Missing text becomes an empty
 * string, missing numbers become -1, and commas are stripped from the description. The cash-back
 * builders repeat that defaulting inline instead of calling the mapper.
 */
package com.taltelin.mobile.coupon.analytics.mapper

import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.CouponKPM
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.CouponSection
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.CouponValueBuilder
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Modalities
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.LoadCashBackInfo
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ViewCashBackInfo
import com.taltelin.mobile.digitalcoupons.domain.BaseCoupon
import com.taltelin.mobile.digitalcoupons.domain.Coupon
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.BaseCoupon as AnalyticsBaseCoupon

/** Coupon Analytics Mapper: maps domain coupons to their analytics models. */
internal object CouponAnalyticsMapper {

    /**
     * Safe cast that yields null for any BaseCoupon that is not a Coupon, so monetization and
     * modalities then fall back to their not-monetized and not-displayed cases.
     */
    val BaseCoupon.coupon: Coupon?
        get() = this as? Coupon

    fun BaseCoupon.toAnalyticsBaseCoupon(): AnalyticsBaseCoupon {
        // redemptionsAllowed is a string parsed with toIntOrNull, so a non-numeric value such as
        // "5x" becomes -1, just like null. Commas are removed from the title, e.g. "Save $1, any
        // two" becomes "Save $1 any two".
        return AnalyticsBaseCoupon(
            brand = brandName ?: "",
            categories = categories ?: emptyList(),
            title = description?.replace(",", "") ?: "",
            couponId = id,
            availableQty = redemptionsAllowed?.toIntOrNull() ?: -1,
            requiredQty = requirementQuantity ?: -1,
            maxSavings = savings ?: -1.0,
        )
    }

    fun BaseCoupon.toAnalyticsMonetization(): CouponKPM {
        // The coupon counts as monetized only when a placement id exists, and that id is carried
        // inside IsMonetized.
        return when (val monetization = coupon?.monetizationDetails?.placementId) {
            null -> CouponKPM.IsNotMonetized
            else -> CouponKPM.IsMonetized(monetization)
        }
    }

    fun BaseCoupon.toModalitiesDisplayed(isModalityDisplayed: Boolean): Modalities {
        // Modalities are reported only when the caller passes true and the coupon is a Coupon with
        // a non-null list. An empty list still gives Displayed, with all four flags false.
        val modalities = if (isModalityDisplayed) coupon?.modalities else null
        return when (modalities) {
            null -> Modalities.NotDisplayed
            else -> Modalities.Displayed(
                inStore = modalities.contains(ModalityType.IN_STORE),
                pickup = modalities.contains(ModalityType.PICKUP),
                delivery = modalities.contains(ModalityType.DELIVERY),
                shipToHome = modalities.contains(ModalityType.SHIP),
            )
        }
    }

    fun buildCouponSection(
        isPickupAndDeliveryToggleEnabled: Boolean?,
        spanCount: Int?,
    ): CouponSection {
        // Both arguments must be non-null to count as a coupon section. For example, (true, null)
        // gives IsNotFromCouponSection.
        return if (isPickupAndDeliveryToggleEnabled != null && spanCount != null) {
            CouponSection.IsFromCouponSection(
                isPickupAndDeliveryToggleEnabled,
                spanCount,
            )
        } else {
            CouponSection.IsNotFromCouponSection
        }
    }
}

/** Generates the analytics ViewCoupon object of a coupon object. */
fun BaseCoupon.toAnalyticsViewCoupon(
    isPickupAndDeliveryToggleEnabled: Boolean?,
    spanCount: Int?,
    isModalityDisplayed: Boolean = false
) = with(CouponAnalyticsMapper) {
    // The mapper helpers resolve here because `with` puts CouponAnalyticsMapper in scope while the
    // receiver is still the coupon.
    CouponValueBuilder.ViewCouponCoupon(
        toAnalyticsBaseCoupon(),
        addedToCard,
        buildCouponSection(isPickupAndDeliveryToggleEnabled, spanCount),
        toAnalyticsMonetization(),
        toModalitiesDisplayed(isModalityDisplayed),
        "",
        ""
    )
}

/** Generates the analytics LoadCoupon object of a coupon object. */
fun BaseCoupon.toAnalyticsLoadCoupon(
    isPickupAndDeliveryToggleEnabled: Boolean?,
    spanCount: Int?,
    isModalityDisplayed: Boolean = false,
    selectedCategory: String? = null
) = with(CouponAnalyticsMapper) {
    // Unlike the view payload, this one does not include the addedToCard flag.
    CouponValueBuilder.LoadCouponCoupon(
        toAnalyticsBaseCoupon(),
        buildCouponSection(isPickupAndDeliveryToggleEnabled, spanCount),
        toAnalyticsMonetization(),
        toModalitiesDisplayed(isModalityDisplayed),
        "",
        ""
    )
}

/**
 * Generates the analytics AddToCartCoupon object of a coupon object. [BaseCoupon] (to be visible to
 * any instance of Coupon)
 */
fun BaseCoupon.toAnalyticsAddToCartCoupon() = with(CouponAnalyticsMapper) {
    // Only the shared coupon fields and the addedToCard flag are sent.
    CouponValueBuilder.AddToCartCoupon(toAnalyticsBaseCoupon(), addedToCard)
}

/** Generates the analytics AddToListCoupon object of a coupon object.
 * [BaseCoupon] (to be visible to any instance of Coupon)
 */
fun BaseCoupon.toAnalyticsAddToListCoupon() = with(CouponAnalyticsMapper) {
    CouponValueBuilder.AddToListCoupon(toAnalyticsBaseCoupon(), addedToCard)
}

/** Generates the analytics LoadCashBackInfo object of a coupon object. */
fun BaseCoupon.toAnalyticsLoadCashBackCoupon(): LoadCashBackInfo {
    // Uses the same defaults as toAnalyticsBaseCoupon but is written separately, so a change to
    // one does not change the other.
    return LoadCashBackInfo(
        brandName ?: "",
        categories ?: emptyList(),
        description?.replace(",", "") ?: "",
        id,
        redemptionsAllowed?.toIntOrNull() ?: -1,
        requirementQuantity ?: -1,
        savings ?: -1.0
    )
}

/** Generates the analytics ViewCashBackInfo object of a coupon object. */
fun BaseCoupon.toAnalyticsViewCashBackCoupon(): ViewCashBackInfo {
    // Same fields as the load cash-back payload, plus addedToCard placed right after id.
    return ViewCashBackInfo(
        brandName ?: "",
        categories ?: emptyList(),
        description?.replace(",", "") ?: "",
        id,
        addedToCard,
        redemptionsAllowed?.toIntOrNull() ?: -1,
        requirementQuantity ?: -1,
        savings ?: -1.0
    )
}
