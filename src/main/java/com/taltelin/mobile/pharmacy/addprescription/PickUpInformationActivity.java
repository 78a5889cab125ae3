package com.taltelin.mobile.pharmacy.addprescription;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taltelin.mobile.R;
import com.taltelin.mobile.pharmacy.BasePharmacyFragmentActivity;
import com.taltelin.mobile.pharmacy.domain.addprescription.AddPrescriptionDetail;
import com.taltelin.mobile.pharmacy.domain.addprescription.AddPrescriptionModel;

/**
 * The pick-up information step of the add and transfer prescriptions flow: shows for whom and
 * which prescriptions the request is, as carried by its intent.
 */
public class PickUpInformationActivity extends BasePharmacyFragmentActivity {

    AddPrescriptionModel model;

    public static Intent buildIntent(Context context, AddPrescriptionModel model) {
        Intent intent = new Intent(context, PickUpInformationActivity.class);
        intent.putExtra(AddPrescriptionModel.EXTRA_ID, model);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        replaceDrawerIconWithBackButton();
        model = getIntent().getParcelableExtra(AddPrescriptionModel.EXTRA_ID);
        ViewGroup container = findViewById(R.id.content_container);
        TextView summary = (TextView) LayoutInflater.from(this)
                .inflate(R.layout.pharmacy_add_prescription_pick_up_information_summary, container, false);
        summary.setText(summarize(model));
        container.addView(summary);
    }

    private static String summarize(AddPrescriptionModel model) {
        if (model == null) {
            return "";
        }
        StringBuilder text = new StringBuilder();
        text.append(model.getFirstName()).append(' ').append(model.getLastName());
        for (AddPrescriptionDetail detail : model.getPrescriptions()) {
            text.append('\n').append(detail.isTransfer()
                    ? detail.getTransferMedName() + " (" + detail.getTransferPharmacyName() + ")"
                    : detail.getNewMedName() + " (" + detail.getPrescriberName() + ")");
        }
        return text.toString();
    }
}
