/*
 * Shows a bottom-sheet card with the current modality's icon, label and fulfillment line, reading
 * everything from a BottomModalityViewModel shared at activity scope. onViewCreated draws the card
 * once from viewModel.activeModality, or from the default type when there is none. After that, two
 * LiveData streams redraw it on each emission. Taps on the card container or the expand button are
 * sent to the host activity cast to ModalityCardListener. viewModelFactory must be injected before
 * onViewCreated, because that is where the lazy viewModel is first read. onResume calls
 * viewModel.start() on every resume.
 */
package com.taltelin.mobile.modality.view

import android.content.res.ColorStateList
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.design.extensions.getColorCompat
import com.taltelin.mobile.R
import com.taltelin.mobile.fragments.common.AbstractBottomSheetDialogFragment
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.ModalityViewState
import com.taltelin.mobile.modality.viewmodel.BottomModalityViewModel
import javax.inject.Inject

class ModalityCardFragment : AbstractBottomSheetDialogFragment() {
    companion object {
        const val FRAGMENT_TAG = "Modality Card Fragment"

        /**
         * @param listener Before attaching [ModalityCardFragment] to view,
         * You must also attach this listener to the containing [Activity]
         */
        fun build(listener: ModalityCardListener): ModalityCardFragment {
            // The listener is stored on the new instance through apply before the fragment is
            // attached.
            return ModalityCardFragment().apply {
                modalityCardListener = listener
            }
        }
    }

    private var modalityCardListener: ModalityCardListener? = null

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to the activity, so this card sees the same view model instance as other fragments in
     * that activity; the factory is read only on first access.
     */
    private val viewModel: BottomModalityViewModel by activityViewModels { viewModelFactory }

    interface ModalityCardListener { fun onModalityCardClicked() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_modality_card, container, false)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        val activeModality = viewModel.activeModality
        // This covers the time before either LiveData emits, so the card is never shown blank.
        val modalityType =
            activeModality?.modalityType
                ?: ModalityType.defaultModalityType
        updateView(modalityType)
        // The cast throws ClassCastException if the host activity does not implement
        // ModalityCardListener.
        requireView().findViewById<LinearLayout>(R.id.modality_card_container).setOnClickListener {
            (requireActivity() as ModalityCardListener).onModalityCardClicked()
        }

        // Handle clicks on the expand drawer button
        requireView().findViewById<ImageButton>(R.id.expand_drawer_icon).setOnClickListener {
            (requireActivity() as ModalityCardListener).onModalityCardClicked()
        }

        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so
        // updates never reach a dead view.
        viewModel.modalityLiveData.observe(viewLifecycleOwner, { modalityViewState ->
            updateView(modalityViewState.currentModality)
            updateFulfillmentText(modalityViewState)
        })

        // Does the same as the observer above, so an emission from either stream redraws the whole
        // card.
        viewModel.cardModalityLiveData.observe(viewLifecycleOwner, { modalityViewState ->
            updateView(modalityViewState.currentModality)
            updateFulfillmentText(modalityViewState)
        })
    }

    override fun onResume() = super.onResume().also { viewModel.start() }

    private fun updateView(modalityType: ModalityType) {
        requireView().findViewById<ImageView>(R.id.modality_type_icon).apply {
            setImageResource(viewModel.getModalityIcon(modalityType))
            // viewModel.modalityIconTint is a theme attribute id; getIconTintColor turns it into a
            // color resource for this context's theme.
            imageTintList =
                ColorStateList.valueOf(requireContext().getColorCompat(getIconTintColor(viewModel.modalityIconTint)))
        }

        requireView().findViewById<TextView>(R.id.modality_text).text =
            viewModel.getModalityText(modalityType)

        requireView().findViewById<TextView>(R.id.fulfillment_text).apply {
            // The fulfillment line is hidden when the user is defaulted and visible otherwise;
            // updateFulfillmentText only sets its text, not its visibility.
            visibility = if (!viewModel.isUserDefaulted) View.VISIBLE else View.GONE
        }
    }

    private fun updateFulfillmentText(viewState: ModalityViewState) {
        // If several options are selected, the first one wins; if none is selected, the prompt
        // text below is used.
        val activeOption =
            viewState.modalityOptions.firstOrNull { option ->
                option.isSelected
            }

        if (activeOption != null) {
            // The screen reader hears "<displayName> <availability>", for example the type's
            // display name followed by the same availability text shown on screen.
            requireView().findViewById<TextView>(R.id.fulfillment_text).also { fulfillmentText ->
                fulfillmentText.text = activeOption.modalityAvailability
            }.also { fulfillmentText ->
                fulfillmentText.contentDescription =
                    "${activeOption.modalityType.displayName} ${activeOption.modalityAvailability}"
            }
        } else {
            requireView().findViewById<TextView>(R.id.fulfillment_text)?.also {
                it.text = getString(R.string.modality_choose_your_way)
                // This reads back the text set on the line above, so the description is the
                // shop-your-way string, a space, then the choose-your-way string.
                it.contentDescription =
                    "${getString(R.string.modality_shop_your_way)} ${
                        requireView().findViewById<TextView>(R.id.fulfillment_text).text
                    }"
            }
        }
    }

    @ColorRes
    private fun getIconTintColor(@AttrRes attrId: Int): Int {
        val value = TypedValue()
        // Passing true follows references until a resource is reached; if the attribute is missing
        // or resolves to a plain value, resourceId stays 0.
        requireContext().theme.resolveAttribute(attrId, value, true)
        return value.resourceId
    }
}
