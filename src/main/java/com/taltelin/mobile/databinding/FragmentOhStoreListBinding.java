/*
 * Holds direct references to the views of the fragment_oh_store_list layout, whose root is a
 * LinearLayout. The inflate overloads inflate the layout unattached, optionally add it to a
 * parent, and then call bind. bind resolves each required view in a fixed order and throws on the
 * first one that is missing. The selected-store row is wrapped in a RowStoreListBinding, and the
 * root is exposed both through getRoot and as main.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.design.components.KdsDivider;
import com.taltelin.mobile.R;

public final class FragmentOhStoreListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etStoreSearch;

  /**
   * Nested binding for the included row, built from the view found under inc_selected_store.
   */
  @NonNull
  public final RowStoreListBinding incSelectedStore;

  @NonNull
  public final ImageView ivIcons;

  /**
   * The root view itself rather than a child, so it is the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final RecyclerView rvStores;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvFilters;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final KdsDivider vFilter;

  private FragmentOhStoreListBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etStoreSearch, @NonNull RowStoreListBinding incSelectedStore,
      @NonNull ImageView ivIcons, @NonNull LinearLayout main, @NonNull RecyclerView rvStores,
      @NonNull TextView tvCount, @NonNull TextView tvFilters, @NonNull TextView tvInfo,
      @NonNull KdsDivider vFilter) {
    this.rootView = rootView;
    this.etStoreSearch = etStoreSearch;
    this.incSelectedStore = incSelectedStore;
    this.ivIcons = ivIcons;
    this.main = main;
    this.rvStores = rvStores;
    this.tvCount = tvCount;
    this.tvFilters = tvFilters;
    this.tvInfo = tvInfo;
    this.vFilter = vFilter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOhStoreListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOhStoreListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflation so that bind always receives the layout root
    // rather than the parent.
    View root = inflater.inflate(R.layout.fragment_oh_store_list, parent, false);
    // Passing true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOhStoreListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.et_store_search;
      EditText etStoreSearch = rootView.findViewById(id);
      if (etStoreSearch == null) {
        break missingId;
      }

      id = R.id.inc_selected_store;
      // Fetched as a plain View and handed to RowStoreListBinding.bind, which checks the included
      // row's own children and can fail with its own missing-view error.
      View incSelectedStore = rootView.findViewById(id);
      if (incSelectedStore == null) {
        break missingId;
      }
      RowStoreListBinding binding_incSelectedStore = RowStoreListBinding.bind(incSelectedStore);

      id = R.id.iv_icons;
      ImageView ivIcons = rootView.findViewById(id);
      if (ivIcons == null) {
        break missingId;
      }

      // Assigned from the root without a lookup; the cast fails with ClassCastException if the
      // layout root is not a LinearLayout.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.rv_stores;
      RecyclerView rvStores = rootView.findViewById(id);
      if (rvStores == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_filters;
      TextView tvFilters = rootView.findViewById(id);
      if (tvFilters == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.v_filter;
      KdsDivider vFilter = rootView.findViewById(id);
      if (vFilter == null) {
        break missingId;
      }

      // Only reached after all seven lookups and the nested bind have succeeded.
      return new FragmentOhStoreListBinding((LinearLayout) rootView, etStoreSearch,
          binding_incSelectedStore, ivIcons, main, rvStores, tvCount, tvFilters, tvInfo, vFilter);
    }
    // The ID still holds the failed lookup's value, which is turned into a readable resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
