/*
 * Binds the single FrameLayout of the activity_sbg_transfer_to_sco_confirmation layout, checking
 * it once in bind and throwing a NullPointerException with the id's resource name if it is absent.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class ActivitySbgTransferToScoConfirmationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout scoConfirmationContainer;

  /**
   * Private; bind is the only caller and passes a container already checked non-null.
   */
  private ActivitySbgTransferToScoConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout scoConfirmationContainer) {
    this.rootView = rootView;
    this.scoConfirmationContainer = scoConfirmationContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySbgTransferToScoConfirmationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySbgTransferToScoConfirmationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the ConstraintLayout root itself comes back for bind; when
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_sbg_transfer_to_sco_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySbgTransferToScoConfirmationBinding bind(@NonNull View rootView) {
    int id;
    // Even with one lookup, the labeled block keeps the failing id for the message after it.
    missingId: {
      id = R.id.sco_confirmation_container;
      FrameLayout scoConfirmationContainer = rootView.findViewById(id);
      if (scoConfirmationContainer == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new ActivitySbgTransferToScoConfirmationBinding((ConstraintLayout) rootView,
          scoConfirmationContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
