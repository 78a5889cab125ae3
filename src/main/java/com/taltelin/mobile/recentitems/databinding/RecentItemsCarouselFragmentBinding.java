/*
 * Binds the carousel fragment's layout to typed view references. inflate builds the view tree from
 * the layout resource and hands its root to bind. bind looks up the recycler view and the card
 * that holds the loading spinner, then stores them with the root in an immutable holder. Callers
 * then read the public fields and getRoot instead of repeating view lookups.
 */
package com.taltelin.mobile.recentitems.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.recentitems.R;

/**
 * View binding for RecentItemsCarouselFragment
 */
public final class RecentItemsCarouselFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView carouselRecyclerView;

  @NonNull
  public final CardView loadingSpinnerContainer;

  /**
   * Private, so an instance comes only from bind, and only after both views have been found.
   */
  private RecentItemsCarouselFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView carouselRecyclerView, @NonNull CardView loadingSpinnerContainer) {
    this.rootView = rootView;
    this.carouselRecyclerView = carouselRecyclerView;
    this.loadingSpinnerContainer = loadingSpinnerContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecentItemsCarouselFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecentItemsCarouselFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params from the
    // parent but still return the inflated root rather than the parent. Attaching is done by hand
    // on the next lines, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.recent_items_carousel_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecentItemsCarouselFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id holding the first view not
    // found, and later views are not searched.
    missingId: {
      id = R.id.carousel_recycler_view;
      RecyclerView carouselRecyclerView = rootView.findViewById(id);
      if (carouselRecyclerView == null) {
        break missingId;
      }

      id = R.id.loading_spinner_container;
      CardView loadingSpinnerContainer = rootView.findViewById(id);
      if (loadingSpinnerContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a FrameLayout.
      return new RecentItemsCarouselFragmentBinding((FrameLayout) rootView, carouselRecyclerView,
          loadingSpinnerContainer);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the exception
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
