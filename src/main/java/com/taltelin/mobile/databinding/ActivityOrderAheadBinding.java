/*
 * Binds the order-ahead screen's layout. inflate creates the view tree and passes it to bind,
 * which looks up the nine required views in turn. bind builds the binding only when all nine are
 * present; otherwise it throws a NullPointerException naming the first absent id. The resulting
 * object stores only final references, so callers use its fields instead of doing their own
 * lookups.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.design.components.KdsDivider;
import com.taltelin.mobile.R;

public final class ActivityOrderAheadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A RecyclerView, so its items come from whatever adapter the screen installs; the binding sets
   * no adapter.
   */
  @NonNull
  public final RecyclerView bottomNav;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final FrameLayout flProgress;

  @NonNull
  public final ImageView ivSearch;

  /**
   * A ConstraintLayout nested under the root. It is a separate view from rootView even though both
   * have that type.
   */
  @NonNull
  public final ConstraintLayout search;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final KdsDivider viewDivider;

  private ActivityOrderAheadBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView bottomNav, @NonNull EditText etSearch,
      @NonNull FrameLayout flContainer, @NonNull FrameLayout flProgress,
      @NonNull ImageView ivSearch, @NonNull ConstraintLayout search, @NonNull Toolbar toolbar,
      @NonNull TextView tvSearch, @NonNull KdsDivider viewDivider) {
    this.rootView = rootView;
    this.bottomNav = bottomNav;
    this.etSearch = etSearch;
    this.flContainer = flContainer;
    this.flProgress = flProgress;
    this.ivSearch = ivSearch;
    this.search = search;
    this.toolbar = toolbar;
    this.tvSearch = tvSearch;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderAheadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderAheadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Follows the same pattern as the product detail binding. The layout is inflated without
    // attaching, then added to a non-null parent by hand when asked, so bind always receives the
    // layout root.
    View root = inflater.inflate(R.layout.activity_order_ahead, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderAheadBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // A null lookup breaks to the throw below, with id still set to that view's id.
    missingId: {
      id = R.id.bottom_nav;
      RecyclerView bottomNav = rootView.findViewById(id);
      if (bottomNav == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.fl_progress;
      FrameLayout flProgress = rootView.findViewById(id);
      if (flProgress == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.search;
      ConstraintLayout search = rootView.findViewById(id);
      if (search == null) {
        break missingId;
      }

      // The toolbar id is taken from a different R class than the rest, so the layout must carry
      // that exact id value.
      id = com.frysfood.mobile.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.view_divider;
      KdsDivider viewDivider = rootView.findViewById(id);
      if (viewDivider == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException if the layout's top element
      // is some other type.
      return new ActivityOrderAheadBinding((ConstraintLayout) rootView, bottomNav, etSearch,
          flContainer, flProgress, ivSearch, search, toolbar, tvSearch, viewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
