package com.taltelin.mobile.pharmacy.addprescription;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taltelin.mobile.R;
import com.taltelin.mobile.fragments.common.AbstractFragment;
import com.taltelin.mobile.pharmacy.domain.addprescription.AddPrescriptionDetail;
import com.taltelin.mobile.pharmacy.domain.addprescription.AddPrescriptionModel;

/**
 * The pick-up information step of the add and transfer prescriptions flow: shows for whom and
 * which prescriptions the request is.
 */
public class PickUpInformationFragment extends AbstractFragment {

    /**
     * Builds the fragment for the model of the request.
     *
     * @param model the add prescription model
     * @return the fragment, with the model in its arguments
     */
    public static PickUpInformationFragment buildFragment(AddPrescriptionModel model) {
        PickUpInformationFragment fragment = new PickUpInformationFragment();
        Bundle args = new Bundle();
        args.putParcelable(AddPrescriptionModel.EXTRA_ID, model);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pharmacy_add_prescription_pick_up_information_summary;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AddPrescriptionModel model = getArguments() != null
                ? getArguments().getParcelable(AddPrescriptionModel.EXTRA_ID) : null;
        ((TextView) view).setText(summarize(model));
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
