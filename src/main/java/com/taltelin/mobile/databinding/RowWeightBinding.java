/*
 * View binding for the row_weight layout, wrapping the root LinearLayout and its single name
 * TextView. Both inflate overloads end in bind, which throws a NullPointerException naming the id
 * when that TextView is absent.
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

public final class RowWeightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView weightTvName;

  private RowWeightBinding(@NonNull LinearLayout rootView, @NonNull TextView weightTvName) {
    this.rootView = rootView;
    this.weightTvName = weightTvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowWeightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowWeightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching and adds the view itself afterwards. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.row_weight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowWeightBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still naming the missing view.
    missingId: {
      id = R.id.weight_tv_name;
      TextView weightTvName = rootView.findViewById(id);
      if (weightTvName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new RowWeightBinding((LinearLayout) rootView, weightTvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
