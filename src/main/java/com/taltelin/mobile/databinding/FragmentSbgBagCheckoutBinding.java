/*
 * Binds the checkout variant of the bag layout, whose root is a ConstraintLayout, to typed fields.
 * inflate builds the tree and passes it to bind. bind checks nine child ids in order, reuses the
 * root itself as sbgBagCheckoutId, and builds the binding only when nothing is missing. Otherwise
 * it names the first missing id in a NullPointerException.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class FragmentSbgBagCheckoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A plain ConstraintLayout here, although the bottom sheet binding binds the same id as an
   * InStoreMotionLayout; code shared between the two screens can rely only on the common type.
   */
  @NonNull
  public final ConstraintLayout bagBottomSheet;

  @NonNull
  public final ProgressBar cartPb;

  @NonNull
  public final Guideline middleGuideline;

  /**
   * Refers to the same object as rootView, because bind fills it from the root rather than from a
   * lookup; changes made through either reference act on one view.
   */
  @NonNull
  public final ConstraintLayout sbgBagCheckoutId;

  @NonNull
  public final FrameLayout sbgBagContainer;

  @NonNull
  public final RecyclerView sbgCartCheckoutRecyclerView;

  @NonNull
  public final ImageView sbgEmptyBag;

  @NonNull
  public final ConstraintLayout sbgNoItemsFoundLayout;

  @NonNull
  public final TextView sbgNoItemsTxt;

  @NonNull
  public final TextView sbgStartScanningTxt;

  /**
   * Private, so the only way to get an instance is bind; the constructor performs no checks of its
   * own.
   */
  private FragmentSbgBagCheckoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bagBottomSheet, @NonNull ProgressBar cartPb,
      @NonNull Guideline middleGuideline, @NonNull ConstraintLayout sbgBagCheckoutId,
      @NonNull FrameLayout sbgBagContainer, @NonNull RecyclerView sbgCartCheckoutRecyclerView,
      @NonNull ImageView sbgEmptyBag, @NonNull ConstraintLayout sbgNoItemsFoundLayout,
      @NonNull TextView sbgNoItemsTxt, @NonNull TextView sbgStartScanningTxt) {
    this.rootView = rootView;
    this.bagBottomSheet = bagBottomSheet;
    this.cartPb = cartPb;
    this.middleGuideline = middleGuideline;
    this.sbgBagCheckoutId = sbgBagCheckoutId;
    this.sbgBagContainer = sbgBagContainer;
    this.sbgCartCheckoutRecyclerView = sbgCartCheckoutRecyclerView;
    this.sbgEmptyBag = sbgEmptyBag;
    this.sbgNoItemsFoundLayout = sbgNoItemsFoundLayout;
    this.sbgNoItemsTxt = sbgNoItemsTxt;
    this.sbgStartScanningTxt = sbgStartScanningTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSbgBagCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets the parent only to derive the root's layout params. Attachment is done
   * afterwards with addView, so a true attachToParent requires a non-null parent.
   */
  @NonNull
  public static FragmentSbgBagCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sbg_bag_checkout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById returns a generic type, so a view under a listed id that is of another class
   * fails with ClassCastException at the assignment, not with the missing-view message.
   */
  @NonNull
  public static FragmentSbgBagCheckoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.bag_bottom_sheet;
      ConstraintLayout bagBottomSheet = rootView.findViewById(id);
      if (bagBottomSheet == null) {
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

      // The root carries this id itself, so no lookup is made and id is not updated. The cast runs
      // here, so a root of another type throws ClassCastException before the remaining six
      // lookups.
      ConstraintLayout sbgBagCheckoutId = (ConstraintLayout) rootView;

      id = R.id.sbg_bag_container;
      FrameLayout sbgBagContainer = rootView.findViewById(id);
      if (sbgBagContainer == null) {
        break missingId;
      }

      id = R.id.sbg_cart_checkout_recycler_view;
      RecyclerView sbgCartCheckoutRecyclerView = rootView.findViewById(id);
      if (sbgCartCheckoutRecyclerView == null) {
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

      // All nine lookups have succeeded at this point; the root is cast a second time for the
      // private rootView field.
      return new FragmentSbgBagCheckoutBinding((ConstraintLayout) rootView, bagBottomSheet, cartPb,
          middleGuideline, sbgBagCheckoutId, sbgBagContainer, sbgCartCheckoutRecyclerView,
          sbgEmptyBag, sbgNoItemsFoundLayout, sbgNoItemsTxt, sbgStartScanningTxt);
    }
    // id holds the first failed lookup. If sbg_empty_bag is missing, for example, the message
    // carries that entry's resource name, of the form package:id/sbg_empty_bag.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
