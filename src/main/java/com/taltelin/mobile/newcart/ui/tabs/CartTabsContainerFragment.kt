/*
 * Hosts the cart's tabbed screen. It shows either a sign-in prompt or a pager of cart tabs, and it
 * relays menu actions, pull-to-refresh, item moves and sharing to CartTabViewModel. Observers are
 * attached in onCreate, the view model is started in onViewCreated, and each LiveData emission
 * then drives a handler that changes views, so emissions are expected only while the view exists.
 * The tabs list is shared by the tab listener, the title builder, the default-tab handler and the
 * content observer, and its order must match the adapter's page order. A content observer on
 * fulfillable basket items reloads items between onStart and onStop.
 */
package com.taltelin.mobile.newcart.ui.tabs

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.database.ContentObserver
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.taltelin.design.extensions.disable
import com.taltelin.design.extensions.enable
import com.taltelin.design.extensions.gone
import com.taltelin.design.extensions.visible
import com.taltelin.design.util.KdsTabViewProvider
import com.taltelin.mobile.R
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.SignInStartComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ViewCartComponent
import com.taltelin.mobile.authentication.ui.AuthenticationActivity
import com.taltelin.mobile.cart.BasketType
import com.taltelin.mobile.cart.domain.CartItem
import com.taltelin.mobile.cart.sql.CartItemSQLSchema
import com.taltelin.mobile.cart.utils.CartUtils
import com.taltelin.mobile.components.swiperefresh.CartSwipeRefreshLayout
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.fragments.common.AbstractFragment
import com.taltelin.mobile.newcart.ui.tabs.CartTabType.DELIVERY
import com.taltelin.mobile.newcart.ui.tabs.CartTabType.PICKUP
import com.taltelin.mobile.newcart.ui.tabs.CartTabType.SHIP
import com.taltelin.mobile.newcart.ui.tabs.CartTabType.UNRESOLVED
import com.taltelin.mobile.newcart.ui.tabs.CartTabViewModel.MenuOption
import com.taltelin.mobile.newcart.ui.tabs.CartTabViewModel.MenuOptionType
import com.taltelin.mobile.newcart.ui.tabs.CartTabViewModel.MoveItems
import com.taltelin.mobile.ui.dialog.AlertDialogFragment
import com.taltelin.mobile.ui.extensions.visibleIf
import com.taltelin.mobile.ui.util.ListenerUtils
import javax.inject.Inject

/**
 * Implements OnRefreshListener so that the swipe layout's pull gesture calls onRefresh directly.
 */
class CartTabsContainerFragment : AbstractFragment(), SwipeRefreshLayout.OnRefreshListener {
    companion object {
        /**
         * Argument keys read back in handleDefaultTab; the request code is matched in
         * onActivityResult.
         */
        const val VIEW_CART_COMPONENT = "VIEW_CART_COMPONENT"
        const val PAGE_NAME = "PAGE_NAME"
        const val MENU_WARNING_DIALOG_TAG = "MENU_WARNING_DIALOG_TAG"
        const val LOGIN_REQUEST_CODE = 1001

        @JvmStatic
        fun build(pageName: AnalyticsPageName?, viewCartComponent: ViewCartComponent?) =
            CartTabsContainerFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(PAGE_NAME, pageName)
                    putParcelable(VIEW_CART_COMPONENT, viewCartComponent)
                }
            }
    }

    @Inject
    internal lateinit var banner: TaltelinBanner

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The first access happens in setupObservers during onCreate, so viewModelFactory must be
     * injected before super.onCreate returns.
     */
    private val viewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(CartTabViewModel::class.java)
    }
    /**
     * Holds the latest emitted tab order, and positions index into it. It stays empty until the
     * first emission, which keeps the content observer from reloading too early.
     */
    private var tabs: List<CartTabType> = emptyList()

    /**
     * These stay null until onCreateOptionsMenu runs. handleTabHasItems uses safe calls, so states
     * that arrive earlier are not applied to the menu.
     */
    private var removeAllMenuItem: MenuItem? = null
    private var shareMenuItem: MenuItem? = null
    /**
     * Flips to true on the first default-tab emission and never resets. It is passed along with
     * every tab selection.
     */
    private var hasDefaultBeenSet = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This starts as true and is replaced by the signed-in state in handleSignedIn.
        setHasOptionsMenu(true)
        setupObservers()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.cart_tabs_layout, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // navigateToSignIn disables this button. It is enabled again only by a non-OK activity
        // result.
        ListenerUtils.setSafeOnClickListener(requireView().findViewById<Button>(R.id.cart_sign_in_button)) {
            navigateToSignIn()
        }
        requireView().findViewById<CartSwipeRefreshLayout>(R.id.swipe_refresh_layout)
            .setOnRefreshListener(this)
        requireView().findViewById<TabLayout>(R.id.cart_tab_layout).addOnTabSelectedListener(
            object :
                TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    // The tab position is used directly as an index into tabs, which relies on the
                    // adapter being built from the same list.
                    selectTab(tabs[tab.position])
                }

                override fun onTabReselected(tab: TabLayout.Tab) {
                    // Do nothing
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                    // Do nothing
                }
            }
        )
        // Also called after a successful login in onActivityResult to reload the signed-in state.
        viewModel.initViewModel()
    }

    override fun onResume() {
        super.onResume()
        // Paired with stopListeningToBootstrap in onPause, so the view model resumes its selection
        // each time the screen returns.
        viewModel.reselectTab()
    }

    override fun onStart() {
        super.onStart()
        // Registered in onStart and removed in onStop, so basket changes made while stopped are
        // not delivered.
        registerContentObserver()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.new_cart_menu, menu)
        removeAllMenuItem = menu.findItem(R.id.cart_remove_all_items)
        shareMenuItem = menu.findItem(R.id.share_cart)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        // Each action runs for its side effect, and run { true } reports the item as consumed.
        R.id.cart_remove_all_items -> viewModel.deleteMenuPressed().run { true }
        // The spinner is shown before the refresh starts. It is hidden by finishedRefreshLiveData
        // through stopRefresh.
        R.id.refresh -> showRefresh().run { viewModel.forceRefresh() }.run { true }
        R.id.share_cart -> viewModel.shareCart().run { true }
        else -> super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        viewModel.stopListeningToBootstrap()
    }

    override fun onStop() {
        super.onStop()
        unRegisterContentObserver()
    }

    /**
     * The spinner changes only when its current state differs. The same check appears in
     * showRefresh.
     */
    private fun stopRefresh() {
        requireView().findViewById<CartSwipeRefreshLayout>(R.id.swipe_refresh_layout)?.let {
            if (it.isRefreshing) {
                setRefreshing(false)
            }
        }
    }

    private fun showRefresh() {
        requireView().findViewById<CartSwipeRefreshLayout>(R.id.swipe_refresh_layout)?.let {
            if (!it.isRefreshing) {
                setRefreshing(true)
            }
        }
    }

    private fun setRefreshing(refreshing: Boolean) {
        requireView().findViewById<CartSwipeRefreshLayout>(R.id.swipe_refresh_layout)?.let {
            it.isRefreshing = refreshing
        }
    }

    /**
     * The swipe gesture already shows the spinner, so only the refresh request is needed here.
     */
    override fun onRefresh() {
        viewModel.forceRefresh()
    }

    private fun selectTab(tabType: CartTabType) {
        viewModel.selectTab(tabType, hasDefaultBeenSet)
    }

    private fun registerContentObserver() {
        // The second argument is true, so changes to any descendant of the fulfillable basket URI
        // also trigger onChange.
        context?.contentResolver?.registerContentObserver(
            CartItemSQLSchema.buildBasketItemsUriByType(BasketType.FULFILLABLE),
            true,
            cartContentObserver
        )
    }

    private fun unRegisterContentObserver() {
        context?.contentResolver?.unregisterContentObserver(cartContentObserver)
    }

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment, and
     * onChange is delivered there.
     */
    private val cartContentObserver = object : ContentObserver(Handler()) {
        override fun onChange(selfChange: Boolean) {
            super.onChange(selfChange)
            // Reload items only once the tabs have been received.
            if (tabs.isNotEmpty()) {
                viewModel.getItems()
            }
        }
    }

    /**
     * The dialog cannot be dismissed by back or outside taps. Only the confirm button deletes, and
     * the cancel button has no listener, so it just closes.
     */
    private fun showDeleteDialog(modalityTypeText: String) {
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(
            getString(
                R.string.cart_remove_all_from_modality_title,
                modalityTypeText
            )
        )
        builder.setMessage(
            getString(
                R.string.cart_remove_all_from_modality_text,
                modalityTypeText
            )
        )
        builder.setCancelable(false)
        builder.setPositiveButton(
            R.string.cart_remove_confirm,
            object : DialogInterface.OnClickListener {
                override fun onClick(di: DialogInterface, i: Int) {
                    viewModel.deleteAllFromCurrentTab()
                }
            }
        )
        builder.setNegativeButton(R.string.shopping_list_remove_cancel, null)
        builder.create().show()
    }

    // region Setup Observers
    private fun setupObservers() = viewModel.apply {
        val owner = this@CartTabsContainerFragment
        signedInLiveData.observe(owner, Observer { handleSignedIn(it) })
        tabsLiveData.observe(owner, Observer { handleTabs(it) })
        defaultTabLiveData.observe(owner, Observer { handleDefaultTab(it) })
        finishedRefreshLiveData.observe(owner, Observer { stopRefresh() })
        menuOptionLiveData.observe(owner, Observer { handleMenuOptionSelected(it) })
        tabHasItemsLiveData.observe(owner, Observer { handleTabHasItems(it) })
        moveItemsLiveData.observe(owner, Observer { handleMoveItems(it) })
        itemsMoved.observe(owner, Observer { handleItemsMoved(it) })
    }

    /**
     * Example: the first emission is [PICKUP, SHIP] with no adapter yet, so the pager is built.
     * Because the previous list was empty, the second block also runs and both tabs are shown. A
     * later emission of [PICKUP] skips the build, differs from the previous list, updates the
     * adapter, rebuilds the tabs and hides the strip.
     */
    private fun handleTabs(tabs: List<CartTabType>) {
        val previousTabs = this.tabs
        this.tabs = tabs

        requireView().findViewById<ProgressBar>(R.id.cart_progress_bar).gone()

        // The adapter is built only once. Later emissions fall through to the check below,
        // which updates the existing adapter instead of replacing it.
        if (requireView().findViewById<ViewPager>(R.id.cart_tab_pager).adapter == null) {
            requireView().findViewById<ViewPager>(R.id.cart_tab_pager).apply {
                // The limit equals the tab count, so every tab page stays alive instead of being
                // recreated on swipe.
                offscreenPageLimit = tabs.size
                adapter = CartTabAdapter(requireActivity(), childFragmentManager, tabs)
            }
            requireView().findViewById<TabLayout>(R.id.cart_tab_layout)
                .setupWithViewPager(requireView().findViewById(R.id.cart_tab_pager))
            updateTabTitlesAndIcons()
        }
        // A change in tab count or in tab types rebuilds the tabs.
        if (tabs != previousTabs ||
            tabs.size != requireView().findViewById<TabLayout>(R.id.cart_tab_layout).tabCount
        ) {
            (requireView().findViewById<ViewPager>(R.id.cart_tab_pager).adapter as CartTabAdapter)
                .updateTabs(tabs)
            requireView().findViewById<TabLayout>(R.id.cart_tab_layout)
                .setupWithViewPager(requireView().findViewById<ViewPager>(R.id.cart_tab_pager))
            updateTabTitlesAndIcons()
            requireView().findViewById<ViewPager>(R.id.cart_tab_pager).offscreenPageLimit =
                tabs.size
        }
        // A single tab hides the tab strip. It becomes visible again if more tabs arrive later.
        if (tabs.size == 1) {
            requireView().findViewById<TabLayout>(R.id.cart_tab_layout).gone()
        } else {
            requireView().findViewById<TabLayout>(R.id.cart_tab_layout).visible()
        }
    }

    /**
     * Exactly one of the sign-in group and the cart content is visible. The options menu appears
     * only when signed in.
     */
    private fun handleSignedIn(signedIn: Boolean) {
        requireView().findViewById<ProgressBar>(R.id.cart_progress_bar).gone()
        requireView().findViewById<Group>(R.id.cart_sign_in_group).visibleIf(!signedIn)
        requireView().findViewById<CartSwipeRefreshLayout>(R.id.swipe_refresh_layout)
            .visibleIf(signedIn)
        setHasOptionsMenu(signedIn)
    }

    /**
     * setupWithViewPager recreates the tabs, so custom views are reapplied after each setup.
     */
    private fun updateTabTitlesAndIcons() {
        // The range includes tabCount. getTabAt returns null at that index, so the safe call skips
        // the assignment and its right-hand side.
        for (i in 0..requireView().findViewById<TabLayout>(R.id.cart_tab_layout).tabCount) {
            requireView().findViewById<TabLayout>(R.id.cart_tab_layout).getTabAt(i)?.customView =
                KdsTabViewProvider.getInverseTabView(
                    requireActivity(),
                    tabs[i].title,
                    tabs[i].tabIcon
                )
        }
    }

    /**
     * select() on an already selected tab does not call onTabSelected. In that case the view model
     * is told directly, with an extra false argument, and otherwise select() routes through
     * selectTab. The analytic fires on every default-tab emission when both arguments are set.
     */
    private fun handleDefaultTab(defaultTab: Int) {
        hasDefaultBeenSet = true
        if (requireView().findViewById<TabLayout>(R.id.cart_tab_layout)
            .getTabAt(defaultTab)?.isSelected == true
        ) {
            viewModel.selectTab(tabs[defaultTab], hasDefaultBeenSet, false)
        } else {
            requireView().findViewById<TabLayout>(R.id.cart_tab_layout).getTabAt(defaultTab)?.select()
        }
        val pageName: AnalyticsPageName? = arguments?.getParcelable(PAGE_NAME)
        val cartComponent: ViewCartComponent? = arguments?.getParcelable(VIEW_CART_COMPONENT)
        if (pageName != null && cartComponent != null) {
            viewModel.fireViewCartAnalytic(pageName, cartComponent)
        }
    }
    // end region

    private fun navigateToSignIn() {
        // Disabled to block repeated launches while authentication is in progress.
        requireView().findViewById<Button>(R.id.cart_sign_in_button).disable()

        startActivityForResult(
            AuthenticationActivity.buildIntent(
                requireContext(),
                "javaClass",
                SignInStartComponent.Cart,
                AnalyticsPageName.CartAndList.Cart
            ),
            LOGIN_REQUEST_CODE
        )
    }

    /**
     * A SHARE option with null items is ignored, and other option types do nothing.
     */
    private fun handleMenuOptionSelected(menuOption: MenuOption) {
        when (menuOption.menuOption) {
            MenuOptionType.SHARE -> {
                menuOption.items?.let { shareCart(it) }
            }
            MenuOptionType.DELETE -> showDeleteDialog(menuOption.tabType.title)
            else -> null
        }
    }

    /**
     * An unresolved tab allows removing items but not sharing them. A null or unlisted type
     * disables both menu items.
     */
    private fun handleTabHasItems(cartTabType: CartTabType?) {
        when (cartTabType) {
            UNRESOLVED -> {
                removeAllMenuItem?.isEnabled = true
                shareMenuItem?.isEnabled = false
            }
            PICKUP,
            DELIVERY,
            SHIP -> {
                removeAllMenuItem?.isEnabled = true
                shareMenuItem?.isEnabled = true
            }
            else -> {
                removeAllMenuItem?.isEnabled = false
                shareMenuItem?.isEnabled = false
            }
        }
    }

    /**
     * An empty list shows a warning dialog instead of sharing. The share analytic fires before the
     * chooser starts. If no activity can handle the intent, a snackbar is shown, but only while
     * the view exists.
     */
    private fun shareCart(items: List<CartItem>) {
        if (items.isEmpty()) {
            val menuWarningFragment = AlertDialogFragment.alertDialogFragment(
                getString(R.string.common_ok),
                getString(R.string.share_cart_no_items_to_share)
            ).build()
            menuWarningFragment.show(requireFragmentManager(), MENU_WARNING_DIALOG_TAG)
            return
        }
        try {
            val html = CartUtils.buildHtmlForEmailShare(items, requireContext(), banner)
            viewModel.fireShareEvent(items)
            startActivity(buildShareIntent(html.toString()))
        } catch (e: ActivityNotFoundException) {
            view?.let { Snackbar.make(it, R.string.error_no_sharable_client, Snackbar.LENGTH_SHORT).show() }
        }
    }

    /**
     * totalMovableCount chooses the plural form and also fills the format argument, together with
     * toModalityType, for the analytic text.
     */
    private fun handleMoveItems(moveItems: MoveItems?) {
        moveItems?.let {
            onMoveButtonClicked(it)
            viewModel.fireMoveClickedEvent(
                resources.getQuantityString(
                    R.plurals.cart_modality_header_move_items_button_text,
                    it.totalMovableCount,
                    it.toModalityType
                )
            )
        }
    }

    /**
     * A move request with no movable items is dropped.
     */
    private fun onMoveButtonClicked(moveItems: MoveItems?) {
        moveItems?.let {
            if (it.items.isNotEmpty()) {
                viewModel.moveItems(moveItems.items, moveItems.unmovedItems)
            }
        }
    }

    /**
     * The emitted value is a tab position. Selecting it runs the normal onTabSelected path, and an
     * out-of-range index is skipped.
     */
    private fun handleItemsMoved(moveToTab: Int) {
        requireView().findViewById<TabLayout>(R.id.cart_tab_layout).getTabAt(moveToTab)?.select()
    }

    /**
     * The HTML built by CartUtils is sent as plain text, with the banner's subject line, inside a
     * titled chooser.
     */
    private fun buildShareIntent(html: String): Intent {
        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        shareIntent.putExtra(
            Intent.EXTRA_SUBJECT,
            CartUtils.getSubjectLine(requireContext(), banner)
        )
        shareIntent.putExtra(Intent.EXTRA_TEXT, html)
        shareIntent.type = "text/plain"
        // Returns the titled chooser.
        return Intent.createChooser(
            shareIntent,
            getString(R.string.shopping_list_share_intent_title)
        )
    }

    /**
     * An OK result is acted on only for the login request code, where it shows the progress bar
     * and restarts the view model. Any non-OK result, whatever its request code, re-enables the
     * sign-in button.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == LOGIN_REQUEST_CODE) {
                requireView().findViewById<ProgressBar>(R.id.cart_progress_bar).visible()
                viewModel.initViewModel()
            }
        } else {
            requireView().findViewById<Button>(R.id.cart_sign_in_button).enable()
        }
    }
}
