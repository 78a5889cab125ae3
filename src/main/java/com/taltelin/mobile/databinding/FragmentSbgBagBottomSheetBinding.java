/*
 * Holds typed references to the views of the bag bottom sheet layout, whose root is a
 * CoordinatorLayout, so callers don't repeat findViewById lookups. Either inflate overload builds
 * the view tree and hands it to bind. bind looks up the fourteen child views in a fixed order and
 * calls the private constructor only when every one is found. Otherwise it turns the failed id
 * into its resource name and throws a NullPointerException, so a finished binding never holds a
 * null view. The references are final and never change after construction.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.design.components.KdsMessage;
import com.taltelin.mobile.R;
import com.taltelin.mobile.instore.map.ui.InStoreMotionLayout;

/**
 * Implements ViewBinding so that generic code can reach the inflated tree through getRoot without
 * knowing this layout's children.
 */
public final class FragmentSbgBagBottomSheetBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and exposed only through getRoot, which returns it
   * already typed as CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout actionToggleLayout;

  @NonNull
  public final SwitchCompat bagActionToggle;

  /**
   * Typed as the app's InStoreMotionLayout, so callers can use its own methods without casting;
   * the checkout bag binding binds the same id as a plain ConstraintLayout.
   */
  @NonNull
  public final InStoreMotionLayout bagBottomSheet;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final ProgressBar cartPb;

  @NonNull
  public final Guideline middleGuideline;

  @NonNull
  public final KdsMessage sbgBagActionItemsWarningMessage;

  @NonNull
  public final ImageView sbgBagChevronArrow;

  @NonNull
  public final FrameLayout sbgBagContainer;

  @NonNull
  public final RecyclerView sbgCartRecyclerView;

  @NonNull
  public final ImageView sbgEmptyBag;

  @NonNull
  public final ConstraintLayout sbgNoItemsFoundLayout;

  @NonNull
  public final TextView sbgNoItemsTxt;

  @NonNull
  public final TextView sbgStartScanningTxt;

  /**
   * Private, so instances come only from bind after every lookup has returned a non-null view; the
   * constructor stores the references and checks nothing itself.
   */
  private FragmentSbgBagBottomSheetBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout actionToggleLayout, @NonNull SwitchCompat bagActionToggle,
      @NonNull InStoreMotionLayout bagBottomSheet, @NonNull Guideline bottomGuideline,
      @NonNull ProgressBar cartPb, @NonNull Guideline middleGuideline,
      @NonNull KdsMessage sbgBagActionItemsWarningMessage, @NonNull ImageView sbgBagChevronArrow,
      @NonNull FrameLayout sbgBagContainer, @NonNull RecyclerView sbgCartRecyclerView,
      @NonNull ImageView sbgEmptyBag, @NonNull ConstraintLayout sbgNoItemsFoundLayout,
      @NonNull TextView sbgNoItemsTxt, @NonNull TextView sbgStartScanningTxt) {
    this.rootView = rootView;
    this.actionToggleLayout = actionToggleLayout;
    this.bagActionToggle = bagActionToggle;
    this.bagBottomSheet = bagBottomSheet;
    this.bottomGuideline = bottomGuideline;
    this.cartPb = cartPb;
    this.middleGuideline = middleGuideline;
    this.sbgBagActionItemsWarningMessage = sbgBagActionItemsWarningMessage;
    this.sbgBagChevronArrow = sbgBagChevronArrow;
    this.sbgBagContainer = sbgBagContainer;
    this.sbgCartRecyclerView = sbgCartRecyclerView;
    this.sbgEmptyBag = sbgEmptyBag;
    this.sbgNoItemsFoundLayout = sbgNoItemsFoundLayout;
    this.sbgNoItemsTxt = sbgNoItemsTxt;
    this.sbgStartScanningTxt = sbgStartScanningTxt;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static FragmentSbgBagBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater while attachment is always false. This lets the inflater
   * build the root's layout params from the parent, and it makes inflate return the layout's own
   * root rather than the parent, which is what bind needs. Attaching is done by addView instead,
   * so when attachToParent is true the parent must be non-null.
   */
  @NonNull
  public static FragmentSbgBagBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sbg_bag_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * For example, if cart_pb is absent, the four earlier views are found, the break leaves id equal
   * to R.id.cart_pb, and the message names that entry. rootView must be this layout's root. The
   * cast to CoordinatorLayout happens only after all fourteen lookups succeed, so a root of
   * another type fails there with ClassCastException.
   */
  @NonNull
  public static FragmentSbgBagBottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A break out of this labeled block skips the return and falls through to the error path, with
    // id still holding the lookup that failed.
    missingId: {
      id = R.id.action_toggle_layout;
      ConstraintLayout actionToggleLayout = rootView.findViewById(id);
      if (actionToggleLayout == null) {
        break missingId;
      }

      id = R.id.bagActionToggle;
      SwitchCompat bagActionToggle = rootView.findViewById(id);
      if (bagActionToggle == null) {
        break missingId;
      }

      id = R.id.bag_bottom_sheet;
      InStoreMotionLayout bagBottomSheet = rootView.findViewById(id);
      if (bagBottomSheet == null) {
        break missingId;
      }

      id = R.id.bottom_guideline;
      Guideline bottomGuideline = rootView.findViewById(id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = R.id.cart_pb;
      ProgressBar cartPb = rootView.findViewById(id);
      if (cartPb == null) {
        break missingId;
      }

      id = R.id.middle_guideline;
      Guideline middleGuideline = rootView.findViewById(id);
      if (middleGuideline == null) {
        break missingId;
      }

      id = R.id.sbg_bag_action_items_warning_message;
      KdsMessage sbgBagActionItemsWarningMessage = rootView.findViewById(id);
      if (sbgBagActionItemsWarningMessage == null) {
        break missingId;
      }

      id = R.id.sbg_bag_chevron_arrow;
      ImageView sbgBagChevronArrow = rootView.findViewById(id);
      if (sbgBagChevronArrow == null) {
        break missingId;
      }

      id = R.id.sbg_bag_container;
      FrameLayout sbgBagContainer = rootView.findViewById(id);
      if (sbgBagContainer == null) {
        break missingId;
      }

      id = R.id.sbg_cart_recycler_view;
      RecyclerView sbgCartRecyclerView = rootView.findViewById(id);
      if (sbgCartRecyclerView == null) {
        break missingId;
      }

      id = R.id.sbg_empty_bag;
      ImageView sbgEmptyBag = rootView.findViewById(id);
      if (sbgEmptyBag == null) {
        break missingId;
      }

      id = R.id.sbg_no_items_found_layout;
      ConstraintLayout sbgNoItemsFoundLayout = rootView.findViewById(id);
      if (sbgNoItemsFoundLayout == null) {
        break missingId;
      }

      id = R.id.sbg_no_items_txt;
      TextView sbgNoItemsTxt = rootView.findViewById(id);
      if (sbgNoItemsTxt == null) {
        break missingId;
      }

      id = R.id.sbg_start_scanning_txt;
      TextView sbgStartScanningTxt = rootView.findViewById(id);
      if (sbgStartScanningTxt == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so each argument is non-null as the
      // constructor's annotations require.
      return new FragmentSbgBagBottomSheetBinding((CoordinatorLayout) rootView, actionToggleLayout,
          bagActionToggle, bagBottomSheet, bottomGuideline, cartPb, middleGuideline,
          sbgBagActionItemsWarningMessage, sbgBagChevronArrow, sbgBagContainer, sbgCartRecyclerView,
          sbgEmptyBag, sbgNoItemsFoundLayout, sbgNoItemsTxt, sbgStartScanningTxt);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry for
    // the message. If the id has no resource entry, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
