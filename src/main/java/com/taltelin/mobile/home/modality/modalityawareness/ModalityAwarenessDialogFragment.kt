/*
 * Shows a dialog telling the user which fulfillment modality is active, filling its icon and texts
 * from ModalityAwarenessDialogViewModel once the view exists. The change button sends an analytic,
 * asks the listener passed to build to open the modality drawer, then dismisses. The confirm
 * button sends its own analytic and dismisses. A display analytic is sent each time the view is
 * created.
 */
package com.taltelin.mobile.home.modality.modalityawareness

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.mobile.R
import com.taltelin.mobile.home.modality.ExpandModalityDrawerListener
import com.taltelin.mobile.ui.dialog.AbstractDialogFragment
import javax.inject.Inject

/**
 * ModalityAwarenessDialogFragment is responsible for displaying the dialog which informs the user what their active modality is.
 */
class ModalityAwarenessDialogFragment : AbstractDialogFragment() {

    /**
     * Must be injected before viewModel is first read, which happens in onViewCreated.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: ModalityAwarenessDialogViewModel by viewModels { viewModelFactory }

    /**
     * Set only through build; a fragment made without build keeps it null, and the change button
     * then skips the drawer call but still logs and dismisses.
     */
    private var expandModalityDrawerListener: ExpandModalityDrawerListener? = null

    companion object {
        const val MODALITY_AWARENESS_DIALOG_FRAGMENT: String = "MODALITY_AWARENESS_DIALOG_FRAGMENT"

        @JvmStatic
        fun build(expandModalityDrawerListener: ExpandModalityDrawerListener) = ModalityAwarenessDialogFragment().apply {
            this.expandModalityDrawerListener = expandModalityDrawerListener
        }
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart because the dialog window exists by then; the dialog spans the full
        // width and wraps its content height.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_modality_awareness, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Clears the window's default background so only the inflated layout draws.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        requireView().findViewById<ImageView>(R.id.modality_icon).setImageResource(viewModel.getModalityIcon())
        requireView().findViewById<TextView>(R.id.header).text = viewModel.getHeaderText()
        requireView().findViewById<TextView>(R.id.fulfillment_header).text = viewModel.getFulfillmentHeader()
        requireView().findViewById<TextView>(R.id.fulfillment_address).text = viewModel.getFulfillmentAddress()
        requireView().findViewById<TextView>(R.id.available_modalities_text).text = viewModel.getAvailableModalityText()
        // The analytic is sent and the drawer is requested before dismiss, while the fragment is
        // still attached.
        requireView().findViewById<Button>(R.id.change_modality_button).setOnClickListener {
            viewModel.sendChangeButtonAnalytic()
            expandModalityDrawerListener?.onExpandModalityDrawer()
            this.dismiss()
        }
        requireView().findViewById<Button>(R.id.confirm_modality_button).setOnClickListener {
            viewModel.sendConfirmButtonAnalytic()
            this.dismiss()
        }

        // Sent after both click listeners are set, once per view creation.
        viewModel.sendDisplayAlertAnalytic()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
