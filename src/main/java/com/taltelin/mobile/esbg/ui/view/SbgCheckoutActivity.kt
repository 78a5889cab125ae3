package com.taltelin.mobile.esbg.ui.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.taltelin.mobile.R
import com.taltelin.mobile.databinding.ActivitySbgCheckoutScreenBinding
import com.taltelin.mobile.esbg.model.SbgCheckoutState
import com.taltelin.mobile.esbg.model.SbgCheckoutViewModel
import com.taltelin.mobile.instore.utils.InStoreComponentUtils
import com.taltelin.mobile.ui.ViewBindingActivity
import javax.inject.Inject

/**
 * Paying for the scan-bag-go bag by phone: the checkout overview ([SbgCheckoutFragment]: the bag's count, the card
 * and the final price), the bag's lines ([SbgBagCheckoutFragment]) and, once paid, the receipt
 * ([SbgPaymentConfirmFragment]), as the checkout view model's state says.
 */
class SbgCheckoutActivity : ViewBindingActivity<ActivitySbgCheckoutScreenBinding>(ActivitySbgCheckoutScreenBinding::inflate) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var inStoreComponentUtils: InStoreComponentUtils

    private val sbgCheckoutViewModel: SbgCheckoutViewModel by viewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        inStoreComponentUtils.handleOnCreate(this, savedInstanceState)
        sbgCheckoutViewModel.checkoutStateLiveData.observe(this) { state ->
            when (state) {
                SbgCheckoutState.Overview -> show(SbgCheckoutFragment(), SbgCheckoutFragment.FRAGMENT_CHECKOUT_TAG, state)
                is SbgCheckoutState.ViewBag -> show(SbgBagCheckoutFragment(), SbgBagCheckoutFragment.SBG_BAG_CHECKOUT, state)
                is SbgCheckoutState.Confirmation ->
                    show(SbgPaymentConfirmFragment.newInstance(), SbgPaymentConfirmFragment.CONFIRM_FRAGMENT_TAG, state)
                SbgCheckoutState.Finish -> finish()
                null -> {}
            }
        }
    }

    /** Shows [fragment] for [state] unless it shows already; a state that goes on the back stack is left by back. */
    private fun show(fragment: Fragment, tag: String, state: SbgCheckoutState) {
        if (supportFragmentManager.findFragmentByTag(tag)?.isAdded == true) return
        supportFragmentManager.beginTransaction()
            .replace(R.id.sbg_content_container, fragment, tag)
            .apply { if (state.addToBackStack) addToBackStack(tag) }
            .commit()
    }

    override fun onBackPressed() {
        when (sbgCheckoutViewModel.checkoutStateLiveData.value) {
            // The receipt is left only by its own button.
            is SbgCheckoutState.Confirmation -> {}
            is SbgCheckoutState.ViewBag -> {
                supportFragmentManager.popBackStack()
                sbgCheckoutViewModel.revertOneViewState()
            }
            else -> sbgCheckoutViewModel.revertOneViewState()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        inStoreComponentUtils.saveTo(true, outState)
    }

    companion object {
        /** Pays for the shopper's bag by phone. */
        @JvmStatic
        fun newInstance(context: Context): Intent =
            Intent(context, SbgCheckoutActivity::class.java).putExtra(InStoreComponentUtils.IN_STORE_MODE, true)
    }
}
