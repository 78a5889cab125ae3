/*
 * Gives typed access to the views of the activity_sbg_scan_scale layout through final fields, so
 * callers skip their own lookups. Both inflate overloads end in bind, and a caller holding an
 * already-inflated root can call bind directly. bind checks each required id under the root in a
 * fixed order and wraps the two included sub-layouts in their own binding objects. It builds the
 * instance only when every lookup succeeded. The first missing view stops the search with a
 * NullPointerException naming its id, and the root must be a CoordinatorLayout because bind casts
 * it.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.taltelin.mobile.R;

public final class ActivitySbgScanScaleBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, returned by getRoot; every public field is a view found
   * beneath it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageButton sbgArrowBack;

  @NonNull
  public final ProgressBar sbgScaleProgressBar;

  @NonNull
  public final ConstraintLayout sbgScaleProgressScrim;

  /**
   * A nested binding rather than a View: the view under sbg_scale_weigh_sheet_container is handed
   * to CommonBottomBarBinding.bind, and its children are reached through this object.
   */
  @NonNull
  public final CommonBottomBarBinding sbgScaleWeighSheetContainer;

  @NonNull
  public final RelativeLayout sbgToolbarContainer;

  @NonNull
  public final TextView sbgToolbarTitle;

  @NonNull
  public final AppBarLayout scaleAppBar;

  @NonNull
  public final NestedScrollView scaleMainContent;

  /**
   * Also a nested binding, built from the view under scale_nav_bottom by
   * SbgScaleBottomNavigationBinding.bind.
   */
  @NonNull
  public final SbgScaleBottomNavigationBinding scaleNavBottom;

  @NonNull
  public final TextView scaleProgressText;

  @NonNull
  public final FragmentContainerView scaleScannerContainer;

  @NonNull
  public final Toolbar scaleToolbar;

  @NonNull
  public final Guideline topGuideline;

  /**
   * Private, so an instance only comes from bind after all fourteen references were found
   * non-null; the fields are final and never reassigned.
   */
  private ActivitySbgScanScaleBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageButton sbgArrowBack, @NonNull ProgressBar sbgScaleProgressBar,
      @NonNull ConstraintLayout sbgScaleProgressScrim,
      @NonNull CommonBottomBarBinding sbgScaleWeighSheetContainer,
      @NonNull RelativeLayout sbgToolbarContainer, @NonNull TextView sbgToolbarTitle,
      @NonNull AppBarLayout scaleAppBar, @NonNull NestedScrollView scaleMainContent,
      @NonNull SbgScaleBottomNavigationBinding scaleNavBottom,
      @NonNull TextView scaleProgressText, @NonNull FragmentContainerView scaleScannerContainer,
      @NonNull Toolbar scaleToolbar, @NonNull Guideline topGuideline) {
    this.rootView = rootView;
    this.sbgArrowBack = sbgArrowBack;
    this.sbgScaleProgressBar = sbgScaleProgressBar;
    this.sbgScaleProgressScrim = sbgScaleProgressScrim;
    this.sbgScaleWeighSheetContainer = sbgScaleWeighSheetContainer;
    this.sbgToolbarContainer = sbgToolbarContainer;
    this.sbgToolbarTitle = sbgToolbarTitle;
    this.scaleAppBar = scaleAppBar;
    this.scaleMainContent = scaleMainContent;
    this.scaleNavBottom = scaleNavBottom;
    this.scaleProgressText = scaleProgressText;
    this.scaleScannerContainer = scaleScannerContainer;
    this.scaleToolbar = scaleToolbar;
    this.topGuideline = topGuideline;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySbgScanScaleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySbgScanScaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so inflate returns the layout's own root
    // instead of parent and bind searches the right tree; parent is still passed so the root gets
    // layout params suited to it.
    View root = inflater.inflate(R.layout.activity_sbg_scan_scale, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySbgScanScaleBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the failing id,
    // reaching the throw below; a full match returns from inside, so code after the block runs
    // only for a missing view.
    missingId: {
      // Lookups run in this fixed order, so when several views are absent only the first one here
      // is reported.
      id = R.id.sbg_arrow_back;
      ImageButton sbgArrowBack = rootView.findViewById(id);
      if (sbgArrowBack == null) {
        break missingId;
      }

      id = R.id.sbg_scale_progress_bar;
      ProgressBar sbgScaleProgressBar = rootView.findViewById(id);
      if (sbgScaleProgressBar == null) {
        break missingId;
      }

      id = R.id.sbg_scale_progress_scrim;
      ConstraintLayout sbgScaleProgressScrim = rootView.findViewById(id);
      if (sbgScaleProgressScrim == null) {
        break missingId;
      }

      id = R.id.sbg_scale_weigh_sheet_container;
      View sbgScaleWeighSheetContainer = rootView.findViewById(id);
      if (sbgScaleWeighSheetContainer == null) {
        break missingId;
      }
      // Only the include's root is checked here; its inner views are resolved by
      // CommonBottomBarBinding.
      CommonBottomBarBinding binding_sbgScaleWeighSheetContainer = CommonBottomBarBinding.bind(sbgScaleWeighSheetContainer);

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

      id = R.id.scale_app_bar;
      AppBarLayout scaleAppBar = rootView.findViewById(id);
      if (scaleAppBar == null) {
        break missingId;
      }

      id = R.id.scale_main_content;
      NestedScrollView scaleMainContent = rootView.findViewById(id);
      if (scaleMainContent == null) {
        break missingId;
      }

      id = R.id.scale_nav_bottom;
      View scaleNavBottom = rootView.findViewById(id);
      if (scaleNavBottom == null) {
        break missingId;
      }
      SbgScaleBottomNavigationBinding binding_scaleNavBottom = SbgScaleBottomNavigationBinding.bind(scaleNavBottom);

      id = R.id.scale_progress_text;
      TextView scaleProgressText = rootView.findViewById(id);
      if (scaleProgressText == null) {
        break missingId;
      }

      id = R.id.scale_scanner_container;
      FragmentContainerView scaleScannerContainer = rootView.findViewById(id);
      if (scaleScannerContainer == null) {
        break missingId;
      }

      id = R.id.scale_toolbar;
      Toolbar scaleToolbar = rootView.findViewById(id);
      if (scaleToolbar == null) {
        break missingId;
      }

      id = R.id.topGuideline;
      Guideline topGuideline = rootView.findViewById(id);
      if (topGuideline == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a CoordinatorLayout; a different root passed to
      // bind fails here with ClassCastException, after every lookup has passed.
      return new ActivitySbgScanScaleBinding((CoordinatorLayout) rootView, sbgArrowBack,
          sbgScaleProgressBar, sbgScaleProgressScrim, binding_sbgScaleWeighSheetContainer,
          sbgToolbarContainer, sbgToolbarTitle, scaleAppBar, scaleMainContent, binding_scaleNavBottom,
          scaleProgressText, scaleScannerContainer, scaleToolbar, topGuideline);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so a missing
    // back arrow is reported with a name ending in id/sbg_arrow_back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
