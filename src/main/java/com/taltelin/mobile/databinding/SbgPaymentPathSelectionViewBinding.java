/*
 * Binds the payment-path selection layout. The inflate overloads build the view tree from the
 * layout resource and pass its root to bind. bind looks up a description text, a radio button and
 * a title text, and hands them to the private constructor, which keeps them in final fields. The
 * root view is also stored as paymentPath, so getRoot and paymentPath return the same
 * ConstraintLayout. If a child is missing, bind throws a NullPointerException that names the first
 * id not found, checking description, then radio button, then title.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class SbgPaymentPathSelectionViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout paymentPath;

  @NonNull
  public final TextView sbgPaymentDesc;

  @NonNull
  public final RadioButton sbgPaymentRadioButton;

  @NonNull
  public final TextView sbgPaymentTitle;

  /**
   * Private, so every instance comes from bind, which has already confirmed that each argument was
   * found.
   */
  private SbgPaymentPathSelectionViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout paymentPath, @NonNull TextView sbgPaymentDesc,
      @NonNull RadioButton sbgPaymentRadioButton, @NonNull TextView sbgPaymentTitle) {
    this.rootView = rootView;
    this.paymentPath = paymentPath;
    this.sbgPaymentDesc = sbgPaymentDesc;
    this.sbgPaymentRadioButton = sbgPaymentRadioButton;
    this.sbgPaymentTitle = sbgPaymentTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SbgPaymentPathSelectionViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SbgPaymentPathSelectionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching is
    // done by hand afterward so that inflate returns the layout root rather than the parent, and
    // that root is what bind needs. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.sbg_payment_path_selection_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SbgPaymentPathSelectionViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    ConstraintLayout paymentPath = (ConstraintLayout) rootView;

    // The cast above runs before any lookup, so a root that is not a ConstraintLayout fails with
    // ClassCastException before any child is checked.
    int id;
    missingId: {
      id = com.frysfood.mobile.R.id.sbg_payment_desc;
      TextView sbgPaymentDesc = rootView.findViewById(id);
      if (sbgPaymentDesc == null) {
        break missingId;
      }

      id = com.frysfood.mobile.R.id.sbg_payment_radio_button;
      RadioButton sbgPaymentRadioButton = rootView.findViewById(id);
      if (sbgPaymentRadioButton == null) {
        break missingId;
      }

      id = com.frysfood.mobile.R.id.sbg_payment_title;
      TextView sbgPaymentTitle = rootView.findViewById(id);
      if (sbgPaymentTitle == null) {
        break missingId;
      }

      return new SbgPaymentPathSelectionViewBinding((ConstraintLayout) rootView, paymentPath,
          sbgPaymentDesc, sbgPaymentRadioButton, sbgPaymentTitle);
    }
    // Reached only through a break. getResourceName turns the int id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
