package com.taltelin.mobile.orderAhead

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.taltelin.mobile.R
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.databinding.ActivityOrderAheadBinding
import com.taltelin.mobile.navigation.BootstrapVisibilityPolicyFactory
import com.taltelin.mobile.orderAhead.common.Utils
import com.taltelin.mobile.orderAhead.navigation.NavMenuItem
import com.taltelin.mobile.orderAhead.navigation.NavMenuItemAdapter
import com.taltelin.mobile.orderAhead.navigation.OrderAheadNavigatorManager
import com.taltelin.mobile.orderAhead.provider.OrderAheadComponent
import com.taltelin.mobile.orderAhead.search.SearchListener
import com.taltelin.mobile.ui.ViewBindingActivity
import javax.inject.Inject

/**
 * The Order Ahead screen the drawer's Order Ahead entry starts: the toolbar, the search bar, the
 * container its pages are shown in and the bottom navigation between them, with a progress overlay
 * while a page loads. Once outages are checked and the store's details are in, it shows the home.
 */
class OrderAheadActivity : ViewBindingActivity<ActivityOrderAheadBinding>(ActivityOrderAheadBinding::inflate) {

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var navigatorManager: OrderAheadNavigatorManager

    @Inject
    lateinit var component: OrderAheadComponent

    @Inject
    lateinit var visibilityFactory: BootstrapVisibilityPolicyFactory

    @Inject
    lateinit var banner: TaltelinBanner

    private val viewModel by viewModels<OrderAheadViewModel> { viewModelFactory }

    private val navMenuAdapter = NavMenuItemAdapter { item, index -> onNavMenuItemClick(item, index) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbar)
        setTitle(R.string.side_menu_order_ahead)
        showHideLoader(false)
        binding.bottomNav.adapter = navMenuAdapter
        observeViewModel()
        attachListener()
        viewModel.checkOutage()
        // Back marks the bar's entry of the page it comes back to.
        supportFragmentManager.addOnBackStackChangedListener {
            val shown = supportFragmentManager.findFragmentById(R.id.fl_container)?.javaClass?.name
            navMenuAdapter.items.firstOrNull { it.screenClassName == shown }?.let { navMenuAdapter.updateSelection(it.id) }
        }
    }

    private fun observeViewModel() {
        viewModel.loader.observe(this) { showHideLoader(it) }
        viewModel.errorMessage.observe(this) { Utils.showMessageAlert(this, message = it) }
        viewModel.outageAlert.observe(this) { outage -> outage?.let { Utils.showMessageAlert(this, message = it.message) } }
        viewModel.isStoreDetailsAvailable.observe(this) { available ->
            if (available && supportFragmentManager.findFragmentById(R.id.fl_container) == null) {
                navigatorManager.navigateToHomeFragment(R.id.fl_container, supportFragmentManager)
            }
        }
        viewModel.bottomNavMenuItems.observe(this) {
            // The entries share the bar's width equally.
            binding.bottomNav.layoutManager = GridLayoutManager(this, it.size.coerceAtLeast(1))
            navMenuAdapter.items = it
            navMenuAdapter.updateSelection(NavMenuItem.NAV_MENU_HOME)
        }
        viewModel.cartTotal.observe(this) { total ->
            if (navMenuAdapter.items.any { it.id == NavMenuItem.NAV_MENU_CART }) navMenuAdapter.updateCartBadgeValue(total)
        }
    }

    private fun attachListener() {
        binding.tvSearch.setOnClickListener {
            navigatorManager.navigateToSearchFragment(R.id.fl_container, supportFragmentManager)
        }
        binding.etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // From any other page the search page opens first, then searches for what was typed.
                if (supportFragmentManager.findFragmentById(R.id.fl_container) !is SearchListener) {
                    navigatorManager.navigateToSearchFragment(R.id.fl_container, supportFragmentManager)
                    supportFragmentManager.executePendingTransactions()
                }
                (supportFragmentManager.findFragmentById(R.id.fl_container) as? SearchListener)
                    ?.onSearch(binding.etSearch.text.toString().trim())
                true
            } else {
                false
            }
        }
    }

    private fun onNavMenuItemClick(item: NavMenuItem, index: Int) {
        viewModel.bottomNavigationClick(item, index)
        if (item.isNavigatorMenuManager) {
            navigatorManager.navigateToHomeFragment(R.id.fl_container, supportFragmentManager)
        } else {
            navigatorManager.navigateToFragment(R.id.fl_container, supportFragmentManager, item.screenClassName, true)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: android.content.Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A product added on its detail screen or an order placed changes the cart's total.
        viewModel.updateCartCount()
        // Back from an order placed, the home shows the order's status in place of the cart it emptied.
        if (requestCode == OrderAheadCreateOrderActivity.CREATE_ORDER_ACTIVITY_RESULT_CODE && resultCode == RESULT_OK) {
            navigatorManager.navigateToHomeFragment(R.id.fl_container, supportFragmentManager)
            supportFragmentManager.executePendingTransactions()
            supportFragmentManager.findFragmentById(R.id.fl_container)?.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onBackPressed() {
        // The home is Order Ahead's first page: back from it leaves Order Ahead, not an empty page.
        if (supportFragmentManager.backStackEntryCount <= 1) finish() else super.onBackPressed()
    }

    /** Shows the progress overlay while [show], hides it otherwise. */
    fun showHideLoader(show: Boolean) {
        binding.flProgress.visibility = if (show) View.VISIBLE else View.GONE
    }
}
