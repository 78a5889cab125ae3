/*
 * Feeds a RecyclerView with the prescription details a user reviews before sending an add
 * prescription request, one inflated row per detail. Each row's view holder caches six text views,
 * and onBindViewHolder fills them according to whether the detail is a transfer from another
 * pharmacy, a new prescription from a prescriber, or neither. Phone numbers pass through
 * CommonUtil for formatting, and the fill-later note is hidden whenever it ends up empty. The list
 * is kept as given, so the adapter sees whatever the caller later does to it.
 */
package com.taltelin.mobile.pharmacy.addprescription.adapter;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taltelin.mobile.R;
import com.taltelin.mobile.pharmacy.domain.addprescription.AddPrescriptionDetail;
import com.taltelin.mobile.pharmacy.util.CommonUtil;

import java.util.List;

/**
 * @description: This class is a content provider for the prescription detail list shown
 * when reviewing an add prescription request.
 */
public class AddPrescriptionDetailAdapter extends
        RecyclerView.Adapter<AddPrescriptionDetailAdapter.PrescriptionsViewHolder> {

    /**
     * May be null; getItemCount then reports zero, so onBindViewHolder is never asked to read from
     * it.
     */
    private List<AddPrescriptionDetail> prescriptions;

    public AddPrescriptionDetailAdapter(List<AddPrescriptionDetail> prescriptions) {
        this.prescriptions = prescriptions;
    }

    @NonNull @Override
    public PrescriptionsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent for its layout params but not attached, since RecyclerView
        // attaches rows itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(
                        R.layout.pharmacy_add_prescription_step_three_review_med_item,
                        parent,
                        false);

        return new PrescriptionsViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return prescriptions != null ? prescriptions.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull PrescriptionsViewHolder holder, int position) {
        Resources resources = holder.itemView.getContext().getResources();
        AddPrescriptionDetail addPrescriptionDetail = prescriptions.get(position);

        // A detail is shown as a transfer, as a new prescription, or not filled at all; with
        // neither flag set the row's fields are cleared.
        if (addPrescriptionDetail.isTransfer()) {
            holder.addPrescriptionSelectionType.setText(R.string.pharmacy_add_prescription_step_three_transfer_txt);
            // The note is filled only for a transfer that does not require a refill; when a refill
            // is required it is emptied and so hidden by the visibility step at the end.
            if (!addPrescriptionDetail.requiresRefill()) {
                holder.transferFillLater.setText(R.string.pharmacy_add_prescription_step_three_transfer_fill_later_txt);
            } else {
                holder.transferFillLater.setText("");
            }

            // Only this branch sets the note's colour; the other branches leave the view with
            // whatever colour it already has.
            holder.transferFillLater.setTextColor(resources.getColor(R.color.kds_ink_color_default_900));
            holder.addPrescriptionMedicationName.setText(addPrescriptionDetail.getTransferMedName());
            // Example: a transfer number of 12345 shows as " (#12345)" beside the medication name.
            holder.transferPrescriptionNumber.setText(" (#" + addPrescriptionDetail.getTransferRXNum() + ")");
            holder.addPrescriptionContactName.setText(addPrescriptionDetail.getTransferPharmacyName());
            holder.addPrescriptionContactNumber.setText(CommonUtil.getFormattedPhoneNumber(addPrescriptionDetail.getTransferPharmacyPhoneNum()));

        } else if (addPrescriptionDetail.isNewPrescription()) {
            // A new prescription shows the prescriber in the contact fields and has no
            // prescription number, so the number and note are blanked for holders a transfer row
            // used before.
            holder.addPrescriptionSelectionType.setText(
                    R.string.pharmacy_add_prescription_step_four_call_my_doctor_txt);
            holder.transferFillLater.setText("");
            holder.addPrescriptionMedicationName.setText(addPrescriptionDetail.getNewMedName());
            holder.transferPrescriptionNumber.setText("");
            holder.addPrescriptionContactName.setText(addPrescriptionDetail.getPrescriberName());
            holder.addPrescriptionContactNumber.setText(CommonUtil.getFormattedPhoneNumber(
                    addPrescriptionDetail.getPrescriberPhoneNum()));
        } else {
            // Holders are recycled, so every field is blanked here; otherwise a row could keep
            // text from the detail it last showed.
            holder.addPrescriptionSelectionType.setText("");
            holder.transferFillLater.setText("");
            holder.addPrescriptionMedicationName.setText("");
            holder.transferPrescriptionNumber.setText("");
            holder.addPrescriptionContactName.setText("");
            holder.addPrescriptionContactNumber.setText("");
        }
        // The fill-later note takes a line only when it has words, so no blank line sits above the medicine.
        holder.transferFillLater.setVisibility(holder.transferFillLater.length() > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    public class PrescriptionsViewHolder extends RecyclerView.ViewHolder {
        TextView addPrescriptionSelectionType;
        TextView transferFillLater;
        TextView addPrescriptionMedicationName;
        TextView transferPrescriptionNumber;
        TextView addPrescriptionContactName;
        TextView addPrescriptionContactNumber;

        /**
         * Looks up the six views once per inflated row so each bind only sets text; the same ids
         * serve transfer and new-prescription rows alike.
         */
        public PrescriptionsViewHolder(View view) {
            super(view);
            addPrescriptionSelectionType = view.findViewById(R.id.transfer_prescription_text);
            transferFillLater = view.findViewById(R.id.transfer_prescription_fill_later);
            addPrescriptionMedicationName = view.findViewById(R.id.transfer_prescription_medication_name);
            transferPrescriptionNumber = view.findViewById(R.id.transfer_prescription_medication_number);
            addPrescriptionContactName = view.findViewById(R.id.transfer_prescription_pharmacy_name);
            addPrescriptionContactNumber = view.findViewById(R.id.transfer_prescription_pharmacy_number);
        }
    }
}
