/*
 * Binds a review header layout: a LinearLayout root with a text view and a CardView container,
 * both required. bind looks them up in order and throws NullPointerException naming the first
 * absent id. Otherwise the root and both children are stored in final fields.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class ModifyOrderReviewHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView modifiableUntilText;

  @NonNull
  public final CardView priceChangeAlertContainer;

  private ModifyOrderReviewHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView modifiableUntilText, @NonNull CardView priceChangeAlertContainer) {
    this.rootView = rootView;
    this.modifiableUntilText = modifiableUntilText;
    this.priceChangeAlertContainer = priceChangeAlertContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModifyOrderReviewHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModifyOrderReviewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so bind receives the LinearLayout root; attachToParent
    // true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.modify_order_review_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModifyOrderReviewHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If both children are missing, the break after the first lookup means only
    // modifiable_until_text is reported.
    missingId: {
      id = com.frysfood.mobile.R.id.modifiable_until_text;
      TextView modifiableUntilText = rootView.findViewById(id);
      if (modifiableUntilText == null) {
        break missingId;
      }

      id = com.frysfood.mobile.R.id.price_change_alert_container;
      CardView priceChangeAlertContainer = rootView.findViewById(id);
      if (priceChangeAlertContainer == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, otherwise ClassCastException is
      // thrown.
      return new ModifyOrderReviewHeaderBinding((LinearLayout) rootView, modifiableUntilText,
          priceChangeAlertContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
