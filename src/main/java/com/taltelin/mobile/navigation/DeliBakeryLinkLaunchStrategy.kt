/*
 * Builds the address of the deli and bakery order page on the banner's website, which opens in a
 * custom tab. Banner and store parameters are added only for signed-in users whose preferred store
 * carries this banner's key.
 */
package com.taltelin.mobile.navigation

import android.content.Context
import com.taltelin.mobile.banner.Banners
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository
import com.taltelin.mobile.store.StoreManagerComponent
import com.taltelin.mobile.ui.navigation.CustomTabLaunchStrategy
import com.taltelin.mobile.ui.navigation.NavItem
import com.taltelin.mobile.user.TaltelinUserManagerComponent
import javax.inject.Inject

class DeliBakeryLinkLaunchStrategy @Inject constructor(
    context: Context,
    private val taltelinBanner: TaltelinBanner,
    private val userManagerComponent: TaltelinUserManagerComponent,
    private val storeManagerComponent: StoreManagerComponent,
    private val customerProfileRepository: CustomerProfileRepository
) : CustomTabLaunchStrategy(context) {
    override fun buildUrl(it: NavItem): String {
        // One banner constant selects the preorder path, and every other banner uses the
        // order-online path.
        val orderOnline = if (taltelinBanner == Banners.FREDMEYER) {
            "/m/preorder"
        } else {
            "/m/orderonline"
        }

        // Stays empty, so nothing is added to the query, when the user is not signed in, has no
        // preferred store, or has a preferred store with a different banner key.
        var banner = ""
        if (userManagerComponent.isAuthenticated) {
            storeManagerComponent.getPreferredStore()?.let { store ->

                banner = if (store.bannerKey == taltelinBanner.getBannerKey()) {
                    val customerProfile = customerProfileRepository.getActiveProfile()
                    // The store id joins the division number and the store number as text, for
                    // example division "014" and store "00123" give "01400123". If there is no
                    // profile, the store parameters are left out.
                    if (customerProfile == null) {
                        ""
                    } else {
                        val storeNumber = customerProfile.preferredDivisionNumber +
                            customerProfile.preferredStoreNumber
                        "&banner=" + taltelinBanner.getBannerKey() + "&physicalStoreId=" + storeNumber
                    }
                } else {
                    ""
                }
            }
        }

        // The extra parameters begin with an ampersand because the cid parameter already opens the
        // query string.
        return "https://www." + taltelinBanner.getBannerUrl() + orderOnline +
            "?cid=mobile_morelinks_delibakery" + banner
    }
}
