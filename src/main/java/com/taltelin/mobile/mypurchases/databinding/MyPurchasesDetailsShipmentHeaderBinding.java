/*
 * Holds direct references to the six views of the shipment header layout, found once by id so
 * callers avoid repeated lookups. Both inflate overloads end in bind, which checks each id in
 * turn. bind stops at the first missing view and reports that view's resource name in a
 * NullPointerException. getRoot returns the ConstraintLayout at the top of the layout.
 */
package com.taltelin.mobile.mypurchases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.mypurchases.R;

/**
 * A view binding class for the layout my_purchases_details_shipment_header.
 *
 * @see com.taltelin.mobile.mypurchases.R.layout.my_purchases_details_shipment_header
 */
public final class MyPurchasesDetailsShipmentHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView shipmentHeader;

  @NonNull
  public final ImageView shipmentHeaderImage;

  @NonNull
  public final ImageView shipmentHeaderLinkImage;

  @NonNull
  public final TextView shipmentHeaderLinkText;

  @NonNull
  public final TextView shipmentMethod;

  @NonNull
  public final TextView shipmentSubheader;

  private MyPurchasesDetailsShipmentHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView shipmentHeader, @NonNull ImageView shipmentHeaderImage,
      @NonNull ImageView shipmentHeaderLinkImage, @NonNull TextView shipmentHeaderLinkText,
      @NonNull TextView shipmentMethod, @NonNull TextView shipmentSubheader) {
    this.rootView = rootView;
    this.shipmentHeader = shipmentHeader;
    this.shipmentHeaderImage = shipmentHeaderImage;
    this.shipmentHeaderLinkImage = shipmentHeaderLinkImage;
    this.shipmentHeaderLinkText = shipmentHeaderLinkText;
    this.shipmentMethod = shipmentMethod;
    this.shipmentSubheader = shipmentSubheader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyPurchasesDetailsShipmentHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyPurchasesDetailsShipmentHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false, so parent only supplies layout params. The view is then
    // added by hand, so the returned root is always the layout's own view, never the parent. When
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.my_purchases_details_shipment_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyPurchasesDetailsShipmentHeaderBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends every failed check to one error path, with id still holding the id
    // that failed. For example, if shipment_method is absent, id equals R.id.shipment_method when
    // the block exits.
    missingId: {
      id = R.id.shipment_header;
      TextView shipmentHeader = rootView.findViewById(id);
      if (shipmentHeader == null) {
        break missingId;
      }

      id = R.id.shipment_header_image;
      ImageView shipmentHeaderImage = rootView.findViewById(id);
      if (shipmentHeaderImage == null) {
        break missingId;
      }

      id = R.id.shipment_header_link_image;
      ImageView shipmentHeaderLinkImage = rootView.findViewById(id);
      if (shipmentHeaderLinkImage == null) {
        break missingId;
      }

      id = R.id.shipment_header_link_text;
      TextView shipmentHeaderLinkText = rootView.findViewById(id);
      if (shipmentHeaderLinkText == null) {
        break missingId;
      }

      id = R.id.shipment_method;
      TextView shipmentMethod = rootView.findViewById(id);
      if (shipmentMethod == null) {
        break missingId;
      }

      id = R.id.shipment_subheader;
      TextView shipmentSubheader = rootView.findViewById(id);
      if (shipmentSubheader == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new MyPurchasesDetailsShipmentHeaderBinding((ConstraintLayout) rootView,
          shipmentHeader, shipmentHeaderImage, shipmentHeaderLinkImage, shipmentHeaderLinkText,
          shipmentMethod, shipmentSubheader);
    }
    // Turns the numeric id into its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
