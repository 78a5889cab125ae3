/*
 * Shows the store and pickup window for a purchase and lets the user submit their check-in. It
 * shares one OnMyWayViewModel with the host activity, so `details` must be set before
 * `onViewCreated` reads it; OnMyWayActivity does this in `onCreate`. A submit tap calls
 * `submitOnMyWay`, and the result comes back through `onMyWayLiveEvent` to `onMyWayCallback`,
 * which closes the activity on success or shows an alert on failure. The store name starts as a
 * placeholder until `storeLiveData` sends a store.
 */
package com.taltelin.mobile.checkin.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.mobile.R
import com.taltelin.mobile.banner.Banners
import com.taltelin.mobile.checkin.OnMyWayScenarios
import com.taltelin.mobile.checkin.viewmodels.OnMyWayViewModel
import com.taltelin.mobile.databinding.OnMyWayFragmentBinding
import com.taltelin.mobile.ui.ViewBindingFragment
import com.taltelin.mobile.ui.extensions.openAlertDialog
import com.taltelin.mobile.ui.extensions.setText
import java.time.format.DateTimeFormatter
import javax.inject.Inject

private const val DATE_PATTERN = "MMMM d, yyyy"
/**
 * Formats an hour with an AM/PM marker, for example 3 PM, with no minutes.
 */
private const val HOUR_PATTERN = "h a"

/**
 * Main On My Way Fragment
 *
 */
class OnMyWayFragment : ViewBindingFragment<OnMyWayFragmentBinding>(
    OnMyWayFragmentBinding::inflate
) {
    @Inject
    lateinit var vmFactory: ViewModelProvider.Factory
    /**
     * Scoped to the activity, so this is the same instance that OnMyWayActivity fills with
     * details.
     */
    val viewModel: OnMyWayViewModel by activityViewModels(factoryProducer = {
        this.vmFactory
    })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.ivOnMyWayClose.setOnClickListener { activity?.finish() }
        binding.btnOnMyWaySubmit.setOnClickListener {
            viewModel.submitOnMyWay(getString(R.string.did_not_submit_message))
        }

        // Tied to the view lifecycle, so results are not delivered after the view is destroyed.
        viewModel.onMyWayLiveEvent.observe(viewLifecycleOwner, ::onMyWayCallback)

        setupStoreBlock()
        setupPickupTimeBlock()

        OnMyWayScenarios.onViewCreated()
    }

    private fun setupStoreBlock() {
        val banner = Banners.fromKey(viewModel.details.banner)

        binding.onMyWayStoreAddress.text = viewModel.details.address
        // Temporary store name shown until the store data arrives
        binding.onMyWayStoreName.setText(R.string.on_my_way_temp_store_name_template, banner.displayText)

        viewModel.storeLiveData.observe(
            viewLifecycleOwner
        ) {

            // A null store is ignored, so the placeholder name and the layout's logo stay on
            // screen.
            val store = it ?: return@observe
            binding.onMyWayStoreName.run {
                text = store.vanityName
            }

            // Walgreens stores use a fixed logo; any other store uses the logo of the banner from
            // the purchase details.
            val logo = if (store.isWalgreensStore) R.drawable.ic_walgreens_logo_vector else banner.logoResourceId
            showBannerIcon(logo)
        }
    }

    private fun showBannerIcon(resourceId: Int) {
        binding.onMyWayBannerLogo.setImageResource(resourceId)
    }

    private fun setupPickupTimeBlock() {
        val pickUpInfo = viewModel.details.orderWindow

        val hoursFormatter = DateTimeFormatter.ofPattern(HOUR_PATTERN)
        val datesFormatter = DateTimeFormatter.ofPattern(DATE_PATTERN)

        // The time line is set only when all three values exist; otherwise the view keeps its
        // layout text.
        if (pickUpInfo.zuluBeginDateTime != null && pickUpInfo.beginTime != null && pickUpInfo.endTime != null) {
            binding.onMyWayTime.setText(
                R.string.on_my_way_date_and_time_template,
                datesFormatter.format(pickUpInfo.zuluBeginDateTime),
                hoursFormatter.format(pickUpInfo.beginTime),
                hoursFormatter.format(pickUpInfo.endTime)
            )
        }
    }

    private fun onMyWayCallback(isSuccessful: Boolean) {
        if (isSuccessful) {
            // Submit was successful. Task complete. They should be going to the store at this point
            requireActivity().finish()
        } else {
            // Pressing OK also closes the activity, so both outcomes leave the screen.
            requireActivity().openAlertDialog(R.string.did_not_submit_title, R.string.did_not_submit_message, R.string.common_ok) { _, _ ->
                requireActivity().finish()
            }
        }
    }
}
