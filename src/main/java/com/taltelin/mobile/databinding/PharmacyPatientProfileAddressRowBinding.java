/*
 * Binds the address summary row layout, keeping typed references to its five views, by inflating
 * that layout or by binding an existing view tree. The inflate overloads delegate to bind, which
 * resolves the views in a fixed order and throws a NullPointerException naming the first absent
 * id, so every field of a returned instance is set. The root is cast to NonFocusingScrollView, so
 * the layout's top-level view must be that class.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;
import com.taltelin.mobile.components.NonFocusingScrollView;

public final class PharmacyPatientProfileAddressRowBinding implements ViewBinding {
  @NonNull
  private final NonFocusingScrollView rootView;

  @NonNull
  public final TextView addressLabelId;

  @NonNull
  public final TextView addressLine1Id;

  @NonNull
  public final TextView cityStateZipId;

  /**
   * Looked up by the snake_case id edit_icon, unlike the camel-case ids of the other fields in
   * this class.
   */
  @NonNull
  public final ImageView editIcon;

  @NonNull
  public final RelativeLayout layoutId;

  private PharmacyPatientProfileAddressRowBinding(@NonNull NonFocusingScrollView rootView,
      @NonNull TextView addressLabelId, @NonNull TextView addressLine1Id,
      @NonNull TextView cityStateZipId, @NonNull ImageView editIcon,
      @NonNull RelativeLayout layoutId) {
    this.rootView = rootView;
    this.addressLabelId = addressLabelId;
    this.addressLine1Id = addressLine1Id;
    this.cityStateZipId = cityStateZipId;
    this.editIcon = editIcon;
    this.layoutId = layoutId;
  }

  @Override
  @NonNull
  public NonFocusingScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PharmacyPatientProfileAddressRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PharmacyPatientProfileAddressRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned root is the row itself. The parent, when given,
    // only supplies layout parameters, and addView is called on it afterwards.
    View root = inflater.inflate(R.layout.pharmacy_patient_profile_address_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PharmacyPatientProfileAddressRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Only the first missing id in this order is reported. For instance, if both cityStateZipId
      // and layoutId are absent, the error names cityStateZipId.
      id = R.id.addressLabelId;
      TextView addressLabelId = rootView.findViewById(R.id.addressLabelId);
      if (addressLabelId == null) {
        break missingId;
      }

      id = R.id.addressLine1Id;
      TextView addressLine1Id = rootView.findViewById(R.id.addressLine1Id);
      if (addressLine1Id == null) {
        break missingId;
      }

      id = R.id.cityStateZipId;
      TextView cityStateZipId = rootView.findViewById(R.id.cityStateZipId);
      if (cityStateZipId == null) {
        break missingId;
      }

      id = R.id.edit_icon;
      ImageView editIcon = rootView.findViewById(R.id.edit_icon);
      if (editIcon == null) {
        break missingId;
      }

      id = R.id.layoutId;
      RelativeLayout layoutId = rootView.findViewById(R.id.layoutId);
      if (layoutId == null) {
        break missingId;
      }

      // A root of another type fails here with ClassCastException, after all five lookups have
      // already succeeded.
      return new PharmacyPatientProfileAddressRowBinding((NonFocusingScrollView) rootView,
          addressLabelId, addressLine1Id, cityStateZipId, editIcon, layoutId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
