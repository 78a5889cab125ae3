/*
 * Binds the stores list screen. inflate builds R.layout.store_finder_stores_list, and bind finds
 * its seven child views: a divider, the empty-state text and icon, the filter Button, the
 * RecyclerView and two top bar texts. bind stores them with the ConstraintLayout root in final
 * fields. A missing view stops binding with a NullPointerException that names its ID, and a root
 * of any other type fails the cast in bind.
 */
package com.taltelin.mobile.storefinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.design.components.KdsDivider;
import com.taltelin.mobile.storefinder.R;

public final class StoreFinderStoresListBinding implements ViewBinding {
  /**
   * Private, and reached through getRoot, which returns it as a ConstraintLayout so callers need
   * no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final KdsDivider divider;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final ImageView emptyViewIcon;

  @NonNull
  public final Button filterButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView topBarListCount;

  @NonNull
  public final TextView topBarStoresNearYou;

  /**
   * Private, so only bind creates instances, from views found under one root.
   */
  private StoreFinderStoresListBinding(@NonNull ConstraintLayout rootView,
      @NonNull KdsDivider divider, @NonNull TextView emptyView, @NonNull ImageView emptyViewIcon,
      @NonNull Button filterButton, @NonNull RecyclerView recyclerView,
      @NonNull TextView topBarListCount, @NonNull TextView topBarStoresNearYou) {
    this.rootView = rootView;
    this.divider = divider;
    this.emptyView = emptyView;
    this.emptyViewIcon = emptyViewIcon;
    this.filterButton = filterButton;
    this.recyclerView = recyclerView;
    this.topBarListCount = topBarListCount;
    this.topBarStoresNearYou = topBarStoresNearYou;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreFinderStoresListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreFinderStoresListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the call returns this layout's root for bind instead of the
    // parent. The parent, if given, only supplies LayoutParams. Attaching happens on the next line
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.store_finder_stores_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreFinderStoresListBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Leaving this block by break skips the return and reaches the throw below. id then holds the
    // ID whose lookup came back null.
    missingId: {
      id = R.id.divider;
      KdsDivider divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.empty_view;
      TextView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.empty_view_icon;
      ImageView emptyViewIcon = rootView.findViewById(id);
      if (emptyViewIcon == null) {
        break missingId;
      }

      id = R.id.filter_button;
      Button filterButton = rootView.findViewById(id);
      if (filterButton == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.top_bar_list_count;
      TextView topBarListCount = rootView.findViewById(id);
      if (topBarListCount == null) {
        break missingId;
      }

      id = R.id.top_bar_stores_near_you;
      TextView topBarStoresNearYou = rootView.findViewById(id);
      if (topBarStoresNearYou == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. Any other type throws
      // ClassCastException, and only after all seven lookups succeed.
      return new StoreFinderStoresListBinding((ConstraintLayout) rootView, divider, emptyView,
          emptyViewIcon, filterButton, recyclerView, topBarListCount, topBarStoresNearYou);
    }
    // Example: with filter_button absent, the divider, empty_view and empty_view_icon checks pass,
    // and id holds R.id.filter_button. The message ends with that ID's full resource name.
    // recycler_view and the later IDs are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
