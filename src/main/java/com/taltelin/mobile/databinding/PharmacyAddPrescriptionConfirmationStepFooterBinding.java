/*
 * Gives typed access to the seven child views of the add-prescription confirmation footer layout,
 * among them a FeedbackFooterLayout, a back-to-prescriptions button and several text views. Both
 * inflate overloads end in bind, which looks up the children by id in a fixed order. bind either
 * returns a fully populated binding or throws on the first id it cannot find. All fields are final
 * and set once in the private constructor, so a binding keeps pointing at the same views.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;
import com.taltelin.mobile.feedbackfooter.FeedbackFooterLayout;

/**
 * Binding class for add prescription confirmation step's footer view.
 */
public final class PharmacyAddPrescriptionConfirmationStepFooterBinding implements ViewBinding {
  /**
   * Returned by getRoot. Unlike the children, it is not found by id; it is simply the view passed
   * to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addRxFooterConfirmation;

  @NonNull
  public final TextView customerService;

  @NonNull
  public final TextView faqTopic;

  /**
   * findViewById is generic, so the cast to FeedbackFooterLayout happens at the assignment in
   * bind. A layout holding another view class under this id fails there with ClassCastException.
   */
  @NonNull
  public final FeedbackFooterLayout footerConfirmationId;

  @NonNull
  public final TextView leaveAppFeedback;

  @NonNull
  public final Button pharmacyAddPrescriptionBackToPrescriptionsButton;

  @NonNull
  public final LinearLayout pharmacyEnrollInAddPrescriptionLayoutId;

  private PharmacyAddPrescriptionConfirmationStepFooterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addRxFooterConfirmation, @NonNull TextView customerService,
      @NonNull TextView faqTopic, @NonNull FeedbackFooterLayout footerConfirmationId,
      @NonNull TextView leaveAppFeedback, @NonNull Button pharmacyAddPrescriptionBackToPrescriptionsButton,
      @NonNull LinearLayout pharmacyEnrollInAddPrescriptionLayoutId) {
    this.rootView = rootView;
    this.addRxFooterConfirmation = addRxFooterConfirmation;
    this.customerService = customerService;
    this.faqTopic = faqTopic;
    this.footerConfirmationId = footerConfirmationId;
    this.leaveAppFeedback = leaveAppFeedback;
    this.pharmacyAddPrescriptionBackToPrescriptionsButton = pharmacyAddPrescriptionBackToPrescriptionsButton;
    this.pharmacyEnrollInAddPrescriptionLayoutId = pharmacyEnrollInAddPrescriptionLayoutId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PharmacyAddPrescriptionConfirmationStepFooterBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience form for callers that attach the root themselves; the result has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PharmacyAddPrescriptionConfirmationStepFooterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached. Passing parent lets the inflater apply matching layout params, and
    // addView below attaches only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.pharmacy_add_prescription_confirmation_step_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PharmacyAddPrescriptionConfirmationStepFooterBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing id is reported.
    int id;
    missingId: {
      // findViewById checks the root and then its descendants, so this returns the first view
      // carrying the id in that search.
      id = R.id.add_rx_footer_confirmation;
      LinearLayout addRxFooterConfirmation = rootView.findViewById(id);
      if (addRxFooterConfirmation == null) {
        break missingId;
      }

      id = R.id.customer_service;
      TextView customerService = rootView.findViewById(id);
      if (customerService == null) {
        break missingId;
      }

      id = R.id.faq_topic;
      TextView faqTopic = rootView.findViewById(id);
      if (faqTopic == null) {
        break missingId;
      }

      id = R.id.footer_confirmation_id;
      FeedbackFooterLayout footerConfirmationId = rootView.findViewById(id);
      if (footerConfirmationId == null) {
        break missingId;
      }

      id = R.id.leave_app_feedback;
      TextView leaveAppFeedback = rootView.findViewById(id);
      if (leaveAppFeedback == null) {
        break missingId;
      }

      id = R.id.pharmacy_add_prescription_back_to_prescriptions_button;
      Button pharmacyAddPrescriptionBackToPrescriptionsButton = rootView.findViewById(id);
      if (pharmacyAddPrescriptionBackToPrescriptionsButton == null) {
        break missingId;
      }

      id = R.id.pharmacy_enroll_in_add_prescription_layout_id;
      LinearLayout pharmacyEnrollInAddPrescriptionLayoutId = rootView.findViewById(id);
      if (pharmacyEnrollInAddPrescriptionLayoutId == null) {
        break missingId;
      }

      // The root is cast only here, after every child is found, so a missing child is reported
      // before a wrong root type would be.
      return new PharmacyAddPrescriptionConfirmationStepFooterBinding((LinearLayout) rootView,
          addRxFooterConfirmation, customerService, faqTopic, footerConfirmationId,
          leaveAppFeedback, pharmacyAddPrescriptionBackToPrescriptionsButton,
          pharmacyEnrollInAddPrescriptionLayoutId);
    }
    // id holds the last id tried, and getResourceName expands it to package:type/entry form. For
    // example, a missing leave_app_feedback yields a message ending in id/leave_app_feedback.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
