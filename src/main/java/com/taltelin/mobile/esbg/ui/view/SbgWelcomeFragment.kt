/*
 * Presents a dialog that lists onboarding instruction strings in a RecyclerView and embeds a media
 * player child fragment playing a video whose URL is read from bootstrap configuration. onStart
 * sizes the dialog window to nine tenths of the display and sets a rounded background.
 * onViewCreated binds the list, wires the close and get-started buttons, then adds the video. Both
 * buttons notify the host activity when it implements SbgModalityListener and then dismiss the
 * dialog. The injected fields must be set before onViewCreated, because the lazy members and the
 * view model read them.
 */
package com.taltelin.mobile.esbg.ui.view

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.R
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp
import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.databinding.FragmentSbgWelcomeBinding
import com.taltelin.mobile.esbg.model.SbgHomeViewModel
import com.taltelin.mobile.esbg.ui.adapter.OnBoardingInstructionsAdapter
import com.taltelin.mobile.esbg.ui.presenter.SbgModalityListener
import com.taltelin.mobile.instore.utils.InStoreComponentUtils
import com.taltelin.mobile.media.view.TaltelinMediaPlayerFragment
import com.taltelin.mobile.ui.ViewBindingDialogFragment
import javax.inject.Inject

/**
 * Sbg on boarding fragment contains welcome message and video info
 */

class SbgWelcomeFragment :
    ViewBindingDialogFragment<FragmentSbgWelcomeBinding>(FragmentSbgWelcomeBinding::inflate) {
    companion object {
        fun newInstance(): SbgWelcomeFragment {
            return SbgWelcomeFragment()
        }

        const val FRAGMENT_SBG_ON_BOARDING_TAG: String = "SbgOnBoardFragment"
        /**
         * Label passed as the custom usage context when the get-started analytics event is sent.
         */
        const val GET_STARTED: String = "get started"
    }

    @Inject
    lateinit var configurationComponent: ConfigurationComponent

    @Inject
    lateinit var inStoreComponentUtils: InStoreComponentUtils

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Falls back to an empty array when the fragment has no context, so the adapter then shows no
     * rows. Being lazy, the array is read once, on first use from loadOnBoardingMessages.
     */
    private val messages: Array<String> by lazy {
        this.context?.resources?.getStringArray(R.array.sbg_welcome_on_boarding_instructions)
            ?: emptyArray()
    }

    private val viewAdapter: OnBoardingInstructionsAdapter by lazy {
        OnBoardingInstructionsAdapter(messages)
    }

    /**
     * Built by the injected factory, so it may only be touched after injection.
     */
    private val sbgHomeViewModel: SbgHomeViewModel by viewModels {
        viewModelFactory
    }

    /**
     * Parsed once on first access. A missing URL setting yields a Uri parsed from an empty string.
     */
    private val onBoardingVideoFragment: TaltelinMediaPlayerFragment by lazy {
        val uri = Uri.parse(sbgOnBoardingVideoUrl)
        TaltelinMediaPlayerFragment.newInstance(uri)
    }

    /**
     * Re-reads the configuration on every access and falls back to an empty string when the
     * feature has no value.
     */
    private val sbgOnBoardingVideoUrl: String
        get() =
            configurationComponent.getBootstrapFeatureValue(
                BootstrapFeatureWrapper.BootstrapFeature.SBG_ON_BOARDING_VIDEO_URL
            ) ?: ""

    override fun onStart() {
        super.onStart()
        with(DisplayMetrics()) {
            val displayManager = context?.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
            displayManager?.defaultDisplay?.getMetrics(this)
            // Multiplying before dividing keeps integer truncation to one step, e.g. 1080 px wide
            // gives 1080 * 9 / 10 = 972.
            val dialogWidth: Int = (widthPixels * 9) / 10
            val dialogHeight: Int = (heightPixels * 9) / 10
            // When no dialog exists, nothing here runs and the layout is left as is.
            dialog?.run {
                window?.setLayout(dialogWidth, dialogHeight)
                window?.setBackgroundDrawable(
                    ContextCompat.getDrawable(context, R.drawable.sbg_rounded_dialog_corner)
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadOnBoardingMessages()
        setActionable()
        loadOnBoardingVideoFragment()
    }

    private fun loadOnBoardingVideoFragment() {
        inStoreComponentUtils.setSbgActive(true)
        sbgHomeViewModel.sendInitApp(AnalyticsPageName.ScanBagGo.Tutorial)
        // After recreation the child fragment manager already holds the video fragment under this
        // tag, so a second player is only added when none is found.
        childFragmentManager.findFragmentByTag(TaltelinMediaPlayerFragment.FRAGMENT_ON_BOARDING_VIDEO)
            ?: run {
                childFragmentManager.beginTransaction()
                    .replace(
                        R.id.sbg_on_boarding_container,
                        onBoardingVideoFragment,
                        TaltelinMediaPlayerFragment.FRAGMENT_ON_BOARDING_VIDEO
                    )
                    .commit()
            }
    }

    private fun setActionable() {
        binding.sbgWelcomeClose.setOnClickListener {
            (activity as? SbgModalityListener)?.onClose()
            // Dismissing while allowing state loss avoids an exception if the click arrives after
            // the state was saved.
            dismissAllowingStateLoss()
        }
        binding.sbgWelcomeGetStarted.setOnClickListener {
            // The analytics event is sent before the activity is told to start, so it is recorded
            // even if the host does not implement the listener.
            sbgHomeViewModel.sendStartNavigateScenarioAnalytics(
                AnalyticsPageName.ScanBagGo.Tutorial,
                ComponentName.Tutorial,
                UsageContext.Custom(GET_STARTED),
                StartNavigateExitApp.IsNotLeavingApp
            )
            (activity as? SbgModalityListener)?.onGetStarted()
            dismissAllowingStateLoss()
        }
    }

    /**
     * The returned RecyclerView is not used by onViewCreated.
     */
    private fun loadOnBoardingMessages(): RecyclerView {
        return with(binding) {
            sbgBoardingRecycler.apply {
                // The instruction list does not change after it is bound, so the RecyclerView can
                // keep a fixed size.
                setHasFixedSize(true)
                adapter = viewAdapter
            }
        }
    }
}
