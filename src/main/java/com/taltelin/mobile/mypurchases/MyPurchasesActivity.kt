package com.taltelin.mobile.mypurchases

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.taltelin.cuckoo.CuckooConfig
import com.taltelin.mobile.R
import com.taltelin.mobile.checkin.view.CheckInActivity
import com.taltelin.mobile.checkin.view.OnMyWayActivity
import com.taltelin.mobile.modifyorder.view.ModifyOrderActivity
import com.taltelin.mobile.mypurchases.actions.MyPurchasesActionViewModel
import com.taltelin.mobile.mypurchases.actions.view.MyPurchasesActionButtonFragment
import com.taltelin.mobile.mypurchases.addallresult.AddAllResultActivity
import com.taltelin.mobile.mypurchases.common.MyPurchasesState
import com.taltelin.mobile.mypurchases.common.utility.MyPurchasesAnalytics
import com.taltelin.mobile.mypurchases.common.view.MyPurchasesOrdersFragment
import com.taltelin.mobile.mypurchases.details.view.MyPurchasesDetailsFragment
import com.taltelin.mobile.postorder.util.MyPurchasesDetailsAnalyticScope
import com.taltelin.mobile.purchasehistory.model.OrderSummary
import com.taltelin.mobile.returns.ReturnsNavigator
import com.taltelin.mobile.ui.navigation.BaseNavigationActivity
import com.taltelin.mobile.user.TaltelinUserManagerComponent
import javax.inject.Inject

/**
 * My purchases: the shopper's current orders and past purchases, and the details of the one
 * chosen. Which of the two shows is the state the [MyPurchasesStateViewModel] holds; a screen
 * opened for one purchase's details ([buildIntentForDetailsScreen]) closes when left. The actions
 * the list, the details and their action button take (add all to cart, check in, on my way,
 * modify, return) open their screens from here.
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

    private val actionViewModel: MyPurchasesActionViewModel by viewModels { viewModelFactory }

    private var progress: ProgressDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        replaceDrawerIconWithBackButton()
        stateViewModel.navState.observe(this) { state ->
            when (state) {
                is MyPurchasesState.List -> showList()
                is MyPurchasesState.Details -> showDetails()
            }
        }
        observeActions()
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

    /** Opens the screens the actions taken on a purchase lead to, and tells of their errors. */
    private fun observeActions() = with(actionViewModel) {
        goToAddAllEvent.observe(this@MyPurchasesActivity) {
            startActivity(AddAllResultActivity.buildIntent(this@MyPurchasesActivity, it))
        }
        goToRefundEvent.observe(this@MyPurchasesActivity) { returnsNavigator.startReturn(this@MyPurchasesActivity, it) }
        goToCheckInEvent.observe(this@MyPurchasesActivity) {
            startActivity(CheckInActivity.buildIntent(this@MyPurchasesActivity, it))
        }
        goToOnMyWayEvent.observe(this@MyPurchasesActivity) {
            startActivity(OnMyWayActivity.buildIntent(this@MyPurchasesActivity, it))
        }
        goToModifyEvent.observe(this@MyPurchasesActivity) { (details, store) ->
            startActivity(ModifyOrderActivity.buildIntent(this@MyPurchasesActivity, details, store))
        }
        promptForInputEvent.observe(this@MyPurchasesActivity) { (details, action) ->
            action.prompt?.display(this@MyPurchasesActivity) { takeAction(details, action) }
        }
        showLoadingEvent.observe(this@MyPurchasesActivity) { message ->
            progress?.dismiss()
            progress = message?.let {
                ProgressDialog.show(this@MyPurchasesActivity, getString(it.title), getString(it.message))
            }
        }
        showErrorEvent.observe(this@MyPurchasesActivity) {
            progress?.dismiss()
            it.display(this@MyPurchasesActivity)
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
        setupForListScreen()
        show(MyPurchasesOrdersFragment.FRAGMENT_TAG) { MyPurchasesOrdersFragment.newInstance(isRecentItemsSelected = false) }
        findViewById<View>(R.id.my_purchases_action_button_container).visibility = View.GONE
    }

    /** Shows the details of the purchase chosen, with its action button below them. */
    private fun showDetails() {
        setupForDetailsScreen()
        show(MyPurchasesDetailsFragment.FRAGMENT_TAG) { MyPurchasesDetailsFragment.newInstance() }
        findViewById<View>(R.id.my_purchases_action_button_container).visibility = View.VISIBLE
        if (supportFragmentManager.findFragmentByTag(MyPurchasesActionButtonFragment.FRAGMENT_TAG) == null) {
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.my_purchases_action_button_container, MyPurchasesActionButtonFragment.newInstance(),
                    MyPurchasesActionButtonFragment.FRAGMENT_TAG
                )
                .commit()
        }
    }

    /** Puts the fragment [tag] in the container, made by [create] unless it is there already. */
    private fun show(tag: String, create: () -> Fragment) {
        if (supportFragmentManager.findFragmentByTag(tag) == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.my_purchases_fragment_container, create(), tag)
                .commit()
        }
    }
}
