/*
 * Binds a ConstraintLayout-rooted layout with two divider views, two guidelines, a heading
 * TextView and an included layout that gets its own PrimaryCategoriesBinding. inflate builds the
 * tree and calls bind. bind checks each required child in a fixed order, stops at the first absent
 * one and reports its resource name in a NullPointerException. The root serves as both rootView
 * and filterCategoriesContainer. The nested binding is created inside bind, so its own checks run
 * before the last lookup.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class HomeShopByDepartmentsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomDividerShopByDept;

  @NonNull
  public final View dividerShopByDept;

  @NonNull
  public final ConstraintLayout filterCategoriesContainer;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final PrimaryCategoriesBinding primaryCategoryLayout;

  @NonNull
  public final TextView shopByDepartmentText;

  private HomeShopByDepartmentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomDividerShopByDept, @NonNull View dividerShopByDept,
      @NonNull ConstraintLayout filterCategoriesContainer, @NonNull Guideline guidelineLeft,
      @NonNull Guideline guidelineTop, @NonNull PrimaryCategoriesBinding primaryCategoryLayout,
      @NonNull TextView shopByDepartmentText) {
    this.rootView = rootView;
    this.bottomDividerShopByDept = bottomDividerShopByDept;
    this.dividerShopByDept = dividerShopByDept;
    this.filterCategoriesContainer = filterCategoriesContainer;
    this.guidelineLeft = guidelineLeft;
    this.guidelineTop = guidelineTop;
    this.primaryCategoryLayout = primaryCategoryLayout;
    this.shopByDepartmentText = shopByDepartmentText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeShopByDepartmentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeShopByDepartmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflated root, not the parent, is returned and bound;
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.home_shop_by_departments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeShopByDepartmentsBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in declaration order, which decides which ID the error names when several are
      // absent: for example, with both dividers gone only bottomDividerShopByDept is reported.
      id = R.id.bottomDividerShopByDept;
      View bottomDividerShopByDept = rootView.findViewById(id);
      if (bottomDividerShopByDept == null) {
        break missingId;
      }

      id = R.id.dividerShopByDept;
      View dividerShopByDept = rootView.findViewById(id);
      if (dividerShopByDept == null) {
        break missingId;
      }

      // filterCategoriesContainer needs no lookup because it is the root cast to ConstraintLayout;
      // a root of another type throws ClassCastException before the guidelines are checked.
      ConstraintLayout filterCategoriesContainer = (ConstraintLayout) rootView;

      id = R.id.guidelineLeft;
      Guideline guidelineLeft = rootView.findViewById(id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.guidelineTop;
      Guideline guidelineTop = rootView.findViewById(id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.primary_category_layout;
      View primaryCategoryLayout = rootView.findViewById(id);
      if (primaryCategoryLayout == null) {
        break missingId;
      }
      // The included layout's view is wrapped in its own binding; any exception from
      // PrimaryCategoriesBinding.bind propagates from here, ahead of the shopByDepartmentText
      // check.
      PrimaryCategoriesBinding binding_primaryCategoryLayout = PrimaryCategoriesBinding.bind(primaryCategoryLayout);

      id = R.id.shopByDepartmentText;
      TextView shopByDepartmentText = rootView.findViewById(id);
      if (shopByDepartmentText == null) {
        break missingId;
      }

      return new HomeShopByDepartmentsBinding((ConstraintLayout) rootView, bottomDividerShopByDept,
          dividerShopByDept, filterCategoriesContainer, guidelineLeft, guidelineTop,
          binding_primaryCategoryLayout, shopByDepartmentText);
    }
    // getResourceName turns the numeric ID that caused the break into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
