/*
 * Binds the past-purchase fulfillment summary layout to typed view references, so callers can fill
 * its texts, icons, button and progress bar without repeated lookups. Both inflate overloads
 * inflate the layout unattached, add it to the parent only when asked, and pass the view to bind.
 * bind looks up each required child by resource ID and builds a holder whose references are final.
 * If any child is missing, bind stops at that ID and throws with its resource name, so a layout
 * edit that drops or renames a view fails on first inflation rather than later, when the view is
 * used.
 */
package com.taltelin.mobile.mypurchases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.mypurchases.R;

/**
 * Holds one final reference per required view; instances come only from bind, because the
 * constructor is private.
 */
public final class FulfillmentSummaryPastBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts the passed view to this type, so
   * the layout's top element must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button fulfillmentAddAllButton;

  @NonNull
  public final TextView pastPurchaseDeliveryAction;

  @NonNull
  public final TextView pastPurchaseDeliveryCallout;

  @NonNull
  public final ImageView pastPurchaseDeliveryCalloutIcon;

  /**
   * Same object as the root view, because bind assigns the cast root here instead of looking a
   * view up by ID.
   */
  @NonNull
  public final ConstraintLayout pastPurchaseDetails;

  @NonNull
  public final TextView pastPurchaseItemsCount;

  @NonNull
  public final TextView pastPurchaseOrderType;

  @NonNull
  public final ImageView pastPurchaseOrderTypeIcon;

  @NonNull
  public final ProgressBar pastPurchaseProgressBar;

  @NonNull
  public final TextView pastPurchaseStoreAddress;

  @NonNull
  public final TextView pastPurchaseTotal;

  @NonNull
  public final TextView pastPurchaseTotalAction;

  private FulfillmentSummaryPastBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button fulfillmentAddAllButton, @NonNull TextView pastPurchaseDeliveryAction,
      @NonNull TextView pastPurchaseDeliveryCallout,
      @NonNull ImageView pastPurchaseDeliveryCalloutIcon,
      @NonNull ConstraintLayout pastPurchaseDetails, @NonNull TextView pastPurchaseItemsCount,
      @NonNull TextView pastPurchaseOrderType, @NonNull ImageView pastPurchaseOrderTypeIcon,
      @NonNull ProgressBar pastPurchaseProgressBar, @NonNull TextView pastPurchaseStoreAddress,
      @NonNull TextView pastPurchaseTotal, @NonNull TextView pastPurchaseTotalAction) {
    this.rootView = rootView;
    this.fulfillmentAddAllButton = fulfillmentAddAllButton;
    this.pastPurchaseDeliveryAction = pastPurchaseDeliveryAction;
    this.pastPurchaseDeliveryCallout = pastPurchaseDeliveryCallout;
    this.pastPurchaseDeliveryCalloutIcon = pastPurchaseDeliveryCalloutIcon;
    this.pastPurchaseDetails = pastPurchaseDetails;
    this.pastPurchaseItemsCount = pastPurchaseItemsCount;
    this.pastPurchaseOrderType = pastPurchaseOrderType;
    this.pastPurchaseOrderTypeIcon = pastPurchaseOrderTypeIcon;
    this.pastPurchaseProgressBar = pastPurchaseProgressBar;
    this.pastPurchaseStoreAddress = pastPurchaseStoreAddress;
    this.pastPurchaseTotal = pastPurchaseTotal;
    this.pastPurchaseTotalAction = pastPurchaseTotalAction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FulfillmentSummaryPastBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so layout parameters declared on the layout's root element are not
    // resolved against any container and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FulfillmentSummaryPastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so that the returned view is the layout root itself,
    // then attaches it by hand. A non-null parent with false only supplies layout parameters, and
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fulfillment_summary_past, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FulfillmentSummaryPastBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: each step stores its ID in id before searching, so a break leaves id naming
    // the first missing view for the error after the block. The lookups run in a fixed order and
    // stop at the first miss.
    missingId: {
      id = R.id.fulfillment_add_all_button;
      Button fulfillmentAddAllButton = rootView.findViewById(id);
      if (fulfillmentAddAllButton == null) {
        break missingId;
      }

      id = R.id.past_purchase_delivery_action;
      TextView pastPurchaseDeliveryAction = rootView.findViewById(id);
      if (pastPurchaseDeliveryAction == null) {
        break missingId;
      }

      id = R.id.past_purchase_delivery_callout;
      TextView pastPurchaseDeliveryCallout = rootView.findViewById(id);
      if (pastPurchaseDeliveryCallout == null) {
        break missingId;
      }

      id = R.id.past_purchase_delivery_callout_icon;
      ImageView pastPurchaseDeliveryCalloutIcon = rootView.findViewById(id);
      if (pastPurchaseDeliveryCalloutIcon == null) {
        break missingId;
      }

      // No lookup here, because the details container is the root itself; this cast, like the one
      // in the return, throws ClassCastException if the root is some other view type.
      ConstraintLayout pastPurchaseDetails = (ConstraintLayout) rootView;

      id = R.id.past_purchase_items_count;
      TextView pastPurchaseItemsCount = rootView.findViewById(id);
      if (pastPurchaseItemsCount == null) {
        break missingId;
      }

      id = R.id.past_purchase_order_type;
      TextView pastPurchaseOrderType = rootView.findViewById(id);
      if (pastPurchaseOrderType == null) {
        break missingId;
      }

      id = R.id.past_purchase_order_type_icon;
      ImageView pastPurchaseOrderTypeIcon = rootView.findViewById(id);
      if (pastPurchaseOrderTypeIcon == null) {
        break missingId;
      }

      id = R.id.past_purchase_progress_bar;
      ProgressBar pastPurchaseProgressBar = rootView.findViewById(id);
      if (pastPurchaseProgressBar == null) {
        break missingId;
      }

      id = R.id.past_purchase_store_address;
      TextView pastPurchaseStoreAddress = rootView.findViewById(id);
      if (pastPurchaseStoreAddress == null) {
        break missingId;
      }

      id = R.id.past_purchase_total;
      TextView pastPurchaseTotal = rootView.findViewById(id);
      if (pastPurchaseTotal == null) {
        break missingId;
      }

      id = R.id.past_purchase_total_action;
      TextView pastPurchaseTotalAction = rootView.findViewById(id);
      if (pastPurchaseTotalAction == null) {
        break missingId;
      }

      // Reached only when all eleven lookups have found their views.
      return new FulfillmentSummaryPastBinding((ConstraintLayout) rootView, fulfillmentAddAllButton,
          pastPurchaseDeliveryAction, pastPurchaseDeliveryCallout, pastPurchaseDeliveryCalloutIcon,
          pastPurchaseDetails, pastPurchaseItemsCount, pastPurchaseOrderType,
          pastPurchaseOrderTypeIcon, pastPurchaseProgressBar, pastPurchaseStoreAddress,
          pastPurchaseTotal, pastPurchaseTotalAction);
    }
    // Turns the numeric ID into its full resource name, so the exception message is the fixed
    // prefix followed by a readable name for the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
