/*
 * View binding for the pickup time row, whose layout is a single TextView, so the root and
 * variantTvName are the same object. inflate always inflates without attaching, adds the view to
 * the parent itself when asked, and then lets bind wrap the view.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class RowPickupTimeBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView variantTvName;

  private RowPickupTimeBinding(@NonNull TextView rootView, @NonNull TextView variantTvName) {
    this.rootView = rootView;
    this.variantTvName = variantTvName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPickupTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPickupTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false applies the parent's layout params but leaves the add to the next step; when
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.row_pickup_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPickupTimeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the given view is not a TextView.
    TextView variantTvName = (TextView) rootView;

    return new RowPickupTimeBinding((TextView) rootView, variantTvName);
  }
}
