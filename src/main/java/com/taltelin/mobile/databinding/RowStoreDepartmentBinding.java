/*
 * Holds the row_store_department layout's ConstraintLayout root and its two text views, the name
 * and the preparation time. Both inflate paths delegate to bind, which looks up each view in turn
 * and either builds the holder or throws naming the first view it could not find.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class RowStoreDepartmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPreparationTime;

  private RowStoreDepartmentBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvName,
      @NonNull TextView tvPreparationTime) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvPreparationTime = tvPreparationTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowStoreDepartmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowStoreDepartmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps parent's layout parameters; attachToParent
    // true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.row_store_department, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowStoreDepartmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first missing view breaks to the throw below with id
    // holding that view's id.
    missingId: {
      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // id is reassigned before each lookup, so the error message names the view that was actually
      // missing, here tv_preparation_time if tv_name was found.
      id = R.id.tv_preparation_time;
      TextView tvPreparationTime = rootView.findViewById(id);
      if (tvPreparationTime == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws even when both views exist.
      return new RowStoreDepartmentBinding((ConstraintLayout) rootView, tvName, tvPreparationTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
