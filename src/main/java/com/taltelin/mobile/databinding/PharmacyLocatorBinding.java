/*
 * Binds the pharmacy_locator layout, whose only bound view is a StoreLocatorLayout root; the one
 * public field and getRoot both give that root. Nothing is looked up by id, so bind never reports
 * a missing view.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;
import com.taltelin.mobile.components.StoreLocatorLayout;

public final class PharmacyLocatorBinding implements ViewBinding {
  @NonNull
  private final StoreLocatorLayout rootView;

  @NonNull
  public final StoreLocatorLayout pharmacyLocatorId;

  private PharmacyLocatorBinding(@NonNull StoreLocatorLayout rootView,
      @NonNull StoreLocatorLayout pharmacyLocatorId) {
    this.rootView = rootView;
    this.pharmacyLocatorId = pharmacyLocatorId;
  }

  @Override
  @NonNull
  public StoreLocatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PharmacyLocatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PharmacyLocatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pharmacy_locator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PharmacyLocatorBinding bind(@NonNull View rootView) {
    // Needed because no findViewById call dereferences rootView here and casting null succeeds;
    // without this check a null root would yield a binding whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root that is not a StoreLocatorLayout throws ClassCastException.
    StoreLocatorLayout pharmacyLocatorId = (StoreLocatorLayout) rootView;
    return new PharmacyLocatorBinding((StoreLocatorLayout) rootView, pharmacyLocatorId);
  }
}
