/*
 * Wraps the view tree of the pharmacy_multi_line_edit_text_with_error_sign layout, whose
 * LinearLayout root holds an EditText, an error ImageView, an error help TextView and an error
 * LinearLayout. The inflate overloads build the tree from that layout resource and pass it to
 * bind. bind can also be called on a tree that is already inflated. bind looks up each required
 * view by id and throws as soon as one is absent, so every public field of a returned binding
 * refers to an existing view.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class PharmacyMultiLineEditTextWithErrorSignBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView errorHelpTextId;

  @NonNull
  public final ImageView errorImageId;

  @NonNull
  public final EditText multiLineEditTextId;

  @NonNull
  public final LinearLayout pharmacyErrorLayout;

  /**
   * Private, so instances come only from bind, and only after all four lookups have succeeded.
   */
  private PharmacyMultiLineEditTextWithErrorSignBinding(@NonNull LinearLayout rootView,
      @NonNull TextView errorHelpTextId, @NonNull ImageView errorImageId,
      @NonNull EditText multiLineEditTextId, @NonNull LinearLayout pharmacyErrorLayout) {
    this.rootView = rootView;
    this.errorHelpTextId = errorHelpTextId;
    this.errorImageId = errorImageId;
    this.multiLineEditTextId = multiLineEditTextId;
    this.pharmacyErrorLayout = pharmacyErrorLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PharmacyMultiLineEditTextWithErrorSignBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PharmacyMultiLineEditTextWithErrorSignBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets a non-null parent supply the root's layout parameters while attachment
    // waits for addView. When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.pharmacy_multi_line_edit_text_with_error_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PharmacyMultiLineEditTextWithErrorSignBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.error_help_text_id;
      // findViewById searches the root and its descendants. If a view has this id but is not a
      // TextView, the assignment throws ClassCastException.
      TextView errorHelpTextId = rootView.findViewById(id);
      if (errorHelpTextId == null) {
        break missingId;
      }

      id = R.id.error_image_id;
      ImageView errorImageId = rootView.findViewById(id);
      if (errorImageId == null) {
        break missingId;
      }

      id = R.id.multi_line_edit_text_id;
      EditText multiLineEditTextId = rootView.findViewById(id);
      if (multiLineEditTextId == null) {
        break missingId;
      }

      id = R.id.pharmacy_error_layout;
      LinearLayout pharmacyErrorLayout = rootView.findViewById(id);
      if (pharmacyErrorLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a LinearLayout, even when
      // all four children were found.
      return new PharmacyMultiLineEditTextWithErrorSignBinding((LinearLayout) rootView,
          errorHelpTextId, errorImageId, multiLineEditTextId, pharmacyErrorLayout);
    }
    // id still holds the lookup that failed. A missing error image, for example, gives a name of
    // the form package:id/error_image_id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
