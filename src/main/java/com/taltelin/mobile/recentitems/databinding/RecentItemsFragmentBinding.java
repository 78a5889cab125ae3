/*
 * Binds the recent-items fragment's layout to typed view references. inflate builds the tree from
 * the layout resource and passes its root to bind. bind finds the error container and message, the
 * loading spinner, the no-data layout, the product list and the retry button, then stores them
 * with the root in an immutable holder. A missing view stops binding with an exception that names
 * it. The root is itself the swipe-refresh layout, so getRoot and the swipeRefreshLayout field
 * return the same object.
 */
package com.taltelin.mobile.recentitems.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.design.components.KdsLoadingIndicatorCircular;
import com.taltelin.mobile.recentitems.R;

/**
 * View binding for RecentItemsFragment
 */
public final class RecentItemsFragmentBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final LinearLayout errorContainer;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final KdsLoadingIndicatorCircular loadingSpinner;

  @NonNull
  public final LinearLayout noDataLayout;

  @NonNull
  public final RecyclerView productList;

  @NonNull
  public final Button recentItemsRetryButton;

  /**
   * The same object as rootView, exposed under its layout name so callers can reach the refresh
   * controls directly.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Private, so an instance exists only once bind has found all six child views.
   */
  private RecentItemsFragmentBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull LinearLayout errorContainer, @NonNull TextView errorMessage,
      @NonNull KdsLoadingIndicatorCircular loadingSpinner, @NonNull LinearLayout noDataLayout,
      @NonNull RecyclerView productList, @NonNull Button recentItemsRetryButton,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.errorContainer = errorContainer;
    this.errorMessage = errorMessage;
    this.loadingSpinner = loadingSpinner;
    this.noDataLayout = noDataLayout;
    this.productList = productList;
    this.recentItemsRetryButton = recentItemsRetryButton;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecentItemsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecentItemsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params, and the inflated root is
    // returned. Attaching is done by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.recent_items_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecentItemsFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Views are looked up in a fixed order, and id is set before each search. The first null
    // breaks out with id naming that view, and the remaining views are skipped.
    missingId: {
      id = R.id.error_container;
      LinearLayout errorContainer = rootView.findViewById(id);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.id.error_message;
      TextView errorMessage = rootView.findViewById(id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.loading_spinner;
      KdsLoadingIndicatorCircular loadingSpinner = rootView.findViewById(id);
      if (loadingSpinner == null) {
        break missingId;
      }

      id = R.id.no_data_layout;
      LinearLayout noDataLayout = rootView.findViewById(id);
      if (noDataLayout == null) {
        break missingId;
      }

      id = R.id.product_list;
      RecyclerView productList = rootView.findViewById(id);
      if (productList == null) {
        break missingId;
      }

      id = R.id.recent_items_retry_button;
      Button recentItemsRetryButton = rootView.findViewById(id);
      if (recentItemsRetryButton == null) {
        break missingId;
      }

      // No lookup is done here because the root itself is the swipe layout. The cast throws
      // ClassCastException if bind receives any other view type.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      return new RecentItemsFragmentBinding((SwipeRefreshLayout) rootView, errorContainer,
          errorMessage, loadingSpinner, noDataLayout, productList, recentItemsRetryButton,
          swipeRefreshLayout);
    }
    // getResourceName converts the id into its package:type/entry form, so the exception message
    // identifies which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
