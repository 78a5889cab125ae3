/*
 * Binds the product bottom bar layout, whose root is a BottomBar and whose only looked-up child is
 * a FrameLayout container. inflate creates the tree and calls bind. With a single lookup, bind
 * checks the result directly instead of carrying an id through a labeled block, and throws a
 * NullPointerException with the usual missing-view text when it is absent.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;
import com.taltelin.mobile.ui.navigation.bottom.BottomBar;

public final class SbgProductBottomBarBinding implements ViewBinding {
  @NonNull
  private final BottomBar rootView;

  @NonNull
  public final FrameLayout sbgModalityBottomSheetContainer;

  private SbgProductBottomBarBinding(@NonNull BottomBar rootView,
      @NonNull FrameLayout sbgModalityBottomSheetContainer) {
    this.rootView = rootView;
    this.sbgModalityBottomSheetContainer = sbgModalityBottomSheetContainer;
  }

  @Override
  @NonNull
  public BottomBar getRoot() {
    return rootView;
  }

  @NonNull
  public static SbgProductBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SbgProductBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done separately so that bind receives
    // the BottomBar root, and attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.sbg_product_bottom_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SbgProductBottomBarBinding bind(@NonNull View rootView) {
    FrameLayout sbgModalityBottomSheetContainer =
        rootView.findViewById(R.id.sbg_modality_bottom_sheet_container);
    if (sbgModalityBottomSheetContainer == null) {
      // The same constant id is resolved again here, since no running id variable exists in this
      // method.
      String missingId =
          rootView.getResources().getResourceName(R.id.sbg_modality_bottom_sheet_container);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a BottomBar. Any other type fails here with ClassCastException, after the
    // child check has already passed.
    return new SbgProductBottomBarBinding((BottomBar) rootView,
        sbgModalityBottomSheetContainer);
  }
}
