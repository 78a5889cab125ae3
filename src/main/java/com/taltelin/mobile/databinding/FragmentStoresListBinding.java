/*
 * Exposes twelve views of the fragment_stores_list layout, among them a filter Button, a
 * RecyclerView, empty-state text and icon, count and heading texts, and several layout containers.
 * inflate creates the tree and hands it to bind. bind resolves eleven of the fields by id lookup
 * and takes the twelfth, storeLocatorList, straight from the FrameLayout root. If any lookup comes
 * back null, bind throws a NullPointerException naming that id. Otherwise it returns a binding
 * whose fields and root stay fixed for its lifetime.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class FragmentStoresListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button storeLocatorFilter;

  /**
   * Holds the same object as rootView, because bind assigns it from the root instead of from a
   * lookup.
   */
  @NonNull
  public final FrameLayout storeLocatorList;

  @NonNull
  public final TextView storesListEmptyView;

  @NonNull
  public final ImageView storesListEmptyViewIcon;

  @NonNull
  public final LinearLayout storesListEmptyViewWrapper;

  @NonNull
  public final RecyclerView storesListRecyclerView;

  @NonNull
  public final LinearLayout storesListView;

  @NonNull
  public final RelativeLayout topBar;

  @NonNull
  public final RelativeLayout topBarAndEmptyList;

  @NonNull
  public final TextView topBarListCount;

  @NonNull
  public final TextView topBarStoresNearYou;

  @NonNull
  public final RelativeLayout topBarWrapper;

  private FragmentStoresListBinding(@NonNull FrameLayout rootView,
      @NonNull Button storeLocatorFilter, @NonNull FrameLayout storeLocatorList,
      @NonNull TextView storesListEmptyView, @NonNull ImageView storesListEmptyViewIcon,
      @NonNull LinearLayout storesListEmptyViewWrapper,
      @NonNull RecyclerView storesListRecyclerView, @NonNull LinearLayout storesListView,
      @NonNull RelativeLayout topBar, @NonNull RelativeLayout topBarAndEmptyList,
      @NonNull TextView topBarListCount, @NonNull TextView topBarStoresNearYou,
      @NonNull RelativeLayout topBarWrapper) {
    this.rootView = rootView;
    this.storeLocatorFilter = storeLocatorFilter;
    this.storeLocatorList = storeLocatorList;
    this.storesListEmptyView = storesListEmptyView;
    this.storesListEmptyViewIcon = storesListEmptyViewIcon;
    this.storesListEmptyViewWrapper = storesListEmptyViewWrapper;
    this.storesListRecyclerView = storesListRecyclerView;
    this.storesListView = storesListView;
    this.topBar = topBar;
    this.topBarAndEmptyList = topBarAndEmptyList;
    this.topBarListCount = topBarListCount;
    this.topBarStoresNearYou = topBarStoresNearYou;
    this.topBarWrapper = topBarWrapper;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoresListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoresListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // At this point parent only supplies layout parameters; attaching, if requested, happens next.
    View root = inflater.inflate(R.layout.fragment_stores_list, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoresListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.store_locator_filter;
      Button storeLocatorFilter = rootView.findViewById(id);
      if (storeLocatorFilter == null) {
        break missingId;
      }

      // The root itself is used here, with no lookup and no null check. id still holds
      // R.id.store_locator_filter, so this step can never be the one reported as missing. A root
      // that is not a FrameLayout makes this cast throw ClassCastException before any later lookup
      // runs.
      FrameLayout storeLocatorList = (FrameLayout) rootView;

      // findViewById searches the root and all of its descendants, so each of these ids only has
      // to appear somewhere in the inflated tree.
      id = R.id.stores_list_empty_view;
      TextView storesListEmptyView = rootView.findViewById(id);
      if (storesListEmptyView == null) {
        break missingId;
      }

      id = R.id.stores_list_empty_view_icon;
      ImageView storesListEmptyViewIcon = rootView.findViewById(id);
      if (storesListEmptyViewIcon == null) {
        break missingId;
      }

      id = R.id.stores_list_empty_view_wrapper;
      LinearLayout storesListEmptyViewWrapper = rootView.findViewById(id);
      if (storesListEmptyViewWrapper == null) {
        break missingId;
      }

      // The assignment to a RecyclerView variable requires the view at this id to be a
      // RecyclerView or a subclass. A different class causes a ClassCastException here instead of
      // the missing-view error.
      id = R.id.stores_list_recycler_view;
      RecyclerView storesListRecyclerView = rootView.findViewById(id);
      if (storesListRecyclerView == null) {
        break missingId;
      }

      id = R.id.stores_list_view;
      LinearLayout storesListView = rootView.findViewById(id);
      if (storesListView == null) {
        break missingId;
      }

      id = R.id.top_bar;
      RelativeLayout topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.top_bar_and_empty_list;
      RelativeLayout topBarAndEmptyList = rootView.findViewById(id);
      if (topBarAndEmptyList == null) {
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

      id = R.id.top_bar_wrapper;
      RelativeLayout topBarWrapper = rootView.findViewById(id);
      if (topBarWrapper == null) {
        break missingId;
      }

      // rootView is cast again and is also passed as storeLocatorList, so both references point to
      // one FrameLayout.
      return new FragmentStoresListBinding((FrameLayout) rootView, storeLocatorFilter,
          storeLocatorList, storesListEmptyView, storesListEmptyViewIcon,
          storesListEmptyViewWrapper, storesListRecyclerView, storesListView, topBar,
          topBarAndEmptyList, topBarListCount, topBarStoresNearYou, topBarWrapper);
    }
    // Example: if every view except top_bar_list_count is present, the checks break at that id,
    // and this line resolves R.id.top_bar_list_count to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
