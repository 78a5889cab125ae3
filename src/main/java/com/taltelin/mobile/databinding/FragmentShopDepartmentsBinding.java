/*
 * Gives typed access to the shop-departments layout: an arrow image, a header, a shop-all text and
 * a department list. inflate creates the view tree, optionally adds it to a parent, then hands it
 * to bind, which resolves the four children in order and fails fast on the first one missing. The
 * root is kept privately and exposed only through getRoot.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class FragmentShopDepartmentsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ctaArrow;

  @NonNull
  public final TextView header;

  @NonNull
  public final TextView shopAllDepartments;

  @NonNull
  public final RecyclerView shopDepartmentRecyclerView;

  private FragmentShopDepartmentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ctaArrow, @NonNull TextView header, @NonNull TextView shopAllDepartments,
      @NonNull RecyclerView shopDepartmentRecyclerView) {
    this.rootView = rootView;
    this.ctaArrow = ctaArrow;
    this.header = header;
    this.shopAllDepartments = shopAllDepartments;
    this.shopDepartmentRecyclerView = shopDepartmentRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShopDepartmentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent, so nothing is attached and no parent layout params are
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShopDepartmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater; addView below does it, and only when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_shop_departments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShopDepartmentsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, so when several ids are absent only the first one, cta_arrow
    // before header, is reported.
    missingId: {
      id = com.frysfood.mobile.R.id.cta_arrow;
      ImageView ctaArrow = rootView.findViewById(id);
      if (ctaArrow == null) {
        break missingId;
      }

      id = com.frysfood.mobile.R.id.header;
      TextView header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = com.frysfood.mobile.R.id.shop_all_departments;
      TextView shopAllDepartments = rootView.findViewById(id);
      if (shopAllDepartments == null) {
        break missingId;
      }

      id = com.frysfood.mobile.R.id.shop_department_recycler_view;
      RecyclerView shopDepartmentRecyclerView = rootView.findViewById(id);
      if (shopDepartmentRecyclerView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException at this point.
      return new FragmentShopDepartmentsBinding((ConstraintLayout) rootView, ctaArrow, header,
          shopAllDepartments, shopDepartmentRecyclerView);
    }
    // Converts the last attempted id back to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
