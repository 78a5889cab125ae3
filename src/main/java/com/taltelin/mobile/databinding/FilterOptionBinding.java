/*
 * Binds a filter option layout: a checkbox and its name label under a ConstraintLayout root.
 * inflate produces the tree and hands it to bind, which requires both children and throws naming
 * the first one absent.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class FilterOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The checked state of this option is read and set through this field; the label beside it is
   * optionName.
   */
  @NonNull
  public final CheckBox filterCheckbox;

  @NonNull
  public final TextView optionName;

  private FilterOptionBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox filterCheckbox,
      @NonNull TextView optionName) {
    this.rootView = rootView;
    this.filterCheckbox = filterCheckbox;
    this.optionName = optionName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is false so that a parent only supplies layout params. The view is added manually
   * only when attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static FilterOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.filter_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterOptionBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups run checkbox first, then label, and a missing view breaks to the throw with id still
    // set to that view's ID.
    missingId: {
      id = com.frysfood.mobile.R.id.filter_checkbox;
      CheckBox filterCheckbox = rootView.findViewById(com.frysfood.mobile.R.id.filter_checkbox);
      if (filterCheckbox == null) {
        break missingId;
      }

      id = R.id.option_name;
      TextView optionName = rootView.findViewById(R.id.option_name);
      if (optionName == null) {
        break missingId;
      }

      return new FilterOptionBinding((ConstraintLayout) rootView, filterCheckbox, optionName);
    }
    // Example: if the checkbox is present but option_name is missing, id has already moved on to
    // R.id.option_name, so that is the name reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
