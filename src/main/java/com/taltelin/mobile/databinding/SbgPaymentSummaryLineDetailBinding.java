/*
 * Binds a single summary line: a LinearLayout root with a title text and a value text. inflate
 * creates the views and delegates to bind. bind finds both texts by id and throws a
 * NullPointerException naming the first one missing, checking the title before the value.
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

public final class SbgPaymentSummaryLineDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView sbgTitle;

  @NonNull
  public final TextView sbgValue;

  private SbgPaymentSummaryLineDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView sbgTitle, @NonNull TextView sbgValue) {
    this.rootView = rootView;
    this.sbgTitle = sbgTitle;
    this.sbgValue = sbgValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SbgPaymentSummaryLineDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SbgPaymentSummaryLineDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the line's own root even when a parent is given, which
    // bind needs. Attaching then requires a non-null parent.
    View root = inflater.inflate(R.layout.sbg_payment_summary_line_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SbgPaymentSummaryLineDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      // With two lookups, a layout lacking both views reports only sbg_title, because the break at
      // the first null skips the second check.
      id = com.frysfood.mobile.R.id.sbg_title;
      TextView sbgTitle = rootView.findViewById(id);
      if (sbgTitle == null) {
        break missingId;
      }

      id = com.frysfood.mobile.R.id.sbg_value;
      TextView sbgValue = rootView.findViewById(id);
      if (sbgValue == null) {
        break missingId;
      }

      // The root cast happens only here, so both lookups must already have succeeded.
      return new SbgPaymentSummaryLineDetailBinding((LinearLayout) rootView, sbgTitle, sbgValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
