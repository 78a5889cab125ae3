/*
 * Builds the pick-up information step from the model kept in the fragment's arguments. It shows a
 * summary of patient and prescriptions, then switches the layout on the order type. A retail order
 * shows the pickup location row, and it and Next both relaunch the step's activity asking for the
 * pharmacy search. A mail order lists the patient's addresses and cards. The two adapters'
 * callbacks and the saved preference positions feed selectedAddress and selectedCard, which Next
 * checks before opening the review.
 */
package com.taltelin.mobile.pharmacy.addprescription;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.taltelin.mobile.R;
import com.taltelin.mobile.fragments.common.AbstractFragment;
import com.taltelin.mobile.pharmacy.addprescription.adapter.BillingInformationAdapter;
import com.taltelin.mobile.pharmacy.addprescription.adapter.ShippingAddressAdapter;
import com.taltelin.mobile.pharmacy.domain.addprescription.AddPrescriptionDetail;
import com.taltelin.mobile.pharmacy.domain.addprescription.AddPrescriptionModel;
import com.taltelin.mobile.pharmacy.domain.patient.BillingInfo;
import com.taltelin.mobile.pharmacy.domain.patient.PPSRXAddress;
import com.taltelin.mobile.pharmacy.domain.patient.PatientProfile;
import com.taltelin.mobile.pharmacy.domain.repos.PharmacyUserUtil;
import com.taltelin.mobile.pharmacy.preferences.PharmacyPreferences;
import com.taltelin.mobile.ui.util.GUIUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The pick-up information step of the add and transfer prescriptions flow: for whom and which
 * prescriptions the request is, and where they go. A retail order goes on to choose its pharmacy
 * (the pharmacy search); a mail order chooses one of the patient's addresses and cards and goes on
 * to the review.
 */
public class PickUpInformationFragment extends AbstractFragment {

    /**
     * Set by the adapters' tap callbacks and seeded from saved positions in onViewCreated; null
     * means nothing chosen, which blocks the review.
     */
    private BillingInfo selectedCard;
    private PPSRXAddress selectedAddress;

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
        return R.layout.pharmacy_add_prescription_step_three_pickup_information;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The model is read again from the arguments here, so it may be null when the fragment was
        // built without one; the null checks below then treat it as a retail order.
        AddPrescriptionModel model = getModel();
        ((TextView) view.findViewById(R.id.pharmacy_pick_up_information_summary)).setText(summarize(model));
        View pickupLocation = view.findViewById(R.id.add_prescription_pickup_location);
        RecyclerView addresses = view.findViewById(R.id.add_prescription_address_list);
        RecyclerView cards = view.findViewById(R.id.add_prescription_billing_list);
        View noCard = view.findViewById(R.id.add_prescription_no_card_exists);
        TextView next = view.findViewById(R.id.pharmacy_add_prescription_pickup_info_next_button);

        // A null model counts as retail, so the pickup row shows and the address and card lists
        // stay hidden.
        boolean mailOrder = model != null && model.isMailOrder();
        pickupLocation.setVisibility(mailOrder ? View.GONE : View.VISIBLE);
        addresses.setVisibility(mailOrder ? View.VISIBLE : View.GONE);
        cards.setVisibility(mailOrder ? View.VISIBLE : View.GONE);
        noCard.setVisibility(View.GONE);
        if (mailOrder) {
            PatientProfile patient = PharmacyUserUtil.getPharmacyUserRepo(getTaltelinContext())
                    .getPatientProfileCacheBeingUsed();
            // With no cached patient both lists start empty, so the adapters show nothing and the
            // saved positions below resolve to null.
            List<PPSRXAddress> patientAddresses = patient == null ? new ArrayList<>() : patient.getAddresses();
            List<BillingInfo> patientCards = patient == null ? new ArrayList<>() : patient.getBillingInfos();
            addresses.setAdapter(new ShippingAddressAdapter(getTaltelinContext(), patientAddresses,
                    address -> selectedAddress = address));
            cards.setAdapter(new BillingInformationAdapter(getTaltelinContext(), patientCards,
                    card -> selectedCard = card));
            // the address and card the adapters tick on arrival (the saved positions) start as chosen
            int addressAt = PharmacyPreferences.getPharmacyPatientShippingAddressSelected(getTaltelinContext());
            int cardAt = PharmacyPreferences.getPharmacyPatientBillingOptionSelected(getTaltelinContext());
            // A saved position is used only if it falls inside the list; for example, saved
            // position 2 with two addresses gives 2 < 2 false, so no address is chosen and Next
            // asks for one.
            selectedAddress = addressAt < patientAddresses.size() ? patientAddresses.get(addressAt) : null;
            selectedCard = cardAt < patientCards.size() ? patientCards.get(cardAt) : null;
            // The no-card row shows only for a mail order whose patient has no cards; for retail
            // it stays hidden from the line above.
            noCard.setVisibility(patientCards.isEmpty() ? View.VISIBLE : View.GONE);
            ((TextView) view.findViewById(R.id.pharmacy_pick_up_information_title)).setText(R.string.pharmacy_add_prescription_mail_order_text);
            next.setText(R.string.pharmacy_add_prescription_review_button);
            // Next captures this model; reviewMailOrder writes the chosen ids into it before the
            // review starts.
            next.setOnClickListener(clicked -> reviewMailOrder(model));
        } else {
            // Both the location row and Next lead to the same pharmacy search.
            pickupLocation.setOnClickListener(clicked -> searchPharmacy(model));
            next.setOnClickListener(clicked -> searchPharmacy(model));
        }
    }

    @Override
    public void updateActionBar() {
        // Picks the title the same way as onViewCreated, so a null model gives the pick-up title.
        boolean mailOrder = getModel() != null && getModel().isMailOrder();
        updateSupportActionBar(getString(mailOrder ? R.string.pharmacy_add_prescription_mail_order_text
                : R.string.pharmacy_add_prescription_pick_up_information_title));
    }

    private AddPrescriptionModel getModel() {
        // Returns null when the fragment has no arguments, which every caller here treats as not a
        // mail order.
        return getArguments() != null ? getArguments().getParcelable(AddPrescriptionModel.EXTRA_ID) : null;
    }

    /** Goes on to choose the pharmacy among those near the shopper or a place they search for. */
    private void searchPharmacy(AddPrescriptionModel model) {
        // Relaunches this step's own activity with the search flag, whose buildStepFragment then
        // shows the pharmacy search instead of this fragment.
        Intent intent = PickUpInformationActivity.buildIntent(getContext(), model);
        intent.putExtra(PickUpInformationActivity.SEARCH_PHARMACY, true);
        startActivity(intent);
    }

    /** Goes on to the review with the address and card chosen; else says what is missing. */
    private void reviewMailOrder(AddPrescriptionModel model) {
        // Both an address and a card are needed; with either missing the message shows and the
        // model stays unchanged.
        if (selectedAddress == null || selectedCard == null) {
            GUIUtil.displayMessage(getActivity(), R.string.pharmacy_add_prescription_choose_address_and_card);
            return;
        }
        // The ids go into the model, and the full card and address objects go into the review
        // intent as well.
        model.setShippingAddressId(selectedAddress.getAddressId());
        model.setCardId(selectedCard.getCardId());
        startActivity(ReviewRequestActivity.buildIntent(getContext(), model, selectedCard, selectedAddress));
    }

    /**
     * Returns an empty string for no model; otherwise the patient's first and last name on one
     * line, then one line per prescription: a transfer shows its medicine name with the pharmacy
     * it leaves in brackets, and a new prescription shows its medicine name with the prescriber in
     * brackets.
     */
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
