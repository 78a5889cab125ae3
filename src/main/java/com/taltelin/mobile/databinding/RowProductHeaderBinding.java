/*
 * Holds the row_product_header layout's root LinearLayout and its single header TextView, so
 * callers reach the header without looking it up again. Callers either inflate the layout through
 * this class or pass an existing view to bind, and both paths end in the same existence check.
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

public final class RowProductHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView productHeaderTvHeader;

  private RowProductHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView productHeaderTvHeader) {
    this.rootView = rootView;
    this.productHeaderTvHeader = productHeaderTvHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowProductHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowProductHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against parent but never attached by the inflater, so parent still
    // supplies layout parameters; with attachToParent true, parent must be non-null because it
    // then receives the view through addView.
    View root = inflater.inflate(R.layout.row_product_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowProductHeaderBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of this labeled block to the throw below, with id still holding
    // the failing id so its resource name appears in the message; a root that is not a
    // LinearLayout fails the cast instead.
    missingId: {
      id = R.id.product_header_tv_header;
      TextView productHeaderTvHeader = rootView.findViewById(id);
      if (productHeaderTvHeader == null) {
        break missingId;
      }

      return new RowProductHeaderBinding((LinearLayout) rootView, productHeaderTvHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
