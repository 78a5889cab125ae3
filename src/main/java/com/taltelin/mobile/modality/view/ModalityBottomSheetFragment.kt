/*
 * Shows a bottom sheet where the shopper picks how to shop (in store, pickup, ship or delivery)
 * and sees the current choice, its availability and a reservation button. State comes from an
 * activity-scoped BottomModalityViewModel, and observers registered in onViewCreated redraw the
 * sheet from it. Taps in the adapter reach onModalitySelected. From there the choice is either
 * saved through the view model or sent to an address book or store picker activity. Returning from
 * those activities dismisses the sheet, and a flag set in onActivityResult decides whether the
 * following onResume reloads data. While the view model reports an update in progress, dismissal
 * is blocked; when the update ends, the sheet closes itself.
 */
package com.taltelin.mobile.modality.view

import android.content.DialogInterface
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.taltelin.design.extensions.getColorCompat
import com.taltelin.design.extensions.resolveColorAttribute
import com.taltelin.design.extensions.visible
import com.taltelin.mobile.R
import com.taltelin.mobile.addressbook.ui.AddressBookActivity
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.checkout.ClickListManager
import com.taltelin.mobile.chooseDestiny.ui.ChooseDestinyActivity
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.customer.profile.util.CustomerProfileUtil
import com.taltelin.mobile.fragments.common.AbstractBottomSheetDialogFragment
import com.taltelin.mobile.fragments.common.FragmentHelper
import com.taltelin.mobile.instore.ui.controller.InStoreOnBoardingActivity
import com.taltelin.mobile.instore.ui.view.InStoreOnBoardingFragment
import com.taltelin.mobile.instorereservation.ReservationDialog
import com.taltelin.mobile.instorereservation.view.InStoreReservationDialogFragment
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.ModalityType.DELIVERY
import com.taltelin.mobile.modality.ModalityType.IN_STORE
import com.taltelin.mobile.modality.ModalityType.PICKUP
import com.taltelin.mobile.modality.ModalityType.SHIP
import com.taltelin.mobile.modality.adapter.BottomModalityAdapter
import com.taltelin.mobile.modality.data.ModalityLocationState
import com.taltelin.mobile.modality.data.ModalityOption
import com.taltelin.mobile.modality.data.ModalityViewState
import com.taltelin.mobile.modality.data.UserModalityManager
import com.taltelin.mobile.modality.viewmodel.BottomModalityViewModel
import com.taltelin.mobile.ui.dialog.AbstractDialogFragment
import com.taltelin.mobile.ui.dialog.AlertDialogFragment
import com.taltelin.mobile.util.BootstrapNotifier

import java.util.Locale

import javax.inject.Inject

import kotlinx.coroutines.Job

/**
 * A Bottom Sheet Fragment that shows a modality selection picker
 */
class ModalityBottomSheetFragment : AbstractBottomSheetDialogFragment(),
       BottomModalityAdapter.ModalityListener,
       ReservationDialog.Listener {

    @Inject internal lateinit var configurationComponent: ConfigurationComponent
    /**
     * Its forceReservationCheck flag is set by onReserved and read in onActivityResult to decide
     * whether the next onResume reloads data.
     */
    @Inject internal lateinit var clickListManager: ClickListManager
    /**
     * Must be injected before modalityViewModel is first read, because the delegate below builds
     * the view model with it.
     */
    @Inject internal lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject internal lateinit var userModalityManager: UserModalityManager
    /**
     * Each bootstrap event it emits restarts the view model through bootstrapRefreshed.
     */
    @Inject internal lateinit var bootstrapNotifier: BootstrapNotifier

    /**
     * Scoped to the host activity, so other fragments of that activity share this instance and it
     * outlives this sheet.
     */
    private val modalityViewModel: BottomModalityViewModel by activityViewModels {
        viewModelFactory
    }

    /**
     * Holds the IN_STORE option from the latest view state. It stays null until the first state
     * arrives, so shopInStore does nothing before then.
     */
    private var inStoreModality: ModalityOption? = null
    /**
     * The modality shown as chosen, or null when nothing is chosen or the user is defaulted. It
     * drives the reservation label and visibility, the change-location click and the picker type.
     */
    private var selectedModalityType: ModalityType? = null
    /**
     * Mirrors the view model's updating flag; while true, onDismiss skips the real dismissal.
     */
    private var isLoading = false

    /**
     * Lazy because it reads hideStoreBasedFeatures from the view model, which needs the injected
     * factory; its first use is in onViewCreated.
     */
    private val modalityAdapter: BottomModalityAdapter by lazy {
        BottomModalityAdapter(this, modalityViewModel.hideStoreBasedFeatures)
    }

    /**
     * Whether data should be loaded again in [onResume]. Starts as true; [onActivityResult] sets it from the
     * click list manager and [onResume] resets it to true afterwards.
     */
    private var shouldRefreshData = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the sheet's frameless style and theme here, before the dialog is created from
        // them.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.BottomSheetDialogTheme)
    }

    /**
     * Bootstrap has called us. Notify the view model
     */
    private fun bootstrapRefreshed(): Job = modalityViewModel.start()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_modality_bottomsheet, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observers tied to viewLifecycleOwner deliver only once that lifecycle starts, which is
        // after this method returns, so the adapter is attached before the first state reaches
        // updateView.
        setUpObservers()
        with(requireView().findViewById<RecyclerView>(R.id.modality_recycler_view)) {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            hasFixedSize()
            // Turning off change animations makes a rebind on selection change swap content
            // without a crossfade.
            itemAnimator = DefaultItemAnimator().apply { supportsChangeAnimations = false }
            adapter = modalityAdapter
        }
        requireView().findViewById<Button>(R.id.change_location_button).setOnClickListener { changeLocationClick() }
        requireView().findViewById<CardView>(R.id.modality_card_cell).setOnClickListener { shopInStore() }
        requireView().findViewById<Button>(R.id.make_reservation_button).setOnClickListener { navigateToReserveTime() }
        // A tap on the sheet's root layout closes it, just like the chevron below.
        requireView().findViewById<ConstraintLayout>(R.id.modality_bottom_sheet).setOnClickListener { dismiss() }
        requireView().findViewById<ImageButton>(R.id.chevron_mark).setOnClickListener { dismiss() }

        // When store-based features are hidden, the whole bottom area, including the in-store
        // card, is removed from layout.
        if (modalityViewModel.hideStoreBasedFeatures) {
            requireView().findViewById<View>(R.id.bottom_base).visibility = View.GONE
        }
    }

    /**
     * While an update is running, dismissal requests are dropped, so the sheet stays open until
     * showLoading closes it.
     */
    override fun onDismiss(dialog: DialogInterface) {
        if (!isLoading) {
            super.onDismiss(dialog)
        }
    }

    private fun setUpObservers() {
        modalityViewModel.modalityLiveData.observe(viewLifecycleOwner, { modalityViewState ->
            updateView(modalityViewState)
        })
        // dismissOnComplete is true, so the end of a modality update closes the sheet, but only if
        // it is resumed at that moment.
        modalityViewModel.updatingLiveData.observe(viewLifecycleOwner, { updatingModality ->
            showLoading(updatingModality, true)
        })
        // The view model answers a change-location click through this stream, and changeLocation
        // routes the answer.
        modalityViewModel
            .changeLocationLiveData
            .observe(viewLifecycleOwner, ::changeLocation)
        modalityViewModel
            .modalityNotAvailableLiveData
            .observe(viewLifecycleOwner, ::modalityNotAvailable)
        bootstrapNotifier
            .bootstrapSingleEvent
            .observe(viewLifecycleOwner, { bootstrapRefreshed() })
    }

    /**
     * Any type other than DELIVERY, null included, gets the ship message. Only the negative button
     * (change address) acts: it opens the address book for the same type, while continue shopping
     * just closes the alert.
     */
    private fun modalityNotAvailable(modalityType: ModalityType?) {
        val info = if (modalityType == DELIVERY) {
            R.string.modality_delivery_not_available_at_address
        } else {
            R.string.modality_ship_not_available_at_address
        }
        AlertDialogFragment.alertDialogFragment(
            getString(R.string.continue_shopping),
            getString(info))
            .withCancelButton(getString(R.string.modality_change_addreess))
            .withClickListener(object : AlertDialogFragment.AlertDialogClickListener {
                override fun onClick(dialogId: Int, whichButton: Int) {
                    if (whichButton == DialogInterface.BUTTON_NEGATIVE) {
                        navigateToAddress(modalityType)
                    }
                }
            }, REQUEST_DIALOG_LISTENER)
            .build()
            .show(requireActivity().supportFragmentManager, "AlertDialogWithListener")
    }

    // Updates the modality selection in the database and coordinates view synch-ing
    private fun updateSelection() {
        // Saves only when an option in the adapter's current selection is both selected and has
        // preferences. The whole selection object is sent to the view model, not just that option.
        val currentSelection = modalityAdapter.currentSelection
        val selectedModality =
            currentSelection?.modalityOptions?.firstOrNull { it.isSelected && it.hasModalityPreferences }
        selectedModality?.let {
            // Without the argument set by build, the analytics page defaults to Home.
            val pageName = arguments?.getParcelable<AnalyticsPageName>(EXTRA_ANALYTICS_PAGE_NAME)
                ?: AnalyticsPageName.HomePages.Home

            modalityViewModel.updateModality(
                currentSelection ?: return,
                pageName
            )
        }
    }

    private fun shopInStore() {
        // Does nothing until updateView has stored an in-store option.
        inStoreModality?.apply {
            if (hasModalityPreferences) {
                // Clears the other options first so that, after isSelected is set,
                // setShopInStoreBackground (via onModalitySelected) sees this as the only selected
                // option.
                modalityAdapter.resetAllSelected()
                isSelected = true
            }
            onModalitySelected(this)
            // A shopper who shops in store for the first time is shown what the store mode offers.
            if (hasModalityPreferences &&
                !taltelinContext.preferencesManager.getBoolean(InStoreOnBoardingFragment.IN_STORE_ON_BOARDING_PREF, false)
            ) {
                // Launched only when the onboarding preference is false or absent (default false),
                // and only for options with preferences.
                startActivity(InStoreOnBoardingActivity.buildInStoreOnBoarding(requireContext(), InStoreOnBoardingActivity.InStoreOnBoarding.EGGPLANT))
            }
        }
    }

    /**
     * EDIT_ADDRESS opens the address book, FIND_PICKUP and FIND_STORE open the store picker, and
     * DECIDE_LATER closes the sheet; a null state does nothing.
     */
    private fun changeLocation(changeLocationType: ModalityLocationState?) {
        changeLocationType?.let {
            when (it) {
                ModalityLocationState.EDIT_ADDRESS -> {
                    navigateToAddress(selectedModalityType)
                }
                ModalityLocationState.FIND_PICKUP,
                ModalityLocationState.FIND_STORE -> {
                    navigateToModalityPicker(selectedModalityType)
                }
                ModalityLocationState.DECIDE_LATER -> dismiss()
            }
        }
    }

    /**
     * skipDefaultPreferences is passed on as hideCurrentSelected. Only selectModalityPreference
     * sets it to true; the change-location path keeps the false default.
     */
    private fun navigateToModalityPicker(modalityType: ModalityType?, skipDefaultPreferences: Boolean = false) {
        modalityViewModel.sendStartNavigateScenario(getString(R.string.common_change_store).lowercase(Locale.getDefault()))
        // The result comes back through onActivityResult, which dismisses the sheet.
        startActivityForResult(ModalityOptionsSelectorActivity.buildIntent(
            context = requireContext(),
            modalityType = modalityType,
            hideCurrentSelected = skipDefaultPreferences
        ), REQUEST_CODE_CHANGE_IN_STORE_LOCATION)
    }

    private fun updateView(modalityViewState: ModalityViewState?) {
        modalityViewState?.let {
            modalityAdapter.updateData(it)
            // Uses first, so a view state without an IN_STORE option throws NoSuchElementException
            // here.
            setInStore(it.modalityOptions.first { it.modalityType == IN_STORE })
            /**
             * Priority # 1 user defaulted modality
             * Priority # 2 anything selected
             * Priority # 3 decide later selection
             */
            val modalityOption = it.modalityOptions.firstOrNull { it.isSelected }
            // modalityIconTint is a theme attribute id; getIconTintColor turns it into a color
            // resource id before getColorCompat loads the color.
            requireView().findViewById<ImageView>(R.id.shopping_image)
                .imageTintList = ColorStateList.valueOf(
                requireContext().getColorCompat(
                    getIconTintColor(modalityViewModel.modalityIconTint)
                )
            )
            // For a defaulted user, both the hint and the change-location button are hidden.
            requireView().findViewById<TextView>(R.id.peek_hint_text).isVisible =
                !modalityViewModel.isUserDefaulted
            requireView().findViewById<Button>(R.id.change_location_button).isVisible =
                !modalityViewModel.isUserDefaulted
            when {
                // A defaulted user sees the default modality's icon and text, and both the local
                // choice and the adapter's selection are cleared.
                modalityViewModel.isUserDefaulted -> {
                    requireView().findViewById<ImageView>(R.id.shopping_image)
                        .setImageResource(modalityViewModel.getModalityIcon(ModalityType.defaultModalityType))
                    requireView().findViewById<TextView>(R.id.shopping_at_text).text =
                        modalityViewModel.getModalityText(ModalityType.defaultModalityType)
                    selectedModalityType = null
                    modalityAdapter.resetAllSelected()
                }
                // The first selected option fills the button, title, hint and icon, and becomes
                // selectedModalityType.
                modalityOption != null -> {
                    requireView().findViewById<Button>(R.id.change_location_button).text =
                        getLocationText(modalityOption.modalityType)
                    requireView().findViewById<TextView>(R.id.shopping_at_text).text =
                        modalityOption.modalityType.displayName
                    requireView().findViewById<TextView>(R.id.peek_hint_text)
                        .apply {
                            visible()
                            text = modalityOption.modalityAvailability
                            contentDescription =
                                "${modalityOption.modalityType.displayName} ${modalityOption.modalityAvailability}"
                        }
                    requireView().findViewById<ImageView>(R.id.shopping_image).isVisible = true
                    requireView().findViewById<ImageView>(R.id.shopping_image).setImageResource(modalityOption.modalityImage)
                    selectedModalityType = modalityOption.modalityType
                }
                else -> {
                    // With nothing selected, the sheet shows the decide-later and shop-your-way
                    // texts and hides the icon.
                    selectedModalityType = null
                    requireView()
                        .findViewById<Button>(R.id.change_location_button).text =
                        getString(R.string.modality_decide_later)
                    requireView().findViewById<TextView>(R.id.shopping_at_text).text =
                        getString(R.string.modality_shop_your_way)
                    requireView().findViewById<TextView>(R.id.peek_hint_text)
                        .apply {
                            text = getString(R.string.modality_choose_your_way)
                            // Built from shopping_at_text, which is set just above, so these two
                            // steps must stay in this order.
                            contentDescription =
                                "${requireView().findViewById<TextView>(R.id.shopping_at_text).text} ${text}"
                        }
                    requireView().findViewById<ImageView>(R.id.shopping_image).isVisible = false
                }
            }
            // Runs after the when block because it looks up the option matching the
            // selectedModalityType that the block just set.
            setReservationText(it)
            // Always passes the IN_STORE option, whatever is selected; the view model decides,
            // using selectedModalityType as well.
            setReservationVisibility(
                modalityOptions = it.modalityOptions.firstOrNull { it.modalityType == IN_STORE }
            )
        }
    }

    private fun navigateToAddress(modalityType: ModalityType?) {
        modalityViewModel.sendStartNavigateScenario(getString(R.string.common_change_location).lowercase(Locale.getDefault()))
        // isModalityFlow marks the address book as opened from this picker. Its result lands in
        // onActivityResult.
        startActivityForResult(
            AddressBookActivity.buildSelectAddressIntent(requireContext(),
            modalityType, isModalityFlow = true),
            REQUEST_CODE_CHANGE_ADDRESS
        )
    }

    private fun navigateToReserveTime() {
        // A user not authenticated with a shopper card is sent to ChooseDestinyActivity instead of
        // making a reservation.
        if (!CustomerProfileUtil.isAuthenticatedWithShopperCard(taltelinContext)) {
            startActivity(ChooseDestinyActivity.buildChooseDestinyActivity(requireActivity()))
        } else {
            modalityViewModel.sendStartNavigateScenario(requireView().findViewById<Button>(R.id.make_reservation_button).text.toString())
            buildReservationDialogFragment()
        }
    }

    private fun buildReservationDialogFragment() {
        // Does nothing unless in-store is the current choice.
        if (selectedModalityType == IN_STORE) {
            // Reuses an existing dialog with this tag if there is one. The casts below require
            // that fragment to be both a ReservationDialog and an AbstractDialogFragment.
            val reservationFragment = FragmentHelper.getFragmentByTag(
                requireActivity(),
                "InStoreReservationDialogFragment"
            ) ?: InStoreReservationDialogFragment.build()

            (reservationFragment as ReservationDialog).attachListener(this)
            (reservationFragment as AbstractDialogFragment).run {
                // The listener is reattached in every case so onReserved reaches this sheet, but
                // the dialog is shown only if it is not already added, so a second tap cannot add
                // it twice.
                if (!isAdded) {
                    this.show(
                        this@ModalityBottomSheetFragment.requireActivity().supportFragmentManager,
                        "InStoreReservationDialogFragment"
                    )
                }
            }
        }
    }

    private fun setReservationVisibility(modalityOptions: ModalityOption?) {
        requireView()
            .findViewById<Button>(R.id.make_reservation_button)
            .setVisibility(
                if (modalityViewModel.showReservationOption(
                        selectedModalityType = selectedModalityType,
                        option = modalityOptions
                    )
                )
                    View.VISIBLE
                else
                    View.GONE
            )
    }

    /**
     * isLoading is always updated. The progress bar and dismissal change only while resumed, so an
     * update that ends while paused leaves the sheet open but no longer blocks dismissal.
     */
    private fun showLoading(showLoading: Boolean, dismissOnComplete: Boolean = false) {
        isLoading = showLoading
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            requireView()
                .findViewById<ProgressBar>(R.id.progress_bar).isVisible =
                showLoading
            if (!showLoading) {
                if (dismissOnComplete) {
                    dismiss()
                }
            }
        }
    }

    /*
       Sets the Reservation Button Label
     */
    private fun setReservationText(modalityViewState: ModalityViewState) {
        // If selectedModalityType is null or has no matching option, the button keeps its previous
        // label.
        modalityViewState.modalityOptions
            .firstOrNull { it.modalityType == selectedModalityType }
            ?.apply {
                requireView().findViewById<Button>(R.id.make_reservation_button).text =
                    if (this.hasReservation) {
                        getString(R.string.modality_change_reservation)
                    } else {
                        getString(R.string.modality_make_reservation)
                    }
            }
    }

    private fun changeLocationClick() {
        // Only reports the click; the view model's reply comes back through
        // changeLocationLiveData.
        modalityViewModel.changeLocationClicked(selectedModalityType)
    }

    @ColorRes
    private fun getIconTintColor(attrId: Int): Int {
        val outValue = TypedValue()
        // With resolveRefs true, the attribute is followed through references to the color
        // resource that its id names.
        requireContext().theme.resolveAttribute(attrId, outValue, true)
        return outValue.resourceId
    }

    /**
     * Gets the text for the location bottom button
     */
    private fun getLocationText(modalityType: ModalityType): String =
        when (modalityType) {
            // IN_STORE and PICKUP show change store; SHIP and DELIVERY show change location.
            IN_STORE, ModalityType.PICKUP ->
                getString(R.string.modality_change_store)
            else ->
                getString(R.string.modality_change_location)
        }

    private fun setInStore(inStore: ModalityOption) {
        inStoreModality = inStore
        setShopInStoreBackground(inStore)
    }

    /**
     * Called by the in-store reservation dialog through the listener attached in
     * buildReservationDialogFragment.
     */
    override fun onReserved() {
        // tell the click list manager to check reservations.
        clickListManager.forceReservationCheck = true

        // setup view again to reflect changes.
        modalityViewModel.start()
    }

    /**
     * We need to know whether or not to request data in [onResume].
     *
     * Since the onActivityResult method is called before [onResume] we have a trace to let the app know that or not
     * the data must be refreshed.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(
            requestCode,
            resultCode,
            data
        )
        // Runs before onResume. A true forceReservationCheck keeps the reload; false skips exactly
        // one reload.
        shouldRefreshData = clickListManager.forceReservationCheck
        // Every result code and request code closes the sheet, cancellation included; both request
        // codes are treated alike.
        dismiss()
    }

    override fun onResume() {
        super.onResume()
        // A skipped reload resets the flag, so only the first onResume after a result is affected.
        if (shouldRefreshData) {
            modalityViewModel.start()
        } else {
            shouldRefreshData = true
        }
    }

    /**
     * Reached from adapter taps and from shopInStore. An option with preferences, for a user who
     * is not defaulted, is applied in place; otherwise the shopper is sent to choose one.
     */
    override fun onModalitySelected(option: ModalityOption) {
        if (!modalityViewModel.isUserDefaulted && option.hasModalityPreferences) {
            updateSelectedModalityView(option)
        } else {
            selectModalityPreference(option)
        }
    }

    private fun selectModalityPreference(modalityOption: ModalityOption) {
        // Covers all four modality types: PICKUP and IN_STORE open the store picker without the
        // current default, and SHIP and DELIVERY open the address book.
        when (modalityOption.modalityType) {
            PICKUP,
            IN_STORE -> {
                navigateToModalityPicker(modalityOption.modalityType, skipDefaultPreferences = true)
            }
            SHIP,
            DELIVERY -> navigateToAddress(modalityOption.modalityType)
        }
    }

    /**
     * Redraws the same views as the selected-option branch of updateView, then refreshes the
     * in-store card and saves through updateSelection.
     */
    private fun updateSelectedModalityView(modalityOption: ModalityOption) {
        selectedModalityType = modalityOption.modalityType
        setReservationVisibility(
            modalityOptions = modalityOption
        )
        requireView().findViewById<Button>(R.id.change_location_button).text =
            getLocationText(modalityOption.modalityType)
        requireView().findViewById<TextView>(R.id.shopping_at_text).text =
            modalityOption.modalityType.displayName
        requireView().findViewById<TextView>(R.id.peek_hint_text).apply {
            text = modalityOption.modalityAvailability
            contentDescription = "${modalityOption.modalityType.displayName} ${modalityOption.modalityAvailability}"
        }
        requireView().findViewById<ImageView>(R.id.shopping_image).apply {
            isVisible = true
            setImageResource(modalityOption.modalityImage)
        }
        setShopInStoreBackground(modalityOption)
        updateSelection()
    }

    private fun setShopInStoreBackground(modalityOption: ModalityOption) {
        // The card looks selected only for a user who is not defaulted, when this option is
        // IN_STORE and selected. Passing any other option gives the card its unselected look.
        val selected = !modalityViewModel.isUserDefaulted &&
            modalityOption.modalityType == IN_STORE && modalityOption.isSelected
        val textColor =
            if (selected)
                resolveColorAttribute(requireContext(), com.taltelin.mobile.modality.R.attr.inkInverse)
            else
                resolveColorAttribute(requireContext(), com.taltelin.mobile.modality.R.attr.inkAction)

        val drawable = if (selected) {
            ContextCompat.getDrawable(
                requireContext(), R.drawable.modality_bottom_selected
            )
        } else {
            ContextCompat.getDrawable(
                requireContext(), R.drawable.modality_bottom_background
            )
        }
        // The background, title color and icon tint switch together, so the card's text and icon
        // stay readable on either background.
        requireView()
            .findViewById<ConstraintLayout>(R.id.modality_card_container)
            .background = drawable
        requireView().findViewById<TextView>(R.id.modality_title).setTextColor(textColor)
        requireView().findViewById<ImageView>(R.id.modality_image).imageTintList = ColorStateList.valueOf(textColor)
    }

    companion object {
        /**
         * Key for the AnalyticsPageName parcelable that build stores and updateSelection reads.
         */
        const val EXTRA_ANALYTICS_PAGE_NAME = "EXTRA_ANALYTICS_PAGE_NAME"

        /** The tag used to store the fragment */
        const val FRAGMENT_TAG = "MODALITY_BOTTOM_SHEET_FRAGMENT_TAG"
        /**
         * Request codes for the two activities launched for a result.
         */
        private const val REQUEST_CODE_CHANGE_ADDRESS = 1096
        private const val REQUEST_CODE_CHANGE_IN_STORE_LOCATION = 1099
        /**
         * Identifies the not-available alert's click listener.
         */
        private const val REQUEST_DIALOG_LISTENER = 1095

        /**
         * Factory that stores the page name in the arguments, so it can be read again later by
         * updateSelection.
         */
        @JvmStatic
        fun build(
            pageName: AnalyticsPageName
        ) = ModalityBottomSheetFragment().apply {
            arguments = Bundle().apply { putParcelable(EXTRA_ANALYTICS_PAGE_NAME, pageName) }
        }
    }
}
