/*
 * Binds the department-level row of a search filter list. It has a LinearLayout root, a category
 * container, an included filter row wrapped as FilterRowBinding, and two KdsDivider separators.
 * Inflation goes through bind. bind resolves every child by id in a fixed order and throws with
 * the first id it cannot find, so no field of a built instance is null.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.design.components.KdsDivider;
import com.taltelin.mobile.R;

public final class SearchFilterCategoryItemDeptLevelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout categoryContainer;

  /**
   * A nested binding built from the included row view. Its views are reached through it.
   */
  @NonNull
  public final FilterRowBinding filterRow;

  @NonNull
  public final KdsDivider intentedCategorySeparator;

  @NonNull
  public final KdsDivider unintentedCategorySeparator;

  private SearchFilterCategoryItemDeptLevelBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout categoryContainer, @NonNull FilterRowBinding filterRow,
      @NonNull KdsDivider intentedCategorySeparator,
      @NonNull KdsDivider unintentedCategorySeparator) {
    this.rootView = rootView;
    this.categoryContainer = categoryContainer;
    this.filterRow = filterRow;
    this.intentedCategorySeparator = intentedCategorySeparator;
    this.unintentedCategorySeparator = unintentedCategorySeparator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchFilterCategoryItemDeptLevelBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchFilterCategoryItemDeptLevelBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so layout parameters come from it. The flag stays false so the only add
    // is the explicit one below.
    View root = inflater.inflate(R.layout.search_filter_category_item_dept_level, parent, false);
    if (attachToParent) {
      // A true flag with a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchFilterCategoryItemDeptLevelBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The order is container, filter row, inner separator, outer separator. The first null ends
    // the block, and later ids are not checked.
    missingId: {
      id = R.id.category_container;
      LinearLayout categoryContainer = rootView.findViewById(id);
      if (categoryContainer == null) {
        break missingId;
      }

      id = R.id.filter_row;
      // Kept as a plain View, since the nested binding, not this class, stores the row's children.
      View filterRow = rootView.findViewById(id);
      if (filterRow == null) {
        break missingId;
      }
      // Wraps the row before the separators are looked up. Any exception from this call ends bind
      // early.
      FilterRowBinding binding_filterRow = FilterRowBinding.bind(filterRow);

      id = R.id.intented_category_separator;
      KdsDivider intentedCategorySeparator = rootView.findViewById(id);
      if (intentedCategorySeparator == null) {
        break missingId;
      }

      id = R.id.unintented_category_separator;
      KdsDivider unintentedCategorySeparator = rootView.findViewById(id);
      if (unintentedCategorySeparator == null) {
        break missingId;
      }

      // The root is cast to LinearLayout. A different root type throws ClassCastException.
      return new SearchFilterCategoryItemDeptLevelBinding((LinearLayout) rootView,
          categoryContainer, binding_filterRow, intentedCategorySeparator,
          unintentedCategorySeparator);
    }
    // Builds the message from the resource name of whichever id failed last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
