/*
 * Hosts the Best Customer Connect screen, a ViewPager of tab pages linked to a TabLayout and
 * backed by BestCustomerConnectPagerAdapter, which receives the view model shared with the tab
 * fragments. On every resume it checks authentication: signed-out users are sent to a sign-in
 * screen started for result, and signed-in users trigger a scan history load. When that sign-in
 * screen reports back-pressed or OK, this activity finishes. The view model and adapter are
 * resolved lazily, so the injected factory must be in place before setUpUi or onResume first reads
 * them.
 */
package com.taltelin.mobile.bestCustomerConnect.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem

import androidx.annotation.LayoutRes
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout
import com.taltelin.mobile.R
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.SignInStartComponent
import com.taltelin.mobile.bestCustomerConnect.adapter.BestCustomerConnectPagerAdapter
import com.taltelin.mobile.bestCustomerConnect.viewmodel.BestCustomerConnectViewModel
import com.taltelin.mobile.fragments.common.AbstractMenuFragmentActivity
import com.taltelin.mobile.user.TaltelinUserManagerComponent
import com.taltelin.mobile.user.ui.UnauthenticatedFragmentActivity

import javax.inject.Inject

/**
 * The Best Customer Connect Activity that is displayed to show the nested fragments associated
 * with the best customer connect feature.
 *
 */
class BestCustomerConnectActivity : AbstractMenuFragmentActivity() {

    @Inject
    internal lateinit var taltelinUserManagerComponent: TaltelinUserManagerComponent

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to this activity, so fragments that use activityViewModels with the same factory,
     * such as HowitWorksFragment, get this same instance.
     */
    private val viewModel: BestCustomerConnectViewModel by viewModels {
        viewModelFactory
    }

    /**
     * Built on first access in setUpUi, not at construction, because it needs the injected view
     * model.
     */
    private val pagerAdapter: BestCustomerConnectPagerAdapter by lazy {
        BestCustomerConnectPagerAdapter(
            supportFragmentManager,
            this,
            viewModel
        )
    }

    public override fun onResume() {
        super.onResume()

        // Runs on every resume, not once in onCreate, so authentication is re-read and the scan
        // history reloaded each time the activity comes to the foreground.
        if (!taltelinUserManagerComponent.isAuthenticated) {
            //go to sign in screen if user is not authenticated
            navigateToLoginActivity()
        } else {
            viewModel.getScanHistory()
        }

    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setUpUi()
    }

    private fun setUpUi() {
        replaceDrawerIconWithBackButton()
        hideBottomNavigation()
        // apply configures the pager and returns it, and also hands that same pager to the
        // TabLayout so tab titles and selection come from the adapter.
        findViewById<ViewPager>(R.id.best_customer_connect_tabs_view_pager).apply {
            adapter = pagerAdapter
            // Keeps up to three pages on each side of the current one alive while swiping between
            // tabs.
            offscreenPageLimit = 3
            addOnPageChangeListener(pagerAdapter.onPageChangeListener)
        }.also {
            findViewById<TabLayout>(R.id.best_customer_connect_tabs).setupWithViewPager(it)
        }
        setTitle(R.string.side_menu_best_customer_connect)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Home is the back arrow installed by replaceDrawerIconWithBackButton, so it behaves
            // like the system back, and returning true consumes the event.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    @LayoutRes
    override fun getLayoutId() = R.layout.best_customer_connect_activity

    /**
     * The same identifier is passed to the sign-in screen builder in navigateToLoginActivity.
     */
    override fun getNavigationMenuSelectionId() = "BEST_CUSTOMER_CONNECT"

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // 171 is the sign-in request code used in navigateToLoginActivity
        if (requestCode == 171 &&
            (resultCode == UnauthenticatedFragmentActivity.RESULT_BACK_PRESSED ||
                resultCode == Activity.RESULT_OK)
        ) {
            // On either result this screen is closed rather than reloading its content.
            this.finish()
        }
    }

    /**
     * Method used to navigate to the Taltelin Login screen.
     */
    private fun navigateToLoginActivity() {
        // Started for result so the outcome arrives in onActivityResult, and this class is passed
        // to the builder together with the prompt, title and analytics values.
        startActivityForResult(
            UnauthenticatedFragmentActivity
                .buildUnauthenticatedFragmentActivity(
                    this,
                    R.string.scan_code_please_login_text,
                    R.string.best_customer_connect_title,
                    "BEST_CUSTOMER_CONNECT",
                    BestCustomerConnectActivity::class.java,
                    SignInStartComponent.Home,
                    AnalyticsPageName.BestCustomerConnect.ScanCode
                ),
            171
        )
    }

    companion object {
        /**
         * Lets callers write BestCustomerConnectActivity(context) to get the Intent that launches
         * this screen.
         */
        operator fun invoke(context: Context?): Intent =
            Intent(context, BestCustomerConnectActivity::class.java)
    }
}
