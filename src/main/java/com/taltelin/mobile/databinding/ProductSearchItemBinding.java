/*
 * Holds the icon and term views of one product search item layout whose root is a RelativeLayout.
 * inflate inflates the layout, can attach it to a parent, and passes the root to bind. bind finds
 * the icon, then the term, by id and builds the holder, or throws NullPointerException naming the
 * first id not found.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class ProductSearchItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView searchItemIcon;

  @NonNull
  public final TextView searchItemTerm;

  private ProductSearchItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView searchItemIcon, @NonNull TextView searchItemTerm) {
    this.rootView = rootView;
    this.searchItemIcon = searchItemIcon;
    this.searchItemTerm = searchItemTerm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching, so the returned root is the RelativeLayout itself.
    // parent, when given, only shapes its layout params.
    View root = inflater.inflate(R.layout.product_search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductSearchItemBinding bind(@NonNull View rootView) {
    // Breaking out of missingId leaves id set to the view that was not found.
    int id;
    missingId: {
      // Checked before the term, so a layout missing both reports searchItemIcon.
      id = R.id.searchItemIcon;
      ImageView searchItemIcon = rootView.findViewById(id);
      if (searchItemIcon == null) {
        break missingId;
      }

      id = R.id.searchItemTerm;
      TextView searchItemTerm = rootView.findViewById(id);
      if (searchItemTerm == null) {
        break missingId;
      }

      // Built only after both lookups succeed. A root that is not a RelativeLayout throws
      // ClassCastException here.
      return new ProductSearchItemBinding((RelativeLayout) rootView, searchItemIcon,
          searchItemTerm);
    }
    // Turns the failing id into its package:type/name string, so the exception shows whether
    // searchItemIcon or searchItemTerm was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
