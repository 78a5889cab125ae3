/*
 * Shows a dialog asking how the user wants to shop, stretched to full screen width over a
 * transparent window background. Its one button tells the hosting activity to expand the modality
 * drawer, records the click through the activity-scoped view model and dismisses the dialog. A
 * shown analytic is sent each time the view is created.
 */
package com.taltelin.mobile.home.modality.defaultmodality

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.mobile.R
import com.taltelin.mobile.home.modality.ExpandModalityDrawerListener
import com.taltelin.mobile.ui.dialog.AbstractDialogFragment
import javax.inject.Inject

/**
 * Provided dialog to ask users how they want to shop
 */
class DefaultedModalityDialogFragment : AbstractDialogFragment() {

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Created lazily and shared with the host activity, so viewModelFactory must be injected
     * before the first access in onViewCreated.
     */
    private val viewModel: DefaultedModalityDialogViewModel by activityViewModels { viewModelFactory }
    private var expandModalityDrawerListener: ExpandModalityDrawerListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_defaulted_modality, container)
    }

    override fun onStart() {
        super.onStart()
        // Sized once the dialog has started, so the full width and wrapped height apply to the
        // shown window.
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        requireView().findViewById<Button>(R.id.choose_way_to_shop_button).setOnClickListener {
            // The host activity must implement ExpandModalityDrawerListener, or this cast throws
            // ClassCastException.
            requireActivity().let {
                (it as ExpandModalityDrawerListener).onExpandModalityDrawer()
            }
            viewModel.sendButtonClickedAnalytic(requireContext().getString(R.string.choose_way_to_shop))
            dismiss()
        }
        // Runs again whenever the view is re-created, such as after a configuration change, so the
        // shown analytic can repeat.
        viewModel.sendDialogShownAnalytic(requireContext().getString(R.string.choose_how_youre_shopping))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        const val DEFAULTED_MODALITY_DIALOG = "DEFAULTED_MODALITY_DIALOG"

        /**
         * Builder for creating the defaulted modality dialog
         * @param expandModalityDrawerListener reference to the drawer listener interface
         * @return a defaulted modality dialog
         */
        @JvmStatic
        fun build(expandModalityDrawerListener: ExpandModalityDrawerListener): DefaultedModalityDialogFragment {
            return DefaultedModalityDialogFragment().apply {
                this.expandModalityDrawerListener = expandModalityDrawerListener
            }
        }
    }
}
