/*
 * View binding for the row_variant layout, holding its root LinearLayout and its name and price
 * TextViews. Both inflate overloads inflate without attaching and then call bind. bind looks up
 * each required view by id in turn and throws a NullPointerException naming the first id it cannot
 * find.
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

public final class RowVariantBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView variantTvName;

  @NonNull
  public final TextView variantTvPrice;

  private RowVariantBinding(@NonNull LinearLayout rootView, @NonNull TextView variantTvName,
      @NonNull TextView variantTvPrice) {
    this.rootView = rootView;
    this.variantTvName = variantTvName;
    this.variantTvPrice = variantTvPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowVariantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowVariantBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attach false and adds the view afterwards, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.row_variant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowVariantBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup break out while id still holds the missing view's
    // id.
    missingId: {
      id = R.id.variant_tv_name;
      TextView variantTvName = rootView.findViewById(id);
      if (variantTvName == null) {
        break missingId;
      }

      id = R.id.variant_tv_price;
      TextView variantTvPrice = rootView.findViewById(id);
      if (variantTvPrice == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new RowVariantBinding((LinearLayout) rootView, variantTvName, variantTvPrice);
    }
    // Turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
