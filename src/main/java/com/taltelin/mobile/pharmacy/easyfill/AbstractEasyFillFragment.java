package com.taltelin.mobile.pharmacy.easyfill;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.taltelin.mobile.R;
import com.taltelin.mobile.fragments.common.AbstractFragment;
import com.taltelin.mobile.pharmacy.analytics.PharmacyAnalytics;
import com.taltelin.mobile.pharmacy.domain.easyfill.EasyFillRequest;
import com.taltelin.mobile.pharmacy.domain.easyfill.EasyFillRxNumber;
import com.taltelin.mobile.pharmacy.domain.ui.RxNumberView;
import com.taltelin.mobile.pharmacy.preferences.PharmacyPreferences;

import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

/**
 * Base Fragment for the EasyFill Fragments
 *
 */
public class AbstractEasyFillFragment extends AbstractFragment {

    /**
     * List of RxNumber View.
     */
    protected List<RxNumberView> rxNumberViewList = new LinkedList<RxNumberView>();

    /**
     * View to Delete from the Fragment layout
     */
    protected View prescriptionViewToDelete;

    /**
     * EasyFill information inputed by the user
     */
    protected EasyFillRequest easyFillRequestData;

    /**
     * Dagger sets this field through AbstractEasyFillFragment_MembersInjector, so it is null until
     * injection has run.
     */
    @Inject
    public PharmacyAnalytics pharmacyAnalytics;

    /**
     * Gets the list of prescription views being represented on this fragment.
     *
     * @return
     *     list of RxNumberView objects
     */
    public List<RxNumberView> getRxNumberViewList() {
        return rxNumberViewList;
    }

    /**
     * Returns the analytics scenario.
     * @return the analytics scenario.
     */
    public PharmacyAnalytics.EasyFillScenario getAnalytics() {
        return pharmacyAnalytics.getEasyfill();
    }

    /**
     * Finds the RxNumberView based on a parent view.
     *
     * @param parentLayout
     *     the parent layout for an RxNumber view
     *
     * @return
     *     RxNumberView instance
     */
    protected RxNumberView findRxNumberView(ViewGroup parentLayout) {
        // This matches by reference identity on the root view and returns null when no entry owns
        // parentLayout.
        for (RxNumberView rxNumberView : rxNumberViewList) {
            if (rxNumberView.getView() == parentLayout) {
                return rxNumberView;
            }
        }
        return null;
    }

    /**
     * Overloading method used to pull the saved EasyFill Information back from preferences,
     * while updating the request structure if it has been instantiated already.
     */
    protected void saveEasyFillData() {
        // This replaces the in-memory request with the stored one, then saves again using the
        // phone numbers from that stored copy. Nothing is saved if preferences hold no request.
        this.easyFillRequestData = PharmacyPreferences.getEasyFillRequestData(getTaltelinContext());
        if (easyFillRequestData != null) {
            saveEasyFillData(easyFillRequestData.getEasyFill().getPatientPhoneNumber(), easyFillRequestData.getEasyFill()
                    .getPharmacyPhoneNumber());
        }

    }

    /**
     * Method used to read in all of the data from this page and save it into
     * preferences.
     *
     * @param patientPhoneNumber
     *     the patient's phone number
     *
     * @param pharmacyPhoneNumber
     *     the pharmacy's phone number
     */
    protected void saveEasyFillData(String patientPhoneNumber, String pharmacyPhoneNumber) {

        List<EasyFillRxNumber> easyFillRxNumberList = buildEasyFillNumberListToSave();
        saveEasyFillDataToPreferences(patientPhoneNumber, pharmacyPhoneNumber, easyFillRxNumberList);
    }

    private List<EasyFillRxNumber> buildEasyFillNumberListToSave() {
        List<EasyFillRxNumber> easyFillRxNumberList = new LinkedList<EasyFillRxNumber>();

        for (RxNumberView rxNumberView : rxNumberViewList) {
            String prescriptionNumber;

            // A prescription that was already chosen supplies its own number, and otherwise the
            // text typed into the scan field is used, which may be empty.
            if (rxNumberView.getPrescription() != null) {
                prescriptionNumber = rxNumberView.getPrescription().getPrescriptionNumber();
            } else {
                EditText scanNumberView = (EditText) rxNumberView.getView().findViewById(R.id.easyfill_scan_number_id);
                prescriptionNumber = scanNumberView.getText().toString();
            }


            // Entries follow the order of rxNumberViewList, one per view, and duplicates are not
            // removed.
            EasyFillRxNumber easyFillRxNumber = new EasyFillRxNumber(prescriptionNumber);
            easyFillRxNumberList.add(easyFillRxNumber);
        }
        return easyFillRxNumberList;
    }

    private void saveEasyFillDataToPreferences(String patientPhoneNumber, String pharmacyPhoneNumber, List<EasyFillRxNumber> easyFillRxNumberList) {
        easyFillRequestData = PharmacyPreferences.getEasyFillRequestData(getTaltelinContext());
        if (easyFillRequestData == null) {
            // When nothing is stored yet, a wrapper is created with null middle fields and an
            // empty list; its inner EasyFill is replaced on the next line anyway.
            easyFillRequestData = new EasyFillRequest(new EasyFillRequest(easyFillRxNumberList,
                    patientPhoneNumber, pharmacyPhoneNumber), null, null, new LinkedList());
        }
        // Only the inner EasyFill part is overwritten, so the other fields of a stored request are
        // kept.
        easyFillRequestData.setEasyFill(new EasyFillRequest(easyFillRxNumberList, patientPhoneNumber, pharmacyPhoneNumber));
        PharmacyPreferences.setEasyFillRequestData(getTaltelinContext(), easyFillRequestData);
    }
}
