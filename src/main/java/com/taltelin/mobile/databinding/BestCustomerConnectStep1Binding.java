/*
 * Maps the views of the first instruction step section onto final fields: two guidelines, an image
 * and three text views under a ConstraintLayout root. The section can be inflated alone or bound
 * from an existing root. The how-it-works binding uses the second path, binding the section after
 * finding it by its include id. bind tests the six ids in field order and either returns a
 * complete instance or throws NullPointerException naming the first id it could not find.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class BestCustomerConnectStep1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final ImageView ivFreshFare;

  @NonNull
  public final TextView tvFindTheCode;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvStep1;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument for null.
   */
  private BestCustomerConnectStep1Binding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull ImageView ivFreshFare, @NonNull TextView tvFindTheCode, @NonNull TextView tvHint,
      @NonNull TextView tvStep1) {
    this.rootView = rootView;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.ivFreshFare = ivFreshFare;
    this.tvFindTheCode = tvFindTheCode;
    this.tvHint = tvHint;
    this.tvStep1 = tvStep1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BestCustomerConnectStep1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BestCustomerConnectStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. The inflated root is returned and added to the
    // parent separately when attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.best_customer_connect_step_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BestCustomerConnectStep1Binding bind(@NonNull View rootView) {
    // Look up each required view in order; the first one missing is reported.
    int id;
    missingId: {
      // Guidelines are looked up like any other view, so the layout must give them these ids even
      // though a ConstraintLayout guideline only positions other views.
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

      id = R.id.iv_fresh_fare;
      ImageView ivFreshFare = rootView.findViewById(id);
      if (ivFreshFare == null) {
        break missingId;
      }

      id = R.id.tv_find_the_code;
      TextView tvFindTheCode = rootView.findViewById(id);
      if (tvFindTheCode == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_step_1;
      TextView tvStep1 = rootView.findViewById(id);
      if (tvStep1 == null) {
        break missingId;
      }

      return new BestCustomerConnectStep1Binding((ConstraintLayout) rootView, guidelineEnd,
          guidelineStart, ivFreshFare, tvFindTheCode, tvHint, tvStep1);
    }
    // Only a break reaches here, so id holds the first missing view; for example, it resolves to
    // the resource name of tv_hint when the hint text is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
