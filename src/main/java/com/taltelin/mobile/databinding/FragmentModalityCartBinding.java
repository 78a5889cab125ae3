/*
 * Gives typed access to the cart screen's six child views and its ConstraintLayout root. Inflation
 * and binding follow one path: inflate creates the layout detached, optionally adds it to the
 * parent, then calls bind, which resolves every child by id. Binding is all or nothing, because
 * any missing view aborts with an exception that names it. As a result every public field is
 * non-null after construction, and the fields are set once in the private constructor, which only
 * bind calls.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;
import com.taltelin.mobile.storeindicator.StoreIndicatorView;

public final class FragmentModalityCartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout cartEmptyView;

  @NonNull
  public final FrameLayout checkoutAlertFragment;

  @NonNull
  public final RecyclerView modalityCartRecyclerview;

  @NonNull
  public final NestedScrollView modalityCartScrollview;

  @NonNull
  public final StoreIndicatorView storeRow;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentModalityCartBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout cartEmptyView, @NonNull FrameLayout checkoutAlertFragment,
      @NonNull RecyclerView modalityCartRecyclerview,
      @NonNull NestedScrollView modalityCartScrollview, @NonNull StoreIndicatorView storeRow,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.cartEmptyView = cartEmptyView;
    this.checkoutAlertFragment = checkoutAlertFragment;
    this.modalityCartRecyclerview = modalityCartRecyclerview;
    this.modalityCartScrollview = modalityCartScrollview;
    this.storeRow = storeRow;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentModalityCartBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and parentless; the caller must place it in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentModalityCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root; with true the inflater would hand
    // back the parent, and bind would search from the wrong view. A null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.fragment_modality_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentModalityCartBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cart_empty_view;
      // findViewById searches the root and all its descendants, so these views may sit at any
      // depth under the root.
      LinearLayout cartEmptyView = rootView.findViewById(id);
      if (cartEmptyView == null) {
        break missingId;
      }

      id = com.frysfood.mobile.R.id.checkout_alert_fragment;
      FrameLayout checkoutAlertFragment = rootView.findViewById(id);
      if (checkoutAlertFragment == null) {
        break missingId;
      }

      id = R.id.modality_cart_recyclerview;
      RecyclerView modalityCartRecyclerview = rootView.findViewById(id);
      if (modalityCartRecyclerview == null) {
        break missingId;
      }

      id = R.id.modality_cart_scrollview;
      NestedScrollView modalityCartScrollview = rootView.findViewById(id);
      if (modalityCartScrollview == null) {
        break missingId;
      }

      id = R.id.store_row;
      StoreIndicatorView storeRow = rootView.findViewById(id);
      if (storeRow == null) {
        break missingId;
      }

      id = com.frysfood.mobile.R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The root cast is unchecked until here, so a layout whose top view is not a
      // ConstraintLayout throws ClassCastException only after all lookups have succeeded.
      return new FragmentModalityCartBinding((ConstraintLayout) rootView, cartEmptyView,
          checkoutAlertFragment, modalityCartRecyclerview, modalityCartScrollview, storeRow,
          swipeRefreshLayout);
    }
    // id is the first one whose lookup failed, and later ids were never tried; a layout missing
    // both the store row and the refresh layout reports only the store row.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
