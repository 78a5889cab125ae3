/*
 * Holds typed references to the eleven views of the pharmacy_confirmation layout, whose root is a
 * NonFocusingScrollView. Either inflate overload builds that layout and hands its root to bind.
 * bind looks up each view by id in a fixed order and builds an instance only when every view is
 * found; otherwise it throws with the resource name of the first id it could not find. Callers
 * read the public final fields directly, and getRoot returns the scroll view to place on screen.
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
import com.taltelin.mobile.components.NonFocusingScrollView;
import com.taltelin.mobile.feedbackfooter.FeedbackFooterLayout;

public final class PharmacyConfirmationBinding implements ViewBinding {
  /**
   * Kept private and returned only by getRoot, which narrows the ViewBinding return type to
   * NonFocusingScrollView.
   */
  @NonNull
  private final NonFocusingScrollView rootView;

  /**
   * Each public field is final and non-null because bind returns an instance only after every
   * lookup succeeds, so callers need no null checks.
   */
  @NonNull
  public final FeedbackFooterLayout footerConfirmationId;

  @NonNull
  public final TextView patientSubheadingId;

  @NonNull
  public final Button pharmacyConfirmationButton;

  @NonNull
  public final TextView pharmacyConfirmationSuccessTextId;

  @NonNull
  public final TextView pharmacyConfirmationText;

  @NonNull
  public final LinearLayout pharmacyConfirmationTextLayout;

  @NonNull
  public final LinearLayout pharmacyHoursParentId;

  @NonNull
  public final TextView pharmacyHoursTextId;

  @NonNull
  public final TextView pharmacyPromiseTimeLabel;

  @NonNull
  public final TextView promiseTimeId;

  @NonNull
  public final LinearLayout refillsFromListId;

  /**
   * Private, so bind is the only way to build an instance; the constructor does no checks of its
   * own and relies on bind's lookups.
   */
  private PharmacyConfirmationBinding(@NonNull NonFocusingScrollView rootView,
      @NonNull FeedbackFooterLayout footerConfirmationId, @NonNull TextView patientSubheadingId,
      @NonNull Button pharmacyConfirmationButton,
      @NonNull TextView pharmacyConfirmationSuccessTextId,
      @NonNull TextView pharmacyConfirmationText,
      @NonNull LinearLayout pharmacyConfirmationTextLayout,
      @NonNull LinearLayout pharmacyHoursParentId, @NonNull TextView pharmacyHoursTextId,
      @NonNull TextView pharmacyPromiseTimeLabel, @NonNull TextView promiseTimeId,
      @NonNull LinearLayout refillsFromListId) {
    this.rootView = rootView;
    this.footerConfirmationId = footerConfirmationId;
    this.patientSubheadingId = patientSubheadingId;
    this.pharmacyConfirmationButton = pharmacyConfirmationButton;
    this.pharmacyConfirmationSuccessTextId = pharmacyConfirmationSuccessTextId;
    this.pharmacyConfirmationText = pharmacyConfirmationText;
    this.pharmacyConfirmationTextLayout = pharmacyConfirmationTextLayout;
    this.pharmacyHoursParentId = pharmacyHoursParentId;
    this.pharmacyHoursTextId = pharmacyHoursTextId;
    this.pharmacyPromiseTimeLabel = pharmacyPromiseTimeLabel;
    this.promiseTimeId = promiseTimeId;
    this.refillsFromListId = refillsFromListId;
  }

  @Override
  @NonNull
  public NonFocusingScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is neither attached nor given layout params from a
   * parent; the caller must add it to a view tree.
   */
  @NonNull
  public static PharmacyConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PharmacyConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here even when attaching is requested, and the root is added by hand
    // afterwards. This way bind always receives the layout root itself, not the parent that an
    // attaching inflate would return. A given parent still supplies layout params. With
    // attachToParent true the parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.pharmacy_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PharmacyConfirmationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup so a break leaves it naming the view just found absent;
      // because the lookups run in this order, only the first absent view is reported even if
      // several are missing.
      id = R.id.footer_confirmation_id;
      FeedbackFooterLayout footerConfirmationId = rootView.findViewById(R.id.footer_confirmation_id);
      if (footerConfirmationId == null) {
        break missingId;
      }

      id = R.id.patient_subheading_id;
      TextView patientSubheadingId = rootView.findViewById(R.id.patient_subheading_id);
      if (patientSubheadingId == null) {
        break missingId;
      }

      id = R.id.pharmacyConfirmationButton;
      Button pharmacyConfirmationButton = rootView.findViewById(R.id.pharmacyConfirmationButton);
      if (pharmacyConfirmationButton == null) {
        break missingId;
      }

      id = R.id.pharmacyConfirmationSuccessTextId;
      TextView pharmacyConfirmationSuccessTextId = rootView.findViewById(R.id.pharmacyConfirmationSuccessTextId);
      if (pharmacyConfirmationSuccessTextId == null) {
        break missingId;
      }

      id = R.id.pharmacyConfirmationText;
      TextView pharmacyConfirmationText = rootView.findViewById(R.id.pharmacyConfirmationText);
      if (pharmacyConfirmationText == null) {
        break missingId;
      }

      id = R.id.pharmacyConfirmationTextLayout;
      LinearLayout pharmacyConfirmationTextLayout = rootView.findViewById(R.id.pharmacyConfirmationTextLayout);
      if (pharmacyConfirmationTextLayout == null) {
        break missingId;
      }

      id = R.id.pharmacyHoursParentId;
      LinearLayout pharmacyHoursParentId = rootView.findViewById(R.id.pharmacyHoursParentId);
      if (pharmacyHoursParentId == null) {
        break missingId;
      }

      id = R.id.pharmacyHoursTextId;
      TextView pharmacyHoursTextId = rootView.findViewById(R.id.pharmacyHoursTextId);
      if (pharmacyHoursTextId == null) {
        break missingId;
      }

      id = R.id.pharmacy_promise_time_label;
      TextView pharmacyPromiseTimeLabel = rootView.findViewById(R.id.pharmacy_promise_time_label);
      if (pharmacyPromiseTimeLabel == null) {
        break missingId;
      }

      id = R.id.promise_time_id;
      TextView promiseTimeId = rootView.findViewById(R.id.promise_time_id);
      if (promiseTimeId == null) {
        break missingId;
      }

      id = R.id.refillsFromListId;
      LinearLayout refillsFromListId = rootView.findViewById(R.id.refillsFromListId);
      if (refillsFromListId == null) {
        break missingId;
      }

      // rootView is cast, not looked up, so a root of another type throws ClassCastException here
      // instead of the missing-view error.
      return new PharmacyConfirmationBinding((NonFocusingScrollView) rootView, footerConfirmationId,
          patientSubheadingId, pharmacyConfirmationButton, pharmacyConfirmationSuccessTextId,
          pharmacyConfirmationText, pharmacyConfirmationTextLayout, pharmacyHoursParentId,
          pharmacyHoursTextId, pharmacyPromiseTimeLabel, promiseTimeId, refillsFromListId);
    }
    // getResourceName turns the integer id into a name of the form package:id/entry, for example
    // one ending in id/patient_subheading_id, so the message identifies the layout id.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException although nothing was dereferenced, so code that handles a
    // missing view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
