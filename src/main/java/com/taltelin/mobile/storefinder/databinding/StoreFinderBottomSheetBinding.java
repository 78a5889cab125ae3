/*
 * Binds the store_finder_bottom_sheet layout: a CoordinatorLayout root whose descendants are a
 * LinearLayout sheet, an ImageView chevron and a FragmentContainerView for the sheet's content.
 * inflate creates the tree and delegates to bind, which checks the three children in that order.
 * bind throws NullPointerException naming the first absent child. Otherwise it returns a holder
 * with all three as final fields and the root available via getRoot.
 */
package com.taltelin.mobile.storefinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.storefinder.R;

public final class StoreFinderBottomSheetBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final ImageView bottomSheetChevron;

  @NonNull
  public final FragmentContainerView bottomSheetContent;

  private StoreFinderBottomSheetBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout bottomSheet, @NonNull ImageView bottomSheetChevron,
      @NonNull FragmentContainerView bottomSheetContent) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.bottomSheetChevron = bottomSheetChevron;
    this.bottomSheetContent = bottomSheetContent;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreFinderBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root, since it passes no parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreFinderBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens below rather than in the inflater, so a true flag with a null parent
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.store_finder_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreFinderBottomSheetBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.bottom_sheet;
      // The first null ends the block, so a layout missing both the sheet and the chevron reports
      // only bottom_sheet.
      LinearLayout bottomSheet = rootView.findViewById(id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_chevron;
      ImageView bottomSheetChevron = rootView.findViewById(id);
      if (bottomSheetChevron == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_content;
      FragmentContainerView bottomSheetContent = rootView.findViewById(id);
      if (bottomSheetContent == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's top view is not a
      // CoordinatorLayout.
      return new StoreFinderBottomSheetBinding((CoordinatorLayout) rootView, bottomSheet,
          bottomSheetChevron, bottomSheetContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
