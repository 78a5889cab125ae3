/*
 * Wraps the fulfillment_status_date_view layout, a RelativeLayout holding three TextViews with the
 * ids fulfillment_status_date, fulfillment_status_label and fulfillment_status_value. inflate
 * builds the tree and passes it to bind. bind looks up the three children in order and builds the
 * binding only if all of them exist; otherwise it throws with the first missing view's resource
 * name.
 */
package com.taltelin.mobile.mypurchases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.mypurchases.R;

/**
 * The root of this type is {@link RelativeLayout}.
 */
public final class FulfillmentStatusDateViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView fulfillmentStatusDate;

  @NonNull
  public final TextView fulfillmentStatusLabel;

  @NonNull
  public final TextView fulfillmentStatusValue;

  private FulfillmentStatusDateViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView fulfillmentStatusDate, @NonNull TextView fulfillmentStatusLabel,
      @NonNull TextView fulfillmentStatusValue) {
    this.rootView = rootView;
    this.fulfillmentStatusDate = fulfillmentStatusDate;
    this.fulfillmentStatusLabel = fulfillmentStatusLabel;
    this.fulfillmentStatusValue = fulfillmentStatusValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FulfillmentStatusDateViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root receives no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FulfillmentStatusDateViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fulfillment_status_date_view, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FulfillmentStatusDateViewBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run date, then label, then value; if both label and value are missing, the error
    // names the label because it is checked first.
    missingId: {
      id = R.id.fulfillment_status_date;
      TextView fulfillmentStatusDate = rootView.findViewById(id);
      if (fulfillmentStatusDate == null) {
        break missingId;
      }

      id = R.id.fulfillment_status_label;
      TextView fulfillmentStatusLabel = rootView.findViewById(id);
      if (fulfillmentStatusLabel == null) {
        break missingId;
      }

      id = R.id.fulfillment_status_value;
      TextView fulfillmentStatusValue = rootView.findViewById(id);
      if (fulfillmentStatusValue == null) {
        break missingId;
      }

      // All three children were found; the root must be a RelativeLayout or the cast throws
      // ClassCastException.
      return new FulfillmentStatusDateViewBinding((RelativeLayout) rootView,
          fulfillmentStatusDate, fulfillmentStatusLabel, fulfillmentStatusValue);
    }
    // Maps the failed id back to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
