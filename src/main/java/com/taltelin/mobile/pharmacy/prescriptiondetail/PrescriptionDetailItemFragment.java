/*
 * Shows one refill event passed in the fragment's arguments: the product name always, and the
 * other lines only when they have a value. The two factory methods differ only in the feature name
 * stored under PrescriptionDetailFragment's analytics key. Each detail line goes through show,
 * which hides the line for a blank value, while number turns zero quantities into no value.
 */
package com.taltelin.mobile.pharmacy.prescriptiondetail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.taltelin.mobile.R;
import com.taltelin.mobile.fragments.common.AbstractFragment;
import com.taltelin.mobile.pharmacy.domain.prescriptiondetail.RefillEvent;

import org.apache.commons.lang3.StringUtils;

/**
 * One fill of a prescription: the medication, when and how it was filled, how much for how many
 * days, the insurance that paid and what the patient paid.
 */
public class PrescriptionDetailItemFragment extends AbstractFragment {

    private static final String ARGUMENT_REFILL_EVENT = "ARGUMENT_REFILL_EVENT";

    public static PrescriptionDetailItemFragment buildFragmentForRefills(RefillEvent refillEvent) {
        return build(refillEvent, "refills");
    }

    public static PrescriptionDetailItemFragment buildFragmentForHistory(RefillEvent refillEvent) {
        return build(refillEvent, "prescription history");
    }

    private static PrescriptionDetailItemFragment build(RefillEvent refillEvent, String featureName) {
        PrescriptionDetailItemFragment fragment = new PrescriptionDetailItemFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARGUMENT_REFILL_EVENT, refillEvent);
        // The key belongs to PrescriptionDetailFragment, so that fragment's constant decides where
        // this name is read.
        args.putString(PrescriptionDetailFragment.ARGUMENT_ANALYTICS_FEATURE_NAME_KEY, featureName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.pharmacy_prescription_detail_item, container, false);
        // requireArguments throws if the fragment was created without its factory methods'
        // arguments.
        RefillEvent refill = requireArguments().getParcelable(ARGUMENT_REFILL_EVENT);
        // The product name is set as is, with no label, and unlike the other lines is never
        // hidden.
        this.<TextView>find(view, R.id.pharmacy_prescription_detail_item_product_name).setText(refill.getProductName());
        show(view, R.id.pharmacy_prescription_detail_item_fill_date,
                R.string.pharmacy_prescription_detail_item_filldate_text, refill.getFormattedFillDate());
        show(view, R.id.pharmacy_prescription_detail_item_quantity,
                R.string.pharmacy_prescription_detail_item_quantity_text, number(refill.getQuantity()));
        show(view, R.id.pharmacy_prescription_detail_item_supply,
                R.string.pharmacy_prescription_detail_item_supply_text, number(refill.getDaysOfSupply()));
        show(view, R.id.pharmacy_prescription_detail_item_fill_channel,
                R.string.pharmacy_prescription_detail_item_requestmethod_text, refill.getFillChannel());
        show(view, R.id.pharmacy_prescription_detail_item_insurers,
                R.string.pharmacy_prescription_detail_item_insurers_text,
                refill.getInsuranceNameList() == null ? null : StringUtils.join(refill.getInsuranceNameList(), ", "));
        show(view, R.id.pharmacy_prescription_detail_item_cost,
                R.string.pharmacy_prescription_detail_item_cost_text, refill.getAmountPaidByPatient());
        return view;
    }

    @Override
    public void updateActionBar() {
    }

    private <T extends View> T find(View view, int id) {
        return view.findViewById(id);
    }

    /** Shows the label and value, or hides the line when there is no value. */
    private void show(View view, int id, int labelId, String value) {
        TextView line = view.findViewById(id);
        if (StringUtils.isBlank(value)) {
            line.setVisibility(View.GONE);
        } else {
            // The label is joined straight to the value, so any separator must come from the label
            // string itself.
            line.setText(getString(labelId) + value);
        }
    }

    private static String number(double value) {
        // Zero gives null, which hides the line; a whole number drops its decimals, e.g. 30.0
        // gives "30", while 2.5 stays "2.5".
        return value == 0 ? null : (value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(value));
    }
}
