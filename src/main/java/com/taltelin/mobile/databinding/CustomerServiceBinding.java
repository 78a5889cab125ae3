/*
 * Collects typed references to the customer_service form layout, whose root is a
 * NonFocusingScrollView. The form has name, email, phone, card-number and comment inputs, a reason
 * spinner, and a device-info checkbox with its explanation text. It also has a store header, a
 * store selector button, and call and submit buttons. inflate builds the tree and hands it to
 * bind. bind looks up all thirteen child views by ID in a fixed order and stops at the first that
 * is absent, throwing with its resource name. Otherwise it passes them, with the root, to the
 * private constructor.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.design.components.input.KdsEmailInput;
import com.taltelin.design.components.input.KdsGenericInput;
import com.taltelin.design.components.input.KdsNameInput;
import com.taltelin.design.components.input.KdsPhoneInput;
import com.taltelin.design.components.input.KdsSpinner;
import com.taltelin.design.components.input.KdsTextAreaInput;
import com.taltelin.mobile.R;
import com.taltelin.mobile.components.NonFocusingScrollView;

public final class CustomerServiceBinding implements ViewBinding {
  /**
   * The same object as customerServiceRootView; bind casts the root once for each.
   */
  @NonNull
  private final NonFocusingScrollView rootView;

  @NonNull
  public final Button customerServiceCallButton;

  @NonNull
  public final KdsGenericInput customerServiceCardNumberField;

  @NonNull
  public final KdsTextAreaInput customerServiceCommentField;

  @NonNull
  public final KdsEmailInput customerServiceEmailField;

  @NonNull
  public final KdsNameInput customerServiceFirstNameField;

  @NonNull
  public final KdsNameInput customerServiceLastNameField;

  @NonNull
  public final KdsPhoneInput customerServicePhoneField;

  @NonNull
  public final KdsSpinner customerServiceReasonSpinner;

  /**
   * Not looked up by ID: it is the root itself, so it can never be the cause of a missing-view
   * error.
   */
  @NonNull
  public final NonFocusingScrollView customerServiceRootView;

  @NonNull
  public final TextView customerServiceShareDeviceInfoExplanationId;

  /**
   * Holds the CheckBox widget itself, as customerServiceShareDeviceInfoExplanationId holds a
   * TextView, despite both names ending in Id.
   */
  @NonNull
  public final CheckBox customerServiceShareDeviceInfoId;

  @NonNull
  public final Button customerServiceStoreIdSelector;

  @NonNull
  public final Button customerServiceSubmit;

  @NonNull
  public final TextView storeInformationHeader;

  /**
   * Receives the root twice, as rootView and customerServiceRootView, because bind passes the same
   * cast object for both.
   */
  private CustomerServiceBinding(@NonNull NonFocusingScrollView rootView,
      @NonNull Button customerServiceCallButton,
      @NonNull KdsGenericInput customerServiceCardNumberField,
      @NonNull KdsTextAreaInput customerServiceCommentField,
      @NonNull KdsEmailInput customerServiceEmailField,
      @NonNull KdsNameInput customerServiceFirstNameField,
      @NonNull KdsNameInput customerServiceLastNameField,
      @NonNull KdsPhoneInput customerServicePhoneField,
      @NonNull KdsSpinner customerServiceReasonSpinner,
      @NonNull NonFocusingScrollView customerServiceRootView,
      @NonNull TextView customerServiceShareDeviceInfoExplanationId,
      @NonNull CheckBox customerServiceShareDeviceInfoId,
      @NonNull Button customerServiceStoreIdSelector, @NonNull Button customerServiceSubmit,
      @NonNull TextView storeInformationHeader) {
    this.rootView = rootView;
    this.customerServiceCallButton = customerServiceCallButton;
    this.customerServiceCardNumberField = customerServiceCardNumberField;
    this.customerServiceCommentField = customerServiceCommentField;
    this.customerServiceEmailField = customerServiceEmailField;
    this.customerServiceFirstNameField = customerServiceFirstNameField;
    this.customerServiceLastNameField = customerServiceLastNameField;
    this.customerServicePhoneField = customerServicePhoneField;
    this.customerServiceReasonSpinner = customerServiceReasonSpinner;
    this.customerServiceRootView = customerServiceRootView;
    this.customerServiceShareDeviceInfoExplanationId = customerServiceShareDeviceInfoExplanationId;
    this.customerServiceShareDeviceInfoId = customerServiceShareDeviceInfoId;
    this.customerServiceStoreIdSelector = customerServiceStoreIdSelector;
    this.customerServiceSubmit = customerServiceSubmit;
    this.storeInformationHeader = storeInformationHeader;
  }

  @Override
  @NonNull
  public NonFocusingScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller decides where the returned root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false because the inflater would otherwise return parent, and bind
    // would then cast the parent to NonFocusingScrollView. parent still supplies layout params for
    // the new root.
    View root = inflater.inflate(R.layout.customer_service, parent, false);
    if (attachToParent) {
      // Needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomerServiceBinding bind(@NonNull View rootView) {
    // Updated before every lookup; when a check breaks out of the labeled block, it still holds
    // the ID that was not found.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are absent only the first is reported.
      id = R.id.customer_service_call_button;
      // findViewById's generic result is cast to the declared type on assignment, so a view of
      // another class under this ID fails with ClassCastException rather than a missing-view
      // error.
      Button customerServiceCallButton = rootView.findViewById(id);
      if (customerServiceCallButton == null) {
        break missingId;
      }

      id = R.id.customer_service_card_number_field;
      KdsGenericInput customerServiceCardNumberField = rootView.findViewById(id);
      if (customerServiceCardNumberField == null) {
        break missingId;
      }

      id = R.id.customer_service_comment_field;
      KdsTextAreaInput customerServiceCommentField = rootView.findViewById(id);
      if (customerServiceCommentField == null) {
        break missingId;
      }

      id = R.id.customer_service_email_field;
      KdsEmailInput customerServiceEmailField = rootView.findViewById(id);
      if (customerServiceEmailField == null) {
        break missingId;
      }

      id = R.id.customer_service_first_name_field;
      KdsNameInput customerServiceFirstNameField = rootView.findViewById(id);
      if (customerServiceFirstNameField == null) {
        break missingId;
      }

      id = R.id.customer_service_last_name_field;
      KdsNameInput customerServiceLastNameField = rootView.findViewById(id);
      if (customerServiceLastNameField == null) {
        break missingId;
      }

      id = R.id.customer_service_phone_field;
      KdsPhoneInput customerServicePhoneField = rootView.findViewById(id);
      if (customerServicePhoneField == null) {
        break missingId;
      }

      id = R.id.customer_service_reason_spinner;
      KdsSpinner customerServiceReasonSpinner = rootView.findViewById(id);
      if (customerServiceReasonSpinner == null) {
        break missingId;
      }

      // The root is cast rather than searched; a root of another type fails here with
      // ClassCastException before the remaining lookups run.
      NonFocusingScrollView customerServiceRootView = (NonFocusingScrollView) rootView;

      id = R.id.customer_service_share_device_info_explanation_id;
      TextView customerServiceShareDeviceInfoExplanationId = rootView.findViewById(id);
      if (customerServiceShareDeviceInfoExplanationId == null) {
        break missingId;
      }

      id = R.id.customer_service_share_device_info_id;
      CheckBox customerServiceShareDeviceInfoId = rootView.findViewById(id);
      if (customerServiceShareDeviceInfoId == null) {
        break missingId;
      }

      id = R.id.customer_service_store_id_selector;
      Button customerServiceStoreIdSelector = rootView.findViewById(id);
      if (customerServiceStoreIdSelector == null) {
        break missingId;
      }

      id = R.id.customer_service_submit;
      Button customerServiceSubmit = rootView.findViewById(id);
      if (customerServiceSubmit == null) {
        break missingId;
      }

      // Final lookup; the constructor below runs only when all thirteen lookups have returned
      // non-null.
      id = R.id.store_information_header;
      TextView storeInformationHeader = rootView.findViewById(id);
      if (storeInformationHeader == null) {
        break missingId;
      }

      return new CustomerServiceBinding((NonFocusingScrollView) rootView,
          customerServiceCallButton, customerServiceCardNumberField, customerServiceCommentField,
          customerServiceEmailField, customerServiceFirstNameField, customerServiceLastNameField,
          customerServicePhoneField, customerServiceReasonSpinner, customerServiceRootView,
          customerServiceShareDeviceInfoExplanationId, customerServiceShareDeviceInfoId,
          customerServiceStoreIdSelector, customerServiceSubmit, storeInformationHeader);
    }
    // Example: if customer_service_email_field is absent, the first three lookups succeed, id
    // holds the email field's ID at the break, and the message ends with its
    // package:id/customer_service_email_field name.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means no binding ever holds a null field, so code using the fields needs no
    // null checks of its own.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
