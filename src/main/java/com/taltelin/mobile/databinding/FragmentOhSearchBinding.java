/*
 * Turns the fragment_oh_search layout into one object that holds its root and seven child views as
 * typed fields, so callers need no repeated lookups. Both inflate overloads inflate the layout and
 * pass the result to bind, which looks up each id in a fixed order. bind builds the binding only
 * when every lookup finds a view. At the first id with no view, it throws a NullPointerException
 * that names that id's resource.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

/**
 * Holds the info note, the no-result group and the department and product results of fragment_oh_search under a ConstraintLayout root.
 */
public final class FragmentOhSearchBinding implements ViewBinding {
  /**
   * getRoot returns this view. bind casts the view it is given to ConstraintLayout, so the
   * layout's root view must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final Group grpNoResult;

  @NonNull
  public final NestedScrollView nsvSearchResult;

  @NonNull
  public final TextView tvDepartmentCount;

  @NonNull
  public final RecyclerView rvDepartments;

  @NonNull
  public final TextView tvProductCount;

  @NonNull
  public final RecyclerView rvProducts;

  /**
   * The constructor is private, so the only way to get an instance is through bind, after all
   * seven lookups have succeeded.
   */
  private FragmentOhSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvInfo,
      @NonNull Group grpNoResult,
      @NonNull NestedScrollView nsvSearchResult,
      @NonNull TextView tvDepartmentCount,
      @NonNull RecyclerView rvDepartments,
      @NonNull TextView tvProductCount,
      @NonNull RecyclerView rvProducts) {
    this.rootView = rootView;
    this.tvInfo = tvInfo;
    this.grpNoResult = grpNoResult;
    this.nsvSearchResult = nsvSearchResult;
    this.tvDepartmentCount = tvDepartmentCount;
    this.rvDepartments = rvDepartments;
    this.tvProductCount = tvProductCount;
    this.rvProducts = rvProducts;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOhSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOhSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false means the parent only supplies layout parameters. When attachToParent
    // is true, the addView call below does the attaching, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_oh_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOhSearchBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so a break leaves id holding the lookup that failed. For
    // example, if tv_info is found but grp_no_result is not, id ends as R.id.grp_no_result and no
    // later views are looked up.
    missingId: {
      id = R.id.tv_info;
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.grp_no_result;
      Group grpNoResult = rootView.findViewById(id);
      if (grpNoResult == null) {
        break missingId;
      }

      id = R.id.nsv_search_result;
      NestedScrollView nsvSearchResult = rootView.findViewById(id);
      if (nsvSearchResult == null) {
        break missingId;
      }

      id = R.id.tv_department_count;
      TextView tvDepartmentCount = rootView.findViewById(id);
      if (tvDepartmentCount == null) {
        break missingId;
      }

      id = R.id.rv_departments;
      RecyclerView rvDepartments = rootView.findViewById(id);
      if (rvDepartments == null) {
        break missingId;
      }

      id = R.id.tv_product_count;
      TextView tvProductCount = rootView.findViewById(id);
      if (tvProductCount == null) {
        break missingId;
      }

      id = R.id.rv_products;
      RecyclerView rvProducts = rootView.findViewById(id);
      if (rvProducts == null) {
        break missingId;
      }

      return new FragmentOhSearchBinding((ConstraintLayout) rootView, tvInfo, grpNoResult, nsvSearchResult, tvDepartmentCount, rvDepartments, tvProductCount, rvProducts);
    }
    // This line runs only after a break. It turns the numeric id into its resource name so the
    // exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
