/*
 * Wraps the add_all_result_activity layout, whose root is a CoordinatorLayout, and holds its
 * eleven child views: six TextViews, a RecyclerView, a LinearLayout, a FragmentContainerView and
 * two Buttons. inflate builds the view tree and always routes through bind, which looks up every
 * child by id. The binding is created only once all of them are found; otherwise bind throws,
 * naming the first missing id. The fields are final, so a binding reflects the views that were
 * present when bind ran.
 */
package com.taltelin.mobile.mypurchases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.mypurchases.R;

/**
 * The root of this type is {@link CoordinatorLayout}.
 */
public final class AddAllResultActivityBinding implements ViewBinding {
  /**
   * This is the root view returned by getRoot, typed as CoordinatorLayout so callers need no cast.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView addAllResultItemsAdded;

  @NonNull
  public final TextView addAllResultLeftoverItems;

  @NonNull
  public final TextView addAllResultReview;

  @NonNull
  public final TextView addAllResultSuccess;

  @NonNull
  public final TextView addAllResultUnavailableCallout;

  @NonNull
  public final TextView addAllResultUnavailableHeader;

  /**
   * The RecyclerView bound from the add_all_result_unavailable_items id; no adapter or layout
   * manager is set here.
   */
  @NonNull
  public final RecyclerView addAllResultUnavailableItems;

  @NonNull
  public final LinearLayout addedProductsReviewContainer;

  /**
   * A container view from the layout; the binding adds no fragment to it.
   */
  @NonNull
  public final FragmentContainerView networkNotificationFragment;

  @NonNull
  public final Button okayGotItButton;

  @NonNull
  public final Button viewCartButton;

  /**
   * Private: instances come only from bind, which has already checked every argument for null.
   */
  private AddAllResultActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView addAllResultItemsAdded, @NonNull TextView addAllResultLeftoverItems,
      @NonNull TextView addAllResultReview, @NonNull TextView addAllResultSuccess,
      @NonNull TextView addAllResultUnavailableCallout,
      @NonNull TextView addAllResultUnavailableHeader,
      @NonNull RecyclerView addAllResultUnavailableItems,
      @NonNull LinearLayout addedProductsReviewContainer,
      @NonNull FragmentContainerView networkNotificationFragment, @NonNull Button okayGotItButton,
      @NonNull Button viewCartButton) {
    this.rootView = rootView;
    this.addAllResultItemsAdded = addAllResultItemsAdded;
    this.addAllResultLeftoverItems = addAllResultLeftoverItems;
    this.addAllResultReview = addAllResultReview;
    this.addAllResultSuccess = addAllResultSuccess;
    this.addAllResultUnavailableCallout = addAllResultUnavailableCallout;
    this.addAllResultUnavailableHeader = addAllResultUnavailableHeader;
    this.addAllResultUnavailableItems = addAllResultUnavailableItems;
    this.addedProductsReviewContainer = addedProductsReviewContainer;
    this.networkNotificationFragment = networkNotificationFragment;
    this.okayGotItButton = okayGotItButton;
    this.viewCartButton = viewCartButton;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddAllResultActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller must attach the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddAllResultActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets a non-null parent supply layout params;
    // attaching happens separately below.
    View root = inflater.inflate(R.layout.add_all_result_activity, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddAllResultActivityBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // id is reassigned before every lookup so that, on a break, it still holds the id that
      // failed; for example, a missing review text leaves id at R.id.add_all_result_review.
      id = R.id.add_all_result_items_added;
      // findViewById searches the whole subtree, including rootView itself, so these views need
      // not be direct children.
      TextView addAllResultItemsAdded = rootView.findViewById(id);
      if (addAllResultItemsAdded == null) {
        break missingId;
      }

      id = R.id.add_all_result_leftover_items;
      TextView addAllResultLeftoverItems = rootView.findViewById(id);
      if (addAllResultLeftoverItems == null) {
        break missingId;
      }

      id = R.id.add_all_result_review;
      TextView addAllResultReview = rootView.findViewById(id);
      if (addAllResultReview == null) {
        break missingId;
      }

      id = R.id.add_all_result_success;
      TextView addAllResultSuccess = rootView.findViewById(id);
      if (addAllResultSuccess == null) {
        break missingId;
      }

      id = R.id.add_all_result_unavailable_callout;
      TextView addAllResultUnavailableCallout = rootView.findViewById(id);
      if (addAllResultUnavailableCallout == null) {
        break missingId;
      }

      id = R.id.add_all_result_unavailable_header;
      TextView addAllResultUnavailableHeader = rootView.findViewById(id);
      if (addAllResultUnavailableHeader == null) {
        break missingId;
      }

      id = R.id.add_all_result_unavailable_items;
      // The generic findViewById infers RecyclerView from the variable type; a view with this id
      // of another type would fail with ClassCastException.
      RecyclerView addAllResultUnavailableItems = rootView.findViewById(id);
      if (addAllResultUnavailableItems == null) {
        break missingId;
      }

      id = R.id.added_products_review_container;
      LinearLayout addedProductsReviewContainer = rootView.findViewById(id);
      if (addedProductsReviewContainer == null) {
        break missingId;
      }

      id = R.id.network_notification_fragment;
      FragmentContainerView networkNotificationFragment = rootView.findViewById(id);
      if (networkNotificationFragment == null) {
        break missingId;
      }

      id = R.id.okay_got_it_button;
      Button okayGotItButton = rootView.findViewById(id);
      if (okayGotItButton == null) {
        break missingId;
      }

      id = R.id.view_cart_button;
      Button viewCartButton = rootView.findViewById(id);
      if (viewCartButton == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the root cast requires a
      // CoordinatorLayout.
      return new AddAllResultActivityBinding((CoordinatorLayout) rootView,
          addAllResultItemsAdded, addAllResultLeftoverItems, addAllResultReview,
          addAllResultSuccess, addAllResultUnavailableCallout, addAllResultUnavailableHeader,
          addAllResultUnavailableItems, addedProductsReviewContainer, networkNotificationFragment,
          okayGotItButton, viewCartButton);
    }
    // Converts the failing integer id back to its resource name, in package:type/entry form, for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
