/*
 * Wraps an inflated store-details layout and holds a typed, final reference to each of its views,
 * so callers reach them through fields instead of repeated lookups. Control goes from either
 * inflate overload to bind: inflate builds the view tree from
 * R.layout.store_locator_store_details_container, attaches it to the parent by hand if asked, and
 * hands the root to bind. bind looks up each required id under the root in a fixed order, stops at
 * the first one that is absent and throws a NullPointerException naming it, and otherwise passes
 * every view to the private constructor. The root scroll view is stored twice, as rootView and as
 * detailsScrollingView. Instances are immutable after construction and share no state with one
 * another.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.design.components.KdsMessage;
import com.taltelin.mobile.R;
import com.taltelin.mobile.components.NonFocusingScrollView;

/**
 * Any instance has every public field set to a non-null view, because the only way to get one is
 * through bind, which refuses to build it while any lookup is missing; getRoot exposes the scroll
 * view at the top of the tree.
 */
public final class StoreLocatorStoreDetailsContainerBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot(); it is the same object that is also published
   * as detailsScrollingView.
   */
  @NonNull
  private final NonFocusingScrollView rootView;

  @NonNull
  public final RelativeLayout deliveryCallout;

  @NonNull
  public final ImageView deliveryImage;

  @NonNull
  public final TextView deliveryText;

  /**
   * Not found by id: bind casts the root itself into this field, so detailsScrollingView and
   * getRoot() return one and the same instance, and a change made through either is seen through
   * the other.
   */
  @NonNull
  public final NonFocusingScrollView detailsScrollingView;

  @NonNull
  public final LinearLayout generalInformation;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * bind casts the view found under phone_warning_message to KdsMessage, so that element in the
   * layout must be a KdsMessage or a subclass of it, or binding fails with a ClassCastException
   * instead of the missing-view error.
   */
  @NonNull
  public final KdsMessage phoneWarningMessage;

  @NonNull
  public final TextView pickUpText;

  @NonNull
  public final RelativeLayout pickupIconCallout;

  @NonNull
  public final ImageView pickupImage;

  @NonNull
  public final LinearLayout quickViewAddress;

  @NonNull
  public final LinearLayout quickViewDirectionsButton;

  @NonNull
  public final RelativeLayout quickViewNameAddress;

  @NonNull
  public final LinearLayout quickViewPickupPharmacy;

  @NonNull
  public final LinearLayout quickViewSaleItemsButton;

  @NonNull
  public final TextView quickViewStoreAddressLine;

  @NonNull
  public final TextView quickViewStoreAddressLine2;

  @NonNull
  public final TextView quickViewStoreDistance;

  @NonNull
  public final RelativeLayout quickViewStoreInformation;

  @NonNull
  public final TextView quickViewStoreName;

  @NonNull
  public final TextView quickViewStoreOpenClosed;

  @NonNull
  public final TextView quickViewStorePhone;

  @NonNull
  public final LinearLayout quickViewWeeklyadButton;

  @NonNull
  public final TextView storeAddress1;

  @NonNull
  public final TextView storeAddress2;

  @NonNull
  public final TextView storeCitystatezip;

  @NonNull
  public final RelativeLayout storeDetailsGetDirections;

  @NonNull
  public final LinearLayout storeDetailsPharmacyContainer;

  @NonNull
  public final LinearLayout storeDetailsPharmacyHours;

  @NonNull
  public final LinearLayout storeDetailsPharmacyHoursArea;

  @NonNull
  public final LinearLayout storeDetailsPharmacyInformation;

  @NonNull
  public final RelativeLayout storeDetailsPharmacyPhoneArea;

  @NonNull
  public final LinearLayout storeDetailsStoreHours;

  @NonNull
  public final LinearLayout storeDetailsStoreHoursArea;

  @NonNull
  public final RelativeLayout storeDetailsStoreName;

  @NonNull
  public final RelativeLayout storeDetailsStoreNumber;

  @NonNull
  public final LinearLayout storeDetailsStoreNumberWrapper;

  @NonNull
  public final RelativeLayout storeDetailsStorePhoneArea;

  @NonNull
  public final LinearLayout storeDetailsStoreServicesInformation;

  @NonNull
  public final TextView storeLocatorAddressLabel;

  @NonNull
  public final LinearLayout storeLocatorAddressWrapper;

  @NonNull
  public final TextView storeLocatorPharmacyDetailsHoursLabel;

  @NonNull
  public final TextView storeLocatorStoreDetailsHoursLabel;

  @NonNull
  public final LinearLayout storeMasterContainer;

  @NonNull
  public final TextView storeNumber;

  @NonNull
  public final TextView storePharmacyPhone;

  @NonNull
  public final TextView storePhone;

  @NonNull
  public final LinearLayout storeServicesContainer;

  @NonNull
  public final ImageView storeTypeIcon;

  @NonNull
  public final TextView storeVanityname;

  @NonNull
  public final TextView textView;

  @NonNull
  public final ImageView viewSaleItems;

  @NonNull
  public final ImageView viewWeeklyAds;

  /**
   * Private, so bind is the only caller, and it calls this only after all lookups succeed. The
   * parameter order must stay in step with the argument list in bind; many parameters share a type
   * (TextView, LinearLayout, RelativeLayout), so a swapped pair still compiles but silently wires
   * a field to the wrong view.
   */
  private StoreLocatorStoreDetailsContainerBinding(@NonNull NonFocusingScrollView rootView,
      @NonNull RelativeLayout deliveryCallout, @NonNull ImageView deliveryImage,
      @NonNull TextView deliveryText, @NonNull NonFocusingScrollView detailsScrollingView,
      @NonNull LinearLayout generalInformation, @NonNull LinearLayout linearLayout,
      @NonNull KdsMessage phoneWarningMessage, @NonNull TextView pickUpText,
      @NonNull RelativeLayout pickupIconCallout, @NonNull ImageView pickupImage,
      @NonNull LinearLayout quickViewAddress, @NonNull LinearLayout quickViewDirectionsButton,
      @NonNull RelativeLayout quickViewNameAddress, @NonNull LinearLayout quickViewPickupPharmacy,
      @NonNull LinearLayout quickViewSaleItemsButton, @NonNull TextView quickViewStoreAddressLine,
      @NonNull TextView quickViewStoreAddressLine2, @NonNull TextView quickViewStoreDistance,
      @NonNull RelativeLayout quickViewStoreInformation, @NonNull TextView quickViewStoreName,
      @NonNull TextView quickViewStoreOpenClosed, @NonNull TextView quickViewStorePhone,
      @NonNull LinearLayout quickViewWeeklyadButton, @NonNull TextView storeAddress1,
      @NonNull TextView storeAddress2, @NonNull TextView storeCitystatezip,
      @NonNull RelativeLayout storeDetailsGetDirections,
      @NonNull LinearLayout storeDetailsPharmacyContainer,
      @NonNull LinearLayout storeDetailsPharmacyHours,
      @NonNull LinearLayout storeDetailsPharmacyHoursArea,
      @NonNull LinearLayout storeDetailsPharmacyInformation,
      @NonNull RelativeLayout storeDetailsPharmacyPhoneArea,
      @NonNull LinearLayout storeDetailsStoreHours, @NonNull LinearLayout storeDetailsStoreHoursArea,
      @NonNull RelativeLayout storeDetailsStoreName, @NonNull RelativeLayout storeDetailsStoreNumber,
      @NonNull LinearLayout storeDetailsStoreNumberWrapper,
      @NonNull RelativeLayout storeDetailsStorePhoneArea,
      @NonNull LinearLayout storeDetailsStoreServicesInformation,
      @NonNull TextView storeLocatorAddressLabel, @NonNull LinearLayout storeLocatorAddressWrapper,
      @NonNull TextView storeLocatorPharmacyDetailsHoursLabel,
      @NonNull TextView storeLocatorStoreDetailsHoursLabel,
      @NonNull LinearLayout storeMasterContainer, @NonNull TextView storeNumber,
      @NonNull TextView storePharmacyPhone, @NonNull TextView storePhone,
      @NonNull LinearLayout storeServicesContainer, @NonNull ImageView storeTypeIcon,
      @NonNull TextView storeVanityname, @NonNull TextView textView,
      @NonNull ImageView viewSaleItems, @NonNull ImageView viewWeeklyAds) {
    // Only stores references; no view is created, measured or changed here, so building a binding
    // has no visible effect on the screen.
    this.rootView = rootView;
    this.deliveryCallout = deliveryCallout;
    this.deliveryImage = deliveryImage;
    this.deliveryText = deliveryText;
    this.detailsScrollingView = detailsScrollingView;
    this.generalInformation = generalInformation;
    this.linearLayout = linearLayout;
    this.phoneWarningMessage = phoneWarningMessage;
    this.pickUpText = pickUpText;
    this.pickupIconCallout = pickupIconCallout;
    this.pickupImage = pickupImage;
    this.quickViewAddress = quickViewAddress;
    this.quickViewDirectionsButton = quickViewDirectionsButton;
    this.quickViewNameAddress = quickViewNameAddress;
    this.quickViewPickupPharmacy = quickViewPickupPharmacy;
    this.quickViewSaleItemsButton = quickViewSaleItemsButton;
    this.quickViewStoreAddressLine = quickViewStoreAddressLine;
    this.quickViewStoreAddressLine2 = quickViewStoreAddressLine2;
    this.quickViewStoreDistance = quickViewStoreDistance;
    this.quickViewStoreInformation = quickViewStoreInformation;
    this.quickViewStoreName = quickViewStoreName;
    this.quickViewStoreOpenClosed = quickViewStoreOpenClosed;
    this.quickViewStorePhone = quickViewStorePhone;
    this.quickViewWeeklyadButton = quickViewWeeklyadButton;
    this.storeAddress1 = storeAddress1;
    this.storeAddress2 = storeAddress2;
    this.storeCitystatezip = storeCitystatezip;
    this.storeDetailsGetDirections = storeDetailsGetDirections;
    this.storeDetailsPharmacyContainer = storeDetailsPharmacyContainer;
    this.storeDetailsPharmacyHours = storeDetailsPharmacyHours;
    this.storeDetailsPharmacyHoursArea = storeDetailsPharmacyHoursArea;
    this.storeDetailsPharmacyInformation = storeDetailsPharmacyInformation;
    this.storeDetailsPharmacyPhoneArea = storeDetailsPharmacyPhoneArea;
    this.storeDetailsStoreHours = storeDetailsStoreHours;
    this.storeDetailsStoreHoursArea = storeDetailsStoreHoursArea;
    this.storeDetailsStoreName = storeDetailsStoreName;
    this.storeDetailsStoreNumber = storeDetailsStoreNumber;
    this.storeDetailsStoreNumberWrapper = storeDetailsStoreNumberWrapper;
    this.storeDetailsStorePhoneArea = storeDetailsStorePhoneArea;
    this.storeDetailsStoreServicesInformation = storeDetailsStoreServicesInformation;
    this.storeLocatorAddressLabel = storeLocatorAddressLabel;
    this.storeLocatorAddressWrapper = storeLocatorAddressWrapper;
    this.storeLocatorPharmacyDetailsHoursLabel = storeLocatorPharmacyDetailsHoursLabel;
    this.storeLocatorStoreDetailsHoursLabel = storeLocatorStoreDetailsHoursLabel;
    this.storeMasterContainer = storeMasterContainer;
    this.storeNumber = storeNumber;
    this.storePharmacyPhone = storePharmacyPhone;
    this.storePhone = storePhone;
    this.storeServicesContainer = storeServicesContainer;
    this.storeTypeIcon = storeTypeIcon;
    this.storeVanityname = storeVanityname;
    this.textView = textView;
    this.viewSaleItems = viewSaleItems;
    this.viewWeeklyAds = viewWeeklyAds;
  }

  /**
   * Satisfies ViewBinding by returning the scroll view that was handed to bind, whether it came
   * from inflate or from a caller that inflated the layout itself.
   */
  @Override
  @NonNull
  public NonFocusingScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add getRoot() to a hierarchy
   * itself; without a parent at inflate time, the inflater does not turn the root element's layout
   * attributes into layout params.
   */
  @NonNull
  public static StoreLocatorStoreDetailsContainerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false, which avoids the addView call that
    // would otherwise fail on a null parent.
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, is used only to build layout params for the root during inflation;
   * attachment happens afterwards and only when attachToParent is true.
   */
  @NonNull
  public static StoreLocatorStoreDetailsContainerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the layout's own root; with true it would return
    // the parent, and bind would then cast the parent to NonFocusingScrollView and search the
    // wrong tree.
    View root = inflater.inflate(R.layout.store_locator_store_details_container, parent, false);
    // Precondition: attachToParent true needs a non-null parent, since parent.addView on null
    // throws a NullPointerException before any binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding after attaching changes nothing in the lookups, because findViewById searches only
    // the root's own subtree, not the parent's other children.
    return bind(root);
  }

  /**
   * rootView must itself be a NonFocusingScrollView, as it is cast to that type twice below, and
   * must contain the 52 ids looked up here. A view found under an id but of the wrong class ends
   * in a ClassCastException rather than the missing-view message.
   */
  @NonNull
  public static StoreLocatorStoreDetailsContainerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported below.
    int id;
    // A labelled block: each failed lookup breaks out with id still holding the failing constant,
    // while the success path returns from inside, so the code after the block runs only on
    // failure.
    missingId: {
      // The lookup order here fixes which id is reported when several are missing; if both
      // delivery_text and store_phone were absent, the message would name delivery_text, because
      // it is checked first.
      id = R.id.delivery_callout;
      // findViewById searches rootView and its descendants and returns the first match; if the
      // layout reused an id, only that first view would be bound.
      RelativeLayout deliveryCallout = (RelativeLayout) rootView.findViewById(id);
      if (deliveryCallout == null) {
        break missingId;
      }

      id = R.id.delivery_image;
      ImageView deliveryImage = (ImageView) rootView.findViewById(id);
      if (deliveryImage == null) {
        break missingId;
      }

      id = R.id.delivery_text;
      TextView deliveryText = (TextView) rootView.findViewById(id);
      if (deliveryText == null) {
        break missingId;
      }

      // No search and no null check: the root is taken as is, so a layout whose top element is not
      // a NonFocusingScrollView fails here with a ClassCastException.
      NonFocusingScrollView detailsScrollingView = (NonFocusingScrollView) rootView;

      // The id constant keeps the layout's mixed-case name general_Information exactly; renaming
      // it in the layout renames the R field, and this line stops compiling until it is changed to
      // match.
      id = R.id.general_Information;
      LinearLayout generalInformation = (LinearLayout) rootView.findViewById(id);
      if (generalInformation == null) {
        break missingId;
      }

      // The id linearLayout is a plain type-style name in the layout; it is looked up like any
      // other id and must be unique in the tree for the right view to be bound.
      id = R.id.linearLayout;
      LinearLayout linearLayout = (LinearLayout) rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      // Cast to KdsMessage; see the field note on which class the layout element must have.
      id = R.id.phone_warning_message;
      KdsMessage phoneWarningMessage = (KdsMessage) rootView.findViewById(id);
      if (phoneWarningMessage == null) {
        break missingId;
      }

      id = R.id.pick_up_text;
      TextView pickUpText = (TextView) rootView.findViewById(id);
      if (pickUpText == null) {
        break missingId;
      }

      id = R.id.pickup_icon_callout;
      RelativeLayout pickupIconCallout = (RelativeLayout) rootView.findViewById(id);
      if (pickupIconCallout == null) {
        break missingId;
      }

      id = R.id.pickup_image;
      ImageView pickupImage = (ImageView) rootView.findViewById(id);
      if (pickupImage == null) {
        break missingId;
      }

      id = R.id.quick_view_address;
      LinearLayout quickViewAddress = (LinearLayout) rootView.findViewById(id);
      if (quickViewAddress == null) {
        break missingId;
      }

      id = R.id.quick_view_directions_button;
      LinearLayout quickViewDirectionsButton = (LinearLayout) rootView.findViewById(id);
      if (quickViewDirectionsButton == null) {
        break missingId;
      }

      id = R.id.quick_view_name_address;
      RelativeLayout quickViewNameAddress = (RelativeLayout) rootView.findViewById(id);
      if (quickViewNameAddress == null) {
        break missingId;
      }

      id = R.id.quick_view_pickup_pharmacy;
      LinearLayout quickViewPickupPharmacy = (LinearLayout) rootView.findViewById(id);
      if (quickViewPickupPharmacy == null) {
        break missingId;
      }

      id = R.id.quick_view_sale_items_button;
      LinearLayout quickViewSaleItemsButton = (LinearLayout) rootView.findViewById(id);
      if (quickViewSaleItemsButton == null) {
        break missingId;
      }

      id = R.id.quick_view_store_address_line;
      TextView quickViewStoreAddressLine = (TextView) rootView.findViewById(id);
      if (quickViewStoreAddressLine == null) {
        break missingId;
      }

      id = R.id.quick_view_store_address_line2;
      TextView quickViewStoreAddressLine2 = (TextView) rootView.findViewById(id);
      if (quickViewStoreAddressLine2 == null) {
        break missingId;
      }

      id = R.id.quick_view_store_distance;
      TextView quickViewStoreDistance = (TextView) rootView.findViewById(id);
      if (quickViewStoreDistance == null) {
        break missingId;
      }

      id = R.id.quick_view_store_information;
      RelativeLayout quickViewStoreInformation = (RelativeLayout) rootView.findViewById(id);
      if (quickViewStoreInformation == null) {
        break missingId;
      }

      id = R.id.quick_view_store_name;
      TextView quickViewStoreName = (TextView) rootView.findViewById(id);
      if (quickViewStoreName == null) {
        break missingId;
      }

      id = R.id.quick_view_store_open_closed;
      TextView quickViewStoreOpenClosed = (TextView) rootView.findViewById(id);
      if (quickViewStoreOpenClosed == null) {
        break missingId;
      }

      id = R.id.quick_view_store_phone;
      TextView quickViewStorePhone = (TextView) rootView.findViewById(id);
      if (quickViewStorePhone == null) {
        break missingId;
      }

      id = R.id.quick_view_weeklyad_button;
      LinearLayout quickViewWeeklyadButton = (LinearLayout) rootView.findViewById(id);
      if (quickViewWeeklyadButton == null) {
        break missingId;
      }

      id = R.id.store_address1;
      TextView storeAddress1 = (TextView) rootView.findViewById(id);
      if (storeAddress1 == null) {
        break missingId;
      }

      id = R.id.store_address2;
      TextView storeAddress2 = (TextView) rootView.findViewById(id);
      if (storeAddress2 == null) {
        break missingId;
      }

      id = R.id.store_citystatezip;
      TextView storeCitystatezip = (TextView) rootView.findViewById(id);
      if (storeCitystatezip == null) {
        break missingId;
      }

      id = R.id.store_details_get_directions;
      RelativeLayout storeDetailsGetDirections = (RelativeLayout) rootView.findViewById(id);
      if (storeDetailsGetDirections == null) {
        break missingId;
      }

      id = R.id.store_details_pharmacy_container;
      LinearLayout storeDetailsPharmacyContainer = (LinearLayout) rootView.findViewById(id);
      if (storeDetailsPharmacyContainer == null) {
        break missingId;
      }

      id = R.id.store_details_pharmacy_hours;
      LinearLayout storeDetailsPharmacyHours = (LinearLayout) rootView.findViewById(id);
      if (storeDetailsPharmacyHours == null) {
        break missingId;
      }

      id = R.id.store_details_pharmacy_hours_area;
      LinearLayout storeDetailsPharmacyHoursArea = (LinearLayout) rootView.findViewById(id);
      if (storeDetailsPharmacyHoursArea == null) {
        break missingId;
      }

      id = R.id.store_details_pharmacy_information;
      LinearLayout storeDetailsPharmacyInformation = (LinearLayout) rootView.findViewById(id);
      if (storeDetailsPharmacyInformation == null) {
        break missingId;
      }

      id = R.id.store_details_pharmacy_phone_area;
      RelativeLayout storeDetailsPharmacyPhoneArea = (RelativeLayout) rootView.findViewById(id);
      if (storeDetailsPharmacyPhoneArea == null) {
        break missingId;
      }

      id = R.id.store_details_store_hours;
      LinearLayout storeDetailsStoreHours = (LinearLayout) rootView.findViewById(id);
      if (storeDetailsStoreHours == null) {
        break missingId;
      }

      id = R.id.store_details_store_hours_area;
      LinearLayout storeDetailsStoreHoursArea = (LinearLayout) rootView.findViewById(id);
      if (storeDetailsStoreHoursArea == null) {
        break missingId;
      }

      id = R.id.store_details_store_name;
      RelativeLayout storeDetailsStoreName = (RelativeLayout) rootView.findViewById(id);
      if (storeDetailsStoreName == null) {
        break missingId;
      }

      id = R.id.store_details_store_number;
      RelativeLayout storeDetailsStoreNumber = (RelativeLayout) rootView.findViewById(id);
      if (storeDetailsStoreNumber == null) {
        break missingId;
      }

      id = R.id.store_details_store_number_wrapper;
      LinearLayout storeDetailsStoreNumberWrapper = (LinearLayout) rootView.findViewById(id);
      if (storeDetailsStoreNumberWrapper == null) {
        break missingId;
      }

      id = R.id.store_details_store_phone_area;
      RelativeLayout storeDetailsStorePhoneArea = (RelativeLayout) rootView.findViewById(id);
      if (storeDetailsStorePhoneArea == null) {
        break missingId;
      }

      id = R.id.store_details_store_services_information;
      LinearLayout storeDetailsStoreServicesInformation = (LinearLayout) rootView.findViewById(id);
      if (storeDetailsStoreServicesInformation == null) {
        break missingId;
      }

      id = R.id.store_locator_address_label;
      TextView storeLocatorAddressLabel = (TextView) rootView.findViewById(id);
      if (storeLocatorAddressLabel == null) {
        break missingId;
      }

      id = R.id.store_locator_address_wrapper;
      LinearLayout storeLocatorAddressWrapper = (LinearLayout) rootView.findViewById(id);
      if (storeLocatorAddressWrapper == null) {
        break missingId;
      }

      id = R.id.store_locator_pharmacy_details_hours_label;
      TextView storeLocatorPharmacyDetailsHoursLabel = (TextView) rootView.findViewById(id);
      if (storeLocatorPharmacyDetailsHoursLabel == null) {
        break missingId;
      }

      id = R.id.store_locator_store_details_hours_label;
      TextView storeLocatorStoreDetailsHoursLabel = (TextView) rootView.findViewById(id);
      if (storeLocatorStoreDetailsHoursLabel == null) {
        break missingId;
      }

      id = R.id.store_master_container;
      LinearLayout storeMasterContainer = (LinearLayout) rootView.findViewById(id);
      if (storeMasterContainer == null) {
        break missingId;
      }

      id = R.id.store_number;
      TextView storeNumber = (TextView) rootView.findViewById(id);
      if (storeNumber == null) {
        break missingId;
      }

      id = R.id.store_pharmacy_phone;
      TextView storePharmacyPhone = (TextView) rootView.findViewById(id);
      if (storePharmacyPhone == null) {
        break missingId;
      }

      id = R.id.store_phone;
      TextView storePhone = (TextView) rootView.findViewById(id);
      if (storePhone == null) {
        break missingId;
      }

      id = R.id.store_services_container;
      LinearLayout storeServicesContainer = (LinearLayout) rootView.findViewById(id);
      if (storeServicesContainer == null) {
        break missingId;
      }

      // This id is storeTypeIcon in camelCase, unlike the snake_case ids around it; the constant
      // must match the layout exactly.
      id = R.id.storeTypeIcon;
      ImageView storeTypeIcon = (ImageView) rootView.findViewById(id);
      if (storeTypeIcon == null) {
        break missingId;
      }

      id = R.id.store_vanityname;
      TextView storeVanityname = (TextView) rootView.findViewById(id);
      if (storeVanityname == null) {
        break missingId;
      }

      // Another type-style id, textView; like linearLayout it is required, so deleting that
      // element from the layout makes every bind throw.
      id = R.id.textView;
      TextView textView = (TextView) rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.view_sale_items;
      ImageView viewSaleItems = (ImageView) rootView.findViewById(id);
      if (viewSaleItems == null) {
        break missingId;
      }

      // The last of the 52 lookups; getting past this check means every required view exists, so
      // the constructor below receives no nulls.
      id = R.id.view_weekly_ads;
      ImageView viewWeeklyAds = (ImageView) rootView.findViewById(id);
      if (viewWeeklyAds == null) {
        break missingId;
      }

      // rootView is cast again for the rootView field, and the same reference was already cast
      // into detailsScrollingView, so both constructor slots receive one object.
      return new StoreLocatorStoreDetailsContainerBinding((NonFocusingScrollView) rootView,
          deliveryCallout, deliveryImage, deliveryText, detailsScrollingView, generalInformation,
          linearLayout, phoneWarningMessage, pickUpText, pickupIconCallout, pickupImage,
          quickViewAddress, quickViewDirectionsButton, quickViewNameAddress,
          quickViewPickupPharmacy, quickViewSaleItemsButton, quickViewStoreAddressLine,
          quickViewStoreAddressLine2, quickViewStoreDistance, quickViewStoreInformation,
          quickViewStoreName, quickViewStoreOpenClosed, quickViewStorePhone, quickViewWeeklyadButton,
          storeAddress1, storeAddress2, storeCitystatezip, storeDetailsGetDirections,
          storeDetailsPharmacyContainer, storeDetailsPharmacyHours, storeDetailsPharmacyHoursArea,
          storeDetailsPharmacyInformation, storeDetailsPharmacyPhoneArea, storeDetailsStoreHours,
          storeDetailsStoreHoursArea, storeDetailsStoreName, storeDetailsStoreNumber,
          storeDetailsStoreNumberWrapper, storeDetailsStorePhoneArea,
          storeDetailsStoreServicesInformation, storeLocatorAddressLabel,
          storeLocatorAddressWrapper, storeLocatorPharmacyDetailsHoursLabel,
          storeLocatorStoreDetailsHoursLabel, storeMasterContainer, storeNumber, storePharmacyPhone,
          storePhone, storeServicesContainer, storeTypeIcon, storeVanityname, textView,
          viewSaleItems, viewWeeklyAds);
    }
    // Reached only through a break, with id holding the constant whose lookup returned null.
    // getResources().getResourceName turns it into the resource's full name, in the form
    // <package>:id/store_phone for the store_phone case.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix and that name, giving for example Missing required view
    // with ID: <package>:id/store_phone; no binding is returned, so callers never see a partly
    // filled instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
