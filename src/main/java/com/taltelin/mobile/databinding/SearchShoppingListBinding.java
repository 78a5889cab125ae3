/*
 * Binds the shopping-list search bar, whose root is a SearchContainerView, to a scan image, hint
 * text and search image. The root is also exposed as searchContainer. The inflate methods end in
 * bind. bind looks up the three child views in order, casts the root for the container field, and
 * throws with the first missing id, so every field of a built instance is non-null.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;
import com.taltelin.mobile.search.component.SearchContainerView;

public final class SearchShoppingListBinding implements ViewBinding {
  @NonNull
  private final SearchContainerView rootView;

  @NonNull
  public final ImageView scanProduct;

  /**
   * Refers to the same object as rootView. It is taken by cast, not looked up.
   */
  @NonNull
  public final SearchContainerView searchContainer;

  @NonNull
  public final TextView searchHint;

  @NonNull
  public final ImageView searchImage;

  private SearchShoppingListBinding(@NonNull SearchContainerView rootView,
      @NonNull ImageView scanProduct, @NonNull SearchContainerView searchContainer,
      @NonNull TextView searchHint, @NonNull ImageView searchImage) {
    this.rootView = rootView;
    this.scanProduct = scanProduct;
    this.searchContainer = searchContainer;
    this.searchHint = searchHint;
    this.searchImage = searchImage;
  }

  @Override
  @NonNull
  public SearchContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchShoppingListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the full form with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchShoppingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout parameters while the view stays detached. The explicit add
    // below then needs a non-null parent.
    View root = inflater.inflate(R.layout.search_shopping_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchShoppingListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Checks run scan image, hint, then search image. Only the first missing one is reported.
    missingId: {
      id = com.frysfood.mobile.R.id.scan_product;
      ImageView scanProduct = rootView.findViewById(id);
      if (scanProduct == null) {
        break missingId;
      }

      // The cast runs only after the scan image is found. A root of another type throws
      // ClassCastException here rather than a missing-view error.
      SearchContainerView searchContainer = (SearchContainerView) rootView;

      id = com.frysfood.mobile.R.id.search_hint;
      TextView searchHint = rootView.findViewById(id);
      if (searchHint == null) {
        break missingId;
      }

      id = com.frysfood.mobile.R.id.searchImage;
      ImageView searchImage = rootView.findViewById(id);
      if (searchImage == null) {
        break missingId;
      }

      // The root is passed both as rootView and as searchContainer, so getRoot() and
      // searchContainer return the same view.
      return new SearchShoppingListBinding((SearchContainerView) rootView, scanProduct,
          searchContainer, searchHint, searchImage);
    }
    // Reached only by a break, with id naming the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
