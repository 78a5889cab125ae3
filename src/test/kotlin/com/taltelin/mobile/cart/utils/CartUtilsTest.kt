/*
 * Checks the HTML that CartUtils builds for sharing a cart by email, and the subject line, under
 * Robolectric so a real context can supply strings. The banner is an anonymous TaltelinBanner; of
 * its values the assertions rely on the display text "Taltelin", which must appear in both the
 * share and the subject.
 */
package com.taltelin.mobile.cart.utils

import com.taltelin.mobile.cart.domain.CartItem
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.modality.ModalityType
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Sharing the cart: each line at its quantity and price, and the total, under the banner's name. */
@RunWith(RobolectricTestRunner::class)
class CartUtilsTest {

    private val banner = object : TaltelinBanner {
        override fun getBannerKey() = "frys"
        override fun getDisplayText() = "Taltelin"
        override fun getBannerUrl() = "https://www.frys.taltelin.com"
        override fun getPackageName() = "com.frysfood.mobile"
        override fun getSupportPhone() = ""
        override fun getPharmacySupportPhone() = ""
        override fun getECommerceSupportPhone() = ""
        override fun getPrivacyPolicyUrl() = ""
        override fun getPharmacyPrivacyPolicyUrl() = ""
        override fun getLogoResourceId() = 0
        override fun getAppLabelResourceId() = 0
    }

    /**
     * Every line shares UPC "0001". A null promo gives a product with no second price, which then
     * prices at the regular price.
     */
    private fun line(title: String, regular: String, promo: String?, quantity: Int) =
        CartItem(EnrichedProduct("0001", title, BigDecimal(regular), promo?.let(::BigDecimal))).apply {
            setCartQuantity(quantity, ModalityType.PICKUP)
        }

    @Test
    fun theShareListsEachLineAtItsPriceAndTheTotal() {
        val context = RuntimeEnvironment.getApplication()
        val html = CartUtils.buildHtmlForEmailShare(
            listOf(line("Whole Milk", "3.59", "2.99", 2), line("Bread & Butter", "1.99", null, 1)), context, banner
        ).toString()

        // Milk has promo 2.99, so 2 × 2.99 gives 5.98 rather than 2 × 3.59.
        assertTrue(html, html.contains("2 x Whole Milk - \$5.98"))
        // The ampersand in the title must come out escaped as &amp; in the HTML.
        assertTrue(html, html.contains("1 x Bread &amp; Butter - \$1.99"))
        // The total is 5.98 + 1.99 = 7.97, summed from the line amounts.
        assertTrue(html, html.contains("\$7.97"))
        assertTrue(html, html.contains("Taltelin"))
        assertEquals("My Taltelin cart", CartUtils.getSubjectLine(context, banner))
    }
}
