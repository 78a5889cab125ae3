/*
 * Binding for fragment_oh_product_list, giving typed access to the category tabs, the no-item text
 * and the product RecyclerView. bind checks the tabs, the text and the list in that order and
 * throws for the first one absent, so a returned binding always has all three.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.taltelin.mobile.R;

/**
 * Holds the category tabs, the no-item note and the product list of fragment_oh_product_list under a LinearLayout root.
 */
public final class FragmentOhProductListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tlCategory;

  @NonNull
  public final TextView tvNoItemFound;

  @NonNull
  public final RecyclerView rvProductList;

  private FragmentOhProductListBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout tlCategory,
      @NonNull TextView tvNoItemFound,
      @NonNull RecyclerView rvProductList) {
    this.rootView = rootView;
    this.tlCategory = tlCategory;
    this.tvNoItemFound = tvNoItemFound;
    this.rvProductList = rvProductList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOhProductListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOhProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached at inflation, so bind always receives this layout's root rather than the
    // parent.
    View root = inflater.inflate(R.layout.fragment_oh_product_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOhProductListBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so the error below names the view that was missing.
    int id;
    missingId: {
      id = R.id.tl_category;
      TabLayout tlCategory = rootView.findViewById(id);
      if (tlCategory == null) {
        break missingId;
      }

      id = R.id.tv_no_item_found;
      TextView tvNoItemFound = rootView.findViewById(id);
      if (tvNoItemFound == null) {
        break missingId;
      }

      id = R.id.rv_product_list;
      RecyclerView rvProductList = rootView.findViewById(id);
      if (rvProductList == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new FragmentOhProductListBinding((LinearLayout) rootView, tlCategory, tvNoItemFound, rvProductList);
    }
    // For example, a layout without rv_product_list leaves id at that view, and getResourceName
    // turns it into its full name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
