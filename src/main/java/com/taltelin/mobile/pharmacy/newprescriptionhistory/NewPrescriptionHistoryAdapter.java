/*
 * Turns a flat list of prescription-history records into a RecyclerView list in which some records
 * act as section markers rather than prescriptions. A fill status that begins with
 * THIS_IS_A_HEADER_FOR_ selects either a patient-details header or one of four recent/past section
 * headers; any other record becomes a prescription row. getItemViewType and onBindViewHolder each
 * read the same fill-status string, which keeps the layout chosen in onCreateViewHolder in step
 * with the cast made when binding. Prescription rows show a name, number, date and price, plus a
 * bottom-left line whose text and tap action depend on recency, the shipping URL, the retail flag
 * and the patient's mail-order flag. Holders are recycled, so every bind resets that line to its
 * layout defaults before customizing it, and the shared adaText field is overwritten on each bind.
 */
package com.taltelin.mobile.pharmacy.newprescriptionhistory;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taltelin.mobile.R;
import com.taltelin.mobile.pharmacy.domain.patient.PatientProfile;
import com.taltelin.mobile.pharmacy.domain.patient.UserRelationship;
import com.taltelin.mobile.pharmacy.domain.prescriptionhistory.PrescriptionHistory;
import com.taltelin.mobile.pharmacy.domain.repos.PharmacyUserRepo;
import com.taltelin.mobile.util.IntentUtil;
import com.taltelin.mobile.util.app.TextViewHelper;
import com.taltelin.mobile.util.log.Log;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Adapter for presenting the prescriptions in a Recycler View.
 */
@SuppressWarnings("PMD.NullAssignment")
public class NewPrescriptionHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Logging tag.
     */
    private static final String LOG_TAG = "NewPrescriptionHistoryAdapter";

    /**
     * Entries in display order, headers included. The constructor replaces this default with the
     * caller's list, which may be null; getItemCount then reports zero.
     */
    private List<PrescriptionHistory> prescriptionsToDisplay = new ArrayList<PrescriptionHistory>();
    private Activity activity;
    /**
     * Handles taps on prescription rows. It is set only in onCreateViewHolder when a
     * prescription-row holder is built, and each such build replaces it with a new instance. Click
     * listeners read it at tap time, which is always after at least one row holder exists.
     */
    private NewPrescriptionHistoryPresenter prescriptionHistoryPresenter;
    private PharmacyUserRepo pharmacyUserRepo;
    /**
     * May be null. The patient header then shows empty text, and the bottom-left line treats a
     * null profile like a mail-order patient.
     */
    private PatientProfile patientProfile;

    /**
     * Text colors of the bottom-left corner text as inflated from the layout.
     */
    private ColorStateList defaultBottomLeftTextColors;

    /**
     * Accessibility text most recently built for a list entry.
     */
    private String adaText;

    /**
     * Limited to one cell containing patient personal details
     */
    private static final int VIEW_TYPE_FOR_HEADER_PERSONAL_DETAILS = 1;

    /**
     * One cell displaying header info indicating that the list's recent
     * prescriptions.
     */
    private static final int VIEW_TYPE_FOR_HEADER_RECENT_DATA_EXISTS = 2;

    /**
     * One cell displaying header info indicating that the list has no recent
     * prescriptions.
     */
    private static final int VIEW_TYPE_FOR_HEADER_RECENT_DATA_EMPTY = 3;

    /**
     * One cell displaying header info indicating that there are prescription-
     * history entries.
     */
    private static final int VIEW_TYPE_FOR_HEADER_PAST_DATA_EXISTS = 4;

    /**
     * One cell displaying header info indicating that the list has no past
     * prescriptions.
     */
    private static final int VIEW_TYPE_FOR_HEADER_PAST_DATA_EMPTY = 5;

    /**
     * Individual cells, up to the number of prescriptions that the patient has
     * that are available to be displayed.
     */
    private static final int VIEW_TYPE_FOR_PRESCRIPTION_DETAIL = 6;

    /**
     * Create a new adapter.
     * 
     * @param activity
     *            the {@link Activity} that will be the host of the view where
     *            this will be used.
     * @param prescriptionsToDisplay
     *            the list of prescriptions to be presented
     */
    public NewPrescriptionHistoryAdapter(Activity activity, PharmacyUserRepo pharmacyUserRepo,
    		PatientProfile patientProfile, List<PrescriptionHistory> prescriptionsToDisplay) {

    	// Keeps the caller's list reference rather than a copy, so later changes to that list
    	// change which entry each position maps to.
    	Log.v(LOG_TAG, "constructor invoked");
        this.activity = activity;
        this.patientProfile = patientProfile;
        this.prescriptionsToDisplay = prescriptionsToDisplay;
        this.pharmacyUserRepo = pharmacyUserRepo;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView asks for no positions at all.
        return prescriptionsToDisplay == null ? 0 : prescriptionsToDisplay.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The integer returned here is the viewType later passed to onCreateViewHolder.
        return determineViewType(position);
    }

    /**
     * Tells the dispatch-routines in the recycler-view code which view should
     * be assigned to the list entry at that position.
     * <P>
     * Header entries are marked by explicit strings in the fill status of the
     * prescription-history object. Entries without any of those strings are
     * shown as a "normal" prescription-detail entry.
     * 
     * @param listPosition
     *            the list position where the dispatcher wants to know what
     *            display type to use.
     * @return the identifier used by the recycler-view to determine what the
     *         view-holder-code should present at the indicated location.
     */
    private int determineViewType(int listPosition) {
        // Assumes the position is in range and the entry is non-null; the RecyclerView only asks
        // for positions below getItemCount.
        PrescriptionHistory prescriptionAtThisPosition = prescriptionsToDisplay
		        .get(listPosition);
        String fillStatusEntry = prescriptionAtThisPosition.getHumanReadableFillStatus();

        // The prefix test skips the switch for ordinary fill statuses. A string that carries the
        // prefix but matches none of the five exact values falls through to the prescription-row
        // type.
        if ((fillStatusEntry != null) && fillStatusEntry.startsWith("THIS_IS_A_HEADER_FOR_")) {
            switch (fillStatusEntry) {
            case "THIS_IS_A_HEADER_FOR_PATIENT_DATA":
                return VIEW_TYPE_FOR_HEADER_PERSONAL_DETAILS;

            case "THIS_IS_A_HEADER_FOR_RECENT_DATA_EXISTS":
                return VIEW_TYPE_FOR_HEADER_RECENT_DATA_EXISTS;

            case "THIS_IS_A_HEADER_FOR_RECENT_DATA_EMPTY":
                return VIEW_TYPE_FOR_HEADER_RECENT_DATA_EMPTY;

            case "THIS_IS_A_HEADER_FOR_PAST_DATA_EXISTS":
                return VIEW_TYPE_FOR_HEADER_PAST_DATA_EXISTS;

            case "THIS_IS_A_HEADER_FOR_PAST_DATA_EMPTY":
                return VIEW_TYPE_FOR_HEADER_PAST_DATA_EMPTY;

            default:
                break;
            }
        }

        // The default when it's not a header entry is just a standard list
        // entry.
        return VIEW_TYPE_FOR_PRESCRIPTION_DETAIL;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    	// Types 2 to 5 share one header layout; onBindViewHolder decides which parts of it are
    	// visible for each type.
    	if (viewType == VIEW_TYPE_FOR_HEADER_PERSONAL_DETAILS) {
            Log.v(LOG_TAG, "onCreateViewHolder processing list entry for personal details");
            View patientDataView = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.pharmacy_new_prescription_history_patient_header, parent, false);
            return new NewPrescriptionHistoryPatientHeaderViewHolder(patientDataView);

        } else if (viewType == VIEW_TYPE_FOR_HEADER_RECENT_DATA_EXISTS
        		|| viewType == VIEW_TYPE_FOR_HEADER_RECENT_DATA_EMPTY
        		|| viewType == VIEW_TYPE_FOR_HEADER_PAST_DATA_EXISTS
        		|| viewType == VIEW_TYPE_FOR_HEADER_PAST_DATA_EMPTY) {
            Log.v(LOG_TAG, "onCreateViewHolder processing list entry for recent/past header");
            View headerView = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.pharmacy_new_prescription_history_header_row, parent, false);
            return new NewPrescriptionHistoryHeaderViewHolder(headerView);

        } else {
            Log.v(LOG_TAG, "onCreateViewHolder processing list entry for prescription detail entry");

            // the list entry that displays individual prescription details
            View rowView = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.pharmacy_new_prescription_history_row, parent, false);

            NewPrescriptionHistoryViewHolder listEntryViewHolder = new NewPrescriptionHistoryViewHolder(
                    rowView);
            // The presenter is created again whenever a row holder is inflated, so it exists
            // before any row's click listener can fire.
            prescriptionHistoryPresenter = new NewPrescriptionHistoryPresenterImpl();
            return listEntryViewHolder;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Binding re-reads the marker string instead of using the holder's view type. Each cast
        // below relies on determineViewType having mapped that same string to the matching holder
        // class.
        PrescriptionHistory prescriptionAtThisPosition = prescriptionsToDisplay.get(position);
        String fillStatusEntry = prescriptionAtThisPosition.getHumanReadableFillStatus();

        if ((fillStatusEntry != null) && fillStatusEntry.startsWith("THIS_IS_A_HEADER_FOR_")) {
            switch (fillStatusEntry) {
            case "THIS_IS_A_HEADER_FOR_PATIENT_DATA":
                NewPrescriptionHistoryPatientHeaderViewHolder viewHolder = (NewPrescriptionHistoryPatientHeaderViewHolder) holder;
                // Empty defaults keep null out of the texts when the profile or any of its fields
                // is missing. When both names are missing, the name line is a single space.
                String patientFirstName = "";
                String patientLastName = "";
                String patientDob = "";
                if (patientProfile != null) {
                    if (patientProfile.getFirstName() != null) {
                        patientFirstName = PatientProfile
                                .capitalizeFirstCharacterOfName(patientProfile.getFirstName());
                    }
                    if (patientProfile.getLastName() != null) {
                        patientLastName = PatientProfile
                                .capitalizeFirstCharacterOfName(patientProfile.getLastName());
                    }
                    if (patientProfile.getDateOfBirth() != null) {
                        patientDob = patientProfile.getDateOfBirth();
                    }
                }
                viewHolder.patientName.setText(patientFirstName + " " + patientLastName);

                // The relationship translation goes into the view named gender. patientProfile is
                // passed even when it is null.
                String relationshipTranslation = UserRelationship
                        .getTypeTranslation(patientProfile);
                viewHolder.gender.setText(relationshipTranslation);
                viewHolder.dob.setText(patientDob);

                // The spoken description joins three label strings with the name, relationship and
                // birth-date text just set, separated by periods and spaces. It is attached to the
                // name view only.
                adaText = this.activity.getBaseContext().getResources().
                		getString(R.string.ada_pharmacy_prescription_history_patient_name_text) +
                         " " + viewHolder.patientName.getText().toString() + ". " +
                        this.activity.getBaseContext().getResources().
                        getString(R.string.ada_pharmacy_prescription_history_patient_information_text) +
                        " " + viewHolder.gender.getText().toString() + ". " +
                        this.activity.getBaseContext().getResources().
                        getString(R.string.ada_pharmacy_prescription_history_dob_text) +
                        " " + viewHolder.dob.getText().toString();

                viewHolder.patientName.setContentDescription(adaText);
                break;

            case "THIS_IS_A_HEADER_FOR_RECENT_DATA_EXISTS":
                NewPrescriptionHistoryHeaderViewHolder recentHeaderViewHolder = (NewPrescriptionHistoryHeaderViewHolder) holder;
                // Every header case sets the visibility of all three regions, because the holder
                // may have been recycled from another header type. This case shows the title with
                // the recent text and hides the past sub-header and the second line.
                recentHeaderViewHolder.pharmacyHeader1.setVisibility(View.VISIBLE);
                recentHeaderViewHolder.pharmacyHeader1Text.setText(this.activity.getResources().
                        getString(R.string.pharmacy_prescription_history_recent_header_text));
                recentHeaderViewHolder.pharmacySubHeaderPastDataExists.setVisibility(View.GONE);
                recentHeaderViewHolder.pharmacyHeader2.setVisibility(View.GONE);
                break;

            case "THIS_IS_A_HEADER_FOR_RECENT_DATA_EMPTY":
                recentHeaderViewHolder = (NewPrescriptionHistoryHeaderViewHolder) holder;
                recentHeaderViewHolder.pharmacyHeader1.setVisibility(View.VISIBLE);
                recentHeaderViewHolder.pharmacyHeader1Text.setText(this.activity.getResources().
                        getString(R.string.pharmacy_prescription_history_recent_header_text));
                recentHeaderViewHolder.pharmacySubHeaderPastDataExists.setVisibility(View.GONE);
                // With no recent entries, the second line states that none exist, under the same
                // recent title.
                recentHeaderViewHolder.pharmacyHeader2.setVisibility(View.VISIBLE);
                recentHeaderViewHolder.pharmacyHeader2Text.setText(this.activity.getResources().
                        getString(R.string.pharmacy_prescription_history_recent_none_exist_text));
                break;

            case "THIS_IS_A_HEADER_FOR_PAST_DATA_EXISTS":
                recentHeaderViewHolder = (NewPrescriptionHistoryHeaderViewHolder) holder;
                // The past section with entries shows only its own sub-header; the title and the
                // second line are hidden.
                recentHeaderViewHolder.pharmacyHeader1.setVisibility(View.GONE);
                recentHeaderViewHolder.pharmacySubHeaderPastDataExists.setVisibility(View.VISIBLE);
                recentHeaderViewHolder.pharmacyHeader2.setVisibility(View.GONE);
                break;

            case "THIS_IS_A_HEADER_FOR_PAST_DATA_EMPTY":
                recentHeaderViewHolder = (NewPrescriptionHistoryHeaderViewHolder) holder;
                // The empty past section repeats the title and second-line pattern of the empty
                // recent case, but with the past-specific strings.
                recentHeaderViewHolder.pharmacyHeader1.setVisibility(View.VISIBLE);
                recentHeaderViewHolder.pharmacyHeader1Text.setText(this.activity.getResources().
                        getString(R.string.pharmacy_prescription_history_past_header_text));
                recentHeaderViewHolder.pharmacySubHeaderPastDataExists.setVisibility(View.GONE);
                recentHeaderViewHolder.pharmacyHeader2.setVisibility(View.VISIBLE);
                recentHeaderViewHolder.pharmacyHeader2Text.setText(this.activity.getResources().
                        getString(R.string.pharmacy_prescription_history_past_none_exist_text));
                break;

            default:
                break;
            }
        } else {
            // Every entry without the marker prefix becomes a prescription row. The position is
            // passed so the row can tell whether a header or the list end follows it.
            processDetailInstance((NewPrescriptionHistoryViewHolder) holder,
                            prescriptionAtThisPosition, position);
        }
    }

    /**
     * By the time we've reached this point, we are presenting a prescription
     * history entry.
     * <P>
     * This method needs to present a cell with pharmacy-related data. There are
     * many different locations that must be set up with different translations
     * or visibility.
     */
    private void processDetailInstance(NewPrescriptionHistoryViewHolder viewHolder,
                    final PrescriptionHistory prescriptionHistory, int listPosition) {

        if (patientProfile != null) {
            Log.v(LOG_TAG,
                            "processDetailInstance processing entry for patient:"
                                            + patientProfile.getFirstName() + "/"
                                            + patientProfile.getLastName() + "  mailOrder:"
                                            + patientProfile.getMailOrder());
        }

        // Tapping anywhere on the row hands this entry to the presenter. The listener captures
        // this entry, so rebinding a recycled holder replaces it.
        viewHolder.pharmacyDetail.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                prescriptionHistoryPresenter.prescriptionHasBeenSelected(activity,
                                pharmacyUserRepo, patientProfile, prescriptionHistory);
            }
        });

        // This chain assumes the dispensed product and its rx product are present.
        viewHolder.prescriptionName.setText(prescriptionHistory.getDispensedProduct().getRxProduct().getName());

        // The spoken name appends a tap hint. A name X becomes "X ." followed by the hint string
        // and " .".
        adaText = viewHolder.prescriptionName.getText().toString() + " ." + this.activity.
                getBaseContext().getResources().
                getString(R.string.ada_pharmacy_prescription_history_tap_for_details_text) + " .";
        viewHolder.prescriptionName.setContentDescription(adaText);

        // Shown as the prefix string, a space, then the rx number.
        String rxNumberAddendum = activity.getResources()
		        .getString(R.string.pharmacy_prescription_history_prescription_number_prefix_text)
		        + " " + prescriptionHistory.getPrescriptionId().getRxNumber();
        viewHolder.prescriptionNumber.setText(rxNumberAddendum);
        int[] displaySummaryDate;
        // Recent entries show the shipped date, or no date when shipping info is missing. All
        // other entries show the last filled date.
        if (prescriptionHistory.isRecent()) {
            if (prescriptionHistory.getShippingInfo() == null) {
                displaySummaryDate = null;
            } else {
                displaySummaryDate = prescriptionHistory.getShippingInfo().getShippedDate();
            }
        } else {
            displaySummaryDate = prescriptionHistory.getLastFilledDate();
        }

        if (displaySummaryDate == null) {
            viewHolder.prescriptionDate.setText(activity.getResources().getString(
			        R.string.pharmacy_prescription_history_no_date_available));
        } else {
            // The array elements print in the order 1, 2, 0, so {a, b, c} shows as "b/c/a". A null
            // array shows the no-date string instead.
            viewHolder.prescriptionDate.setText(displaySummaryDate[1] + "/" + displaySummaryDate[2]
			        + "/" + displaySummaryDate[0]);
        }

        // The prescriber-name view and the touchpoint layout serve as the text and the tap target
        // of the bottom-left corner.
        setBottomLeftCornerText(viewHolder.prescriberName,
		        viewHolder.touchpointPrescriptionNumberPrescriptionName, prescriptionHistory);

        // A recent entry whose status equals "In Progress", ignoring case, shows a single space
        // instead of an amount.
        if (prescriptionHistory.isRecent()
                        && "In Progress".equalsIgnoreCase(prescriptionHistory
                                        .getHumanReadableFillStatus())) {
            viewHolder.prescriptionPrice.setText(" ");
        } else {
            double costForPrescription = prescriptionHistory.getPatientPay();
            // Formats two decimals after a dollar sign: 12.5 becomes "$12.50" and 0 becomes
            // "$0.00".
            String formattedCost = String.format("$%.2f", costForPrescription);
            viewHolder.prescriptionPrice.setText(formattedCost);
        }

        // The divider is hidden under a row that ends its section, so no divider sits directly
        // above a header or at the end of the list.
        if (thisIsTheLastDetailOfTheSet(listPosition)) {
            viewHolder.prescriptionEndingDivider.setVisibility(View.GONE);
        } else {
            viewHolder.prescriptionEndingDivider.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Chooses the bottom-left text and tap action in three tiers. Recent entries show their fill
     * status, linked to tracking once shipped. Other entries for mail-order or unknown patients
     * show in-store, tracking or call text. The rest show the prescriber's name.
     * determineShippingUrl dereferences the entry first, so the entry must be non-null here.
     */
    private void setBottomLeftCornerText(TextView pharmacyPhoneNumber, LinearLayout touchpoint, PrescriptionHistory prescriptionToDisplay) {
        final String shippingUrl = determineShippingUrl(prescriptionToDisplay);

        // The reset runs before any branch, so a recycled view loses the previous row's color,
        // underline, description and listener. Branches that set nothing keep these defaults.
        setStandardTextAttributes(pharmacyPhoneNumber, touchpoint, prescriptionToDisplay);

        if (prescriptionToDisplay != null && prescriptionToDisplay.isRecent()) {
            String combinedStatus = activity.getResources().
            		getString(R.string.pharmacy_prescription_history_status_text)
            		+ " " + prescriptionToDisplay.getHumanReadableFillStatus();
            pharmacyPhoneNumber.setText(combinedStatus);

            // Linking needs both the word "Shipped" in the status text and a tracking URL.
            // TextViewHelper then gets the URL, the full text and "Shipped", and tapping the
            // touchpoint opens the trimmed URL instead of the detail view.
            if (combinedStatus.contains("Shipped") && shippingUrl != null) {
                TextViewHelper.setUrlLinkInTextView(activity, pharmacyPhoneNumber, shippingUrl, combinedStatus, "Shipped", null);
                touchpoint.setOnClickListener(new View.OnClickListener() {

                    public void onClick(View view) {
                        Intent cTIntent = IntentUtil.buildIntentForOpeningWebpage(shippingUrl.trim());
                        activity.startActivity(cTIntent);
                    }
                });
                adaText = combinedStatus + " ." + activity.getResources()
                        .getString(R.string.ada_pharmacy_prescription_history_tap_for_tracking_information_text) + " .";
                pharmacyPhoneNumber.setContentDescription(adaText);
            }
        } else if (patientProfile == null || patientProfile.getMailOrder()) {
            // Retail fills show the in-store text and keep the default detail tap.
            if (prescriptionToDisplay != null && prescriptionToDisplay.isRetail()) {
                pharmacyPhoneNumber.setText(activity.getResources().getString(R.string.pharmacy_prescription_history_in_store_text));
            } else if (shippingUrl != null) {
                String trackingInfoStatement = activity.getResources()
                		.getString(R.string.pharmacy_prescription_history_tracking_information_text);
                pharmacyPhoneNumber.setText(trackingInfoStatement);
                // The tracking text is colored and underlined to mark it as tappable. These
                // attributes are reset to the layout defaults before the branches run.
                pharmacyPhoneNumber.setTextColor(activity.getResources()
                        .getColor(R.color.kds_ink_color_brand_800));
                pharmacyPhoneNumber.setPaintFlags(pharmacyPhoneNumber.getPaintFlags()
                                | Paint.UNDERLINE_TEXT_FLAG);
                pharmacyPhoneNumber.setContentDescription(
                        activity.getResources().getString(R.string.ada_pharmacy_prescription_history_tap_for_tracking_information_2_text));
                touchpoint.setOnClickListener(new View.OnClickListener() {
                    // Open the carrier's tracking page
                    public void onClick(View view) {
                        Intent cTIntent = IntentUtil.buildIntentForOpeningWebpage(shippingUrl.trim());
                        activity.startActivity(cTIntent);
                    }
                });
            } else {
                // With no tracking URL, the text invites a call and the tap dials the number
                // stored in resources. This text is colored but not underlined.
                pharmacyPhoneNumber.setText(activity.getResources().getString(R.string.pharmacy_prescription_history_call_PPS_text));
                pharmacyPhoneNumber.setTextColor(activity.getResources().getColor(R.color.kds_ink_color_brand_800));
                pharmacyPhoneNumber.setContentDescription(activity.getResources()
                        .getString(R.string.ada_pharmacy_prescription_history_tap_for_pps_call_text));
                touchpoint.setOnClickListener(new View.OnClickListener() {
                    // Respond to click of the pharmacy phone
                    public void onClick(View view) {
                        // The first argument passed on is whether the device reports the telephony
                        // feature.
                        boolean wifiOnly = activity.getPackageManager()
                                .hasSystemFeature(PackageManager.FEATURE_TELEPHONY);
                        String ppsPhoneNumber = activity.getResources().getString(R.string.pharmacy_prescription_history_PPS_phone_number_text);
                        Intent cTIntent = IntentUtil.buildIntentForDialingPhoneNumber(wifiOnly, ppsPhoneNumber);
                        activity.startActivity(cTIntent);
                    }
                });
            }
        } else
        {
            // Reached for entries that are not recent when a profile exists without the mail-order
            // flag. Assumes getPrescriberName returns a non-null value.
            pharmacyPhoneNumber.setText(activity.getResources().getString(
		            R.string.pharmacy_prescription_history_prescriber_prefix_text)
		            + " " + prescriptionToDisplay.getPrescriberName().getFullName());
        }
    }

    /**
     * Restores the bottom-left line to its inflated look and makes the touchpoint open the detail
     * view, so each branch of the caller only adds what differs.
     */
    private void setStandardTextAttributes(TextView pharmacyPhoneNumber,
                    LinearLayout pharmacyPhoneTouchpoint, PrescriptionHistory prescriptionToDisplay) {
        // The first call caches the colors as inflated, before any branch recolors them. Later
        // calls reuse that cache, which works because every row inflates the same layout.
        if (defaultBottomLeftTextColors == null) {
            defaultBottomLeftTextColors = pharmacyPhoneNumber.getTextColors();
        }
        pharmacyPhoneNumber.setTextColor(defaultBottomLeftTextColors);
        pharmacyPhoneNumber.setPaintFlags(pharmacyPhoneNumber.getPaintFlags()
                        & ~Paint.UNDERLINE_TEXT_FLAG);
        pharmacyPhoneNumber.setContentDescription(null);
        // The default tap matches the row tap: the presenter handles selection of this entry.
        pharmacyPhoneTouchpoint.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                prescriptionHistoryPresenter.prescriptionHasBeenSelected(activity,
                                pharmacyUserRepo, patientProfile, prescriptionToDisplay);
            }
        });
    }

    /**
     * Pull the tracking URL for the indicated prescription.
     * 
     * @return the URL or <code>null</code> if one was not provided.
     */
    private String determineShippingUrl(PrescriptionHistory prescription) {
        // StringUtils.isEmpty treats both null and a zero-length URL as missing, so either case
        // returns null.
        if (prescription.getShippingInfo() != null
                        && !StringUtils
                                        .isEmpty(prescription.getShippingInfo().getCarrierTrackingUrl())) {
            return prescription.getShippingInfo().getCarrierTrackingUrl();
        } else {
            return null;
        }
    }

    /**
     * Reports whether a row ends its section: true at the last position or when the next entry has
     * the header prefix. For the list [patient header, recent header, rx A, rx B, past header, rx
     * C], rx B at position 3 is followed by the past header, and rx C sits at position 5, which is
     * size minus 1, so both return true. Rx A returns false.
     */
    private boolean thisIsTheLastDetailOfTheSet(int listPosition) {
        boolean answer = false;

        if (prescriptionsToDisplay == null || prescriptionsToDisplay.size() == 0) {
            answer = false;
        } else if (listPosition == prescriptionsToDisplay.size() - 1) {
            answer = true;
        } else {
            String fillStatusEntry = prescriptionsToDisplay.get(listPosition + 1)
                            .getHumanReadableFillStatus();
            // A null or empty status on the next entry marks a prescription, not a header, so the
            // current row does not end its section.
            if (StringUtils.isEmpty(fillStatusEntry)) {
                answer = false;
            } else if (fillStatusEntry.startsWith("THIS_IS_A_HEADER_FOR_")) {
                answer = true;
            } else {
                answer = false;
            }
        }

        return answer;
    }
}
