/*
 * Binds the allergy list row layout, whose LinearLayout root holds a single TextView for an
 * allergy name. inflate delegates to bind, which either returns an instance with that TextView set
 * or throws a NullPointerException naming the missing id. The root must be a LinearLayout for the
 * cast in bind to pass.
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

public final class PharmacyPatientProfileAllergiesListRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView allergyNameId;

  private PharmacyPatientProfileAllergiesListRowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView allergyNameId) {
    this.rootView = rootView;
    this.allergyNameId = allergyNameId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PharmacyPatientProfileAllergiesListRowBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PharmacyPatientProfileAllergiesListRowBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so root is the row's own LinearLayout. The
    // addView below does the attaching when requested, and it throws if parent is null.
    View root = inflater.inflate(R.layout.pharmacy_patient_profile_allergies_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PharmacyPatientProfileAllergiesListRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.allergyNameId;
      TextView allergyNameId = rootView.findViewById(R.id.allergyNameId);
      if (allergyNameId == null) {
        break missingId;
      }

      // With only one required view, allergyNameId is always the id named in any missing-view
      // error.
      return new PharmacyPatientProfileAllergiesListRowBinding((LinearLayout) rootView,
          allergyNameId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
