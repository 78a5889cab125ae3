package com.taltelin.mobile.checkin.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.mobile.checkin.viewmodels.OnMyWayViewModel
import com.taltelin.mobile.databinding.OnMyWayActivityBinding
import com.taltelin.mobile.purchasehistory.model.PurchaseDetails
import com.taltelin.mobile.ui.ViewBindingActivity
import javax.inject.Inject

/**
 * Activity that holds the On My Way feature views
 *
 * Requires intent param: [PurchaseDetails] so the activity can present details to the user
 */
class OnMyWayActivity : ViewBindingActivity<OnMyWayActivityBinding>(
    OnMyWayActivityBinding::inflate
) {
    @Inject
    lateinit var vmFactory: ViewModelProvider.Factory
    val viewModel: OnMyWayViewModel by viewModels(factoryProducer = {
        this.vmFactory
    })

    /**
     * Read once on first access; throws if the activity was started without the extra, so callers
     * must go through buildIntent.
     */
    val details : PurchaseDetails by lazy {
        intent.getSerializableExtra(extraOrderDetails) as? PurchaseDetails ?: error("On My Way requires a purchase details. please use buildIntent")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Hands the order to the shared view model before any fragment reads it through
        // activityViewModels.
        viewModel.details = details

        // Store data arrives later through the view model; the store block shows placeholder text
        // until then.
        viewModel.getStoreData()
    }

    companion object {
        /**
         * Key shared by buildIntent and the details lookup; both must use the same string.
         */
        private const val extraOrderDetails = "extra order details"

        /**
         * Builds an intent specific to starting this activity
         *
         * @param context Used to directly context start the activity
         * @param details Selected order
         * @return A functionally complete Intent
         */
        fun buildIntent(context: Context, details: PurchaseDetails): Intent {
            val intent = Intent(context, OnMyWayActivity::class.java)
            intent.putExtra(extraOrderDetails, details)
            return intent
        }
    }
}
