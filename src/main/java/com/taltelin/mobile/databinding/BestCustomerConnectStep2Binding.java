/*
 * Binds the second step section, two guidelines and two text views inside a ConstraintLayout, to
 * typed fields. inflate builds the section and hands its root to bind, and bind can also be called
 * on an existing section root, as the how-it-works binding does. Lookups run in a fixed order and
 * stop at the first absent id, whose name becomes the exception message.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class BestCustomerConnectStep2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final TextView tvScanTheCode;

  @NonNull
  public final TextView tvStep2;

  private BestCustomerConnectStep2Binding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull TextView tvScanTheCode, @NonNull TextView tvStep2) {
    this.rootView = rootView;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.tvScanTheCode = tvScanTheCode;
    this.tvStep2 = tvStep2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BestCustomerConnectStep2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BestCustomerConnectStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The section is not attached during inflation, so its own root comes back; it is added to the
    // parent afterwards only on request.
    View root = inflater.inflate(R.layout.best_customer_connect_step_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BestCustomerConnectStep2Binding bind(@NonNull View rootView) {
    // Look up each required view in order; the first one missing is reported.
    int id;
    // These guideline ids are the same ones the first step section uses. Searching from this
    // section's own root keeps the two apart when both sit on one screen.
    missingId: {
      id = R.id.guideline_end;
      Guideline guidelineEnd = rootView.findViewById(id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = rootView.findViewById(id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.tv_scan_the_code;
      TextView tvScanTheCode = rootView.findViewById(id);
      if (tvScanTheCode == null) {
        break missingId;
      }

      id = R.id.tv_step_2;
      TextView tvStep2 = rootView.findViewById(id);
      if (tvStep2 == null) {
        break missingId;
      }

      // All four lookups have succeeded here, so every field of the new binding is non-null.
      return new BestCustomerConnectStep2Binding((ConstraintLayout) rootView, guidelineEnd,
          guidelineStart, tvScanTheCode, tvStep2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName resolves the int id to a package:type/entry string for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
