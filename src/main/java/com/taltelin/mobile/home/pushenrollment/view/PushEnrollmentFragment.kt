/*
 * The card's view model comes from the injected factory, so injection must finish before the view
 * model is first read. On a tap, the click handler first reports the navigation through the view
 * model and then starts the system settings screen for this app's package.
 */
package com.taltelin.mobile.home.pushenrollment.view

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.mobile.R
import com.taltelin.mobile.databinding.FragmentPushEnrollmentBinding
import com.taltelin.mobile.fragments.common.AbstractFragment
import com.taltelin.mobile.home.pushenrollment.viewmodel.PushEnrollmentViewModel
import javax.inject.Inject

/**
 * Home card offering push notifications: its button records the navigation and opens the system's
 * notification settings of the app.
 */
class PushEnrollmentFragment : AbstractFragment() {

    /**
     * The lazy viewModels delegate reads this field on first access, so reading it before
     * injection makes lateinit throw UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to this fragment and created on first access, not when the fragment is constructed.
     */
    private val viewModel: PushEnrollmentViewModel by viewModels { viewModelFactory }

    override fun getLayoutId(): Int = R.layout.fragment_push_enrollment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds the view already inflated from getLayoutId instead of inflating again, so that
        // layout must contain pushEnrollBtn.
        FragmentPushEnrollmentBinding.bind(view).pushEnrollBtn.setOnClickListener {
            // The event is sent before startActivity, so it goes out even if no activity can open
            // the settings screen.
            viewModel.sendAnalyticsStartNavigatingToPushSettings()
            startActivity(
                Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, requireContext().packageName)
            )
        }
    }
}
