/*
 * Binds a filter category row: a ConstraintLayout root holding a category name label, a radio
 * button and a toggle arrow image. Callers get the row through either inflate overload or by
 * binding an existing view. bind resolves the three children in order and throws naming the first
 * one absent, rather than returning a binding with null fields.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class FilterRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView categoryName;

  /**
   * This widget is a RadioButton, unlike the CheckBox in the option layout. If the widget type in
   * the layout changes, this field and its lookup type must change too, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final RadioButton filterRadio;

  @NonNull
  public final ImageView toggleArrow;

  private FilterRowBinding(@NonNull ConstraintLayout rootView, @NonNull TextView categoryName,
      @NonNull RadioButton filterRadio, @NonNull ImageView toggleArrow) {
    this.rootView = rootView;
    this.categoryName = categoryName;
    this.filterRadio = filterRadio;
    this.toggleArrow = toggleArrow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is false so that a parent only supplies layout params. The manual addView
   * requires a non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static FilterRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.filter_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterRowBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // id is reassigned before each lookup, so when a break reaches the throw it holds the ID of
    // the view that was not found.
    missingId: {
      id = R.id.category_name;
      TextView categoryName = rootView.findViewById(R.id.category_name);
      if (categoryName == null) {
        break missingId;
      }

      id = R.id.filter_radio;
      RadioButton filterRadio = rootView.findViewById(R.id.filter_radio);
      if (filterRadio == null) {
        break missingId;
      }

      id = R.id.toggle_arrow;
      ImageView toggleArrow = rootView.findViewById(R.id.toggle_arrow);
      if (toggleArrow == null) {
        break missingId;
      }

      // The root is cast only after all three children are found, so a missing child is always
      // reported before a wrong root type.
      return new FilterRowBinding((ConstraintLayout) rootView, categoryName, filterRadio,
          toggleArrow);
    }
    // Example: if toggle_arrow alone is missing, category_name and filter_radio pass, id is
    // R.id.toggle_arrow, and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
