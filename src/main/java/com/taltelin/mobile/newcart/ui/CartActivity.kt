/*
 * Shows the shopping cart by hosting a CartTabsContainerFragment under a toolbar with search and
 * scan entries, plus a bottom bar holding the total price and one action button.
 * CartActivityViewModel drives the screen through four LiveData streams, registered in
 * setupObservers: cart state updates the toolbar and bottom bar, navigation values open checkout,
 * card registration, store or address pickers, and separate streams open onboarding and search.
 * Store and address pickers are launched for a result, and onActivityResult continues to checkout
 * when they report a selection. Each action button disables itself on click and is enabled again
 * in onResume or in onActivityResult.
 */
package com.taltelin.mobile.newcart.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.taltelin.design.extensions.gone
import com.taltelin.design.extensions.resolveColorAttribute
import com.taltelin.design.extensions.visible
import com.taltelin.design.extensions.visibleIf
import com.taltelin.mobile.R
import com.taltelin.mobile.addressbook.ui.AddressBookActivity
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ViewCartComponent
import com.taltelin.mobile.checkout.controller.FromPage
import com.taltelin.mobile.checkout.controller.NewCheckoutActivity
import com.taltelin.mobile.chooseDestiny.ui.ChooseDestinyActivity
import com.taltelin.mobile.fragments.common.AbstractMenuFragmentActivity
import com.taltelin.mobile.fragments.common.FragmentHelper
import com.taltelin.mobile.fragments.common.menu.ApplicationNavigationFactory
import com.taltelin.mobile.fragments.common.menu.ApplicationNavigationItem
import com.taltelin.mobile.home.search.BaseSearchActivity
import com.taltelin.mobile.home.search.util.SourceView
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.view.ModalityOptionsSelectorActivity
import com.taltelin.mobile.modality.view.ModalityOptionsSelectorFragment
import com.taltelin.mobile.newcart.CartActivityViewModel
import com.taltelin.mobile.newcart.CartState
import com.taltelin.mobile.newcart.ui.listonboarding.ListOnboardingActivity
import com.taltelin.mobile.newcart.ui.tabs.CartTabType
import com.taltelin.mobile.newcart.ui.tabs.CartTabsContainerFragment
import com.taltelin.mobile.scan.SplitWindowCaptureActivity
import com.taltelin.mobile.shoppinglist.ui.ShoppingListTabsActivity
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_cart.*

private const val REQUEST_CODE_CHANGE_STORE = 9999

/**
 * Request code for the address book, matched in onActivityResult to continue to checkout from the
 * address book.
 */
private const val REQUEST_CODE_CHANGE_ADDRESS = 9998

/**
 * Request code for card registration; onActivityResult has no branch for it, so its results only
 * reach the generic handling.
 */
private const val REQUEST_CODE_REGISTER_CARD = 9997

/**
 * Used as the request code for the list onboarding screen, and matched with RESULT_CODE_GO_TO_LIST
 * in onActivityResult.
 */
private const val RESULT_LIST_ONBOARDING = 1010

/**
 * An [AbstractMenuFragmentActivity] which displays the Cart.
 */
class CartActivity : AbstractMenuFragmentActivity() {

    /**
     * The ViewModelFactory used to create the ViewModel.
     *
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /** The activity's view model. */
    private val viewModel: CartActivityViewModel by lazy {
        // Get the View model.
        ViewModelProviders.of(this, viewModelFactory).get(CartActivityViewModel::class.java)
    }

    /**
     * When an existing instance receives a new intent, the cart fragment is rebuilt from that
     * intent's extras under the same tag used in onCreate; a null intent leaves the current
     * fragment in place.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.let {
            FragmentHelper.replaceFragmentInActivity(
                this,
                CartTabsContainerFragment.build(
                    intent.getParcelableExtra(PAGE_NAME),
                    intent.getParcelableExtra(VIEW_CART_COMPONENT)
                ),
                "CartTabsContainerFragment"
            )
        }
    }

    /**
     * The view model is lazy, so viewModelFactory must already be set when setupObservers first
     * touches it below.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        assignToolbar()
        drawerToggle.drawerArrowDrawable.color = resolveColorAttribute(this, R.attr.inkAction)

        search_container.setOnClickListener {
            viewModel.navigateToSearch()
        }

        // The scanner is started with a null second argument, the same as in onScanSelected.
        scan_product.setOnClickListener {
            // Disable the search bar while the scanner is shown; onResume enables it again.
            search_container.isEnabled = false
            onScanSelected()
        }

        // Disabling the button blocks repeated taps from starting several navigations; it stays
        // disabled until onResume or the else branch of onActivityResult enables it again.
        cart_bottom_toolbar_button.setOnClickListener {
            cart_bottom_toolbar_button.isEnabled = false
            onBottomBarButtonClicked()
        }

        FragmentHelper.replaceFragmentInActivity(
            this,
            CartTabsContainerFragment.build(
                intent.getParcelableExtra(PAGE_NAME),
                intent.getParcelableExtra(VIEW_CART_COMPONENT)
            ),
            "CartTabsContainerFragment"
        )

        // Observers are registered before start() so the activity is already subscribed when the
        // view model begins publishing state and navigation events.
        setupObservers()

        viewModel.start()
    }

    /**
     * When a configuration change reaches this callback, the activity closes itself instead of
     * updating its layout.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        finish()
    }

    override fun onResume() {
        super.onResume()
        cart_bottom_toolbar_button.isEnabled = true
        search_container.isEnabled = true
    }
    /**
     * The cart needs to allow searches with modality and store details for fulfillment.
     * Assign modality type and store details from cart.
     */
    private fun onSearchSelected(searchInfo: CartActivityViewModel.SearchInfo?) {
        // A null searchInfo opens search with only the CART source view, with no modality,
        // fulfillment, division or store values.
        searchInfo?.let {
            startActivity(
                BaseSearchActivity.Args(
                    SourceView.CART,
                    searchModalityType = searchInfo.modalityType.toString(),
                    fulfillmentType = searchInfo.fulfillmentType,
                    divNumber = searchInfo.divNumber,
                    storeNumber = searchInfo.storeNumber
                ).intent(this)
            )
        } ?: kotlin.run {
            startActivity(
                BaseSearchActivity.Args(
                    SourceView.CART
                ).intent(this)
            )
        }
    }

    /**
     * Create intent for the Scan Now functionality.
     */
    private fun onScanSelected() {
        startActivity(SplitWindowCaptureActivity.buildReadBarcodeIntent(this, null))
    }

    /**
     * Start the click action for the bottom toolbar.
     */
    private fun onBottomBarButtonClicked() {
        // If the cart state has no value yet or its action is null, nothing is started and the
        // button stays disabled until onResume.
        viewModel.cartActivityLD.value?.action?.let {
            viewModel.buttonClicked(it)
        }
    }

    /**
     *
     * Handle the navigation action passed from the view model.
     *
     * @param navAction the ui navigation action
     *
     **/
    private fun handleNavigation(navAction: CartActivityViewModel.NAVIGATION?) {
        // A null action matches no branch and is ignored; delivery and ship both use the address
        // book, and differ only in the modality type passed on.
        when (navAction) {
            CartActivityViewModel.NAVIGATION.CHECKOUT -> navigateToCheckout(FromPage.CART)
            CartActivityViewModel.NAVIGATION.REGISTER -> navigateToRegisterCardActivity()
            CartActivityViewModel.NAVIGATION.CHOOSE_PICKUP -> navigateToStorePicker()
            CartActivityViewModel.NAVIGATION.CHOOSE_ADDRESS_DELIVERY -> navigateToAddress(ModalityType.DELIVERY)
            CartActivityViewModel.NAVIGATION.CHOOSE_ADDRESS_SHIP -> navigateToAddress(ModalityType.SHIP)
        }
    }

    /**
     * Navigate to the store picker activity.
     */
    private fun navigateToStorePicker() {
        // The analytics event text is built from the same string resource as the bottom button
        // label, filled with the pickup tab's button text.
        viewModel.fireChooseModalityEvent(
            getString(
                R.string.new_checkout_button_text,
                CartTabType.PICKUP.buttonText
            )
        )
        // The store picker's result is handled in onActivityResult, where RESULT_OK or
        // RESULT_MODALITY_SELECTED leads on to checkout.
        startActivityForResult(
            ModalityOptionsSelectorActivity.buildIntent(this, ModalityType.PICKUP, true),
            REQUEST_CODE_CHANGE_STORE
        )
    }

    /**
     * Fires the choose-modality event with the modality's display name, then opens the address
     * book in select mode; a selected address continues to checkout through onActivityResult.
     */
    private fun navigateToAddress(modalityType: ModalityType) {
        viewModel.fireChooseModalityEvent(
            getString(
                R.string.new_checkout_button_text,
                modalityType.displayName
            )
        )
        startActivityForResult(
            AddressBookActivity.buildSelectAddressIntent(this, modalityType, true),
            REQUEST_CODE_CHANGE_ADDRESS
        )
    }

    /**
     * Navigate to the Choose Destiny Activity to register a Taltelin card.
     */
    private fun navigateToRegisterCardActivity() {
        // Started for a result, but onActivityResult only reacts to this request code through its
        // generic handling.
        startActivityForResult(ChooseDestinyActivity.buildChooseDestinyActivity(this), REQUEST_CODE_REGISTER_CARD)
    }

    /**
     * Applies one cart state snapshot to the price, the search bar and the bottom bar.
     */
    private fun handleNewActivityState(viewState: CartState.CartData) {
        handleTotals(viewState.total)

        // The search container is looked up inside the toolbar, and its visibility follows
        // showSearchBar.
        val searchContainer = findViewById<Toolbar>(R.id.toolbar).findViewById<ConstraintLayout>(R.id.search_container)
        searchContainer.visibility = if (viewState.showSearchBar) View.VISIBLE else View.GONE
        // Registration takes priority: when the action is REGISTRATION and the bottom bar is
        // enabled, the bar is shown with the registration label whatever the tab type is.
        if (viewState.action == CartState.ACTION.REGISTRATION && viewState.bottomBarState) {
            cart_bottom_toolbar.visible()
            cart_bottom_toolbar_button.text = getString(R.string.register_to_checkout)
        } else {
            cart_bottom_toolbar.visibleIf(viewState.bottomBarState)
            // If cartTabType or its buttonText is null the bar is hidden even when bottomBarState
            // is true; for example, bottomBarState true with a null cartTabType is first made
            // visible, then made gone.
            viewState.cartTabType?.buttonText?.let {
                cart_bottom_toolbar_button.text = getString(R.string.new_checkout_button_text, it)
            } ?: cart_bottom_toolbar.gone()
        }
    }

    /**
     * Show the price on the screen.
     *
     */
    private fun handleTotals(total: Double?) {
        // A null total is shown as a price of 0.0 instead of leaving the previous value on screen.
        total?.let {
            cart_total_price.setPrice(it)
        } ?: cart_total_price.setPrice(0.0)
    }

    /**
     *
     * Start the list onboarding activity.
     *
     **/
    private fun navigateToListOnboardingActivity() {
        startActivityForResult(Intent(this, ListOnboardingActivity::class.java), RESULT_LIST_ONBOARDING)
        // Must follow the start call so the fade animations apply to this transition.
        this.overridePendingTransition(R.anim.fade_in_long, R.anim.fade_out_long)
    }

    /**
     * Navigate to Checkout.
     */
    private fun navigateToCheckout(page: FromPage) {
        startActivity(NewCheckoutActivity.buildCheckoutActivity(this, page))
    }

    override fun getLayoutId() = R.layout.activity_cart

    /**
     * Set up the local actionbar for this activity.
     */
    private fun assignToolbar() {
        // The toolbar becomes the support action bar before its title and icons are set, so
        // supportActionBar below is non-null from here on.
        setSupportActionBar(toolbar)
        toolbar.title = getString(R.string.cart_navigation)
        // The overflow icon is tinted with the inkAction theme color, the same color onCreate
        // gives the drawer arrow; a toolbar with no overflow icon is skipped.
        toolbar.overflowIcon?.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
            resolveColorAttribute(this, R.attr.inkAction),
            BlendModeCompat.SRC_ATOP
        )

        val actionBar = supportActionBar
        actionBar?.let {
            it.setHomeButtonEnabled(true)
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowHomeEnabled(true)
        }
    }

    /**
     * Get the bottom navigation id.
     */
    override fun getNavigationMenuSelection(): ApplicationNavigationItem {
        // Selects the cart entry in the app navigation menu by its id string.
        return ApplicationNavigationFactory.getApplicationNavigationItemById(
            "CART"
        )
    }

    /**
     * Set up observers for the activity.
     */
    private fun setupObservers() {
        viewModel.apply {
            // Each state emission redraws the price, search bar and bottom bar through
            // handleNewActivityState.
            cartActivityLD.observe(this@CartActivity, Observer<CartState.CartData> {
                handleNewActivityState(it)
            })
            navigationAction.observe(this@CartActivity, Observer<CartActivityViewModel.NAVIGATION> {
                handleNavigation(it)
            })
            // The emitted value is not read; any emission opens the onboarding screen.
            showOnboarding.observe(this@CartActivity, Observer {
                navigateToListOnboardingActivity()

            })
            searchNavigation.observe(this@CartActivity, Observer<CartActivityViewModel.SearchInfo> {
                onSearchSelected(it)
            })
        }
    }

    /**
     * The result code is checked first and the request code second, so the same selection result
     * works for both the store picker and the address book.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (resultCode) {
            // Any result other than RESULT_OK, RESULT_MODALITY_SELECTED or RESULT_CODE_GO_TO_LIST
            // falls through to the else branch, which re-enables the bottom button disabled in its
            // click listener. A RESULT_OK with another request code re-enables nothing here;
            // onResume does that instead.
            Activity.RESULT_OK, ModalityOptionsSelectorFragment.RESULT_MODALITY_SELECTED -> {
                when (requestCode) {
                    // The FromPage value tells checkout which picker the user came from.
                    REQUEST_CODE_CHANGE_STORE ->
                        navigateToCheckout(FromPage.STORE_SELECTOR)
                    REQUEST_CODE_CHANGE_ADDRESS -> {
                        navigateToCheckout(FromPage.ADDRESS_BOOK)
                    }
                }
            }
            // Opens the shopping list screen only when this result comes from the onboarding
            // request; the same code from any other request does nothing.
            RESULT_CODE_GO_TO_LIST -> {
                if (requestCode == RESULT_LIST_ONBOARDING) startActivity(
                    Intent(
                        taltelinContext.applicationContext,
                        ShoppingListTabsActivity::class.java
                    )
                )
            }
            else -> {
                cart_bottom_toolbar_button.isEnabled = true
            }
        }
    }

    companion object {

        /**
         * Public result codes that other screens can return here; DISMISS and CONTINUE_TO_CART
         * have no branch of their own and reach the else branch in onActivityResult, which enables
         * the bottom button.
         */
        const val RESULT_CODE_DISMISS = 1013
        const val RESULT_CODE_CONTINUE_TO_CART = 1012
        const val RESULT_CODE_GO_TO_LIST = 1011
        /**
         * Intent extra keys read by onCreate and onNewIntent to build the cart fragment.
         */
        const val PAGE_NAME = "PAGE_NAME"
        const val VIEW_CART_COMPONENT = "VIEW_CART_COMPONENT"
        const val LIST_ONBOARDING_PREF = "LIST_ONBOARDING_PREF"

        /**
         * Both extras are always written, even when null, so the receiving activity reads null and
         * passes null to the fragment builder.
         */
        fun buildIntent(
            context: Context,
            viewCartComponent: ViewCartComponent? = null,
            pageName: AnalyticsPageName? = null
        ): Intent {
            return Intent(context, CartActivity::class.java).apply {
                putExtra(PAGE_NAME, pageName)
                putExtra(VIEW_CART_COMPONENT, viewCartComponent)
            }
        }

        /**
         * Builds a valid intent for deep link navigation
         *
         * @param context the context used for navigation
         * @param identifier the idRef associated with the desired global component
         * @param parameterValues any accompanying params for the global component
         */
        fun buildIntentForDeepLink(
            context: Context,
            identifier: String,
            parameterValues: Map<String, String>,
            sourceIntent: Intent
        ): Intent {
            // The identifier, parameters and source intent are not used; the result equals
            // buildIntent(context), carrying no page name or cart component.
            return buildIntent(context)
        }

        /**
         * Builds a valid intent for web deep link navigation
         *
         * @param context the context used for navigation
         * @param identifier the idRef associated with the desired global component
         * @param parameterValues any accompanying params for the global component
         */
        fun buildIntentForWebDeepLink(
            context: Context,
            identifier: String,
            parameterValues: Map<String, String>,
            sourceIntent: Intent
        ): Intent {
            // Like the app deep link builder, this ignores all arguments except context and
            // returns the default cart intent.
            return buildIntent(context)
        }
    }
}
