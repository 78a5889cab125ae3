/*
 * Binds the category-level row of a search filter list, with a LinearLayout root, a category
 * container, two KdsDivider separators and a nested FilterRowBinding for the included filter row.
 * The inflate methods end in bind. bind finds each child by id in field order, wraps the filter
 * row view through FilterRowBinding.bind, and throws with the first missing id. A returned
 * instance therefore has every field set.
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

public final class SearchFilterCategoryItemCategoryLevelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout categoryContainer;

  /**
   * Holds a binding object for the included row, not the row view itself. Reach the row's views
   * through this binding.
   */
  @NonNull
  public final FilterRowBinding filterRow;

  @NonNull
  public final KdsDivider intentedCategorySeparator;

  @NonNull
  public final KdsDivider unintentedCategorySeparator;

  private SearchFilterCategoryItemCategoryLevelBinding(@NonNull LinearLayout rootView,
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
  public static SearchFilterCategoryItemCategoryLevelBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchFilterCategoryItemCategoryLevelBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here. The attach, if asked for, is done next,
    // and it needs a non-null parent.
    View root = inflater.inflate(R.layout.search_filter_category_item_category_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchFilterCategoryItemCategoryLevelBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Checks run container, filter row, inner separator, outer separator. If the container and a
    // separator are both missing, only the container id is reported.
    missingId: {
      id = R.id.category_container;
      LinearLayout categoryContainer = rootView.findViewById(id);
      if (categoryContainer == null) {
        break missingId;
      }

      id = R.id.filter_row;
      // Fetched as a plain View because it is handed on to the nested binding rather than stored.
      View filterRow = rootView.findViewById(id);
      if (filterRow == null) {
        break missingId;
      }
      // Runs before the separator lookups. An exception thrown inside this call stops bind before
      // the separators are checked.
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

      // Casting the root requires a LinearLayout, or ClassCastException is thrown.
      return new SearchFilterCategoryItemCategoryLevelBinding((LinearLayout) rootView,
          categoryContainer, binding_filterRow, intentedCategorySeparator,
          unintentedCategorySeparator);
    }
    // id still holds the id of the lookup that failed, and getResourceName resolves it to its full
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
