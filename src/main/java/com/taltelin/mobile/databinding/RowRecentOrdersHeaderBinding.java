/*
 * Holds the row_recent_orders_header layout's root LinearLayout and its single header TextView.
 * Inflating through this class and binding an existing view both end in bind, which either returns
 * the pair or throws with the missing view's resource name.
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

public final class RowRecentOrdersHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView recentOrdersTvHeader;

  private RowRecentOrdersHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView recentOrdersTvHeader) {
    this.rootView = rootView;
    this.recentOrdersTvHeader = recentOrdersTvHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowRecentOrdersHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowRecentOrdersHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters during inflation but attachment happens separately;
    // with attachToParent true the parent must be non-null so addView can receive the view.
    View root = inflater.inflate(R.layout.row_recent_orders_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowRecentOrdersHeaderBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup jumps past the return to the throw, and id still holds the failing id; a
    // root of any type other than LinearLayout fails the cast instead.
    missingId: {
      id = R.id.recent_orders_tv_header;
      TextView recentOrdersTvHeader = rootView.findViewById(id);
      if (recentOrdersTvHeader == null) {
        break missingId;
      }

      return new RowRecentOrdersHeaderBinding((LinearLayout) rootView, recentOrdersTvHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
