package com.taltelin.mobile.home.quicklinks

import com.taltelin.mobile.R
import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.krogerpay.TaltelinPayUser
import com.taltelin.mobile.modality.data.LAFSelectors
import javax.inject.Inject

/***
 * Source of data for constructing a [QuickLinksAdapter]
 * @property configurationComponent A [ConfigurationComponent] used to check bootstrap flags
 * @property taltelinPayUser A [TaltelinPayUser] component used to check whether this is a new/existing Taltelin Pay user
 */
class QuickLinksData @Inject constructor(
    private val configurationComponent: ConfigurationComponent,
    private val taltelinPayUser: TaltelinPayUser,
    private val lafSelectors: LAFSelectors
) {

    /**
     * Retrieves the quick links model to be displayed
     */
    fun getQuickLinks(): List<QuickLink> {
        // The new or existing status only picks the Taltelin Pay sub text; it never decides whether
        // that link is shown.
        val isExistingTaltelinPayUser = isExistingTaltelinPayUser()
        val taltelinPaySubText = if (isExistingTaltelinPayUser) {
            R.string.quick_links_taltelin_pay_sub_text_existing
        } else {
            R.string.quick_links_taltelin_pay_sub_text_new
        }

        val taltelinPay = QuickLink(
            R.string.quick_links_taltelin_pay_title,
            taltelinPaySubText,
            R.drawable.kds_icons_qr_code,
            QuickLinkId.TALTELIN_PAY
        )

        val pastPurchases = QuickLink(
            R.string.quick_links_past_purchases_title,
            R.string.quick_links_past_purchases_sub_text,
            R.drawable.kds_icons_repurchase,
            QuickLinkId.PAST_PURCHASES
        )

        val fuelPoints = QuickLink(
            R.string.quick_links_fuel_points_title,
            R.string.quick_links_fuel_points_sub_text,
            R.drawable.kds_icons_fuel_pump,
            QuickLinkId.FUEL_REWARDS
        )

        // The order is fixed as Taltelin Pay, past purchases, fuel points. When Taltelin Pay is hidden
        // the list has two items and the positions shift down by one.
        return mutableListOf<QuickLink>().apply {
            if (isTaltelinPayEnabled()) {
                add(taltelinPay)
            }
            add(pastPurchases)
            add(fuelPoints)
        }.toList()
    }
    
    /**
     * A user counts as existing whenever isNewUser is false.
     */
    private fun isExistingTaltelinPayUser(): Boolean = !taltelinPayUser.isNewUser()

    /**
     * Both conditions must hold: store-based features must not be hidden and the bootstrap flag
     * must be on.
     */
    private fun isTaltelinPayEnabled() =
        !lafSelectors.hideStoreBasedFeatures() &&
                configurationComponent.isBootstrapFeatureEnabled(
                    BootstrapFeatureWrapper.BootstrapFeature.TALTELIN_PAY
                )
}
