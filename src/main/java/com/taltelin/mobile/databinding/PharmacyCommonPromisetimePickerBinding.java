/*
 * Binds a layout of two TextViews and two RadioButtons under a LinearLayout root to typed fields.
 * inflate builds the view tree and passes it to bind. bind looks up the four children in a fixed
 * order and stops at the first one missing, throwing an exception with that view's resource name.
 * A successful bind stores all four through the private constructor, and getRoot returns the root.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class PharmacyCommonPromisetimePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView patientSubheadingId;

  /**
   * Holds the view found through an R class in another package, as is
   * pharmacyPromiseTimeOptionAsap.
   */
  @NonNull
  public final RadioButton pharmacyPromiseTimeOption;

  @NonNull
  public final RadioButton pharmacyPromiseTimeOptionAsap;

  @NonNull
  public final TextView pharmacyPromiseTimePickupInformationText;

  private PharmacyCommonPromisetimePickerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView patientSubheadingId, @NonNull RadioButton pharmacyPromiseTimeOption,
      @NonNull RadioButton pharmacyPromiseTimeOptionAsap,
      @NonNull TextView pharmacyPromiseTimePickupInformationText) {
    this.rootView = rootView;
    this.patientSubheadingId = patientSubheadingId;
    this.pharmacyPromiseTimeOption = pharmacyPromiseTimeOption;
    this.pharmacyPromiseTimeOptionAsap = pharmacyPromiseTimeOptionAsap;
    this.pharmacyPromiseTimePickupInformationText = pharmacyPromiseTimePickupInformationText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PharmacyCommonPromisetimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PharmacyCommonPromisetimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and attaching happens below when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.pharmacy_common_promisetime_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PharmacyCommonPromisetimePickerBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so a missing view can be reported by name.
    int id;
    // Order matters for reporting. The subheading is checked first and the information text last,
    // so with several views missing, the earliest in this sequence is named.
    missingId: {
      id = R.id.patient_subheading_id;
      TextView patientSubheadingId = rootView.findViewById(id);
      if (patientSubheadingId == null) {
        break missingId;
      }

      // This ID and the next come from a different package's R class, and findViewById searches
      // for whatever value that class supplies.
      id = com.frysfood.mobile.R.id.pharmacy_promise_time_option;
      RadioButton pharmacyPromiseTimeOption = rootView.findViewById(id);
      if (pharmacyPromiseTimeOption == null) {
        break missingId;
      }

      id = com.frysfood.mobile.R.id.pharmacy_promise_time_option_asap;
      RadioButton pharmacyPromiseTimeOptionAsap = rootView.findViewById(id);
      if (pharmacyPromiseTimeOptionAsap == null) {
        break missingId;
      }

      id = R.id.pharmacy_promise_time_pickup_information_text;
      TextView pharmacyPromiseTimePickupInformationText = rootView.findViewById(id);
      if (pharmacyPromiseTimePickupInformationText == null) {
        break missingId;
      }

      // All four views are known to be non-null here. The root cast throws ClassCastException if
      // the layout's root is not a LinearLayout.
      return new PharmacyCommonPromisetimePickerBinding((LinearLayout) rootView,
          patientSubheadingId, pharmacyPromiseTimeOption, pharmacyPromiseTimeOptionAsap,
          pharmacyPromiseTimePickupInformationText);
    }
    // Only a break reaches this line, so id names the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
