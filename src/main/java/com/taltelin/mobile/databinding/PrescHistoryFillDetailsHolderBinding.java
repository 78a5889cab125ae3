/*
 * Wraps an inflated prescription-fill detail row in an object with typed fields for its title,
 * body and phone number text views. Both inflate overloads go through the three-argument one,
 * which inflates the layout without attaching it, adds it to the parent itself when asked, and
 * then hands the row to bind. bind looks up each id in a fixed order and returns a binding only
 * when all three views are found; otherwise it throws, naming the first id that is missing.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

/**
 * Holds typed references to the views of a prescription history fill detail row (presc_history_fill_details_holder); all are required.
 */
public final class PrescHistoryFillDetailsHolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView phFillTitle;

  @NonNull
  public final TextView phFillBody;

  @NonNull
  public final TextView phPhoneNumber;

  private PrescHistoryFillDetailsHolderBinding(@NonNull LinearLayout rootView, @NonNull TextView phFillTitle, @NonNull TextView phFillBody, @NonNull TextView phPhoneNumber) {
    this.rootView = rootView;
    this.phFillTitle = phFillTitle;
    this.phFillBody = phFillBody;
    this.phPhoneNumber = phPhoneNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrescHistoryFillDetailsHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrescHistoryFillDetailsHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps parent for layout params only, so the inflated row itself, not the
    // parent, is returned and can be cast to LinearLayout in bind.
    View root = inflater.inflate(R.layout.presc_history_fill_details_holder, parent, false);
    if (attachToParent) {
      // parent is marked @Nullable, but with attachToParent true a null parent makes this call
      // throw.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrescHistoryFillDetailsHolderBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup skip the constructor, with id still holding the id
    // that failed.
    missingId: {
      id = R.id.ph_fill_title;
      TextView phFillTitle = (TextView) rootView.findViewById(id);
      if (phFillTitle == null) {
        break missingId;
      }

      id = R.id.ph_fill_body;
      TextView phFillBody = (TextView) rootView.findViewById(id);
      if (phFillBody == null) {
        break missingId;
      }

      id = R.id.ph_phone_number;
      TextView phPhoneNumber = (TextView) rootView.findViewById(id);
      if (phPhoneNumber == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; any other root type throws ClassCastException here
      // instead of the missing-view error.
      return new PrescHistoryFillDetailsHolderBinding((LinearLayout) rootView, phFillTitle, phFillBody, phPhoneNumber);
    }
    // getResourceName turns the numeric id into its resource name, so the message names the view
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
