/*
 * Shows the account's patients with one checked and that patient's past prescriptions, both driven
 * by the view model shared with the host activity. Tapping a patient asks the view model to select
 * it; tapping a prescription asks it to navigate, which the activity observes to open the details.
 * The history state decides which of progress, list and message are visible, and init runs only
 * after both observers are in place.
 */
package com.taltelin.mobile.pharmacy.prescriptionhistory.ui.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.R
import com.taltelin.mobile.fragments.common.AbstractFragment
import com.taltelin.mobile.pharmacy.domain.prescriptionhistory.PrescriptionHistory
import com.taltelin.mobile.pharmacy.prescriptionhistory.ui.history.PrescriptionHistoryViewModel.HistoryViewState
import com.taltelin.mobile.pharmacy.prescriptionhistory.ui.patientlist.PrescriptionHistoryPatient
import javax.inject.Inject

/**
 * The prescription history's list: the account's patients, one chosen, and the chosen patient's
 * past prescriptions, each opening its details.
 */
class PrescriptionHistoryFragment : AbstractFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to the activity, so this fragment and the activity share one view model and its
     * navigation events.
     */
    private val viewModel: PrescriptionHistoryViewModel by activityViewModels { viewModelFactory }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.presc_history_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val patients = PatientsAdapter { viewModel.selectPatient(it.patientNumber) }
        view.findViewById<RecyclerView>(R.id.ph_patient_list).adapter = patients
        val prescriptions = PastPrescriptionsAdapter { viewModel.navigateToPastPrescription(it) }
        val list = view.findViewById<RecyclerView>(R.id.ph_past_prescription_list)
        list.adapter = prescriptions
        val progress = view.findViewById<View>(R.id.ph_history_progress)
        val message = view.findViewById<TextView>(R.id.ph_history_message)

        // Observing through the view lifecycle stops updates once the view is destroyed, even if
        // the fragment itself stays on the back stack.
        viewModel.patients.observe(viewLifecycleOwner) { patients.setList(it) }
        viewModel.historyViewState.observe(viewLifecycleOwner) { state ->
            progress.visibility = if (state == HistoryViewState.Loading) View.VISIBLE else View.GONE
            // Any state but Success yields an empty list, which also clears rows shown from an
            // earlier patient.
            val past = (state as? HistoryViewState.Success)?.pastPrescriptions.orEmpty()
            prescriptions.setList(past)
            list.visibility = if (past.isEmpty()) View.GONE else View.VISIBLE
            // The message shows on Failure and on Success with no prescriptions; while Loading
            // only the progress is visible.
            message.visibility = if (state == HistoryViewState.Loading || past.isNotEmpty()) View.GONE else View.VISIBLE
            // Failure shows the HTTP error text; every other case that reaches the message shows
            // the no-prescriptions text.
            message.setText(if (state == HistoryViewState.Failure) R.string.http_response_error
                else R.string.pharmacy_prescription_history_past_none_exist_text)
        }
        // Called after both observers are registered, and again each time the view is recreated.
        viewModel.init()
    }

    override fun updateActionBar() {
        activity?.setTitle(R.string.action_bar_pharmacy_prescription_history)
    }

    /** The patients, a row each, the chosen one checked. */
    private class PatientsAdapter(private val onPatient: (PrescriptionHistoryPatient) -> Unit) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        private val patients = mutableListOf<PrescriptionHistoryPatient>()

        fun setList(list: List<PrescriptionHistoryPatient>) {
            // The list is copied, so later changes to the caller's list do not show until setList
            // runs again.
            patients.clear()
            patients.addAll(list)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_single_choice, parent, false)
        ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val patient = patients[position]
            val row = holder.itemView as CheckedTextView
            row.text = patient.name
            row.isChecked = patient.selected
            // The listener is set on every bind, so a recycled row reports its current patient,
            // not the one it first showed.
            row.setOnClickListener { onPatient(patient) }
        }

        override fun getItemCount() = patients.size
    }

    /** The past prescriptions, a row each: the medication and when it was filled. */
    private class PastPrescriptionsAdapter(private val onPrescription: (PrescriptionHistory) -> Unit) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        private val prescriptions = mutableListOf<PrescriptionHistory>()

        fun setList(list: List<PrescriptionHistory>) {
            prescriptions.clear()
            prescriptions.addAll(list)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false)
        ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val prescription = prescriptions[position]
            val context = holder.itemView.context
            holder.itemView.findViewById<TextView>(android.R.id.text1).text =
                prescription.dispensedProduct.rxProduct.name
            holder.itemView.findViewById<TextView>(android.R.id.text2).text =
                prescription.lastFilledDate?.let { date ->
                    context.getString(R.string.pharmacy_prescription_history_filled_on_text, "${date[1]}/${date[2]}/${date[0]}")
                } ?: context.getString(R.string.pharmacy_prescription_history_no_date_available)
            holder.itemView.setOnClickListener { onPrescription(prescription) }
        }

        override fun getItemCount() = prescriptions.size
    }
}
