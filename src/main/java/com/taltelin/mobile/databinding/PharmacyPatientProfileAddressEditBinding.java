/*
 * Holds typed references to the views of the pharmacy patient address editing layout, built either
 * by inflating that layout or by binding a view tree that is already inflated. Both inflate
 * overloads end in bind, which looks up nine child views in a fixed order. At the first view that
 * is absent, bind stops and throws a NullPointerException naming that resource id. Only when every
 * lookup succeeds does the private constructor run, so every public field of a returned instance
 * is non-null. The root must be a NonFocusingScrollView, since bind casts it to that type.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.taltelin.design.components.input.KdsSpinner;
import com.taltelin.mobile.R;
import com.taltelin.mobile.components.NonFocusingScrollView;

/**
 * Every field is final, so the view references never change after bind creates the instance.
 */
public final class PharmacyPatientProfileAddressEditBinding implements ViewBinding {
  @NonNull
  private final NonFocusingScrollView rootView;

  @NonNull
  public final EditText address1;

  @NonNull
  public final TextInputLayout address1IdWrapper;

  @NonNull
  public final EditText address2;

  @NonNull
  public final TextInputLayout address2IdWrapper;

  @NonNull
  public final EditText city;

  @NonNull
  public final TextInputLayout cityIdWrapper;

  @NonNull
  public final Button saveButton;

  /**
   * Typed as the design library's KdsSpinner, so the stateOrProvince view in the layout must be
   * that class or a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final KdsSpinner stateOrProvince;

  @NonNull
  public final EditText zip;

  private PharmacyPatientProfileAddressEditBinding(@NonNull NonFocusingScrollView rootView,
      @NonNull EditText address1, @NonNull TextInputLayout address1IdWrapper,
      @NonNull EditText address2, @NonNull TextInputLayout address2IdWrapper, @NonNull EditText city,
      @NonNull TextInputLayout cityIdWrapper, @NonNull Button saveButton,
      @NonNull KdsSpinner stateOrProvince, @NonNull EditText zip) {
    this.rootView = rootView;
    this.address1 = address1;
    this.address1IdWrapper = address1IdWrapper;
    this.address2 = address2;
    this.address2IdWrapper = address2IdWrapper;
    this.city = city;
    this.cityIdWrapper = cityIdWrapper;
    this.saveButton = saveButton;
    this.stateOrProvince = stateOrProvince;
    this.zip = zip;
  }

  @Override
  @NonNull
  public NonFocusingScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PharmacyPatientProfileAddressEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PharmacyPatientProfileAddressEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root.
    // Attaching is always left to the next step, so bind receives the layout's own root rather
    // than the parent.
    View root = inflater.inflate(R.layout.pharmacy_patient_profile_address_edit, parent, false);
    // If attachToParent is true while parent is null, the addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PharmacyPatientProfileAddressEditBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // This id and the address2 id come from the com.frysfood.mobile R class, not
      // com.taltelin.mobile.R, so both must resolve to the ids the inflated layout actually uses.
      id = com.frysfood.mobile.R.id.address1;
      EditText address1 = rootView.findViewById(com.frysfood.mobile.R.id.address1);
      if (address1 == null) {
        break missingId;
      }

      id = R.id.address1IdWrapper;
      TextInputLayout address1IdWrapper = rootView.findViewById(R.id.address1IdWrapper);
      if (address1IdWrapper == null) {
        break missingId;
      }

      id = com.frysfood.mobile.R.id.address2;
      EditText address2 = rootView.findViewById(com.frysfood.mobile.R.id.address2);
      if (address2 == null) {
        break missingId;
      }

      id = R.id.address2IdWrapper;
      TextInputLayout address2IdWrapper = rootView.findViewById(R.id.address2IdWrapper);
      if (address2IdWrapper == null) {
        break missingId;
      }

      id = R.id.city;
      EditText city = rootView.findViewById(R.id.city);
      if (city == null) {
        break missingId;
      }

      id = R.id.cityIdWrapper;
      TextInputLayout cityIdWrapper = rootView.findViewById(R.id.cityIdWrapper);
      if (cityIdWrapper == null) {
        break missingId;
      }

      id = R.id.saveButton;
      Button saveButton = rootView.findViewById(R.id.saveButton);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.stateOrProvince;
      KdsSpinner stateOrProvince = rootView.findViewById(R.id.stateOrProvince);
      if (stateOrProvince == null) {
        break missingId;
      }

      id = R.id.zip;
      EditText zip = rootView.findViewById(R.id.zip);
      if (zip == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a NonFocusingScrollView; any other root type
      // makes bind throw ClassCastException instead of the missing-view error.
      return new PharmacyPatientProfileAddressEditBinding((NonFocusingScrollView) rootView, address1,
          address1IdWrapper, address2, address2IdWrapper, city, cityIdWrapper, saveButton,
          stateOrProvince, zip);
    }
    // id still holds the value from the lookup that failed. For example, when address1 through
    // city are found but cityIdWrapper is not, id is R.id.cityIdWrapper, and getResourceName
    // returns its name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
