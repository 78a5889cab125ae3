/*
 * Binds the subcategory-level row of a search filter list. It has a LinearLayout root, a category
 * container, two KdsDivider separators and the included filter row held as a FilterRowBinding.
 * Both inflate paths call bind. bind looks children up by id one after another, wraps the row view
 * in its own binding, and stops at the first missing id with a NullPointerException. A returned
 * instance therefore holds no nulls.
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

public final class SearchFilterCategoryItemSubcategoryLevelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout categoryContainer;

  /**
   * A binding for the included row rather than the row view. Access to the row's children goes
   * through it.
   */
  @NonNull
  public final FilterRowBinding filterRow;

  @NonNull
  public final KdsDivider intentedCategorySeparator;

  @NonNull
  public final KdsDivider unintentedCategorySeparator;

  private SearchFilterCategoryItemSubcategoryLevelBinding(@NonNull LinearLayout rootView,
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
  public static SearchFilterCategoryItemSubcategoryLevelBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchFilterCategoryItemSubcategoryLevelBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent helps produce layout parameters while the view stays detached. Attaching, when
    // asked, happens next, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.search_filter_category_item_subcategory_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchFilterCategoryItemSubcategoryLevelBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookup order is container, filter row, inner separator, outer separator. Only the first miss
    // is reported, so a fix may reveal the next missing id on the following run.
    missingId: {
      id = R.id.category_container;
      LinearLayout categoryContainer = rootView.findViewById(id);
      if (categoryContainer == null) {
        break missingId;
      }

      id = R.id.filter_row;
      // Obtained as a general View because it is only passed to the nested binding.
      View filterRow = rootView.findViewById(id);
      if (filterRow == null) {
        break missingId;
      }
      // Happens before either separator lookup. If this call throws, the separators are never
      // checked.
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

      // The root must be a LinearLayout for this cast, or ClassCastException is thrown.
      return new SearchFilterCategoryItemSubcategoryLevelBinding((LinearLayout) rootView,
          categoryContainer, binding_filterRow, intentedCategorySeparator,
          unintentedCategorySeparator);
    }
    // The numeric id of the failed lookup is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
