/*
 * Shows a notice as a bottom sheet, reports scenario events through a fragment-scoped view model,
 * and hands off to a view model shared with the activity once the sheet closes. The path runs like
 * this: onCreate sets the style and queues the init scenario, the button sends the navigate
 * scenario and dismisses, and onDismiss then asks the shared view model to check starting SBG.
 */
package com.taltelin.mobile.instore.ui.view

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.taltelin.design.components.KdsStatefulButton
import com.taltelin.mobile.R
import com.taltelin.mobile.esbg.model.SbgEntranceViewModel
import com.taltelin.mobile.fragments.common.AbstractBottomSheetDialogFragment
import com.taltelin.mobile.instore.model.InStoreSbgLiteNoticeViewModel
import javax.inject.Inject

/**
 * Bottom sheet fragment that displays a notice before starting SBG.
 */
class SbgLiteNoticeFragment : AbstractBottomSheetDialogFragment() {

    /**
     * Must be injected before either view model is first read, because both delegates call this
     * factory lazily on first access.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val liteNoticeViewModel: InStoreSbgLiteNoticeViewModel by viewModels { viewModelFactory }
    /**
     * Scoped to the hosting activity, so checkStartSbg acts on the same instance the activity and
     * its other fragments use.
     */
    private val sbgEntranceViewModel: SbgEntranceViewModel by activityViewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.BottomSheetDialogTheme)

        // The call waits until the fragment reaches STARTED and is suspended while it is stopped.
        lifecycleScope.launchWhenStarted {
            liteNoticeViewModel.sendInitAppScenario()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.sbg_beta_notice_fragment_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<KdsStatefulButton>(R.id.sbg_beta_button).setOnClickListener {
            liteNoticeViewModel.sendStartNavigateScenario()
            // Dismissing triggers onDismiss, so the SBG check runs after the navigate scenario has
            // been sent.
            dismiss()
        }
    }

    /**
     * Runs on every dismissal, including back press or swipe, not only the button, so closing the
     * sheet in any way leads to the SBG check.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        startSbg()
    }

    private fun startSbg() {
        sbgEntranceViewModel.checkStartSbg()
    }

    override fun getTheme() = R.style.BottomSheetDialogTheme

    companion object {
        const val FRAGMENT_TAG = "SbgLiteNoticeFragmentTag"
        fun newInstance(): SbgLiteNoticeFragment {
            return SbgLiteNoticeFragment()
        }
    }
}
