/*
 * Gives typed access to the views of the activity_sbg_transfer_to_sco layout through final fields.
 * inflate creates the layout without attaching it through the inflater and hands its root to bind,
 * which is also public for a root inflated elsewhere. bind checks all thirteen child ids in a
 * fixed order and builds the instance only once every one is found; the first absent view aborts
 * with a NullPointerException naming it. Unlike the scan-scale binding, no included sub-layout is
 * wrapped here: the bottom bar is a BottomBar view taken as found.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.taltelin.mobile.R;
import com.taltelin.mobile.ui.navigation.bottom.BottomBar;

public final class ActivitySbgTransferToScoBinding implements ViewBinding {
  /**
   * Top view of the layout, typed as CoordinatorLayout and returned by getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageButton sbgArrowBack;

  @NonNull
  public final ProgressBar sbgScoProgressBar;

  @NonNull
  public final ConstraintLayout sbgScoProgressScrim;

  @NonNull
  public final RelativeLayout sbgToolbarContainer;

  @NonNull
  public final TextView sbgToolbarTitle;

  @NonNull
  public final AppBarLayout scoAppBar;

  @NonNull
  public final TextView scoEstimatedTotal;

  @NonNull
  public final NestedScrollView scoMainContent;

  @NonNull
  public final BottomBar scoNavBottom;

  @NonNull
  public final TextView scoProgressText;

  @NonNull
  public final FrameLayout scoScannerContainer;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final Toolbar transferToScoToolbar;

  /**
   * Reachable only from bind, which calls it once all thirteen child views were found, so no field
   * is ever null.
   */
  private ActivitySbgTransferToScoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageButton sbgArrowBack, @NonNull ProgressBar sbgScoProgressBar,
      @NonNull ConstraintLayout sbgScoProgressScrim,
      @NonNull RelativeLayout sbgToolbarContainer, @NonNull TextView sbgToolbarTitle,
      @NonNull AppBarLayout scoAppBar, @NonNull TextView scoEstimatedTotal,
      @NonNull NestedScrollView scoMainContent, @NonNull BottomBar scoNavBottom,
      @NonNull TextView scoProgressText, @NonNull FrameLayout scoScannerContainer,
      @NonNull Guideline topGuideline, @NonNull Toolbar transferToScoToolbar) {
    this.rootView = rootView;
    this.sbgArrowBack = sbgArrowBack;
    this.sbgScoProgressBar = sbgScoProgressBar;
    this.sbgScoProgressScrim = sbgScoProgressScrim;
    this.sbgToolbarContainer = sbgToolbarContainer;
    this.sbgToolbarTitle = sbgToolbarTitle;
    this.scoAppBar = scoAppBar;
    this.scoEstimatedTotal = scoEstimatedTotal;
    this.scoMainContent = scoMainContent;
    this.scoNavBottom = scoNavBottom;
    this.scoProgressText = scoProgressText;
    this.scoScannerContainer = scoScannerContainer;
    this.topGuideline = topGuideline;
    this.transferToScoToolbar = transferToScoToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySbgTransferToScoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the caller decides where getRoot() goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySbgTransferToScoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching so inflate returns the layout root, not parent; the
    // parent still shapes the root's layout params, and the addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_sbg_transfer_to_sco, parent, false);
    // parent must be non-null whenever attachToParent is true, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySbgTransferToScoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // A break from this labeled block carries the failing id to the throw after it; reaching the
    // return inside means every view was present.
    missingId: {
      id = R.id.sbg_arrow_back;
      ImageButton sbgArrowBack = rootView.findViewById(id);
      if (sbgArrowBack == null) {
        break missingId;
      }

      id = R.id.sbg_sco_progress_bar;
      ProgressBar sbgScoProgressBar = rootView.findViewById(id);
      if (sbgScoProgressBar == null) {
        break missingId;
      }

      id = R.id.sbg_sco_progress_scrim;
      ConstraintLayout sbgScoProgressScrim = rootView.findViewById(id);
      if (sbgScoProgressScrim == null) {
        break missingId;
      }

      id = R.id.sbg_toolbar_container;
      RelativeLayout sbgToolbarContainer = rootView.findViewById(id);
      if (sbgToolbarContainer == null) {
        break missingId;
      }

      id = R.id.sbg_toolbar_title;
      TextView sbgToolbarTitle = rootView.findViewById(id);
      if (sbgToolbarTitle == null) {
        break missingId;
      }

      id = R.id.sco_app_bar;
      AppBarLayout scoAppBar = rootView.findViewById(id);
      if (scoAppBar == null) {
        break missingId;
      }

      id = R.id.sco_estimated_total;
      TextView scoEstimatedTotal = rootView.findViewById(id);
      if (scoEstimatedTotal == null) {
        break missingId;
      }

      id = R.id.sco_main_content;
      NestedScrollView scoMainContent = rootView.findViewById(id);
      if (scoMainContent == null) {
        break missingId;
      }

      id = R.id.sco_nav_bottom;
      // The generic findViewById takes BottomBar from this assignment, so a view of another class
      // at sco_nav_bottom throws ClassCastException here rather than breaking out.
      BottomBar scoNavBottom = rootView.findViewById(id);
      if (scoNavBottom == null) {
        break missingId;
      }

      id = R.id.sco_progress_text;
      TextView scoProgressText = rootView.findViewById(id);
      if (scoProgressText == null) {
        break missingId;
      }

      id = R.id.sco_scanner_container;
      FrameLayout scoScannerContainer = rootView.findViewById(id);
      if (scoScannerContainer == null) {
        break missingId;
      }

      id = R.id.topGuideline;
      Guideline topGuideline = rootView.findViewById(id);
      if (topGuideline == null) {
        break missingId;
      }

      id = R.id.transfer_to_sco_toolbar;
      Toolbar transferToScoToolbar = rootView.findViewById(id);
      if (transferToScoToolbar == null) {
        break missingId;
      }

      // The root cast requires a CoordinatorLayout at the top of the layout; any other root fails
      // here, after all the lookups.
      return new ActivitySbgTransferToScoBinding((CoordinatorLayout) rootView, sbgArrowBack,
          sbgScoProgressBar, sbgScoProgressScrim, sbgToolbarContainer, sbgToolbarTitle, scoAppBar,
          scoEstimatedTotal, scoMainContent, scoNavBottom, scoProgressText, scoScannerContainer,
          topGuideline, transferToScoToolbar);
    }
    // Resolves the id to its resource name for the message; a missing total field, for example,
    // yields a name ending in id/sco_estimated_total.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface at bind time as NullPointerException, before any caller can touch a
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
