/*
 * Binds the store_locator_bottom_sheet layout: a CoordinatorLayout root with a LinearLayout sheet,
 * a chevron image and a FrameLayout content area. inflate builds the tree and hands its root to
 * bind. bind finds the three children in order and returns a binding holding them, or throws an
 * exception naming the first missing ID. The binding only holds references; it sets up no sheet
 * behaviour or content.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class StoreLocatorBottomSheetBinding implements ViewBinding {
  /**
   * Returned by getRoot as a CoordinatorLayout, matching the cast in bind.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final ImageView bottomSheetChevron;

  /**
   * Kept as a plain FrameLayout reference; this class puts nothing into it.
   */
  @NonNull
  public final FrameLayout bottomSheetContent;

  private StoreLocatorBottomSheetBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout bottomSheet, @NonNull ImageView bottomSheetChevron,
      @NonNull FrameLayout bottomSheetContent) {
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
  public static StoreLocatorBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreLocatorBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; the inflated root is attached by hand so that
    // it, not parent, reaches bind. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.store_locator_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreLocatorBottomSheetBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // All three child IDs come from com.frysfood.mobile.R, while the layout itself comes from
      // com.taltelin.mobile.R.
      id = com.frysfood.mobile.R.id.bottom_sheet;
      LinearLayout bottomSheet = rootView.findViewById(id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = com.frysfood.mobile.R.id.bottom_sheet_chevron;
      ImageView bottomSheetChevron = rootView.findViewById(id);
      if (bottomSheetChevron == null) {
        break missingId;
      }

      id = com.frysfood.mobile.R.id.bottom_sheet_content;
      FrameLayout bottomSheetContent = rootView.findViewById(id);
      if (bottomSheetContent == null) {
        break missingId;
      }

      // The cast requires a CoordinatorLayout root; any other root type throws ClassCastException.
      return new StoreLocatorBottomSheetBinding((CoordinatorLayout) rootView, bottomSheet,
          bottomSheetChevron, bottomSheetContent);
    }
    // Example: with bottom_sheet and bottom_sheet_chevron present but bottom_sheet_content
    // missing, id holds the content constant, so that resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
