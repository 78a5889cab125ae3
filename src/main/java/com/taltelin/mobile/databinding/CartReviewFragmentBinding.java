/*
 * Binds the cart review screen: a recycler list, an empty-state group with header and description
 * texts, and two FrameLayouts used for ship error and ship loading. bind checks all six ids in
 * declared order. It returns only when every view is found; otherwise it throws naming the first
 * missing id. This class only exposes the views and sets no visibility or content on them. Callers
 * either inflate the layout through inflate or pass an existing ConstraintLayout root to bind.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class CartReviewFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView cartReviewRecyclerView;

  /**
   * A ConstraintLayout Group has no children of its own; it refers to sibling views by id, so its
   * visibility setting applies to all of them together.
   */
  @NonNull
  public final Group emptyView;

  @NonNull
  public final TextView emptyViewDescription;

  @NonNull
  public final TextView emptyViewHeader;

  /**
   * This and shipLoadingView are separate containers; the binding does not decide which one is
   * shown.
   */
  @NonNull
  public final FrameLayout shipErrorView;

  @NonNull
  public final FrameLayout shipLoadingView;

  private CartReviewFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView cartReviewRecyclerView, @NonNull Group emptyView,
      @NonNull TextView emptyViewDescription, @NonNull TextView emptyViewHeader,
      @NonNull FrameLayout shipErrorView, @NonNull FrameLayout shipLoadingView) {
    this.rootView = rootView;
    this.cartReviewRecyclerView = cartReviewRecyclerView;
    this.emptyView = emptyView;
    this.emptyViewDescription = emptyViewDescription;
    this.emptyViewHeader = emptyViewHeader;
    this.shipErrorView = shipErrorView;
    this.shipLoadingView = shipLoadingView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartReviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartReviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false means the view is attached, if at all, only by the explicit addView
    // below.
    View root = inflater.inflate(R.layout.cart_review_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartReviewFragmentBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      // The first two ids come from a fully qualified R class and the last four from the imported
      // one; each must exist in this layout.
      id = com.frysfood.mobile.R.id.cart_review_recycler_view;
      RecyclerView cartReviewRecyclerView = rootView.findViewById(id);
      if (cartReviewRecyclerView == null) {
        break missingId;
      }

      id = com.frysfood.mobile.R.id.emptyView;
      // The view under this id must be a Group or the generic lookup's cast throws
      // ClassCastException, bypassing the missing-view path.
      Group emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.empty_view_description;
      TextView emptyViewDescription = rootView.findViewById(id);
      if (emptyViewDescription == null) {
        break missingId;
      }

      id = R.id.empty_view_header;
      TextView emptyViewHeader = rootView.findViewById(id);
      if (emptyViewHeader == null) {
        break missingId;
      }

      id = R.id.ship_error_view;
      FrameLayout shipErrorView = rootView.findViewById(id);
      if (shipErrorView == null) {
        break missingId;
      }

      id = R.id.ship_loading_view;
      FrameLayout shipLoadingView = rootView.findViewById(id);
      if (shipLoadingView == null) {
        break missingId;
      }

      // All six lookups passed, so each constructor argument is non-null; the root must also be a
      // ConstraintLayout for the cast.
      return new CartReviewFragmentBinding((ConstraintLayout) rootView, cartReviewRecyclerView,
          emptyView, emptyViewDescription, emptyViewHeader, shipErrorView, shipLoadingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if empty_view_header is absent, the first four checks pass, id holds that
    // header's value, and the message ends with its entry name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
