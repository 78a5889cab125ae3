/*
 * Binds the add-items screen: a ConstraintLayout root holding a progress bar, a recycler view, an
 * empty-state container with an icon and text, and an included failure layout wrapped in its own
 * binding. Callers inflate through either overload or bind an existing view. bind resolves the six
 * children in order and only then builds the instance. If any one is absent, binding aborts with
 * an exception naming its resource, so the fields can be used without null checks.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class FragmentModifyAddItemsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ModifyFailedToLoadBinding failedToLoadLayout;

  @NonNull
  public final ImageView ivEmptyAddItemsIcon;

  @NonNull
  public final ProgressBar modifyAddItemsProgressBar;

  @NonNull
  public final RecyclerView modifyAddItemsRecyclerView;

  @NonNull
  public final ConstraintLayout modifyOrderAddItemsEmptyState;

  @NonNull
  public final TextView tvEmptyAddItemsString;

  private FragmentModifyAddItemsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ModifyFailedToLoadBinding failedToLoadLayout,
      @NonNull ImageView ivEmptyAddItemsIcon,
      @NonNull ProgressBar modifyAddItemsProgressBar,
      @NonNull RecyclerView modifyAddItemsRecyclerView,
      @NonNull ConstraintLayout modifyOrderAddItemsEmptyState,
      @NonNull TextView tvEmptyAddItemsString) {
    this.rootView = rootView;
    this.failedToLoadLayout = failedToLoadLayout;
    this.ivEmptyAddItemsIcon = ivEmptyAddItemsIcon;
    this.modifyAddItemsProgressBar = modifyAddItemsProgressBar;
    this.modifyAddItemsRecyclerView = modifyAddItemsRecyclerView;
    this.modifyOrderAddItemsEmptyState = modifyOrderAddItemsEmptyState;
    this.tvEmptyAddItemsString = tvEmptyAddItemsString;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentModifyAddItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and unattached; the caller must add the root to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentModifyAddItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the layout root itself, which bind requires; addView then
    // attaches it when asked. A null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.fragment_modify_add_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentModifyAddItemsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.failedToLoadLayout;
      // Fetched as a bare View because it roots an included layout; only a non-null view is passed
      // to the nested bind.
      View failedToLoadLayout = rootView.findViewById(id);
      if (failedToLoadLayout == null) {
        break missingId;
      }
      // The nested binding is built before the other lookups, so it exists even when a later id
      // turns out missing and the whole call throws.
      ModifyFailedToLoadBinding binding_failedToLoadLayout = ModifyFailedToLoadBinding.bind(failedToLoadLayout);

      id = com.frysfood.mobile.R.id.ivEmptyAddItemsIcon;
      ImageView ivEmptyAddItemsIcon = rootView.findViewById(id);
      if (ivEmptyAddItemsIcon == null) {
        break missingId;
      }

      id = com.frysfood.mobile.R.id.modifyAddItemsProgressBar;
      ProgressBar modifyAddItemsProgressBar = rootView.findViewById(id);
      if (modifyAddItemsProgressBar == null) {
        break missingId;
      }

      id = R.id.modifyAddItemsRecyclerView;
      RecyclerView modifyAddItemsRecyclerView = rootView.findViewById(id);
      if (modifyAddItemsRecyclerView == null) {
        break missingId;
      }

      id = com.frysfood.mobile.R.id.modifyOrderAddItemsEmptyState;
      ConstraintLayout modifyOrderAddItemsEmptyState = rootView.findViewById(id);
      if (modifyOrderAddItemsEmptyState == null) {
        break missingId;
      }

      id = com.frysfood.mobile.R.id.tvEmptyAddItemsString;
      TextView tvEmptyAddItemsString = rootView.findViewById(id);
      if (tvEmptyAddItemsString == null) {
        break missingId;
      }

      // The root is cast only after all six children resolve; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new FragmentModifyAddItemsBinding((ConstraintLayout) rootView, binding_failedToLoadLayout,
          ivEmptyAddItemsIcon, modifyAddItemsProgressBar, modifyAddItemsRecyclerView,
          modifyOrderAddItemsEmptyState, tvEmptyAddItemsString);
    }
    // id holds the first failed lookup; for example, with the progress bar absent, the message
    // names its id and the recycler view is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
