/*
 * Binds the store details screen. inflate builds R.layout.store_finder_store_details and passes
 * its root, which must be a NonFocusingScrollView, to bind. bind finds the labels and text fields,
 * five dividers, three ConstraintLayout Group views, three RecyclerViews, three LinearLayout quick
 * action rows and one embedded store row. The embedded row is bound by delegating to
 * StoreFinderListItemBinding.bind on the view found at list_item_view, so its twelve row fields
 * are reused through a nested binding. References are set once in final fields, and a missing view
 * aborts binding with an exception that names its ID.
 */
package com.taltelin.mobile.storefinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.design.components.KdsDivider;
import com.taltelin.mobile.components.NonFocusingScrollView;
import com.taltelin.mobile.storefinder.R;

public final class StoreFinderStoreDetailsBinding implements ViewBinding {
  /**
   * Private, with getRoot narrowing the return type to NonFocusingScrollView.
   */
  @NonNull
  private final NonFocusingScrollView rootView;

  @NonNull
  public final TextView addressLabel;

  @NonNull
  public final KdsDivider divider1;

  @NonNull
  public final KdsDivider divider2;

  @NonNull
  public final KdsDivider divider3;

  @NonNull
  public final KdsDivider divider4;

  @NonNull
  public final KdsDivider divider5;

  /**
   * A Group is a ConstraintLayout helper whose visibility is applied to every view it references
   * in the layout. Showing or hiding the group therefore changes those views together, whatever
   * their own fields say.
   */
  @NonNull
  public final Group generalInformationGroup;

  /**
   * Holds a nested binding rather than a View. Its getRoot is the view found at
   * R.id.list_item_view, and its fields point into that subtree only.
   */
  @NonNull
  public final StoreFinderListItemBinding listItemView;

  @NonNull
  public final Group pharmacyGroup;

  @NonNull
  public final TextView pharmacyHoursLabel;

  @NonNull
  public final RecyclerView pharmacyHoursList;

  @NonNull
  public final TextView pharmacyPhone;

  @NonNull
  public final TextView pharmacyPhoneLabel;

  @NonNull
  public final TextView phoneLabel;

  @NonNull
  public final LinearLayout quickViewDirectionsButton;

  @NonNull
  public final LinearLayout quickViewSaleItemsButton;

  @NonNull
  public final LinearLayout quickViewWeeklyAdButton;

  @NonNull
  public final Group servicesGroup;

  @NonNull
  public final TextView storeAddress1;

  @NonNull
  public final TextView storeAddress2;

  @NonNull
  public final TextView storeCityStateZip;

  @NonNull
  public final TextView storeDetailsGeneralHeader;

  @NonNull
  public final TextView storeDetailsPharmacyHeader;

  @NonNull
  public final TextView storeDetailsPhone;

  @NonNull
  public final TextView storeDetailsServicesHeader;

  @NonNull
  public final TextView storeHoursLabel;

  @NonNull
  public final RecyclerView storeHoursList;

  @NonNull
  public final TextView storeNameLabel;

  @NonNull
  public final TextView storeNumber;

  @NonNull
  public final TextView storeNumberLabel;

  @NonNull
  public final RecyclerView storeServicesList;

  @NonNull
  public final TextView storeVanityName;

  @NonNull
  public final ImageView viewSaleItems;

  @NonNull
  public final ImageView viewWeeklyAds;

  /**
   * Private. bind is the only caller, and it passes views found under one root, with listItemView
   * already wrapped in its own binding.
   */
  private StoreFinderStoreDetailsBinding(@NonNull NonFocusingScrollView rootView,
      @NonNull TextView addressLabel, @NonNull KdsDivider divider1, @NonNull KdsDivider divider2,
      @NonNull KdsDivider divider3, @NonNull KdsDivider divider4, @NonNull KdsDivider divider5,
      @NonNull Group generalInformationGroup, @NonNull StoreFinderListItemBinding listItemView,
      @NonNull Group pharmacyGroup, @NonNull TextView pharmacyHoursLabel,
      @NonNull RecyclerView pharmacyHoursList, @NonNull TextView pharmacyPhone,
      @NonNull TextView pharmacyPhoneLabel, @NonNull TextView phoneLabel,
      @NonNull LinearLayout quickViewDirectionsButton,
      @NonNull LinearLayout quickViewSaleItemsButton, @NonNull LinearLayout quickViewWeeklyAdButton,
      @NonNull Group servicesGroup, @NonNull TextView storeAddress1, @NonNull TextView storeAddress2,
      @NonNull TextView storeCityStateZip, @NonNull TextView storeDetailsGeneralHeader,
      @NonNull TextView storeDetailsPharmacyHeader, @NonNull TextView storeDetailsPhone,
      @NonNull TextView storeDetailsServicesHeader, @NonNull TextView storeHoursLabel,
      @NonNull RecyclerView storeHoursList, @NonNull TextView storeNameLabel,
      @NonNull TextView storeNumber, @NonNull TextView storeNumberLabel,
      @NonNull RecyclerView storeServicesList, @NonNull TextView storeVanityName,
      @NonNull ImageView viewSaleItems, @NonNull ImageView viewWeeklyAds) {
    this.rootView = rootView;
    this.addressLabel = addressLabel;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.divider5 = divider5;
    this.generalInformationGroup = generalInformationGroup;
    this.listItemView = listItemView;
    this.pharmacyGroup = pharmacyGroup;
    this.pharmacyHoursLabel = pharmacyHoursLabel;
    this.pharmacyHoursList = pharmacyHoursList;
    this.pharmacyPhone = pharmacyPhone;
    this.pharmacyPhoneLabel = pharmacyPhoneLabel;
    this.phoneLabel = phoneLabel;
    this.quickViewDirectionsButton = quickViewDirectionsButton;
    this.quickViewSaleItemsButton = quickViewSaleItemsButton;
    this.quickViewWeeklyAdButton = quickViewWeeklyAdButton;
    this.servicesGroup = servicesGroup;
    this.storeAddress1 = storeAddress1;
    this.storeAddress2 = storeAddress2;
    this.storeCityStateZip = storeCityStateZip;
    this.storeDetailsGeneralHeader = storeDetailsGeneralHeader;
    this.storeDetailsPharmacyHeader = storeDetailsPharmacyHeader;
    this.storeDetailsPhone = storeDetailsPhone;
    this.storeDetailsServicesHeader = storeDetailsServicesHeader;
    this.storeHoursLabel = storeHoursLabel;
    this.storeHoursList = storeHoursList;
    this.storeNameLabel = storeNameLabel;
    this.storeNumber = storeNumber;
    this.storeNumberLabel = storeNumberLabel;
    this.storeServicesList = storeServicesList;
    this.storeVanityName = storeVanityName;
    this.viewSaleItems = viewSaleItems;
    this.viewWeeklyAds = viewWeeklyAds;
  }

  @Override
  @NonNull
  public NonFocusingScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreFinderStoreDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied until a caller adds the view
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreFinderStoreDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the scroll view root for bind rather than the
    // parent. The parent, if any, only supplies LayoutParams. Attaching happens on the next line,
    // which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.store_finder_store_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreFinderStoreDetailsBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // A break from any check below leaves this block with id set to the ID that failed. The return
    // at the end of the block is the only normal exit.
    missingId: {
      id = R.id.address_label;
      TextView addressLabel = rootView.findViewById(id);
      if (addressLabel == null) {
        break missingId;
      }

      id = R.id.divider1;
      KdsDivider divider1 = rootView.findViewById(id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      KdsDivider divider2 = rootView.findViewById(id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      KdsDivider divider3 = rootView.findViewById(id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.divider4;
      KdsDivider divider4 = rootView.findViewById(id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.divider5;
      KdsDivider divider5 = rootView.findViewById(id);
      if (divider5 == null) {
        break missingId;
      }

      id = R.id.general_information_group;
      Group generalInformationGroup = rootView.findViewById(id);
      if (generalInformationGroup == null) {
        break missingId;
      }

      // Looked up as a plain View because only its subtree matters here. The row binding does the
      // typed lookups itself.
      id = R.id.list_item_view;
      View listItemView = rootView.findViewById(id);
      if (listItemView == null) {
        break missingId;
      }
      // This failure does not go through the break path above. If the row lacks any of its twelve
      // views, StoreFinderListItemBinding.bind throws its own NullPointerException naming that
      // inner ID. If the view at list_item_view is not a ConstraintLayout, the nested cast throws
      // ClassCastException. Either way it happens before pharmacy_group and the later IDs are
      // checked.
      StoreFinderListItemBinding binding_listItemView = StoreFinderListItemBinding.bind(listItemView);

      id = R.id.pharmacy_group;
      Group pharmacyGroup = rootView.findViewById(id);
      if (pharmacyGroup == null) {
        break missingId;
      }

      id = R.id.pharmacy_hours_label;
      TextView pharmacyHoursLabel = rootView.findViewById(id);
      if (pharmacyHoursLabel == null) {
        break missingId;
      }

      id = R.id.pharmacy_hours_list;
      RecyclerView pharmacyHoursList = rootView.findViewById(id);
      if (pharmacyHoursList == null) {
        break missingId;
      }

      id = R.id.pharmacy_phone;
      TextView pharmacyPhone = rootView.findViewById(id);
      if (pharmacyPhone == null) {
        break missingId;
      }

      id = R.id.pharmacy_phone_label;
      TextView pharmacyPhoneLabel = rootView.findViewById(id);
      if (pharmacyPhoneLabel == null) {
        break missingId;
      }

      id = R.id.phone_label;
      TextView phoneLabel = rootView.findViewById(id);
      if (phoneLabel == null) {
        break missingId;
      }

      id = R.id.quick_view_directions_button;
      LinearLayout quickViewDirectionsButton = rootView.findViewById(id);
      if (quickViewDirectionsButton == null) {
        break missingId;
      }

      id = R.id.quick_view_sale_items_button;
      LinearLayout quickViewSaleItemsButton = rootView.findViewById(id);
      if (quickViewSaleItemsButton == null) {
        break missingId;
      }

      id = R.id.quick_view_weekly_ad_button;
      LinearLayout quickViewWeeklyAdButton = rootView.findViewById(id);
      if (quickViewWeeklyAdButton == null) {
        break missingId;
      }

      id = R.id.services_group;
      Group servicesGroup = rootView.findViewById(id);
      if (servicesGroup == null) {
        break missingId;
      }

      id = R.id.store_address1;
      TextView storeAddress1 = rootView.findViewById(id);
      if (storeAddress1 == null) {
        break missingId;
      }

      id = R.id.store_address2;
      TextView storeAddress2 = rootView.findViewById(id);
      if (storeAddress2 == null) {
        break missingId;
      }

      id = R.id.store_city_state_zip;
      TextView storeCityStateZip = rootView.findViewById(id);
      if (storeCityStateZip == null) {
        break missingId;
      }

      id = R.id.store_details_general_header;
      TextView storeDetailsGeneralHeader = rootView.findViewById(id);
      if (storeDetailsGeneralHeader == null) {
        break missingId;
      }

      id = R.id.store_details_pharmacy_header;
      TextView storeDetailsPharmacyHeader = rootView.findViewById(id);
      if (storeDetailsPharmacyHeader == null) {
        break missingId;
      }

      id = R.id.store_details_phone;
      TextView storeDetailsPhone = rootView.findViewById(id);
      if (storeDetailsPhone == null) {
        break missingId;
      }

      id = R.id.store_details_services_header;
      TextView storeDetailsServicesHeader = rootView.findViewById(id);
      if (storeDetailsServicesHeader == null) {
        break missingId;
      }

      id = R.id.store_hours_label;
      TextView storeHoursLabel = rootView.findViewById(id);
      if (storeHoursLabel == null) {
        break missingId;
      }

      id = R.id.store_hours_list;
      RecyclerView storeHoursList = rootView.findViewById(id);
      if (storeHoursList == null) {
        break missingId;
      }

      id = R.id.store_name_label;
      TextView storeNameLabel = rootView.findViewById(id);
      if (storeNameLabel == null) {
        break missingId;
      }

      id = R.id.store_number;
      TextView storeNumber = rootView.findViewById(id);
      if (storeNumber == null) {
        break missingId;
      }

      id = R.id.store_number_label;
      TextView storeNumberLabel = rootView.findViewById(id);
      if (storeNumberLabel == null) {
        break missingId;
      }

      id = R.id.store_services_list;
      RecyclerView storeServicesList = rootView.findViewById(id);
      if (storeServicesList == null) {
        break missingId;
      }

      id = R.id.store_vanity_name;
      TextView storeVanityName = rootView.findViewById(id);
      if (storeVanityName == null) {
        break missingId;
      }

      id = R.id.view_sale_items;
      ImageView viewSaleItems = rootView.findViewById(id);
      if (viewSaleItems == null) {
        break missingId;
      }

      id = R.id.view_weekly_ads;
      ImageView viewWeeklyAds = rootView.findViewById(id);
      if (viewWeeklyAds == null) {
        break missingId;
      }

      // The cast requires the layout root to be a NonFocusingScrollView. Any other type throws
      // ClassCastException, and only after all thirty-four lookups have passed.
      return new StoreFinderStoreDetailsBinding((NonFocusingScrollView) rootView, addressLabel,
          divider1, divider2, divider3, divider4, divider5, generalInformationGroup,
          binding_listItemView, pharmacyGroup, pharmacyHoursLabel, pharmacyHoursList, pharmacyPhone,
          pharmacyPhoneLabel, phoneLabel, quickViewDirectionsButton, quickViewSaleItemsButton,
          quickViewWeeklyAdButton, servicesGroup, storeAddress1, storeAddress2, storeCityStateZip,
          storeDetailsGeneralHeader, storeDetailsPharmacyHeader, storeDetailsPhone,
          storeDetailsServicesHeader, storeHoursLabel, storeHoursList, storeNameLabel, storeNumber,
          storeNumberLabel, storeServicesList, storeVanityName, viewSaleItems, viewWeeklyAds);
    }
    // Only the first missing ID is reported, in lookup order. Example: if both divider3 and
    // store_number are absent, the checks stop at divider3, id holds R.id.divider3, and the
    // message names divider3 alone. The store_number check is never reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
