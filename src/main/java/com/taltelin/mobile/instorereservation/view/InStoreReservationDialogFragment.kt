/*
 * Shows a non-cancelable dialog where the user picks an in-store reservation date and time, then
 * reserves it through a view model shared with the host activity. On view creation, the dialog
 * starts the view model, observes its slot status, its date list and its reserved flag, and wires
 * a horizontal date list and a vertical time list. Choosing a date in the date adapter goes back
 * through this host to the view model and the time adapter. Status changes switch which views are
 * visible. A successful reservation notifies the attached listener and closes the dialog.
 * Dismissing the dialog drops the observers and clears the view model's live data.
 */
package com.taltelin.mobile.instorereservation.view

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.design.extensions.disable
import com.taltelin.design.extensions.enable
import com.taltelin.mobile.checkout.domain.DateSlotWrapper
import com.taltelin.mobile.checkout.domain.TimeSlotWrapper
import com.taltelin.mobile.components.recyclerview.PaddedDividerItemDecoration
import com.taltelin.mobile.instorereservation.R
import com.taltelin.mobile.instorereservation.ReservationDialog
import com.taltelin.mobile.instorereservation.timeslot.TimeSlotsDateAdapter
import com.taltelin.mobile.instorereservation.timeslot.TimeSlotsTimeAdapter
import com.taltelin.mobile.instorereservation.viewmodel.InStoreReservationViewModel
import com.taltelin.mobile.ui.dialog.AbstractDialogFragment
import javax.inject.Inject
import kotlin.jvm.JvmStatic

class InStoreReservationDialogFragment :
    AbstractDialogFragment(),
    TimeSlotsDateAdapter.TimeSlotDateAdapterHost,
    TimeSlotsTimeAdapter.TimeSlotTimeAdapterHost,
    ReservationDialog {

    /**
     * TAG is a fixed tag for the fragment manager. build() attaches an empty arguments bundle, so
     * arguments is never null for this fragment.
     */
    companion object {
        const val TAG = "InStoreReservationDialogFragment"
        @JvmStatic
        fun build() = InStoreReservationDialogFragment().apply {
            arguments = Bundle()
        }
    }

    /**
     * Both adapters are lateinit and assigned in onViewCreated. Every observer callback that
     * touches them runs only after that assignment.
     */
    private lateinit var dateAdapter: TimeSlotsDateAdapter
    private lateinit var timeAdapter: TimeSlotsTimeAdapter

    /**
     * This factory must be injected before viewModel is first read. The first read happens in
     * onViewCreated.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * The view model is scoped to the activity, so it outlives this dialog. Its live data can
     * still hold values from an earlier showing, which is why onDismiss clears it.
     */
    private val viewModel: InStoreReservationViewModel by activityViewModels() { viewModelFactory }

    /**
     * This stays null until attachListener is called. With no listener, a successful reservation
     * just dismisses the dialog.
     */
    private var listener: ReservationDialog.Listener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside taps do not close the dialog. It closes only through the close
        // button, a successful reservation, or the button shown after a failed reservation.
        isCancelable = false
    }

    override fun onResume() {
        super.onResume()
        // Window attributes are read, changed, then assigned back, because changing the copy alone
        // does not resize the window. With no dialog or window, every step is skipped.
        val params = dialog?.window?.attributes
        params?.width = WindowManager.LayoutParams.MATCH_PARENT
        params?.height = WindowManager.LayoutParams.WRAP_CONTENT
        params?.let { dialog?.window?.attributes = it }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.timeslot_dialog_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view model is set up before observing, so the first values the observers see come
        // from this setup.
        viewModel.setupViewModel()

        // Observers are registered before the adapters exist. This works because LiveData delivers
        // values only once the view lifecycle reaches STARTED, which comes after onViewCreated
        // returns.
        setupObservers()

        // setHasStableIds must be called before the adapter is attached to a RecyclerView. Once an
        // adapter has observers, RecyclerView throws if it is called.
        dateAdapter = TimeSlotsDateAdapter(this).apply {
            setHasStableIds(true)
        }
        timeAdapter = TimeSlotsTimeAdapter(this).apply {
            setHasStableIds(true)
        }
        requireView().findViewById<RecyclerView>(R.id.reservation_date_recycler_view).run {
            layoutManager = LinearLayoutManager(this@InStoreReservationDialogFragment.context, LinearLayoutManager.HORIZONTAL, false)
            adapter = dateAdapter
        }
        requireView().findViewById<RecyclerView>(R.id.reservation_time_recycler_view).run {
            layoutManager = LinearLayoutManager(this@InStoreReservationDialogFragment.context, RecyclerView.VERTICAL, false)
            adapter = timeAdapter

            // The divider decoration gets the time adapter itself, so the dividers follow that
            // adapter's items.
            addItemDecoration(
                PaddedDividerItemDecoration(
                    this@InStoreReservationDialogFragment.context,
                    timeAdapter
                )
            )
        }
        requireView().findViewById<ImageButton>(R.id.reservation_close_button)
            .setOnClickListener {
                dismiss()
            }

        requireView().findViewById<Button>(R.id.reservation_reserve_time_button)
            .setOnClickListener {
                // The result of this call arrives through the status observer as Reserving, then
                // ReservationSuccess or ReservationFailed. The ReservationFailed branch later
                // swaps this click listener for one that dismisses.
                viewModel.createReservation()
            }

        requireView().findViewById<ImageView>(R.id.reservation_logo)
            .setImageResource(R.drawable.kds_icons_calendar)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Observers are removed and the live data cleared before the dialog is torn down.
        // Otherwise a later showing could replay an old status, such as ReservationSuccess, which
        // would dismiss the new dialog at once.
        removeObservers()
        super.onDismiss(dialog)
    }

    override fun attachListener(listener: ReservationDialog.Listener) {
        this.listener = listener
    }
    private fun removeObservers() {
        // These are the same three streams that setupObservers registers. Any stream added there
        // should also be removed here.
        viewModel.timeSlotsStatusLiveData.removeObservers(viewLifecycleOwner)
        viewModel.dateSlotsLiveData.removeObservers(viewLifecycleOwner)
        viewModel.isReservedLivedData.removeObservers(viewLifecycleOwner)
        viewModel.clearLiveData()
    }

    private fun setupObservers() {
        // All three handlers call requireView, so they must only run while the view exists. Tying
        // the observers to viewLifecycleOwner ensures that.
        viewModel.timeSlotsStatusLiveData.observe(viewLifecycleOwner, Observer(::handleTimeSlotsStatus))
        viewModel.dateSlotsLiveData.observe(viewLifecycleOwner, Observer(::handleTimeSlotsData))
        viewModel.isReservedLivedData.observe(viewLifecycleOwner, Observer(::handleReserved))
    }

    override fun onDateSelected(
        date: DateSlotWrapper,
        sameDayWarning: Boolean,
        adaString: String,
        selectedPosition: Int,
        autoSelect: Boolean
    ) {
        // The view model is told about the new date first. Then the time list is loaded with that
        // date's slots and expanded.
        viewModel.onDateSelected(date, selectedPosition)
        timeAdapter.setDate(date)
        timeAdapter.expandTimeSlots()
    }
    private fun handleTimeSlotsData(dateSlotsList: ArrayList<DateSlotWrapper>) {
        // The whole date list is handed to the date adapter every time the view model publishes
        // one.
        dateAdapter.setDates(dateSlotsList)
    }
    private fun handleReserved(isReserved: Boolean) {
        // A true flag disables the reserve button and false enables it. The warning text below is
        // chosen from viewModel.hasReservation, not from this argument, so the two can disagree.
        if(isReserved){
            requireView()
                .findViewById<Button>(R.id.reservation_reserve_time_button)
                .disable()
        } else {
            requireView()
                .findViewById<Button>(R.id.reservation_reserve_time_button)
                .enable()
        }
        if (viewModel.hasReservation){
            requireView()
                .findViewById<TextView>(R.id.reservation_warning).text =
                getString(R.string.in_store_reservation_warning_reserved)
        } else {
            requireView()
                .findViewById<TextView>(R.id.reservation_warning).text =
                getString(R.string.in_store_reservation_warning_not_reserved)
        }
    }
    private fun handleTimeSlotsStatus(status: InStoreReservationViewModel.STATE?) {
        // The when has no else branch, so a null status leaves every view as it is. Each branch
        // sets only the views it lists, and the rest keep whatever an earlier state left.
        when (status) {
            InStoreReservationViewModel.STATE.Loading -> {
                // Loading hides the content and shows only the progress bar. The progress bar is
                // set to GONE here and then to VISIBLE below, so it ends up visible.
                requireView()
                    .findViewById<FrameLayout>(R.id.reservation_error_view).visibility = View.GONE
                requireView()
                    .findViewById<ProgressBar>(R.id.reservation_slots_progress)
                    .visibility = View.GONE
                requireView()
                    .findViewById<View>(R.id.reservation_date_time_divider_top)
                    .visibility = View.GONE
                requireView()
                    .findViewById<TextView>(R.id.reservation_warning)
                    .visibility = View.GONE
                // INVISIBLE keeps the space of both lists in the layout, so the dialog does not
                // collapse while slots load.
                requireView()
                    .findViewById<RecyclerView>(R.id.reservation_time_recycler_view)
                    .visibility = View.INVISIBLE
                requireView()
                    .findViewById<RecyclerView>(R.id.reservation_date_recycler_view)
                    .visibility = View.INVISIBLE
                requireView()
                    .findViewById<ImageView>(R.id.reservation_no_slots_image)
                    .visibility = View.GONE
                requireView()
                    .findViewById<TextView>(R.id.reservation_no_slots_text)
                    .visibility = View.GONE

                requireView()
                    .findViewById<ProgressBar>(R.id.reservation_slots_progress)
                    .visibility = View.VISIBLE

                // The button stays disabled until Success, so no reservation can start with no
                // slots loaded.
                requireView()
                    .findViewById<Button>(R.id.reservation_reserve_time_button)
                    .disable()

            }
            // Success clears the empty, error and progress views, shows both lists, the divider
            // and the warning, and enables the reserve button.
            InStoreReservationViewModel.STATE.Success -> {
                requireView()
                    .findViewById<ImageView>(R.id.reservation_no_slots_image)
                    .visibility = View.GONE
                requireView()
                    .findViewById<TextView>(R.id.reservation_no_slots_text)
                    .visibility = View.GONE
                requireView()
                    .findViewById<FrameLayout>(R.id.reservation_error_view).visibility = View.GONE
                requireView()
                    .findViewById<ProgressBar>(R.id.reservation_slots_progress)
                    .visibility = View.GONE
                requireView()
                    .findViewById<View>(R.id.reservation_date_time_divider_top)
                    .visibility = View.VISIBLE
                requireView()
                    .findViewById<TextView>(R.id.reservation_warning)
                    .visibility = View.VISIBLE
                requireView()
                    .findViewById<RecyclerView>(R.id.reservation_time_recycler_view)
                    .visibility = View.VISIBLE
                requireView()
                    .findViewById<RecyclerView>(R.id.reservation_date_recycler_view)
                    .visibility = View.VISIBLE

                requireView()
                    .findViewById<Button>(R.id.reservation_reserve_time_button)
                    .enable()
            }
            // Error hides the content and shows a tappable error view that asks the view model to
            // retry.
            InStoreReservationViewModel.STATE.Error -> {
                requireView()
                    .findViewById<ProgressBar>(R.id.reservation_slots_progress)
                    .visibility = View.GONE
                requireView()
                    .findViewById<View>(R.id.reservation_date_time_divider_top)
                    .visibility = View.GONE
                requireView()
                    .findViewById<TextView>(R.id.reservation_warning)
                    .visibility = View.GONE
                requireView()
                    .findViewById<RecyclerView>(R.id.reservation_time_recycler_view)
                    .visibility = View.GONE
                requireView()
                    .findViewById<RecyclerView>(R.id.reservation_date_recycler_view)
                    .visibility = View.GONE

                // The retry listener is set again on each Error. Setting it replaces the earlier
                // one, so a tap still triggers only one retry.
                requireView()
                    .findViewById<FrameLayout>(R.id.reservation_error_view)
                    .setOnClickListener {
                        viewModel.retry()
                    }
                requireView()
                    .findViewById<FrameLayout>(R.id.reservation_error_view).visibility = View.VISIBLE

                requireView()
                    .findViewById<Button>(R.id.reservation_reserve_time_button)
                    .disable()
            }
            // NoTimeSlots swaps the lists for the no-slots image and text, and leaves the button
            // disabled.
            InStoreReservationViewModel.STATE.NoTimeSlots -> {
                requireView()
                    .findViewById<ProgressBar>(R.id.reservation_slots_progress)
                    .visibility = View.GONE
                requireView()
                    .findViewById<View>(R.id.reservation_date_time_divider_top)
                    .visibility = View.GONE
                requireView()
                    .findViewById<TextView>(R.id.reservation_warning)
                    .visibility = View.GONE
                requireView()
                    .findViewById<RecyclerView>(R.id.reservation_time_recycler_view)
                    .visibility = View.GONE
                requireView()
                    .findViewById<RecyclerView>(R.id.reservation_date_recycler_view)
                    .visibility = View.GONE
                requireView()
                    .findViewById<ImageView>(R.id.reservation_no_slots_image)
                    .visibility = View.VISIBLE
                requireView()
                    .findViewById<TextView>(R.id.reservation_no_slots_text)
                    .visibility = View.VISIBLE

                requireView()
                    .findViewById<Button>(R.id.reservation_reserve_time_button)
                    .disable()
            }
            // While reserving, the close button is hidden. Since the dialog cannot be cancelled,
            // the user cannot close it until the request finishes.
            InStoreReservationViewModel.STATE.Reserving -> {
                requireView()
                    .findViewById<ProgressBar>(R.id.reservation_slots_progress)
                    .visibility = View.VISIBLE
                // The time list goes INVISIBLE and keeps its space, while the date list goes GONE.
                requireView()
                    .findViewById<RecyclerView>(R.id.reservation_time_recycler_view)
                    .visibility = View.INVISIBLE
                requireView()
                    .findViewById<RecyclerView>(R.id.reservation_date_recycler_view)
                    .visibility = View.GONE
                requireView()
                    .findViewById<View>(R.id.reservation_date_time_divider_top)
                    .visibility = View.GONE
                requireView()
                    .findViewById<ImageButton>(R.id.reservation_close_button)
                    .visibility = View.GONE

                requireView()
                    .findViewById<Button>(R.id.reservation_reserve_time_button)
                    .disable()

            }
            // The listener is notified before dismiss. Dismissing then runs onDismiss, which
            // removes the observers and clears the live data.
            InStoreReservationViewModel.STATE.ReservationSuccess -> {
                listener?.onReserved()
                dismiss()
            }
            // ReservationFailed hides almost the whole layout, including the title, logo and
            // dividers, and shows the error group instead.
            InStoreReservationViewModel.STATE.ReservationFailed -> {
                requireView()
                    .findViewById<ImageButton>(R.id.reservation_close_button).visibility = View.GONE
                requireView()
                    .findViewById<ProgressBar>(R.id.reservation_slots_progress)
                    .visibility = View.GONE
                requireView()
                    .findViewById<FrameLayout>(R.id.reservation_error_view).visibility = View.GONE
                requireView()
                    .findViewById<View>(R.id.reservation_date_time_divider_top)
                    .visibility = View.GONE
                requireView()
                    .findViewById<RecyclerView>(R.id.reservation_time_recycler_view)
                    .visibility = View.GONE
                requireView()
                    .findViewById<RecyclerView>(R.id.reservation_date_recycler_view)
                    .visibility = View.GONE
                requireView()
                    .findViewById<ImageView>(R.id.reservation_no_slots_image)
                    .visibility = View.GONE
                requireView()
                    .findViewById<TextView>(R.id.reservation_no_slots_text)
                    .visibility = View.GONE
                requireView()
                    .findViewById<View>(R.id.reservation_bottom_divider)
                    .visibility = View.GONE
                requireView()
                    .findViewById<ImageView>(R.id.reservation_logo).visibility = View.GONE
                requireView()
                    .findViewById<TextView>(R.id.reservation_warning).visibility = View.GONE
                requireView()
                    .findViewById<TextView>(R.id.reservation_title).visibility = View.GONE
                requireView()
                    .findViewById<Group>(R.id.reservation_error_group).visibility = View.VISIBLE
                // The reserve button gets new text and a listener that only dismisses. Because it
                // is enabled, it becomes the only way to close the dialog after a failure.
                requireView()
                    .findViewById<Button>(R.id.reservation_reserve_time_button)
                    .setText(getString(R.string.reservation_failed_button_text))
                requireView()
                    .findViewById<Button>(R.id.reservation_reserve_time_button).setOnClickListener {
                        dismiss()
                    }
                requireView()
                    .findViewById<Button>(R.id.reservation_reserve_time_button)
                    .enable()
            }
        }
    }
    override fun onTimeSelected(time: TimeSlotWrapper, shouldFireAnalytics: Boolean) {
        // The selected time is only forwarded. The reservation itself starts from the reserve
        // button.
        viewModel.onTimeSelected(time)
    }

    /**
     * The host interface requires this callback. Expanding a date needs no action here.
     */
    override fun onDateExpanded() { }
}
