/*
 * Binds the check_in_landing_fragment layout: a ConstraintLayout root plus nine child views. These
 * cover a spot input and its character count, a submit button, order and pickup-spot texts, two
 * frames and a loading indicator. inflate creates the tree and hands it to bind, which resolves
 * all nine children by ID and passes them to the private constructor. No public field refers to
 * the root, so getRoot is the only way to reach it. A missing child makes bind throw rather than
 * return.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.design.components.KdsLoadingIndicatorCircular;
import com.taltelin.design.components.KdsStatefulButton;
import com.taltelin.design.components.input.KdsGenericInput;
import com.taltelin.mobile.R;

public final class CheckInLandingFragmentBinding implements ViewBinding {
  /**
   * Only the root; every public field below is found by ID lookup.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout checkInCompleteFrame;

  @NonNull
  public final TextView checkInCompleteInfo;

  @NonNull
  public final KdsLoadingIndicatorCircular checkInLoadingView;

  @NonNull
  public final TextView checkInOrderNumber;

  @NonNull
  public final TextView checkInPickupSpot;

  @NonNull
  public final KdsGenericInput checkInSpotInput;

  @NonNull
  public final TextView checkInSpotInputCharCount;

  @NonNull
  public final LinearLayout checkInSubmissionFrame;

  @NonNull
  public final KdsStatefulButton checkInSubmitButton;

  /**
   * Private, so instances come only from bind after every lookup has succeeded, which is why every
   * field can carry NonNull.
   */
  private CheckInLandingFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout checkInCompleteFrame, @NonNull TextView checkInCompleteInfo,
      @NonNull KdsLoadingIndicatorCircular checkInLoadingView,
      @NonNull TextView checkInOrderNumber, @NonNull TextView checkInPickupSpot,
      @NonNull KdsGenericInput checkInSpotInput, @NonNull TextView checkInSpotInputCharCount,
      @NonNull LinearLayout checkInSubmissionFrame,
      @NonNull KdsStatefulButton checkInSubmitButton) {
    this.rootView = rootView;
    this.checkInCompleteFrame = checkInCompleteFrame;
    this.checkInCompleteInfo = checkInCompleteInfo;
    this.checkInLoadingView = checkInLoadingView;
    this.checkInOrderNumber = checkInOrderNumber;
    this.checkInPickupSpot = checkInPickupSpot;
    this.checkInSpotInput = checkInSpotInput;
    this.checkInSpotInputCharCount = checkInSpotInputCharCount;
    this.checkInSubmissionFrame = checkInSubmissionFrame;
    this.checkInSubmitButton = checkInSubmitButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckInLandingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller adds the returned root where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckInLandingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because with true the inflater would return parent, and bind would
    // then cast the parent to ConstraintLayout. Attaching happens afterwards, only when requested.
    View root = inflater.inflate(R.layout.check_in_landing_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckInLandingFragmentBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup so the error path after the block knows which view was
    // absent.
    int id;
    missingId: {
      id = R.id.check_in_complete_frame;
      LinearLayout checkInCompleteFrame = rootView.findViewById(id);
      if (checkInCompleteFrame == null) {
        break missingId;
      }

      id = R.id.check_in_complete_info;
      TextView checkInCompleteInfo = rootView.findViewById(id);
      if (checkInCompleteInfo == null) {
        break missingId;
      }

      id = R.id.check_in_loading_view;
      KdsLoadingIndicatorCircular checkInLoadingView = rootView.findViewById(id);
      if (checkInLoadingView == null) {
        break missingId;
      }

      id = R.id.check_in_order_number;
      TextView checkInOrderNumber = rootView.findViewById(id);
      if (checkInOrderNumber == null) {
        break missingId;
      }

      id = R.id.check_in_pickup_spot;
      TextView checkInPickupSpot = rootView.findViewById(id);
      if (checkInPickupSpot == null) {
        break missingId;
      }

      id = R.id.check_in_spot_input;
      KdsGenericInput checkInSpotInput = rootView.findViewById(id);
      if (checkInSpotInput == null) {
        break missingId;
      }

      id = R.id.check_in_spot_input_char_count;
      TextView checkInSpotInputCharCount = rootView.findViewById(id);
      if (checkInSpotInputCharCount == null) {
        break missingId;
      }

      id = R.id.check_in_submission_frame;
      LinearLayout checkInSubmissionFrame = rootView.findViewById(id);
      if (checkInSubmissionFrame == null) {
        break missingId;
      }

      // Last lookup; control reaches the return below only when all nine have succeeded.
      id = R.id.check_in_submit_button;
      KdsStatefulButton checkInSubmitButton = rootView.findViewById(id);
      if (checkInSubmitButton == null) {
        break missingId;
      }

      return new CheckInLandingFragmentBinding((ConstraintLayout) rootView, checkInCompleteFrame,
          checkInCompleteInfo, checkInLoadingView, checkInOrderNumber, checkInPickupSpot,
          checkInSpotInput, checkInSpotInputCharCount, checkInSubmissionFrame, checkInSubmitButton);
    }
    // For example, if check_in_spot_input_char_count is absent, the first six lookups pass, the
    // seventh breaks out, and the message ends with that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
