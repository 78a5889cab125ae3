/*
 * View-binding holder for the device-information block of the feedback screen: three label
 * TextViews and three value TextViews under a ConstraintLayout root. inflate builds the view tree
 * detached and optionally adds it to a parent. bind then finds the six text views by id and passes
 * them to the private constructor. A missing view makes bind throw a NullPointerException naming
 * its resource, so no partly filled binding is ever returned.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class AppCutomerFeedbackShareDeviceInformationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView feedbackShareInformationLabel1;

  @NonNull
  public final TextView feedbackShareInformationLabel2;

  @NonNull
  public final TextView feedbackShareInformationLabel3;

  @NonNull
  public final TextView feedbackShareInformationLine1Value;

  @NonNull
  public final TextView feedbackShareInformationLine2Value;

  @NonNull
  public final TextView feedbackShareInformationLine3Value;

  /**
   * Private, so instances come only from bind once all six views are found.
   */
  private AppCutomerFeedbackShareDeviceInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView feedbackShareInformationLabel1,
      @NonNull TextView feedbackShareInformationLabel2,
      @NonNull TextView feedbackShareInformationLabel3,
      @NonNull TextView feedbackShareInformationLine1Value,
      @NonNull TextView feedbackShareInformationLine2Value,
      @NonNull TextView feedbackShareInformationLine3Value) {
    this.rootView = rootView;
    this.feedbackShareInformationLabel1 = feedbackShareInformationLabel1;
    this.feedbackShareInformationLabel2 = feedbackShareInformationLabel2;
    this.feedbackShareInformationLabel3 = feedbackShareInformationLabel3;
    this.feedbackShareInformationLine1Value = feedbackShareInformationLine1Value;
    this.feedbackShareInformationLine2Value = feedbackShareInformationLine2Value;
    this.feedbackShareInformationLine3Value = feedbackShareInformationLine3Value;
  }

  /**
   * Returns the ConstraintLayout root that bind cast the inflated view to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppCutomerFeedbackShareDeviceInformationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the result is detached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppCutomerFeedbackShareDeviceInformationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root itself, which bind needs; addView then
    // attaches it if asked. parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.app_cutomer_feedback_share_device_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppCutomerFeedbackShareDeviceInformationBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Lookups run labels first, then values, each in order 1 to 3, and the first failure wins. If
    // both label 2 and value 1 are missing, id holds label 2's id at the break, so the message
    // names only that view.
    missingId: {
      id = R.id.feedback_share_information_label_1;
      TextView feedbackShareInformationLabel1 = rootView.findViewById(R.id.feedback_share_information_label_1);
      if (feedbackShareInformationLabel1 == null) {
        break missingId;
      }

      id = R.id.feedback_share_information_label_2;
      TextView feedbackShareInformationLabel2 = rootView.findViewById(R.id.feedback_share_information_label_2);
      if (feedbackShareInformationLabel2 == null) {
        break missingId;
      }

      id = R.id.feedback_share_information_label_3;
      TextView feedbackShareInformationLabel3 = rootView.findViewById(R.id.feedback_share_information_label_3);
      if (feedbackShareInformationLabel3 == null) {
        break missingId;
      }

      id = com.frysfood.mobile.R.id.feedback_share_information_line_1_value;
      TextView feedbackShareInformationLine1Value = rootView.findViewById(com.frysfood.mobile.R.id.feedback_share_information_line_1_value);
      if (feedbackShareInformationLine1Value == null) {
        break missingId;
      }

      id = com.frysfood.mobile.R.id.feedback_share_information_line_2_value;
      TextView feedbackShareInformationLine2Value = rootView.findViewById(com.frysfood.mobile.R.id.feedback_share_information_line_2_value);
      if (feedbackShareInformationLine2Value == null) {
        break missingId;
      }

      id = com.frysfood.mobile.R.id.feedback_share_information_line_3_value;
      TextView feedbackShareInformationLine3Value = rootView.findViewById(com.frysfood.mobile.R.id.feedback_share_information_line_3_value);
      if (feedbackShareInformationLine3Value == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the root must be a ConstraintLayout or this
      // cast throws ClassCastException.
      return new AppCutomerFeedbackShareDeviceInformationBinding((ConstraintLayout) rootView,
          feedbackShareInformationLabel1, feedbackShareInformationLabel2,
          feedbackShareInformationLabel3, feedbackShareInformationLine1Value,
          feedbackShareInformationLine2Value, feedbackShareInformationLine3Value);
    }
    // getResourceName turns the int id into its full package:type/name form, so the message names
    // the view and not just a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
