/*
 * Holds the row_store_dept_header layout's root LinearLayout and the TextView that shows the
 * department group. Inflating and binding both go through bind, which requires that TextView and
 * throws with its resource name when it is missing.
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

public final class RowStoreDeptHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDepartmentGroup;

  private RowStoreDeptHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDepartmentGroup) {
    this.rootView = rootView;
    this.tvDepartmentGroup = tvDepartmentGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowStoreDeptHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowStoreDeptHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent only for layout parameters; attachment comes next and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.row_store_dept_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowStoreDeptHeaderBinding bind(@NonNull View rootView) {
    int id;
    // If the lookup fails, control leaves this labeled block and reaches the throw with id still
    // set to tv_department_group.
    missingId: {
      id = R.id.tv_department_group;
      TextView tvDepartmentGroup = rootView.findViewById(id);
      if (tvDepartmentGroup == null) {
        break missingId;
      }

      // This cast requires the root to be a LinearLayout.
      return new RowStoreDeptHeaderBinding((LinearLayout) rootView, tvDepartmentGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
