/*
 * Binds the home layout, which has a RelativeLayout root, an included order-status section, a
 * departments RecyclerView and a SwipeRefreshLayout. bind checks each id in turn and throws with
 * the resource name of the first one that is absent. The included section is wrapped in its own
 * IncOhOrderStatusBinding, built from the include's root view.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class FragmentOhHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as a nested binding rather than a View, so callers reach the included section's children
   * through it.
   */
  @NonNull
  public final IncOhOrderStatusBinding incOrderStatus;

  @NonNull
  public final RecyclerView rvDepartments;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private FragmentOhHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull IncOhOrderStatusBinding incOrderStatus, @NonNull RecyclerView rvDepartments,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.incOrderStatus = incOrderStatus;
    this.rvDepartments = rvDepartments;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOhHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOhHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root rather than the parent;
    // attaching is then done by hand, with parent required to be non-null.
    View root = inflater.inflate(R.layout.fragment_oh_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOhHomeBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.inc_order_status;
      // The include's id is looked up as a plain View, since it marks the included layout's root.
      View incOrderStatus = rootView.findViewById(id);
      if (incOrderStatus == null) {
        break missingId;
      }
      // Built right after the include is found and before the remaining lookups, so anything
      // IncOhOrderStatusBinding.bind throws surfaces ahead of a missing rv_departments or
      // swipe_refresh.
      IncOhOrderStatusBinding binding_incOrderStatus = IncOhOrderStatusBinding.bind(incOrderStatus);

      id = R.id.rv_departments;
      RecyclerView rvDepartments = rootView.findViewById(id);
      if (rvDepartments == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // The layout's top element must be a RelativeLayout, or this cast throws ClassCastException.
      return new FragmentOhHomeBinding((RelativeLayout) rootView, binding_incOrderStatus,
          rvDepartments, swipeRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
