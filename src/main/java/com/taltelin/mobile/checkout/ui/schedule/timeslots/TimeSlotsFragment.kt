/*
 * Shows a delivery time-slot picker whose whole layout is driven by two LiveData streams from
 * TimeSlotsViewModel: one carries the modality type and one carries the slot-loading state. A
 * horizontal date list and a vertical time list are linked through adapter host callbacks. Picking
 * a date reloads the time adapter and toggles the "view more" button. Date picks, time picks and
 * both checkboxes are forwarded to the view model. The adapters are built in onCreate and attached
 * in onViewCreated, and observers are bound to the view lifecycle because every handler calls
 * requireView().
 */
package com.taltelin.mobile.checkout.ui.schedule.timeslots

import android.content.ActivityNotFoundException
import android.os.Bundle
import android.view.View

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.taltelin.mobile.R
import com.taltelin.mobile.banner.BannerizeHelper
import com.taltelin.mobile.checkout.domain.DateSlotWrapper
import com.taltelin.mobile.checkout.domain.TimeSlotWrapper
import com.taltelin.mobile.checkout.ui.ordermethod.InstacartAdditionalDetailsDialog
import com.taltelin.mobile.checkout.ui.schedule.timeslots.TimeSlotsViewModel.DeliveryPartner
import com.taltelin.mobile.checkout.ui.schedule.timeslots.TimeSlotsViewModel.TimeSlotDataWrapper
import com.taltelin.mobile.checkout.ui.schedule.timeslots.adapters.TimeSlotsDateAdapter
import com.taltelin.mobile.checkout.ui.schedule.timeslots.adapters.TimeSlotsTimeAdapter
import com.taltelin.mobile.components.recyclerview.PaddedDividerItemDecoration
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.fragments.common.AbstractFragment
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.ui.util.GUIUtil
import com.taltelin.mobile.util.IntentUtil
import com.taltelin.mobile.util.app.TextViewHelper

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_scheduling_time_slots.view.*

/**
 * Fragment to show available time slots to select.
 */
class TimeSlotsFragment : AbstractFragment(), TimeSlotsDateAdapter.TimeSlotDateAdapterHost,
  TimeSlotsTimeAdapter.TimeSlotTimeAdapterHost {

  // Passed to BannerizeHelper when the FAQ URL is built, so it must be injected before any
  // learn-more link is tapped.
  @Inject
  internal lateinit var banner: TaltelinBanner

  // Read lazily by the viewModels delegate, so injection must finish before viewModel is first
  // touched in onViewCreated.
  @Inject
  internal lateinit var viewModelFactory: ViewModelProvider.Factory

  // The factory lambda runs only on first access, and the view model is scoped to this fragment
  // rather than to its view.
  private val viewModel by viewModels<TimeSlotsViewModel> { viewModelFactory }

  // Held on the fragment, not the view, so a recreated view reattaches the same adapter instances
  // along with their current contents.
  private lateinit var dateAdapter: TimeSlotsDateAdapter
  private lateinit var timeAdapter: TimeSlotsTimeAdapter

  // viewLifecycleOwner removes these observers when the view is destroyed. LiveData also
  // dispatches only once the owner is at least STARTED, so no handler runs before the recycler
  // views are wired up below.
  private fun setupObservers() {
    viewModel.modalityTypeData.observe(viewLifecycleOwner, Observer {
      handleViewConfig(it)
    })
    viewModel.timeSlotDataWrapperLD.observe(viewLifecycleOwner, Observer {
      handleTimeSlotData(it)
    })
  }

  // setHasStableIds must be called before an adapter has registered observers, which is why it
  // happens here before either adapter is attached to a RecyclerView.
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    dateAdapter = TimeSlotsDateAdapter(this).apply {
      setHasStableIds(true)
    }

    timeAdapter = TimeSlotsTimeAdapter(this).apply {
      setHasStableIds(true)
    }
  }

  // Observers are registered first. No value can arrive before onViewCreated returns, so the
  // adapter and listener setup that follows still completes before any handler touches the views.
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    setupObservers()
    super.onViewCreated(view, savedInstanceState)
    viewModel.getViewConfig()
    requireView().time_slots_date_recycler_view.layoutManager =
      LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    requireView().time_slots_date_recycler_view.adapter = dateAdapter
    requireView().time_slots_time_recycler_view.layoutManager =
      LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    requireView().time_slots_time_recycler_view.adapter = timeAdapter
    // The same 8-size dimension is passed for both padding arguments, and the decoration also
    // receives timeAdapter.
    requireView().time_slots_time_recycler_view.addItemDecoration(
      PaddedDividerItemDecoration(
        context,
        timeAdapter,
        com.taltelin.mobile.checkout.R.dimen.kds_size_8,
        com.taltelin.mobile.checkout.R.dimen.kds_size_8
      )
    )

    // The button expands the time list and hides itself. onDateSelected shows it again only when a
    // date has more than five slots and the adapter is not expanded.
    requireView().time_slots_view_more_time.setOnClickListener {
      timeAdapter.expandTimeSlots()
      requireView().time_slots_view_more_time.visibility = View.GONE
      viewModel.onViewMoreTimesSelected()
    }

    // These listeners fire only on changes, so the checkbox's starting value is pushed explicitly
    // at the end of this method.
    requireView().times_slots_terms_check.setOnCheckedChangeListener { _, isChecked ->
      viewModel.updateTermsAndConditionsCheck(isChecked)
    }

    requireView().instacart_touchless_delivery_checkbox.setOnCheckedChangeListener { _, isChecked ->
      viewModel.updateTouchlessDeliveryCheck(isChecked)
    }

    // Push the checkbox's current state to the view model.
    viewModel.updateTermsAndConditionsCheck(requireView().times_slots_terms_check.isChecked)
  }

  // Only DELIVERY is handled; any other modality throws IllegalStateException, so this screen
  // accepts delivery alone.
  private fun handleViewConfig(modalityType: ModalityType) {
    when (modalityType) {
      ModalityType.DELIVERY -> handleDeliveryView()
      else -> throw IllegalStateException("Invalid modality type for timeslots: $modalityType")
    }
  }

  // Hides the warning, terms card and logo until slot data arrives. The DeliveryTimeSlots branch
  // shows the card and warning again, and handleDeliveryPartner decides the logo.
  private fun handleDeliveryView() {
    requireView().time_slot_warning_message.visibility = View.GONE
    requireView().time_slots_terms_card.visibility = View.GONE
    requireView().time_slots_delivery_logo.visibility = View.GONE

    TextViewHelper.createThemedTappableTextView(
      requireView().time_slots_terms_text,
      R.string.time_slots_terms_text,
      R.string.time_slots_learn_more_about_delivery,
      View.OnClickListener {
        linkToWebDeliveryFaqs()
      }
    )
  }

  // This variant shows no logo, links to the web FAQ and hides both extra bullets, undoing
  // anything an earlier partner emission made visible.
  private fun handleHomeDeliveryTerms() {
    requireView().time_slots_delivery_logo.visibility = View.GONE

    TextViewHelper.createThemedTappableTextView(
      requireView().time_slots_terms_text,
      R.string.time_slots_terms_text,
      R.string.time_slots_learn_more_about_delivery,
      View.OnClickListener {
        linkToWebDeliveryFaqs()
      }
    )
    requireView().time_slots_nuro_bullet_one.visibility = View.GONE
    requireView().time_slots_nuro_bullet_two.visibility = View.GONE
  }

  // This variant sets and shows a logo with its accessibility description, links to the web FAQ
  // and shows both extra bullets.
  private fun handleNuroDeliveryTerms() {
    requireView().time_slots_delivery_logo.setImageResource(R.drawable.nuro_logo_image)
    requireView().time_slots_delivery_logo.contentDescription =
      getString(R.string.time_slots_nuro_logo_accessibility)
    requireView().time_slots_delivery_logo.visibility = View.VISIBLE

    TextViewHelper.createThemedTappableTextView(
      requireView().time_slots_terms_text,
      R.string.time_slots_terms_text,
      R.string.time_slots_learn_more_about_delivery,
      View.OnClickListener {
        linkToWebDeliveryFaqs()
      }
    )
    requireView().time_slots_nuro_bullet_one.visibility = View.VISIBLE
    requireView().time_slots_nuro_bullet_two.visibility = View.VISIBLE
  }

  // This variant shows its own logo, and its learn-more tap opens an in-app dialog instead of a
  // browser; both extra bullets are hidden.
  private fun handleInstacartDeliveryTerms() {
    requireView().time_slots_delivery_logo.setImageResource(R.drawable.ic_instacart_logo)
    requireView().time_slots_delivery_logo.contentDescription =
      getString(R.string.time_slots_instacart_logo_accessibility)
    requireView().time_slots_delivery_logo.visibility = View.VISIBLE

    TextViewHelper.createThemedTappableTextView(
      requireView().time_slots_terms_text,
      R.string.time_slots_terms_text,
      R.string.time_slots_learn_more_about_delivery,
      View.OnClickListener {
        showInstacartFaqs()
      }
    )
    requireView().time_slots_nuro_bullet_one.visibility = View.GONE
    requireView().time_slots_nuro_bullet_two.visibility = View.GONE
  }

  // The analytic fires even when the fragment has no context. In that case nothing else happens.
  private fun linkToWebDeliveryFaqs() {
    viewModel.fireLearnMoreAnalytic()

    context?.let {
      val deliveryFaqsUrl = BannerizeHelper.bannerize(
        it.getString(R.string.time_slots_delivery_faqs_url),
        banner
      )

      // Build the Intent to open up the delivery faqs page.
      val intent = IntentUtil.buildIntentForOpeningWebpage(
        deliveryFaqsUrl
      )

      // With no app able to open the URL, startActivity throws ActivityNotFoundException, which is
      // turned into an on-screen message instead of a crash.
      try {
        it.startActivity(intent)
      } catch (e: ActivityNotFoundException) {
        GUIUtil.displayMessage(
          it,
          getString(R.string.error_no_browser_client)
        )
      }
    }
  }

  private fun showInstacartFaqs() {
    viewModel.fireLearnMoreAnalytic()
    // isCancelable = false stops back presses and outside touches from dismissing the dialog.
    val dialog = InstacartAdditionalDetailsDialog.build().apply {
      setStyle(DialogFragment.STYLE_NO_TITLE, com.taltelin.mobile.checkout.R.style.Theme_AlertDialog_Action)
      isCancelable = false
    }
    dialog.showDialogInActivity(activity)
  }

  // Each branch sets the logo, the learn-more target and the bullet visibility together. The
  // DeliveryTimeSlots branch hides the touchless card before calling this, so the card stays
  // hidden for every partner except the one that shows it here.
  private fun handleDeliveryPartner(deliveryPartner: DeliveryPartner) {
    when (deliveryPartner) {
      DeliveryPartner.HomeDelivery -> handleHomeDeliveryTerms()
      DeliveryPartner.NuroDelivery -> handleNuroDeliveryTerms()
      DeliveryPartner.InstacartDelivery -> {
        handleInstacartDeliveryTerms()
        requireView().instacart_touchless_card.visibility = View.VISIBLE
      }
      else -> {
        // NO-OP
      }
    }
  }

  // Every state sets the visibility of the full view set explicitly, so nothing from the previous
  // state leaks through. modalityType is read up front although only NoTimeSlots uses it.
  private fun handleTimeSlotData(timeSlotDataWrapper: TimeSlotDataWrapper) {
    val modalityType = viewModel.getModalityType()
    when (timeSlotDataWrapper) {
      // Everything is hidden except the progress indicator.
      TimeSlotDataWrapper.Loading -> {
        requireView().time_slots_error_view.visibility = View.GONE
        requireView().time_slots_date_time_divider_top.visibility = View.GONE
        requireView().time_slots_date_time_divider_bottom.visibility = View.GONE
        requireView().time_slots_reservation_warning.visibility = View.GONE
        requireView().time_slots_time_recycler_view.visibility = View.GONE
        requireView().time_slots_date_recycler_view.visibility = View.GONE
        requireView().time_slots_no_slots_image.visibility = View.GONE
        requireView().time_slots_no_slots_text.visibility = View.GONE
        requireView().time_slots_view_more_time.visibility = View.GONE
        requireView().time_slot_warning_message.visibility = View.GONE
        requireView().time_slots_terms_card.visibility = View.GONE
        requireView().instacart_touchless_card.visibility = View.GONE
        requireView().loyal_customer_message.visibility = View.GONE
        requireView().time_slots_slots_progress.visibility = View.VISIBLE
      }
      TimeSlotDataWrapper.Error -> {
        requireView().time_slots_date_time_divider_top.visibility = View.GONE
        requireView().time_slots_date_time_divider_bottom.visibility = View.GONE
        requireView().time_slots_reservation_warning.visibility = View.GONE
        requireView().time_slots_time_recycler_view.visibility = View.GONE
        requireView().time_slots_date_recycler_view.visibility = View.GONE
        requireView().time_slots_no_slots_image.visibility = View.GONE
        requireView().time_slots_no_slots_text.visibility = View.GONE
        requireView().time_slots_view_more_time.visibility = View.GONE
        requireView().time_slot_warning_message.visibility = View.GONE
        requireView().time_slots_terms_card.visibility = View.GONE
        requireView().instacart_touchless_card.visibility = View.GONE
        requireView().time_slots_slots_progress.visibility = View.GONE
        requireView().loyal_customer_message.visibility = View.GONE
        // The retry listener is set again on each error emission, replacing the previous one, and
        // it stays attached after the view is hidden.
        requireView().time_slots_error_view.setOnClickListener {
          viewModel.retry()
        }
        requireView().time_slots_error_view.visibility = View.VISIBLE
      }
      TimeSlotDataWrapper.NoTimeSlots -> {
        requireView().time_slots_date_time_divider_top.visibility = View.GONE
        requireView().time_slots_date_time_divider_bottom.visibility = View.GONE
        requireView().time_slots_reservation_warning.visibility = View.GONE
        requireView().time_slots_time_recycler_view.visibility = View.GONE
        requireView().time_slots_date_recycler_view.visibility = View.GONE
        requireView().time_slots_view_more_time.visibility = View.GONE
        requireView().time_slot_warning_message.visibility = View.GONE
        requireView().time_slots_terms_card.visibility = View.GONE
        requireView().instacart_touchless_card.visibility = View.GONE
        requireView().time_slots_slots_progress.visibility = View.GONE
        requireView().time_slots_error_view.visibility = View.GONE
        requireView().loyal_customer_message.visibility = View.GONE
        // getNoTimeSlotMessage throws for any modality other than DELIVERY, matching
        // handleViewConfig.
        requireView().time_slots_no_slots_text.text = getNoTimeSlotMessage(modalityType)
        requireView().time_slots_no_slots_image.visibility = View.VISIBLE
        requireView().time_slots_no_slots_text.visibility = View.VISIBLE
      }
      TimeSlotDataWrapper.NoAddress -> {
        requireView().time_slots_date_time_divider_top.visibility = View.GONE
        requireView().time_slots_date_time_divider_bottom.visibility = View.GONE
        requireView().time_slots_reservation_warning.visibility = View.GONE
        requireView().time_slots_time_recycler_view.visibility = View.GONE
        requireView().time_slots_date_recycler_view.visibility = View.GONE
        requireView().time_slots_view_more_time.visibility = View.GONE
        requireView().time_slot_warning_message.visibility = View.GONE
        requireView().time_slots_terms_card.visibility = View.GONE
        requireView().instacart_touchless_card.visibility = View.GONE
        requireView().time_slots_slots_progress.visibility = View.GONE
        requireView().time_slots_error_view.visibility = View.GONE
        requireView().loyal_customer_message.visibility = View.GONE
        // Reuses the same image and text views as NoTimeSlots, with a different message.
        requireView().time_slots_no_slots_text.text =
          getString(R.string.time_slots_no_address_entered_error)
        requireView().time_slots_no_slots_image.visibility = View.VISIBLE
        requireView().time_slots_no_slots_text.visibility = View.VISIBLE
      }
      is TimeSlotDataWrapper.DeliveryTimeSlots -> {
        requireView().instacart_touchless_card.visibility = View.GONE
        requireView().time_slots_slots_progress.visibility = View.GONE
        requireView().time_slots_error_view.visibility = View.GONE
        requireView().time_slots_no_slots_image.visibility = View.GONE
        requireView().time_slots_no_slots_text.visibility = View.GONE
        requireView().time_slot_warning_message.visibility = View.GONE
        requireView().loyal_customer_message.visibility = View.GONE
        // The dates are copied into a mutable list for the adapter. If the adapter then reports no
        // selected option, the time adapter keeps the date it last had.
        dateAdapter.setDates(timeSlotDataWrapper.timeSlotsList.toMutableList())
        dateAdapter.getSelectedFulfillmentOption()?.let {
          timeAdapter.setDate(it)
        }
        // Partner-specific terms are applied before the terms card is made visible, so the card
        // never shows stale partner content.
        handleDeliveryPartner(timeSlotDataWrapper.deliveryProvider)
        requireView().time_slots_terms_card.visibility = View.VISIBLE
        requireView().time_slots_date_time_divider_top.visibility = View.VISIBLE
        requireView().time_slots_date_time_divider_bottom.visibility = View.VISIBLE
        requireView().time_slots_reservation_warning.visibility = View.GONE
        requireView().time_slots_time_recycler_view.visibility = View.VISIBLE
        requireView().time_slots_date_recycler_view.visibility = View.VISIBLE
        requireView().time_slot_warning_message.visibility = View.VISIBLE
      }
    }
  }

  // Called by the date adapter for both user taps and automatic selection. The view model receives
  // the negation of autoSelect, so its third argument is true only when the selection was not
  // automatic.
  override fun onDateSelected(
    date: DateSlotWrapper,
    sameDayWarning: Boolean,
    adaString: String,
    selectedPosition: Int,
    autoSelect: Boolean
  ) {
    // Update selected position
    viewModel.onDateSelected(date, selectedPosition, !autoSelect)

    // isExpanded is read after setDate, so the button check below reflects the adapter's state
    // once the new date is loaded.
    timeAdapter.setDate(date)

    // If there are more than five time slots, show "View more" button
    requireView().time_slots_view_more_time.visibility =
      if (date.timeSlotsList.size > 5 && !timeAdapter.isExpanded()) {
        View.VISIBLE
      } else {
        View.GONE
      }

    if (sameDayWarning) {
      requireView().time_slots_reservation_warning.text =
        getString(R.string.time_slots_reservation_warning_same_day)
    } else {
      requireView().time_slots_reservation_warning.text =
        getString(R.string.time_slots_reservation_warning_same_day)
    }
  }

  private fun getNoTimeSlotMessage(modalityType: ModalityType): String {
    return when (modalityType) {
      ModalityType.DELIVERY -> getString(R.string.time_slots_no_address_slots_error)
      else -> throw IllegalStateException("Invalid modality type for timeslots: $modalityType")
    }
  }

  // Called by the time adapter and forwarded unchanged. The adapter decides whether analytics
  // fire.
  override fun onTimeSelected(
    time: TimeSlotWrapper,
    shouldFireAnalytics: Boolean
  ) {
    viewModel.onTimeSelected(time, shouldFireAnalytics)
  }

  // Keeps the button in step when the time adapter expands itself without a tap on the button.
  override fun onDateExpanded() {
    // Hide the View more button
    requireView().time_slots_view_more_time.visibility = View.GONE
  }

  // The layout whose synthetic view ids are read through requireView() throughout this class.
  override fun getLayoutId(): Int {
    return R.layout.fragment_scheduling_time_slots
  }

  companion object {
    const val TAG = "TimeSlotsFragment"
    /**
     * An empty Bundle is attached so that arguments is non-null from the start.
     */
    fun build(): TimeSlotsFragment {
      return TimeSlotsFragment().apply {
        arguments = Bundle()
      }
    }
  }
}
