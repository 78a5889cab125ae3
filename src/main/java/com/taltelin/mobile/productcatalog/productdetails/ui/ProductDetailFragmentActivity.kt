/*
 * Shows one catalog product, looked up by UPC. The companion's launchers build intents from a
 * shared base holding the UPC and analytic. onCreate reads the UPC, the modality, and an optional
 * division and store, falling back to LAFSelectors for the modality. It then fetches the product
 * on the IO dispatcher and either fills the views and adds a coupons fragment in show, or writes a
 * not-found message.
 */
package com.taltelin.mobile.productcatalog.productdetails.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.taltelin.mobile.R
import com.taltelin.mobile.analytics.ProductViewScenario
import com.taltelin.mobile.analytics.domain.list.SearchInfo
import com.taltelin.mobile.checkout.domain.FulfillmentType
import com.taltelin.mobile.commons.EnrichedProductFetcher
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.coupon.product.view.ProductDetailCouponsListFragment
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.productcatalog.domain.ProductAnalytic
import com.taltelin.mobile.ui.BaseActivity
import java.text.NumberFormat
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The details of one catalog product, looked up by its UPC at the store the screen is opened for
 * (an order's, or the shopper's current one): its title, prices, category and UPC.
 */
class ProductDetailFragmentActivity : BaseActivity(R.layout.activity_product_detail) {

    companion object {
        /**
         * A missing or empty value makes onCreate show the not-found text without any lookup.
         */
        private const val EXTRA_UPC = "PRODUCT_DETAIL_UPC"
        private const val EXTRA_ANALYTIC = "PRODUCT_DETAIL_ANALYTIC"
        private const val EXTRA_VIEW_SCENARIO = "PRODUCT_DETAIL_VIEW_SCENARIO"
        private const val EXTRA_INDEX = "PRODUCT_DETAIL_INDEX"
        private const val EXTRA_SEARCH_INFO = "PRODUCT_DETAIL_SEARCH_INFO"
        private const val EXTRA_PRODUCT_SEARCH_ID = "PRODUCT_DETAIL_PRODUCT_SEARCH_ID"
        private const val EXTRA_ORDER_ID = "PRODUCT_DETAIL_ORDER_ID"
        /**
         * The division and store override the LAFSelectors lookup in onCreate. Either may be given
         * alone, and the missing one then falls back on its own.
         */
        private const val EXTRA_DIVISION = "PRODUCT_DETAIL_DIVISION"
        private const val EXTRA_STORE = "PRODUCT_DETAIL_STORE"
        /**
         * Stored as a Serializable and read back with a safe cast, so an absent value becomes null
         * and is passed to LAFSelectors as is.
         */
        private const val EXTRA_MODALITY = "PRODUCT_DETAIL_MODALITY"
        private const val EXTRA_FULFILLMENT = "PRODUCT_DETAIL_FULFILLMENT"
        /**
         * Only launchForProductCartOnlyActions sets this, always to true.
         */
        private const val EXTRA_CART_ONLY_ACTIONS = "PRODUCT_DETAIL_CART_ONLY_ACTIONS"

        /**
         * The base for every launcher. A null upc is stored as null, and onCreate treats it as not
         * found.
         */
        private fun intent(context: Context, upc: String?, analytic: ProductAnalytic?): Intent =
            Intent(context, ProductDetailFragmentActivity::class.java)
                .putExtra(EXTRA_UPC, upc)
                .putExtra(EXTRA_ANALYTIC, analytic)

        /** Opens the product [upc], as a product shown in [productViewScenario] (complements). */
        fun launchForProduct(
            activity: Activity,
            upc: String?,
            analytic: ProductAnalytic?,
            productViewScenario: ProductViewScenario?
        ) {
            // Starts the screen at once; the other launchForProduct overload instead returns the
            // intent for its caller to start.
            activity.startActivity(intent(activity, upc, analytic).putExtra(EXTRA_VIEW_SCENARIO, productViewScenario))
        }

        /**
         * The intent for the product [upc], the [productIndex]th of a list, found by the search
         * [searchInfo] or ordered in [orderId]; priced at [divNumber]/[storeNumber] for
         * [modalityType] when given, else at the shopper's current store.
         */
        fun launchForProduct(
            activity: Activity,
            upc: String,
            analytic: ProductAnalytic?,
            productIndex: Int,
            searchInfo: SearchInfo?,
            orderId: String?,
            divNumber: String?,
            storeNumber: String?,
            modalityType: ModalityType?
        ): Intent = intent(activity, upc, analytic)
            .putExtra(EXTRA_INDEX, productIndex)
            .putExtra(EXTRA_SEARCH_INFO, searchInfo)
            .putExtra(EXTRA_ORDER_ID, orderId)
            .putExtra(EXTRA_DIVISION, divNumber)
            .putExtra(EXTRA_STORE, storeNumber)
            .putExtra(EXTRA_MODALITY, modalityType)

        /** The intent for the product [upc] while an order of [divNumber]/[storeNumber] is modified. */
        fun buildIntentForModifyOrderFlow(
            activity: Activity,
            upc: String,
            modalityType: ModalityType?,
            divNumber: String?,
            storeNumber: String?,
            analytic: ProductAnalytic?,
            fulfillmentType: FulfillmentType?
        ): Intent = intent(activity, upc, analytic)
            .putExtra(EXTRA_MODALITY, modalityType)
            .putExtra(EXTRA_DIVISION, divNumber)
            .putExtra(EXTRA_STORE, storeNumber)
            .putExtra(EXTRA_FULFILLMENT, fulfillmentType)

        /** Opens the product [upc] from checkout, as fulfilled by [modalityType]. */
        fun launchFromCheckoutFlow(activity: Activity, upc: String, modalityType: ModalityType, analytic: ProductAnalytic) {
            // Only the modality is added, so the division and store come from LAFSelectors for
            // that modality.
            activity.startActivity(intent(activity, upc, analytic).putExtra(EXTRA_MODALITY, modalityType))
        }

        /** Opens the product [upc] found by the search [productSearchId], offering only cart actions. */
        fun launchForProductCartOnlyActions(
            activity: Activity,
            upc: String,
            analytic: ProductAnalytic,
            productSearchId: String,
            fulfillmentType: FulfillmentType
        ) {
            // No modality, division or store is set here, so onCreate asks LAFSelectors with a
            // null modality.
            activity.startActivity(
                intent(activity, upc, analytic)
                    .putExtra(EXTRA_PRODUCT_SEARCH_ID, productSearchId)
                    .putExtra(EXTRA_FULFILLMENT, fulfillmentType)
                    .putExtra(EXTRA_CART_ONLY_ACTIONS, true)
            )
        }
    }

    /**
     * Called off the main thread in onCreate; only its first result for the single UPC is shown.
     */
    @Inject
    internal lateinit var productFetcher: EnrichedProductFetcher

    /**
     * Supplies the division and store when the intent lacks them. orEmpty turns a null answer into
     * an empty string passed to the fetcher.
     */
    @Inject
    internal lateinit var lafSelectors: LAFSelectors

    /**
     * Its bannerKey goes with every product lookup.
     */
    @Inject
    internal lateinit var banner: TaltelinBanner

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The toolbar and up arrow are set before the UPC check, so they also appear on the
        // not-found screen.
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        val upc = intent.getStringExtra(EXTRA_UPC)
        // Covers both a missing extra and an empty string, and returning skips the fetch.
        if (upc.isNullOrEmpty()) {
            showNotFound()
            return
        }
        val modality = intent.getSerializableExtra(EXTRA_MODALITY) as? ModalityType
        val division = intent.getStringExtra(EXTRA_DIVISION) ?: lafSelectors.divNumber(modality).orEmpty()
        // For example, an intent carrying only a division takes its store from
        // lafSelectors.storeNumber(modality).
        val store = intent.getStringExtra(EXTRA_STORE) ?: lafSelectors.storeNumber(modality).orEmpty()
        // lifecycleScope cancels the lookup when the activity is destroyed, so show is not called
        // on a destroyed screen.
        lifecycleScope.launch {
            // The fetch runs on the IO dispatcher, and the result comes back to the main thread
            // for the view updates.
            val product = withContext(Dispatchers.IO) {
                // An empty result list gives null, which leads to the not-found text.
                productFetcher.getProductsForUpcs(division, store, banner.bannerKey, listOf(upc)).firstOrNull()
            }
            if (product != null) show(product) else showNotFound()
        }
    }

    /**
     * Up finishes this activity, returning to whichever screen launched it rather than to a fixed
     * parent.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    private fun show(product: EnrichedProduct) {
        // US currency format regardless of device locale: 3.5 becomes $3.50.
        val money = NumberFormat.getCurrencyInstance(Locale.US)
        title = product.title
        findViewById<TextView>(R.id.product_detail_title).text = product.title
        // A null regular price sets the text to null, clearing the view.
        findViewById<TextView>(R.id.product_detail_price).text =
            product.regularPrice?.let { getString(R.string.product_detail_price, money.format(it)) }
        // The sale line is shown only for a promo price that differs from the regular one. A promo
        // equal to the regular price leaves the sale view as the layout set it.
        product.promoPrice?.takeIf { it != product.regularPrice }?.let {
            findViewById<TextView>(R.id.product_detail_sale_price).apply {
                text = getString(R.string.product_detail_sale_price, money.format(it))
                visibility = View.VISIBLE
            }
        }
        // Only the first category name is shown; an empty list clears the text.
        findViewById<TextView>(R.id.product_detail_category).text =
            product.categoryNames.firstOrNull()?.let { getString(R.string.product_detail_category, it) }
        findViewById<TextView>(R.id.product_detail_upc).text = getString(R.string.product_detail_upc, product.upc)
        // Added only when the container is empty. After recreation the restored fragment is found
        // here, so a second one is not stacked on it.
        if (supportFragmentManager.findFragmentById(R.id.product_detail_coupons) == null) {
            // commitAllowingStateLoss lets the commit go through even if the fetch ends after the
            // state was saved, though that transaction is then lost on restore.
            supportFragmentManager.beginTransaction()
                .replace(R.id.product_detail_coupons, ProductDetailCouponsListFragment.newInstance(product.upc))
                .commitAllowingStateLoss()
        }
    }

    private fun showNotFound() {
        // Reuses the title view for the message, and the other fields keep their layout values.
        findViewById<TextView>(R.id.product_detail_title).setText(R.string.product_detail_not_found)
    }
}
