/*
 * Shows the banner's support number and the chosen store, and swaps in the store locator fragment
 * when the shopper asks to choose one. The contact view is added by hand to the content container,
 * while the locator is a fragment placed in the same container on the back stack. A back stack
 * listener hides the contact while the locator is on top and refreshes the store text once the
 * locator is popped.
 */
package com.taltelin.mobile.customerfeedback.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.mobile.R
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.customerfeedback.viewmodel.CustomerServiceViewModel
import com.taltelin.mobile.fragments.common.AbstractMenuFragmentActivity
import javax.inject.Inject

/**
 * The customer service screen: the banner's support number and the store the shopper's message is
 * about, chosen in the [CustomerServiceStoreLocatorFragment].
 */
class CustomerServiceActivity : AbstractMenuFragmentActivity() {

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    internal lateinit var banner: TaltelinBanner

    /**
     * Created lazily on first access through the injected factory, so it must not be read before
     * injection has set viewModelFactory.
     */
    private val viewModel: CustomerServiceViewModel by viewModels { viewModelFactory }

    private lateinit var contact: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        replaceDrawerIconWithBackButton()
        hideBottomNavigation()
        setTitle(R.string.side_menu_customer_service)

        // Inflated against the container with attachToRoot false so the container's layout params
        // apply, then added explicitly just once.
        contact = LayoutInflater.from(this)
            .inflate(R.layout.customer_service_contact, findViewById<ViewGroup>(R.id.content_container), false)
        findViewById<ViewGroup>(R.id.content_container).addView(contact)
        contact.findViewById<TextView>(R.id.customer_service_phone).text =
            getString(R.string.customer_service_phone, banner.supportPhone)
        contact.findViewById<View>(R.id.customer_service_choose_store).setOnClickListener { showStoreLocator() }

        // The locator goes back once a store is chosen; the contact part then shows that store.
        supportFragmentManager.addOnBackStackChangedListener { showContact() }
        // Runs once now because the listener fires only on later back stack changes; if a locator
        // is restored after recreation, the count is above zero and the contact stays hidden.
        showContact()
    }

    private fun showStoreLocator() {
        // Hidden by hand because replace removes only fragments from the container, not the
        // contact view added directly to it.
        contact.visibility = View.GONE
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.content_container,
                CustomerServiceStoreLocatorFragment(),
                CustomerServiceStoreLocatorFragment.FRAGMENT_TAG
            )
            .addToBackStack(CustomerServiceStoreLocatorFragment.FRAGMENT_TAG)
            .commit()
    }

    private fun showContact() {
        // A count above zero means the locator is still on top, so the store text is left
        // unchanged until it is popped.
        if (supportFragmentManager.backStackEntryCount > 0) {
            contact.visibility = View.GONE
            return
        }
        contact.visibility = View.VISIBLE
        // With no chosen store, the no-store text shows; otherwise the store's vanity name and
        // address fill the store format string.
        contact.findViewById<TextView>(R.id.customer_service_store).text = viewModel.selectedStore
            ?.let { getString(R.string.customer_service_store, it.vanityName, it.storeAddress) }
            ?: getString(R.string.customer_service_no_store)
    }

    override fun getNavigationMenuSelectionId(): String = "CUSTOMER_SERVICE"

    companion object {
        /**
         * @return the intent that opens the customer service screen
         */
        @JvmStatic
        fun buildCustomerServiceFragmentActivityIntent(context: Context): Intent =
            Intent(context, CustomerServiceActivity::class.java)
    }
}
