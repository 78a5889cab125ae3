/*
 * Binds the product card layout: a CardView root with a single child view looked up by id. inflate
 * creates the view tree without attaching it to a parent and hands it to bind, which can also be
 * called on its own for a view that already exists.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class ModifyItemFalloutProductViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final View productBorder;

  private ModifyItemFalloutProductViewBinding(@NonNull CardView rootView,
      @NonNull View productBorder) {
    this.rootView = rootView;
    this.productBorder = productBorder;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ModifyItemFalloutProductViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModifyItemFalloutProductViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so bind receives the CardView root; with attachToParent
    // true, a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.modify_item_fallout_product_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModifyItemFalloutProductViewBinding bind(@NonNull View rootView) {
    // With only one required view there is no labelled block; the single null check throws
    // directly, naming the missing id's resource name.
    int id = com.frysfood.mobile.R.id.product_border;
    View productBorder = rootView.findViewById(id);
    if (productBorder == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast succeeds only when the layout root is a CardView, otherwise ClassCastException is
    // thrown.
    return new ModifyItemFalloutProductViewBinding((CardView) rootView, productBorder);
  }
}
