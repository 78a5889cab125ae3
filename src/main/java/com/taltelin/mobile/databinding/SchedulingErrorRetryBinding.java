/*
 * Binds the scheduling error-and-retry layout, whose root is a LinearLayout, to its logo, message
 * text and try-again text. The root is also exposed as feesErrorView. Inflating goes through bind.
 * bind checks the three children in order and throws with the first missing id, so a built
 * instance never holds a null reference.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class SchedulingErrorRetryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView. The layout's root serves as this view, so it has no
   * separate lookup.
   */
  @NonNull
  public final LinearLayout feesErrorView;

  @NonNull
  public final ImageView schedulingErrorErrorLogo;

  @NonNull
  public final TextView schedulingErrorErrorMessageBody;

  @NonNull
  public final TextView schedulingErrorTryAgain;

  private SchedulingErrorRetryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout feesErrorView, @NonNull ImageView schedulingErrorErrorLogo,
      @NonNull TextView schedulingErrorErrorMessageBody,
      @NonNull TextView schedulingErrorTryAgain) {
    this.rootView = rootView;
    this.feesErrorView = feesErrorView;
    this.schedulingErrorErrorLogo = schedulingErrorErrorLogo;
    this.schedulingErrorErrorMessageBody = schedulingErrorErrorMessageBody;
    this.schedulingErrorTryAgain = schedulingErrorTryAgain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SchedulingErrorRetryBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form with no parent. The root gets no layout parameters from a parent and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SchedulingErrorRetryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. Attaching is left to the flag check below, so
    // the view is never added twice.
    View root = inflater.inflate(R.layout.scheduling_error_retry, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SchedulingErrorRetryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Taken from the root by cast rather than by findViewById. It can't be missing, but a root
      // that isn't a LinearLayout throws ClassCastException here, before any child lookup.
      LinearLayout feesErrorView = (LinearLayout) rootView;

      // Children are checked logo first, then message, then try-again. Only the first absent one
      // is reported.
      id = R.id.scheduling_error_error_logo;
      ImageView schedulingErrorErrorLogo = rootView.findViewById(id);
      if (schedulingErrorErrorLogo == null) {
        break missingId;
      }

      id = com.frysfood.mobile.R.id.scheduling_error_error_message_body;
      TextView schedulingErrorErrorMessageBody = rootView.findViewById(id);
      if (schedulingErrorErrorMessageBody == null) {
        break missingId;
      }

      id = com.frysfood.mobile.R.id.scheduling_error_try_again;
      TextView schedulingErrorTryAgain = rootView.findViewById(id);
      if (schedulingErrorTryAgain == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as feesErrorView, so getRoot() and
      // feesErrorView return the same view.
      return new SchedulingErrorRetryBinding((LinearLayout) rootView, feesErrorView,
          schedulingErrorErrorLogo, schedulingErrorErrorMessageBody, schedulingErrorTryAgain);
    }
    // Reached only through a break. At that point id holds the id of the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
