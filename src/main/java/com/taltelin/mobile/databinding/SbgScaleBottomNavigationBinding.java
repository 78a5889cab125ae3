/*
 * Binds the scale bottom navigation layout, a ConstraintLayout root holding two text views for an
 * estimated total. The root is cast before any lookup and also exposed as
 * sbgBottomNavContainerHallow, so that field and getRoot refer to one object. bind looks up
 * sbg_scale_estimated_total and then txt_estimated_total. It throws a NullPointerException naming
 * the first one missing.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class SbgScaleBottomNavigationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as the root, stored again under its own field by bind.
   */
  @NonNull
  public final ConstraintLayout sbgBottomNavContainerHallow;

  @NonNull
  public final TextView sbgScaleEstimatedTotal;

  @NonNull
  public final TextView txtEstimatedTotal;

  private SbgScaleBottomNavigationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout sbgBottomNavContainerHallow,
      @NonNull TextView sbgScaleEstimatedTotal, @NonNull TextView txtEstimatedTotal) {
    this.rootView = rootView;
    this.sbgBottomNavContainerHallow = sbgBottomNavContainerHallow;
    this.sbgScaleEstimatedTotal = sbgScaleEstimatedTotal;
    this.txtEstimatedTotal = txtEstimatedTotal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SbgScaleBottomNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SbgScaleBottomNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach disabled returns this layout's root, which bind casts. Adding the view
    // afterward requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.sbg_scale_bottom_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SbgScaleBottomNavigationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    ConstraintLayout sbgBottomNavContainerHallow = (ConstraintLayout) rootView;

    // Because the cast runs ahead of the labeled block, a root of the wrong type fails with
    // ClassCastException before any child lookup.
    int id;
    missingId: {
      id = R.id.sbg_scale_estimated_total;
      TextView sbgScaleEstimatedTotal = rootView.findViewById(id);
      if (sbgScaleEstimatedTotal == null) {
        break missingId;
      }

      id = R.id.txt_estimated_total;
      TextView txtEstimatedTotal = rootView.findViewById(id);
      if (txtEstimatedTotal == null) {
        break missingId;
      }

      // Both texts were found, so every constructor argument is non-null as the annotations
      // declare.
      return new SbgScaleBottomNavigationBinding((ConstraintLayout) rootView,
          sbgBottomNavContainerHallow, sbgScaleEstimatedTotal, txtEstimatedTotal);
    }
    // Only a break leads here, and the message names the text view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
