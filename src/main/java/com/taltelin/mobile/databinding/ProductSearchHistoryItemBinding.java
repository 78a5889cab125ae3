/*
 * Holds the icon and query text views of one search history item layout, whose root is a
 * ConstraintLayout. Instances come only from bind, called directly or through inflate, which
 * inflates the layout, can attach it, and then binds. bind looks up the icon and then the query
 * text by id, and throws NullPointerException naming the first one missing.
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
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class ProductSearchHistoryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView previousSearchIcon;

  @NonNull
  public final TextView previousSearchQuery;

  private ProductSearchHistoryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView previousSearchIcon, @NonNull TextView previousSearchQuery) {
    this.rootView = rootView;
    this.previousSearchIcon = previousSearchIcon;
    this.previousSearchQuery = previousSearchQuery;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductSearchHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductSearchHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView, so this method returns the binding for the item root, not for
    // the parent.
    View root = inflater.inflate(R.layout.product_search_history_item, parent, false);
    if (attachToParent) {
      // parent must be non-null on this branch. The one-argument overload passes false and never
      // reaches it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductSearchHistoryItemBinding bind(@NonNull View rootView) {
    // Breaking out of missingId leaves id set to the view that was not found.
    int id;
    missingId: {
      // For example, if only previous_search_query is absent, the first lookup passes, id is
      // overwritten with the query id, and that id is the one named in the exception.
      id = R.id.previous_search_icon;
      ImageView previousSearchIcon = rootView.findViewById(id);
      if (previousSearchIcon == null) {
        break missingId;
      }

      id = R.id.previous_search_query;
      TextView previousSearchQuery = rootView.findViewById(id);
      if (previousSearchQuery == null) {
        break missingId;
      }

      // The cast happens only after both views are found, so a root of another type fails with
      // ClassCastException instead of the missing-view message.
      return new ProductSearchHistoryItemBinding((ConstraintLayout) rootView, previousSearchIcon,
          previousSearchQuery);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
