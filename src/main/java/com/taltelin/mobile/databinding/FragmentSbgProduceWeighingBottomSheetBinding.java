/*
 * Binds the views of the fragment_sbg_produce_weighing_bottom_sheet layout to typed final fields,
 * so callers skip repeated lookups. Either inflate overload inflates the layout and hands its root
 * to bind. bind looks up each required id in a fixed order, then either builds the binding through
 * the private constructor or throws, naming the first id it could not find. The root must be a
 * CoordinatorLayout. It is kept privately, returned by getRoot, and also exposed as
 * sbgProduceBottomSheetHallow. Every field is set once in the constructor and never reassigned.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.design.components.KdsPrice;
import com.taltelin.design.components.KdsStatefulButton;
import com.taltelin.mobile.R;

/**
 * View binding for the SBG produce weighing bottom sheet.
 */
public final class FragmentSbgProduceWeighingBottomSheetBinding implements ViewBinding {
  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final Guideline guideline;

  /**
   * Barrier for sbg image layout.
   */
  @NonNull
  public final Barrier sbgImageBarrier;

  /**
   * Loading spinner for sbgImage.
   */
  @NonNull
  public final ProgressBar sbgImagePb;

  @NonNull
  public final TextView sbgItemsToWeigh;

  @NonNull
  public final ConstraintLayout sbgProduceBottomSheet;

  /**
   * Not found by id: bind assigns the root view itself here. It is therefore the same object that
   * getRoot returns, not a nested child.
   */
  @NonNull
  public final CoordinatorLayout sbgProduceBottomSheetHallow;

  @NonNull
  public final ImageView sbgProduceImage;

  @NonNull
  public final ConstraintLayout sbgProduceInfoContainer;

  @NonNull
  public final TextView sbgProduceName;

  @NonNull
  public final KdsPrice sbgProducePrice;

  @NonNull
  public final TextView sbgProducePriceData;

  @NonNull
  public final TextView sbgProducePriceText;

  /**
   * Only bound here; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView sbgProduceRecyclerView;

  @NonNull
  public final KdsStatefulButton sbgProduceWeighNowButton;

  @NonNull
  public final RelativeLayout sbgProduceWeighPrice;

  /**
   * Try again button.
   */
  @NonNull
  public final KdsStatefulButton sbgProduceWeighTryAgainButton;

  @NonNull
  public final KdsStatefulButton sbgProduceWeighedConfirmButton;

  @NonNull
  public final CardView sbgProduceWeighingCard;

  @NonNull
  public final ConstraintLayout sbgProduceWeighingContentLayout;

  @NonNull
  public final KdsStatefulButton sbgProduceWeighingDoneGoToBag;

  @NonNull
  public final TextView sbgProduceWeighingDoneText;

  @NonNull
  public final ConstraintLayout sbgProduceWeighingFinishedContentLayout;

  @NonNull
  public final TextView sbgProduceWeighingInstructions;

  /**
   * Weight Data.
   */
  @NonNull
  public final TextView sbgProduceWeightData;

  /**
   * Weight text.
   */
  @NonNull
  public final TextView sbgProduceWeightText;

  /**
   * Typed as a plain View, so bind accepts any view class with the splitter id.
   */
  @NonNull
  public final View splitter;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline topGuideline;

  /**
   * Root of the inflated hierarchy, returned by getRoot. bind casts the view it is given to
   * CoordinatorLayout before passing it in, so a root of any other class fails at the cast and
   * never reaches this field.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  private FragmentSbgProduceWeighingBottomSheetBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Guideline bottomGuideline, @NonNull Guideline endGuideline,
      @NonNull Guideline guideline, @NonNull Barrier sbgImageBarrier, @NonNull ProgressBar sbgImagePb,
      @NonNull TextView sbgItemsToWeigh, @NonNull ConstraintLayout sbgProduceBottomSheet,
      @NonNull CoordinatorLayout sbgProduceBottomSheetHallow, @NonNull ImageView sbgProduceImage,
      @NonNull ConstraintLayout sbgProduceInfoContainer, @NonNull TextView sbgProduceName,
      @NonNull KdsPrice sbgProducePrice, @NonNull TextView sbgProducePriceData,
      @NonNull TextView sbgProducePriceText, @NonNull RecyclerView sbgProduceRecyclerView,
      @NonNull KdsStatefulButton sbgProduceWeighNowButton,
      @NonNull RelativeLayout sbgProduceWeighPrice,
      @NonNull KdsStatefulButton sbgProduceWeighTryAgainButton,
      @NonNull KdsStatefulButton sbgProduceWeighedConfirmButton,
      @NonNull CardView sbgProduceWeighingCard,
      @NonNull ConstraintLayout sbgProduceWeighingContentLayout,
      @NonNull KdsStatefulButton sbgProduceWeighingDoneGoToBag,
      @NonNull TextView sbgProduceWeighingDoneText,
      @NonNull ConstraintLayout sbgProduceWeighingFinishedContentLayout,
      @NonNull TextView sbgProduceWeighingInstructions, @NonNull TextView sbgProduceWeightData,
      @NonNull TextView sbgProduceWeightText, @NonNull View splitter,
      @NonNull Guideline startGuideline, @NonNull Guideline topGuideline) {
    this.rootView = rootView;
    this.bottomGuideline = bottomGuideline;
    this.endGuideline = endGuideline;
    this.guideline = guideline;
    this.sbgImageBarrier = sbgImageBarrier;
    this.sbgImagePb = sbgImagePb;
    this.sbgItemsToWeigh = sbgItemsToWeigh;
    this.sbgProduceBottomSheet = sbgProduceBottomSheet;
    this.sbgProduceBottomSheetHallow = sbgProduceBottomSheetHallow;
    this.sbgProduceImage = sbgProduceImage;
    this.sbgProduceInfoContainer = sbgProduceInfoContainer;
    this.sbgProduceName = sbgProduceName;
    this.sbgProducePrice = sbgProducePrice;
    this.sbgProducePriceData = sbgProducePriceData;
    this.sbgProducePriceText = sbgProducePriceText;
    this.sbgProduceRecyclerView = sbgProduceRecyclerView;
    this.sbgProduceWeighNowButton = sbgProduceWeighNowButton;
    this.sbgProduceWeighPrice = sbgProduceWeighPrice;
    this.sbgProduceWeighTryAgainButton = sbgProduceWeighTryAgainButton;
    this.sbgProduceWeighedConfirmButton = sbgProduceWeighedConfirmButton;
    this.sbgProduceWeighingCard = sbgProduceWeighingCard;
    this.sbgProduceWeighingContentLayout = sbgProduceWeighingContentLayout;
    this.sbgProduceWeighingDoneGoToBag = sbgProduceWeighingDoneGoToBag;
    this.sbgProduceWeighingDoneText = sbgProduceWeighingDoneText;
    this.sbgProduceWeighingFinishedContentLayout = sbgProduceWeighingFinishedContentLayout;
    this.sbgProduceWeighingInstructions = sbgProduceWeighingInstructions;
    this.sbgProduceWeightData = sbgProduceWeightData;
    this.sbgProduceWeightText = sbgProduceWeightText;
    this.splitter = splitter;
    this.startGuideline = startGuideline;
    this.topGuideline = topGuideline;
  }

  /**
   * Implements ViewBinding; returns the same instance that is stored in
   * sbgProduceBottomSheetHallow.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach. LayoutInflater then has no parent to resolve the root's
   * layout_ attributes against, so the caller must supply layout params when it adds the root
   * somewhere.
   */
  @NonNull
  public static FragmentSbgProduceWeighingBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly. When parent is given, its layout params are applied to the root either way.
   */
  @NonNull
  public static FragmentSbgProduceWeighingBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always passed as false, and attaching is done by hand below. With true,
    // inflate would return the parent rather than the layout root, and bind would then search from
    // the parent and cast it to CoordinatorLayout.
    View root = inflater.inflate(R.layout.fragment_sbg_produce_weighing_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Whichever path led here, the view passed to bind is the layout root, never the parent.
    return bind(root);
  }

  /**
   * Returns a binding only if every required id resolves under rootView. findViewById also checks
   * rootView itself, not just its descendants. No partial binding is ever returned: the first miss
   * ends the method with an exception. The call does not inflate anything, so it can bind a
   * hierarchy that was inflated elsewhere.
   */
  @NonNull
  public static FragmentSbgProduceWeighingBottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Labeled block: any break skips the return at its end and falls through to the error path,
    // where id still holds the id that failed. Example: if sbg_produce_image is absent, the seven
    // lookups before it succeed, id is set to R.id.sbg_produce_image, and the break leads to an
    // exception naming that resource.
    missingId: {
      id = R.id.bottom_guideline;
      Guideline bottomGuideline = rootView.findViewById(id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = R.id.end_guideline;
      Guideline endGuideline = rootView.findViewById(id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.sbg_image_barrier;
      Barrier sbgImageBarrier = rootView.findViewById(id);
      if (sbgImageBarrier == null) {
        break missingId;
      }

      id = R.id.sbg_image_pb;
      ProgressBar sbgImagePb = rootView.findViewById(id);
      if (sbgImagePb == null) {
        break missingId;
      }

      id = R.id.sbg_items_to_weigh;
      TextView sbgItemsToWeigh = rootView.findViewById(id);
      if (sbgItemsToWeigh == null) {
        break missingId;
      }

      id = R.id.sbg_produce_bottom_sheet;
      ConstraintLayout sbgProduceBottomSheet = rootView.findViewById(id);
      if (sbgProduceBottomSheet == null) {
        break missingId;
      }

      // No lookup for this one. The root is cast directly, so a root that is not a
      // CoordinatorLayout throws ClassCastException here, after the seven lookups above have
      // already passed and before any of those below run.
      CoordinatorLayout sbgProduceBottomSheetHallow = (CoordinatorLayout) rootView;

      id = R.id.sbg_produce_image;
      ImageView sbgProduceImage = rootView.findViewById(id);
      if (sbgProduceImage == null) {
        break missingId;
      }

      id = R.id.sbg_produce_info_container;
      ConstraintLayout sbgProduceInfoContainer = rootView.findViewById(id);
      if (sbgProduceInfoContainer == null) {
        break missingId;
      }

      id = R.id.sbg_produce_name;
      TextView sbgProduceName = rootView.findViewById(id);
      if (sbgProduceName == null) {
        break missingId;
      }

      id = R.id.sbg_produce_price;
      KdsPrice sbgProducePrice = rootView.findViewById(id);
      if (sbgProducePrice == null) {
        break missingId;
      }

      id = R.id.sbg_produce_price_data;
      TextView sbgProducePriceData = rootView.findViewById(id);
      if (sbgProducePriceData == null) {
        break missingId;
      }

      id = R.id.sbg_produce_price_text;
      TextView sbgProducePriceText = rootView.findViewById(id);
      if (sbgProducePriceText == null) {
        break missingId;
      }

      id = R.id.sbg_produce_recycler_view;
      RecyclerView sbgProduceRecyclerView = rootView.findViewById(id);
      if (sbgProduceRecyclerView == null) {
        break missingId;
      }

      id = R.id.sbg_produce_weigh_now_button;
      KdsStatefulButton sbgProduceWeighNowButton = rootView.findViewById(id);
      if (sbgProduceWeighNowButton == null) {
        break missingId;
      }

      id = R.id.sbg_produce_weigh_price;
      RelativeLayout sbgProduceWeighPrice = rootView.findViewById(id);
      if (sbgProduceWeighPrice == null) {
        break missingId;
      }

      id = R.id.sbg_produce_weigh_try_again_button;
      KdsStatefulButton sbgProduceWeighTryAgainButton = rootView.findViewById(id);
      if (sbgProduceWeighTryAgainButton == null) {
        break missingId;
      }

      id = R.id.sbg_produce_weighed_confirm_button;
      KdsStatefulButton sbgProduceWeighedConfirmButton = rootView.findViewById(id);
      if (sbgProduceWeighedConfirmButton == null) {
        break missingId;
      }

      id = R.id.sbg_produce_weighing_card;
      CardView sbgProduceWeighingCard = rootView.findViewById(id);
      if (sbgProduceWeighingCard == null) {
        break missingId;
      }

      id = R.id.sbg_produce_weighing_content_layout;
      ConstraintLayout sbgProduceWeighingContentLayout = rootView.findViewById(id);
      if (sbgProduceWeighingContentLayout == null) {
        break missingId;
      }

      id = R.id.sbg_produce_weighing_done_go_to_bag;
      KdsStatefulButton sbgProduceWeighingDoneGoToBag = rootView.findViewById(id);
      if (sbgProduceWeighingDoneGoToBag == null) {
        break missingId;
      }

      id = R.id.sbg_produce_weighing_done_text;
      TextView sbgProduceWeighingDoneText = rootView.findViewById(id);
      if (sbgProduceWeighingDoneText == null) {
        break missingId;
      }

      id = R.id.sbg_produce_weighing_finished_content_layout;
      ConstraintLayout sbgProduceWeighingFinishedContentLayout = rootView.findViewById(id);
      if (sbgProduceWeighingFinishedContentLayout == null) {
        break missingId;
      }

      id = R.id.sbg_produce_weighing_instructions;
      TextView sbgProduceWeighingInstructions = rootView.findViewById(id);
      if (sbgProduceWeighingInstructions == null) {
        break missingId;
      }

      id = R.id.sbg_produce_weight_data;
      TextView sbgProduceWeightData = rootView.findViewById(id);
      if (sbgProduceWeightData == null) {
        break missingId;
      }

      id = R.id.sbg_produce_weight_text;
      TextView sbgProduceWeightText = rootView.findViewById(id);
      if (sbgProduceWeightText == null) {
        break missingId;
      }

      // Because the local is a plain View, a view of any class with this id satisfies the check.
      id = R.id.splitter;
      View splitter = rootView.findViewById(id);
      if (splitter == null) {
        break missingId;
      }

      id = R.id.start_guideline;
      Guideline startGuideline = rootView.findViewById(id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.top_guideline;
      Guideline topGuideline = rootView.findViewById(id);
      if (topGuideline == null) {
        break missingId;
      }

      // Reached only when all thirty lookups succeeded. The root is cast once more and passed both
      // as rootView and, through sbgProduceBottomSheetHallow, as its own field.
      return new FragmentSbgProduceWeighingBottomSheetBinding((CoordinatorLayout) rootView,
          bottomGuideline, endGuideline, guideline, sbgImageBarrier, sbgImagePb, sbgItemsToWeigh,
          sbgProduceBottomSheet, sbgProduceBottomSheetHallow, sbgProduceImage,
          sbgProduceInfoContainer, sbgProduceName, sbgProducePrice, sbgProducePriceData,
          sbgProducePriceText, sbgProduceRecyclerView, sbgProduceWeighNowButton,
          sbgProduceWeighPrice, sbgProduceWeighTryAgainButton, sbgProduceWeighedConfirmButton,
          sbgProduceWeighingCard, sbgProduceWeighingContentLayout, sbgProduceWeighingDoneGoToBag,
          sbgProduceWeighingDoneText, sbgProduceWeighingFinishedContentLayout,
          sbgProduceWeighingInstructions, sbgProduceWeightData, sbgProduceWeightText, splitter,
          startGuideline, topGuideline);
    }
    // getResourceName gives the package:type/entry form of the id, so the message shows a readable
    // name rather than a raw integer. It throws Resources.NotFoundException if the id has no
    // resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, not through a checked exception, so
    // inflate and bind declare nothing and callers are not forced to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
