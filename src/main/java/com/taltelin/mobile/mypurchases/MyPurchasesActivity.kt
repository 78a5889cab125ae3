package com.taltelin.mobile.mypurchases

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.taltelin.cuckoo.CuckooConfig
import com.taltelin.mobile.R
import com.taltelin.mobile.mypurchases.common.MyPurchasesState
import com.taltelin.mobile.mypurchases.common.utility.MyPurchasesAnalytics
import com.taltelin.mobile.mypurchases.common.view.MyPurchasesOrdersFragment
import com.taltelin.mobile.mypurchases.receiptimage.utility.ReceiptImageAnalytics
import com.taltelin.mobile.mypurchases.receiptimage.view.ReceiptImageFragment
import com.taltelin.mobile.postorder.util.MyPurchasesDetailsAnalyticScope
import com.taltelin.mobile.purchasehistory.model.OrderSummary
import com.taltelin.mobile.productcatalog.domain.ProductAnalytic
import com.taltelin.mobile.productcatalog.productdetails.ui.ProductDetailFragmentActivity
import com.taltelin.mobile.purchasehistory.model.PurchaseDetails
import com.taltelin.mobile.ui.navigation.BaseNavigationActivity
import com.taltelin.mobile.returns.ReturnsNavigator
import com.taltelin.mobile.user.TaltelinUserManagerComponent
import com.taltelin.mobile.util.twoDigitDollarFormat
import javax.inject.Inject

/**
 * My purchases: the shopper's current orders and past purchases, and the details of the one
 * chosen. Which of the two shows is the state the [MyPurchasesStateViewModel] holds; a screen
 * opened for one purchase's details ([buildIntentForDetailsScreen]) closes when left. A line of
 * the details opens its product, as the purchase's store sells it.
 */
class MyPurchasesActivity : BaseNavigationActivity(R.layout.activity_my_purchases), MyPurchasesTabHost {

    companion object {
        private const val EXTRA_SUMMARY = "MY_PURCHASES_SUMMARY"
        private const val EXTRA_ANALYTICS_DATA = "MY_PURCHASES_ANALYTICS_DATA"

        /** Opens the list of purchases. */
        fun buildIntent(context: Context): Intent = Intent(context, MyPurchasesActivity::class.java)

        /** Opens the details of the purchase [summary], from the place [analyticsData] names. */
        fun buildIntentForDetailsScreen(
            context: Context,
            summary: OrderSummary,
            analyticsData: MyPurchasesDetailsAnalyticScope?
        ): Intent = buildIntent(context)
            .putExtra(EXTRA_SUMMARY, summary)
            .putExtra(EXTRA_ANALYTICS_DATA, analyticsData)
    }

    @Inject
    internal lateinit var cuckooConfig: CuckooConfig

    @Inject
    internal lateinit var userManagerComponent: TaltelinUserManagerComponent

    @Inject
    internal lateinit var analytics: MyPurchasesAnalytics

    @Inject
    internal lateinit var returnsNavigator: ReturnsNavigator

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    private val stateViewModel: MyPurchasesStateViewModel by viewModels { viewModelFactory }

    private val ordersViewModel: MyPurchasesOrdersViewModel by viewModels { viewModelFactory }

    private val content: LinearLayout
        get() = findViewById(R.id.my_purchases_content)

    private val detailsScroll: View
        get() = findViewById(R.id.my_purchases_details_scroll)

    private val fragmentContainer: View
        get() = findViewById(R.id.my_purchases_fragment_container)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        replaceDrawerIconWithBackButton()
        stateViewModel.navState.observe(this) { state ->
            when (state) {
                is MyPurchasesState.List -> showList()
                is MyPurchasesState.Details -> {
                    setupForDetailsScreen()
                    fragmentContainer.visibility = View.GONE
                    detailsScroll.visibility = View.VISIBLE
                    content.removeAllViews()
                    ordersViewModel.loadDetails(state.summary)
                }
            }
        }
        ordersViewModel.details.observe(this) { showDetails(it) }
        ordersViewModel.receiptImage.observe(this) { image ->
            addLine(getString(R.string.my_purchases_details_see_receipt)).setOnClickListener {
                ReceiptImageAnalytics.receiptImagePageLoaded()
                ReceiptImageFragment.create(image).show(supportFragmentManager, ReceiptImageFragment.FRAGMENT_TAG)
            }
        }
        ordersViewModel.failed.observe(this) { failed ->
            if (failed) addLine(getString(R.string.my_purchases_load_failed))
        }
        if (savedInstanceState == null) {
            val summary = intent.getParcelableExtra<OrderSummary>(EXTRA_SUMMARY)
            if (summary != null) {
                stateViewModel.isForDetailsOnly = true
                stateViewModel.goToDetails(summary, intent.getParcelableExtra(EXTRA_ANALYTICS_DATA))
            } else {
                stateViewModel.goToList()
            }
        }
    }

    override fun getTabLayout(): TabLayout = findViewById(R.id.my_purchases_tab_layout)

    /** Titles the screen for the list and shows its tabs. */
    fun setupForListScreen() {
        title = getString(R.string.my_purchases_screen_title)
        getTabLayout().visibility = View.VISIBLE
    }

    /** Titles the screen for one purchase's details, without the tabs. */
    fun setupForDetailsScreen() {
        title = getString(R.string.my_purchases_details_title)
        getTabLayout().visibility = View.GONE
    }

    /** Brings the toolbar and tabs back into view. */
    fun expandAppBar() {
        findViewById<AppBarLayout>(R.id.my_purchases_app_bar).setExpanded(true)
    }

    /** From the details back to the list, unless the screen was opened for those details alone. */
    override fun onBackPressed() {
        if (stateViewModel.navState.value is MyPurchasesState.Details && !stateViewModel.isForDetailsOnly) {
            stateViewModel.goToList(reloadList = false)
        } else {
            super.onBackPressed()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }

    /** Shows the orders and recent items tabs. */
    private fun showList() {
        detailsScroll.visibility = View.GONE
        fragmentContainer.visibility = View.VISIBLE
        if (supportFragmentManager.findFragmentByTag(MyPurchasesOrdersFragment.FRAGMENT_TAG) == null) {
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.my_purchases_fragment_container, MyPurchasesOrdersFragment.newInstance(isRecentItemsSelected = false),
                    MyPurchasesOrdersFragment.FRAGMENT_TAG
                )
                .commit()
        }
    }

    private fun showDetails(details: PurchaseDetails) {
        val state = stateViewModel.navState.value as? MyPurchasesState.Details ?: return
        content.removeAllViews()
        val summary = details.orderSummary
        // A receipt's details carry no number of their own: the list's summary names it.
        addLine(getString(R.string.my_purchases_details_order_number, state.summary.orderNo))
        addLine(summary.status.displayText)
        val purchaseType = getString(summary.purchaseType.displayTextRes)
        val day = summary.pickupDate
        addLine(
            if (day != null) {
                getString(
                    R.string.my_purchases_details_window, purchaseType, day,
                    summary.pickupBeginTime.orEmpty(), summary.pickupEndTime.orEmpty()
                )
            } else {
                getString(R.string.my_purchases_details_day, purchaseType, summary.creationDate)
            }
        )
        details.items.forEachIndexed { position, item ->
            addLine(
                getString(
                    R.string.my_purchases_details_item, item.quantity, item.title.orEmpty(),
                    (item.unitPrice * item.quantity).twoDigitDollarFormat()
                )
            ).setOnClickListener {
                // The product as the order's store sells it.
                val analytic = ProductAnalytic.Builder().withItemPosition(position).withOrderId(state.summary.orderNo).build()
                startActivity(
                    ProductDetailFragmentActivity.launchForProduct(
                        this, item.upc, analytic, position, null, state.summary.orderNo,
                        details.divisionNumber, details.storeNumber, null
                    )
                )
            }
        }
        addLine(getString(R.string.my_purchases_details_items_count, summary.itemsCount))
        addLine(getString(R.string.my_purchases_details_total, summary.grandTotal.twoDigitDollarFormat()))
    }

    private fun addLine(text: String): TextView =
        TextView(this).also {
            it.text = text
            it.setPadding(0, 12, 0, 12)
            content.addView(it)
        }
}
