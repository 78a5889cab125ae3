/*
 * Wraps a pharmacy_selector layout whose root is itself a StoreLocatorLayout and exposes that root
 * under a second field name. No child lookup is done, so bind cannot fail for a missing view; it
 * only requires a non-null root of the right type.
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

import java.util.Objects;

public final class PharmacySelectorBinding implements ViewBinding {
  @NonNull
  private final StoreLocatorLayout rootView;

  @NonNull
  public final StoreLocatorLayout prescriptionTransferPharmacyToLocatorId;

  private PharmacySelectorBinding(@NonNull StoreLocatorLayout rootView,
      @NonNull StoreLocatorLayout prescriptionTransferPharmacyToLocatorId) {
    this.rootView = rootView;
    this.prescriptionTransferPharmacyToLocatorId = prescriptionTransferPharmacyToLocatorId;
  }

  @Override
  @NonNull
  public StoreLocatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PharmacySelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PharmacySelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pharmacy_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PharmacySelectorBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException whose message is rootView, before the
    // cast is attempted.
    Objects.requireNonNull(rootView, "rootView");

    // The field and getRoot return the same object; a root of another type throws
    // ClassCastException on this cast.
    StoreLocatorLayout prescriptionTransferPharmacyToLocatorId = (StoreLocatorLayout) rootView;

    return new PharmacySelectorBinding((StoreLocatorLayout) rootView,
        prescriptionTransferPharmacyToLocatorId);
  }
}
