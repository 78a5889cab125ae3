/*
 * Binds a pharmacy pickup location to an existing layout. The constructor looks up the text views
 * under the pickup-location root, then wires click listeners that forward taps to a host. After
 * that, callers either display a store, given directly or converted from a PharmacyDTO, which
 * makes the address and phone rows visible and fills their text and spoken descriptions, or switch
 * to a selection prompt that hides those rows. The host is optional and may be set at any time
 * after construction; taps that arrive while no host is set are ignored.
 */
package com.taltelin.mobile.pharmacy.domain.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taltelin.mobile.R;
import com.taltelin.mobile.pharmacy.domain.storepharmacy.PharmacyDTO;
import com.taltelin.mobile.store.model.TaltelinStore;
import com.taltelin.mobile.store.utils.AddressUtils;
import com.taltelin.mobile.util.app.FormatUtil;

/**
 * Encapsulates the view handling for a pharmacy pickup location
 */
public class PickupLocationPresenter {

  /**
   * Interactions to facilitate communication between this presenter and what holds onto it
   */
  public interface PickupLocationPresenterHost {
    /**
     * Receives the tapped view, which is the pharmacy name text view; in prompt mode that view
     * shows the selection text.
     */
    void onLocationClicked(View view);

    /**
     * Receives the text currently shown in the phone view, not a value stored separately.
     */
    void onPharmacyPhoneNumberTap(String phoneNumber);
  }

  private ViewGroup pickupLocationLayoutRoot;
  private TextView pharmacyNameTextView;
  private TextView pharmacyAddressTextView;
  private TextView pharmacyCityStateZipTextView;
  private TextView pharmacyPhoneNumberTextView;
  private TextView pharmacyPhoneLabel;
  private PickupLocationPresenterHost host;
  private TextView pickupLocationMessage;

  public TextView getPharmacyNameTextView() {
    return pharmacyNameTextView;
  }

  public TextView getPharmacyPhoneNumberTextView() {
    return pharmacyPhoneNumberTextView;
  }

  public void showPickupLocationMessage() {
    pickupLocationMessage.setVisibility(View.VISIBLE);
  }

  public void hidePickupLocationMessage() {
    pickupLocationMessage.setVisibility(View.GONE);
  }

  /**
   * Establishes the presenter host
   */
  public void setHost(PickupLocationPresenterHost host) {
    this.host = host;
  }

  public PickupLocationPresenter(View view) {
    // Every later lookup searches under this root, so the view passed in must contain it.
    pickupLocationLayoutRoot = view.findViewById(R.id.layout_pharmacy_pickup_location_root);
    // Views must be found before the listeners are attached, because the listener setup
    // dereferences the name and phone text views.
    setupViews();
    addPharmacyNameClickListener();
    setupPharmacyPhoneNumberInteraction();
  }

  /**
   * Display details about the given {@link PharmacyDTO}.
   */
  public void displayPickupLocation(PharmacyDTO pharmacy) {
    // Visibility is restored first because displaySelectionNewLocation may have hidden these rows.
    setViewsToVisible();
    setStoreLocationInfo(pharmacy.createTaltelinStoreFromPharmacy());
  }

  /**
   * Display details about the given {@link TaltelinStore}.
   */
  public void displayPickupLocation(TaltelinStore store) {
    setViewsToVisible();
    setStoreLocationInfo(store);
  }

  private void setStoreLocationInfo(TaltelinStore store) {
    pharmacyNameTextView.setText(store.getLocalName());
    pharmacyAddressTextView.setText(store.getAddress().getStreetAddress());
    pharmacyCityStateZipTextView.setText(AddressUtils.formatCityStateZip(store.getAddress()));

    // The spoken description joins a label string, the store name and an accessibility-formatted
    // address with period separators, so a screen reader pauses between the parts.
    String contentDescription = pharmacyNameTextView.getContext()
        .getString(R.string.pharmacy_confirmation_pickup_location_text) +
        ". " +
        store.getLocalName() + ". " +
        FormatUtil.formatStoreAddressForAccessibility(store.getAddress());
    pharmacyNameTextView.setContentDescription(contentDescription);

    pharmacyPhoneNumberTextView.setText(store.getPharmacyPhoneNumber());
    // A separator precedes "Button", so the number and that word are read aloud apart.
    pharmacyPhoneNumberTextView.setContentDescription(
        "Pharmacy Phone . " +
            store.getPharmacyPhoneNumber() +
            ". Button. ");
  }

  private void setViewsToVisible() {
    pharmacyAddressTextView.setVisibility(View.VISIBLE);
    pharmacyCityStateZipTextView.setVisibility(View.VISIBLE);
    pharmacyPhoneNumberTextView.setVisibility(View.VISIBLE);
    pharmacyPhoneLabel.setVisibility(View.VISIBLE);
  }

  /**
   * Display the CTA for choosing a new pickup location.
   */
  public void displaySelectionNewLocation() {
    // Only the name view stays visible and is reused as the prompt; its click listener still calls
    // onLocationClicked.
    pharmacyNameTextView.setText("Choose fill location");
    // Clearing the description makes screen readers read the prompt text rather than the previous
    // store's description.
    pharmacyNameTextView.setContentDescription(null);
    pharmacyAddressTextView.setVisibility(View.GONE);
    pharmacyCityStateZipTextView.setVisibility(View.GONE);
    pharmacyPhoneNumberTextView.setVisibility(View.GONE);
    pharmacyPhoneLabel.setVisibility(View.GONE);
  }

  private void setupViews() {
    setupAddress();
    setupPhoneNumber();
    pickupLocationMessage = pickupLocationLayoutRoot.findViewById(R.id.pharmacy_auto_refill_pickup_message);
  }

  private void setupAddress() {
    pharmacyNameTextView = (TextView) pickupLocationLayoutRoot.findViewById(
        R.id.pharmacyNameId);
    pharmacyAddressTextView = (TextView) pickupLocationLayoutRoot.findViewById(
        R.id.pharmacyAddressId);
    pharmacyCityStateZipTextView = (TextView) pickupLocationLayoutRoot.findViewById(
        R.id.pharmacyCityStateZipId);
  }

  private void setupPhoneNumber() {
    pharmacyPhoneLabel = (TextView)
        pickupLocationLayoutRoot.findViewById(R.id.pharmacy_phone_label);
    pharmacyPhoneNumberTextView = (TextView)pickupLocationLayoutRoot.findViewById(
        com.frysfood.mobile.R.id.pharmacyPhoneNumberId);
  }

  private void addPharmacyNameClickListener() {
    pharmacyNameTextView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // The host is checked on every tap, so taps before setHost, or after it is set to null, do
        // nothing.
        if (null != host) {
          host.onLocationClicked(view);
        }
      }
    });
  }

  private void setupPharmacyPhoneNumberInteraction() {
    pharmacyPhoneNumberTextView.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View v) {
        if (null != host) {
          // The number is read from the view's text, so it is whatever setStoreLocationInfo last
          // set, or the layout's initial text if no store has been shown yet.
          host.onPharmacyPhoneNumberTap(pharmacyPhoneNumberTextView.getText().toString());
        }
      }
    });
  }
}
