/*
 * Binds a single TextView inside a LinearLayout root, so callers get the text field and the root
 * from one inflate or bind call. inflate passes its view tree to bind, and bind fails with an
 * exception naming the ID when the TextView cannot be found.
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

public final class PharmacyCommonPatientnameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView pharmacyPatientnameTextview;

  private PharmacyCommonPatientnameBinding(@NonNull LinearLayout rootView,
      @NonNull TextView pharmacyPatientnameTextview) {
    this.rootView = rootView;
    this.pharmacyPatientnameTextview = pharmacyPatientnameTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PharmacyCommonPatientnameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PharmacyCommonPatientnameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, and the view is added to it only afterward, so bind sees
    // this layout's own root.
    View root = inflater.inflate(R.layout.pharmacy_common_patientname, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PharmacyCommonPatientnameBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so a missing view can be reported by name.
    int id;
    missingId: {
      // findViewById searches the root and its descendants. This is the only required child, so a
      // null here is the only way to reach the throw.
      id = R.id.pharmacy_patientname_textview;
      TextView pharmacyPatientnameTextview = rootView.findViewById(id);
      if (pharmacyPatientnameTextview == null) {
        break missingId;
      }

      return new PharmacyCommonPatientnameBinding((LinearLayout) rootView,
          pharmacyPatientnameTextview);
    }
    // getResourceName turns the saved ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
