/*
 * Shows the confirmation page of the add-prescription flow for either a retail pickup order or a
 * mail order. buildFragment packs the prescription model, the chosen card and the chosen shipping
 * address into the fragment arguments, and onCreate and onCreateView read them back. getLayoutId
 * picks the layout from a stored preference, onViewCreated looks up the views, and onStart fills
 * them. onStart chooses the retail or mail-order fill path from the model's order type, then sets
 * up the footer and the back button. The back button leads either to the pharmacy menu or to the
 * app home screen, depending on a flag in the model.
 */
package com.taltelin.mobile.pharmacy.addprescription;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltelin.mobile.R;
import com.taltelin.mobile.context.TaltelinBanner;
import com.taltelin.mobile.feedbackfooter.AppFeedbackFooterListener;
import com.taltelin.mobile.feedbackfooter.CustomerServiceFooterListener;
import com.taltelin.mobile.feedbackfooter.FAQFooterListener;
import com.taltelin.mobile.feedbackfooter.FeedbackFooterLayout;
import com.taltelin.mobile.fragments.common.AbstractFragment;
import com.taltelin.mobile.home.HomeActivity;
import com.taltelin.mobile.pharmacy.BasePharmacyFragmentActivity;
import com.taltelin.mobile.pharmacy.addprescription.adapter.AddPrescriptionDetailAdapter;
import com.taltelin.mobile.pharmacy.domain.addprescription.AddPrescriptionModel;
import com.taltelin.mobile.pharmacy.domain.addprescription.OrderType;
import com.taltelin.mobile.pharmacy.domain.patient.BillingInfo;
import com.taltelin.mobile.pharmacy.domain.patient.PPSRXAddress;
import com.taltelin.mobile.pharmacy.domain.repos.PharmacyUserRepo;
import com.taltelin.mobile.pharmacy.domain.storepharmacy.StorePromiseTime;
import com.taltelin.mobile.pharmacy.preferences.PharmacyPreferences;
import com.taltelin.mobile.store.model.Address;
import com.taltelin.mobile.store.model.Hours;
import com.taltelin.mobile.store.model.TaltelinStore;
import com.taltelin.mobile.ui.dialog.AlertDialogFragment;
import com.taltelin.mobile.util.LayoutTypeSpecifications;
import com.taltelin.mobile.util.StringUtil;

import java.util.List;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

/**
 * Implements the business logic for Pharmacy add prescription order confirmation page.
 */
public class OrderConfirmationFragment extends AbstractFragment {

    /**
     * Bundle keys for the card and the address. The model key is written as a literal in
     * buildFragment, onCreate and onCreateView, so those three literals must stay identical.
     */
    private static final String ADDRESS_SELECTED = "selectedAddress";
    private static final String CARD_SELECTED = "selectedCard";

    /**
     * Popover size for the FAQ footer listener. onCreate reads it from the ListViewWithFooter
     * style and falls back to WRAP_CONTENT when the attribute is absent.
     */
    private int popoverHeight;
    private int popoverWidth;
    /**
     * Loaded from a string resource in onCreate and handed to FAQFooterListener in onStart.
     */
    private String faqTopic;
    /**
     * Created in onCreate and replaced in onViewCreated, so each new view hierarchy gets its own
     * manager. A RecyclerView layout manager can be attached to only one RecyclerView at a time.
     */
    private LinearLayoutManager layoutManagerForMailOrderPrescriptions;

    /**
     * The banner is passed to the FAQ footer listener. The repo decides in fillPatientDetails
     * whether the signed-in profile name is shown.
     */
    @Inject
    TaltelinBanner banner;

    @Inject
    PharmacyUserRepo pharmacyUserRepo;

    /**
     * The view fields below are bound by id in onViewCreated. findViewById returns null when the
     * inflated layout lacks an id, which is why many uses are guarded by null checks.
     */
    @Nullable
    private Button addPrescriptionsBackButton;

    @Nullable
    private TextView orderTypeOfPatient;

    @Nullable
    private TextView signedUserPatientName;

    @Nullable
    private LinearLayout promiseTimeDetailsContainer;

    @Nullable
    TextView pharmacyHoursSunday;

    @Nullable
    TextView pharmacyHoursMonFri;

    @Nullable
    TextView pharmacyHoursSat;

    @Nullable
    TextView selectedStorePhoneNum;

    @Nullable
    TextView selectedStoreName;

    @Nullable
    TextView pharmacyPromiseTime;

    @Nullable
    private TextView pharmacyPromiseDate;

    @Nullable
    TextView selectedStoreAddressLine;

    @Nullable
    TextView selectedStoreStateCityZip;

    @Nullable
    TextView pharmacyRequiresNoRefill;

    @Nullable
    private TextView promiseTimeHeading;

    @Nullable
    TextView selectedAddressLineTwo;

    @Nullable
    TextView selectedAddressStateCityZip;

    @Nullable
    TextView selectedAddressLineOne;

    @Nullable
    private TextView selectedCardEnding;

    @Nullable
    private TextView selectedCardExpiry;

    /**
     * Exactly one of these two containers is made visible in the mail-order flow, depending on
     * whether the model carries a shipping address id.
     */
    @Nullable
    private LinearLayout noRefillsShippingAndBillingContainer;

    @Nullable
    private LinearLayout refillsExistShippingAndBillingContainer;

    /**
     * Restored in onCreate and read again from the arguments in onCreateView. getModel substitutes
     * an empty model while this is null.
     */
    AddPrescriptionModel model;

    @Nullable
    RecyclerView signedPatientMailOrderPrescriptionsList;

    /**
     * Built in onCreateView from the model's prescriptions and attached to the list only in the
     * mail-order flow.
     */
    AddPrescriptionDetailAdapter prescriptionsAdapter;

    @Nullable
    private TextView leaveAppFeedback;

    @Nullable
    private TextView customerService;

    @Nullable
    private TextView faqText;

    @Nullable
    private LinearLayout addRxFeedbackFooter;

    @Nullable
    private FeedbackFooterLayout feedbackFooter;

    /**
     * Card and address come only from the arguments in onCreateView. When either is null, its fill
     * method leaves the related views unchanged.
     */
    private BillingInfo selectedCardInfo;

    private PPSRXAddress ppsrxAddress;

    /**
     * @param model           the prescription model
     * @param selectedCard    the selected billing card
     * @param selectedAddress the selected shipping address
     * @return a new instance of the order confirmation fragment instantiated with provided parameters inside bundle.
     */
    public static OrderConfirmationFragment buildFragment(AddPrescriptionModel model, BillingInfo selectedCard, PPSRXAddress selectedAddress) {
        // Data is stored in the arguments Bundle rather than in fields, because Android keeps
        // fragment arguments when it recreates the fragment.
        OrderConfirmationFragment fragment = new OrderConfirmationFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable("rx.add.prescription.model", model);
        arguments.putParcelable(CARD_SELECTED, selectedCard);
        arguments.putParcelable(ADDRESS_SELECTED, selectedAddress);
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * @return the prescription model to use
     */
    public AddPrescriptionModel getModel() {
        // Lazily creates an empty model, so callers such as the back button handler never receive
        // null. onStart reads the field directly instead.
        if (model == null) {
            model = new AddPrescriptionModel();
        }
        return model;
    }

    /**
     * @param model the prescription model to set
     * @return the prescription model
     */
    public AddPrescriptionModel setModel(AddPrescriptionModel model) {
        // Returning the argument allows assignment and use in one expression, as onCreate does.
        this.model = model;
        return model;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When the fragment is recreated, the model is read from the saved state under the same
        // key. Otherwise it is read from the arguments, which are dereferenced without a null
        // check, so the fragment is expected to be created through buildFragment.
        if (savedInstanceState != null) {
            model = savedInstanceState.getParcelable("rx.add.prescription.model");
        } else {
            setModel(model = getArguments().getParcelable("rx.add.prescription.model"));
        }
        // The styled attributes are read once, here, and the TypedArray is recycled right after
        // the two reads.
        TypedArray feedbackTypedArray = getActivity().obtainStyledAttributes(R.styleable.ListViewWithFooter);
        faqTopic = getActivity().getResources().getString(R.string.faq_topic_pharmacy);

        // Popover height and width attributes of the footer style
        popoverHeight = feedbackTypedArray.getInt(R.styleable.ListViewWithFooter_popoverHeight,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popoverWidth = feedbackTypedArray.getInt(R.styleable.ListViewWithFooter_popoverWidth,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Returns the TypedArray to the shared pool; it must not be read after this call.
        feedbackTypedArray.recycle();
        layoutManagerForMailOrderPrescriptions = new LinearLayoutManager(getContext());
        // Resizes the window when a keyboard appears and keeps the keyboard hidden when the page
        // opens.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    /**
     * The implemented method of the fragment's UI lifecycle that creates the view of the page.
     *
     * @param inflater           - The LayoutInflater that combines the xml file to be displayed and the needed data
     * @param container          - The ViewGroup that contains this fragment
     * @param savedInstanceState - The Bundle that holds the value of the instance on-configuration
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Re-reads the model from the arguments, replacing whatever onCreate restored from saved
        // state. This is the only place the card and address fields are set.
        if (getArguments() != null) {
            model = getArguments().getParcelable("rx.add.prescription.model");
            selectedCardInfo = getArguments().getParcelable(CARD_SELECTED);
            ppsrxAddress = getArguments().getParcelable(ADDRESS_SELECTED);
        }

        // getModel guarantees a model here even when the arguments were missing. A new adapter is
        // built for every new view.
        prescriptionsAdapter = new AddPrescriptionDetailAdapter(getModel().getPrescriptions());
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        orderTypeOfPatient = view.findViewById(R.id.pharmacy_add_prescription_order_type_name);
        signedUserPatientName = view.findViewById(R.id.pharmacy_add_prescription_submit_order_patient_name);
        promiseTimeDetailsContainer = view.findViewById(R.id.pharmacy_add_prescription_step_four_promise_time_details_item);
        promiseTimeHeading = view.findViewById(R.id.add_prescription_pharmacy_promise_time_head);
        pharmacyPromiseDate = view.findViewById(R.id.add_prescription_pharmacy_promised_date);
        pharmacyPromiseTime = view.findViewById(R.id.add_prescription_pharmacy_promise_time);
        pharmacyRequiresNoRefill = view.findViewById(R.id.pharmacy_add_prescription_requires_no_refill);
        selectedStoreName = view.findViewById(R.id.add_prescription_prescription_store);
        selectedStoreAddressLine = view.findViewById(R.id.add_prescription_address_line_one);
        selectedStoreStateCityZip = view.findViewById(R.id.add_prescription_store_city_state_zip);
        selectedStorePhoneNum = view.findViewById(R.id.add_prescription_pharmacy_phone_number);
        pharmacyHoursSunday = view.findViewById(R.id.add_prescription_pharmacy_hours_sunday);
        pharmacyHoursMonFri = view.findViewById(R.id.add_prescription_pharmacy_hours_mon_to_fri);
        pharmacyHoursSat = view.findViewById(R.id.add_prescription_pharmacy_hours_sat);
        signedPatientMailOrderPrescriptionsList = view.findViewById(R.id.new_and_transfer_mail_order_prescriptions_list);
        // Replaces the manager made in onCreate, so a recreated view is not handed a manager still
        // attached to the previous list.
        layoutManagerForMailOrderPrescriptions = new LinearLayoutManager(getContext());
        selectedAddressLineOne = view.findViewById(R.id.add_prescription_patient_address_line_one);
        selectedAddressLineTwo = view.findViewById(R.id.add_prescription_patient_address_line_two);
        selectedAddressStateCityZip = view.findViewById(R.id.add_prescription_patient_city_state_zip);
        selectedCardEnding = view.findViewById(R.id.add_prescription_card_info_line_two);
        selectedCardExpiry = view.findViewById(R.id.add_prescription_card_info_line_three);
        noRefillsShippingAndBillingContainer = view.findViewById(R.id.pharmacy_add_prescription_no_refills_exist_pickup_container);
        refillsExistShippingAndBillingContainer = view.findViewById(R.id.pharmacy_add_prescription_refills_exist_pickup_container);
        faqText = view.findViewById(R.id.faq_topic);
        customerService = view.findViewById(R.id.customer_service);
        leaveAppFeedback = view.findViewById(R.id.leave_app_feedback);
        addPrescriptionsBackButton = view.findViewById(R.id.pharmacy_add_prescription_back_to_prescriptions_button);
        addRxFeedbackFooter = view.findViewById(R.id.add_rx_footer_confirmation);
        feedbackFooter = view.findViewById(R.id.footer_confirmation_id);

    }

    @Override
    public void onStart() {

        // Every order type other than MAILORDER, including null, takes the retail path. The layout
        // itself was chosen from a preference in getLayoutId, not from this value.
        if (model.getOrderType() != OrderType.MAILORDER) {
            fillRetailFlowDetails();
        } else {
            fillMailOrderFlowDetails();
        }

        // On small devices only feedbackFooter is hidden, and addRxFeedbackFooter keeps its layout
        // visibility. On other devices feedbackFooter is shown and addRxFeedbackFooter is hidden.
        if (LayoutTypeSpecifications.isThisDeviceSmall(getTaltelinContext().getApplicationContext())) {
            feedbackFooter.setVisibility(View.GONE);
        } else {
            feedbackFooter.setVisibility(View.VISIBLE);
            addRxFeedbackFooter.setVisibility(View.GONE);
        }

        // Listeners are set again on each onStart, replacing the earlier ones rather than stacking
        // them.
        faqText.setOnClickListener(new FAQFooterListener(getTaltelinContext(),
                banner, faqTopic, popoverWidth, popoverHeight));
        customerService.setOnClickListener(new CustomerServiceFooterListener());
        leaveAppFeedback.setOnClickListener(new AppFeedbackFooterListener());
        // The button label and its click handler both branch on getIntentFromHome, so the text
        // always matches where the click leads.
        toggleBackToAppHomeOrRxHome();
        addPrescriptionsBackButton.setOnClickListener(v -> handleBackButtonClick());

        // super.onStart runs only after all views have been filled and wired.
        super.onStart();
    }

    private void handleBackButtonClick() {
        // When the flow did not start from home, the click navigates to the pharmacy menu, but
        // only if the host is a BasePharmacyFragmentActivity; under any other host the click does
        // nothing. When the flow started from home, the click opens the home activity.
        if (!getModel().getIntentFromHome()) {
            if (getActivity() instanceof BasePharmacyFragmentActivity) {
                ((BasePharmacyFragmentActivity) getActivity()).navigateToPharmacyMenu(true);
            }
        } else {
            startActivity(HomeActivity.Companion.buildHomeActivityIntent(requireContext()));
        }
    }

    private void toggleBackToAppHomeOrRxHome() {
        if (getModel().getIntentFromHome()) {
            addPrescriptionsBackButton.setText(R.string.pharmacy_refills_back_to_home);
        } else {
            addPrescriptionsBackButton.setText(R.string.pharmacy_add_prescription_back_to_my_prescriptions);
        }
    }

    private void fillRetailFlowDetails() {

        // The only retail-specific text. The patient name, store and promise-time details follow.
        if (this.orderTypeOfPatient != null) {
            this.orderTypeOfPatient.setText(R.string.pharmacy_add_prescription_retail_order_text);
        }

        fillPatientDetails();

        // Store details are filled only when both the facility id and the store object are
        // present; otherwise the store views keep their layout text.
        if (getModel().getFacilityId() != null && getModel().getStore() != null) {
            fillStoreDetailsInView(getModel().getStore());
        }

        // A refill shows the promise-time block and hides the no-refill notice. Without a refill
        // the reverse happens.
        if (getModel().requiresRefill()) {
            promiseTimeDetailsContainer.setVisibility(View.VISIBLE);
            // Tapping the heading opens a dialog that cannot be cancelled and is dismissed only
            // through its single button. It is shown under the tag AlertDialogWithListener.
            promiseTimeHeading.setOnClickListener(view -> {
                String promiseTimeInfo = getActivity().getResources().getString(R.string.pharmacy_add_prescription_promise_time_dialog_text);
                AlertDialogFragment alertDialog = AlertDialogFragment.alertDialogFragment(getActivity().getString(R.string.common_ok_got_it), promiseTimeInfo)
                        .withCancelable(false)
                        .withTitle(getActivity().getResources().getString(R.string.pharmacy_promise_time))
                        .build();
                alertDialog.show(getActivity().getSupportFragmentManager(), "AlertDialogWithListener");
            });

            pharmacyRequiresNoRefill.setVisibility(View.GONE);

            // The date and the time take different inputs. The date is formatted from the output
            // of getFormattedPromiseDateTime, while the time is formatted from the raw pickup time
            // string.
            String stringDate = getModel().getPickupTime();
            stringDate = StorePromiseTime.getFormattedPromiseDateTime(stringDate);
            pharmacyPromiseDate.setText(StorePromiseTime.getFormattedPromiseDate(stringDate));
            pharmacyPromiseTime.setText(StorePromiseTime.getFormattedPromiseTime(getModel().getPickupTime()));
        } else {
            promiseTimeDetailsContainer.setVisibility(View.GONE);
            pharmacyRequiresNoRefill.setVisibility(View.VISIBLE);
        }
    }

    /**
     * This function is responsible for filling the retrieved store details in the view.
     *
     * @param store the store whose details are shown
     */
    public void fillStoreDetailsInView(TaltelinStore store) {
        Address address = store.getAddress();
        if (selectedStoreName != null) {
            selectedStoreName.setText(store.getLocalName());
        }

        if (selectedStoreAddressLine != null) {
            selectedStoreAddressLine.setText(store.getStoreAddress());
        }
        if (selectedStoreStateCityZip != null) {
            // Builds a line of the form city, comma, state, space, postal code. The address is
            // read only for this line.
            selectedStoreStateCityZip.setText(address.getCity() + ", " + address.getState() + " " + address.getPostalCode());
        }
        if (selectedStorePhoneNum != null) {
            selectedStorePhoneNum.setText(store.getPharmacyPhoneNumber());
        }

        // The number of hours entries decides the layout. Three entries are read as Mon-Fri, Sat
        // and Sun. Two entries are read as Mon-Fri and Sat-Sun. Any other count is read as a
        // single Mon-Sun entry at index 0, and an empty list leaves the day views unchanged.
        List<Hours> pharmacyWorkingDays = store.getPharmacyHours();

        // A three-entry list fills Saturday and Sunday only when its entries match "Sat" and "Sun"
        // in that order, ignoring case. For example, ranges Mon-Fri, Sat, Sun fill all three
        // views, but Mon-Fri, Sun, Sat fill only Mon-Fri, because index 1 is not "Sat". A view
        // with no matching entry keeps its previous text.
        if (pharmacyWorkingDays.size() == 3) {
            fillMonToFridayHours(pharmacyWorkingDays);
            String daysSelected = pharmacyWorkingDays.get(1).getDayRange();

            if (!daysSelected.isEmpty() && daysSelected.equalsIgnoreCase("Sat")) {
                String workingHours = pharmacyWorkingDays.get(1).getOpenHours();
                if (pharmacyHoursSat != null) {
                    pharmacyHoursSat.setText(workingHours);
                }
            }
            daysSelected = pharmacyWorkingDays.get(2).getDayRange();
            if (!daysSelected.isEmpty() && daysSelected.equalsIgnoreCase("Sun")) {
                String workingHours = pharmacyWorkingDays.get(2).getOpenHours();
                if (pharmacyHoursSunday != null) {
                    pharmacyHoursSunday.setText(workingHours);
                }
            }
        } else if (pharmacyWorkingDays.size() == 2) {
            fillMonToFridayHours(pharmacyWorkingDays);
            String daysSelected = pharmacyWorkingDays.get(1).getDayRange();

            // One "Sat-Sun" entry supplies the same hours to both the Saturday and Sunday views.
            if (!daysSelected.isEmpty() && daysSelected.equalsIgnoreCase("Sat-Sun")) {
                String workingHours = pharmacyWorkingDays.get(1).getOpenHours();
                if (pharmacyHoursSat != null) {
                    pharmacyHoursSat.setText(workingHours);
                }
                if (pharmacyHoursSunday != null) {
                    pharmacyHoursSunday.setText(workingHours);
                }
            }
        } else if (!pharmacyWorkingDays.isEmpty()) {
            // This branch covers a list of one entry or more than three entries, and only the
            // first entry is read. For example, with four entries whose first range is "Mon-Sun",
            // its hours go to all three day views and the other three entries are ignored.
            String daysSelected = pharmacyWorkingDays.get(0).getDayRange();
            if (!daysSelected.isEmpty() && daysSelected.equalsIgnoreCase("Mon-Sun")) {
                String workingHours = pharmacyWorkingDays.get(0).getOpenHours();
                if (pharmacyHoursMonFri != null) {
                    pharmacyHoursMonFri.setText(workingHours);
                }
                if (pharmacyHoursSat != null) {
                    pharmacyHoursSat.setText(workingHours);
                }
                if (pharmacyHoursSunday != null) {
                    pharmacyHoursSunday.setText(workingHours);
                }
            }
        }
    }

    /**
     * This method is responsible for filling the Mon-Fri data
     *
     * @param pharmacyWorkingDays the pharmacy opening hours of the store
     */
    public void fillMonToFridayHours(List<Hours> pharmacyWorkingDays) {
        // Reads only index 0, so the list must not be empty; both callers pass a list of size two
        // or three. The Mon-Fri view is set only when that entry's range is "Mon-Fri", ignoring
        // case.
        String daysSelected = pharmacyWorkingDays.get(0).getDayRange();
        if (!daysSelected.isEmpty() && daysSelected.equalsIgnoreCase("Mon-Fri")) {
            String workingHours = pharmacyWorkingDays.get(0).getOpenHours();
            if (pharmacyHoursMonFri != null) {
                pharmacyHoursMonFri.setText(workingHours);
            }
        }
    }

    private void fillPatientDetails() {

        // The name comes from the cached patient profile only for a signed-in user who is not a
        // guest patient. In every other case the names stored in the model are joined with a
        // space.
        if (signedUserPatientName != null) {
            if (pharmacyUserRepo.isUserPharmacySignedIn()) {
                if (!PharmacyPreferences.getPharmacyIsGuestPatient(getTaltelinContext())) {

                    // Each part is lowercased with the US locale and then capitalized, so a stored
                    // ROSE becomes Rose, and locale-specific casing rules do not apply. The space
                    // is appended only to a non-null first name, so a null first name leaves just
                    // the last name with no leading space.
                    String firstName = pharmacyUserRepo.getPatientProfileCacheBeingUsed().getFirstName() == null ? "" : StringUtils.capitalize(pharmacyUserRepo.getPatientProfileCacheBeingUsed().getFirstName().toLowerCase(java.util.Locale.US)) + " ";
                    String lastName = pharmacyUserRepo.getPatientProfileCacheBeingUsed().getLastName() == null ? "" : StringUtils.capitalize(pharmacyUserRepo.getPatientProfileCacheBeingUsed().getLastName().toLowerCase(java.util.Locale.US));

                    signedUserPatientName.setText(firstName + lastName);
                } else {
                    signedUserPatientName.setText(getModel().getFirstName() + " " + getModel().getLastName());
                }
            } else { // Guest
                signedUserPatientName.setText(getModel().getFirstName() + " " + getModel().getLastName());
            }
        }
    }

    private void fillMailOrderFlowDetails() {

        if (orderTypeOfPatient != null) {
            orderTypeOfPatient.setText(R.string.pharmacy_add_prescription_mail_order_text);
        }

        fillPatientDetails();

        // Rebinds the adapter and layout manager on each onStart. setHasFixedSize tells the list
        // that adapter changes do not alter its own size.
        if (signedPatientMailOrderPrescriptionsList != null) {

            signedPatientMailOrderPrescriptionsList.setAdapter(prescriptionsAdapter);
            signedPatientMailOrderPrescriptionsList.setHasFixedSize(true);
            layoutManagerForMailOrderPrescriptions.isAutoMeasureEnabled();
            signedPatientMailOrderPrescriptionsList.setLayoutManager(layoutManagerForMailOrderPrescriptions);
            DividerItemDecoration recyclerViewDivider = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
            // A divider is added only when the list has none yet, since this runs on every onStart.
            if (signedPatientMailOrderPrescriptionsList.getItemDecorationCount() == 0) {
                signedPatientMailOrderPrescriptionsList.addItemDecoration(recyclerViewDivider);
            }
            // Turns off the list's own nested scrolling.
            signedPatientMailOrderPrescriptionsList.setNestedScrollingEnabled(false);
        }

        // Chooses between the two containers from the model's shipping address id. The text shown
        // inside comes from the address passed in the arguments, not from that id.
        if (getModel().getShippingAddressId() != null) {
            refillsExistShippingAndBillingContainer.setVisibility(View.VISIBLE);
            fillAddressDetailsInView();
            noRefillsShippingAndBillingContainer.setVisibility(View.GONE);
        } else {
            noRefillsShippingAndBillingContainer.setVisibility(View.VISIBLE);
            refillsExistShippingAndBillingContainer.setVisibility(View.GONE);
        }

        // The card text appears only when the model has a card id and a card object was also
        // passed in the arguments.
        if (getModel().getCardId() != null) {
            fillCardSpecificDetails();
        }
    }

    private void fillCardSpecificDetails() {
        if (selectedCardInfo != null) {
            // Builds "Card ending in " plus the last four digits. The expiry is the month and year
            // joined by a slash, exactly as stored, with no padding.
            selectedCardEnding.setText("Card ending in " + selectedCardInfo.getLastFourDigits());
            selectedCardExpiry.setText("Exp. " + selectedCardInfo.getExpirationMonth() + "/" + selectedCardInfo.getExpirationYear());
        }
    }

    private void fillAddressDetailsInView() {
        if (ppsrxAddress != null) {
            // The first-letter formatting is applied to both address lines and the city. State and
            // zip code are shown as stored.
            selectedAddressLineOne.setText(StringUtil.formatFirstLetterUpperCase(ppsrxAddress.getAddressDetails().getAddressLine1()));
            selectedAddressLineTwo.setText(StringUtil.formatFirstLetterUpperCase(ppsrxAddress.getAddressDetails().getAddressLine2()));
            selectedAddressStateCityZip.setText(StringUtil.formatFirstLetterUpperCase(ppsrxAddress.getAddressDetails().getCity()) + ", " + ppsrxAddress.getAddressDetails().getState() + " " + ppsrxAddress.getAddressDetails().getZipCode());
        }
    }

    @Override
    protected int getLayoutId() {
        // A stored value of 2 selects the mail-order layout; any other value, including an unset
        // one, selects the retail layout.
        int pickupMethod = PharmacyPreferences.getPharmacyPatientOrderTypeSelected(getTaltelinContext());
        if (pickupMethod == 2) {
            return R.layout.pharmacy_add_prescription_mail_order_flow_confirmation;
        }
        return R.layout.pharmacy_add_prescription_retail_flow_confirmation;
    }
}
