/*
 * Binds the support log layout, a LinearLayout holding a send-email button and a text input for a
 * support ticket number. inflate builds the view tree and passes it to bind. bind finds both views
 * by id in order and either returns a binding with both set or throws a NullPointerException
 * naming the first id that was missing.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.taltelin.mobile.R;

public final class SupportLogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSendEmail;

  @NonNull
  public final TextInputEditText supportTicketNumber;

  /**
   * Private so that instances only come from bind, after both children have been found.
   */
  private SupportLogBinding(@NonNull LinearLayout rootView, @NonNull Button btnSendEmail,
      @NonNull TextInputEditText supportTicketNumber) {
    this.rootView = rootView;
    this.btnSendEmail = btnSendEmail;
    this.supportTicketNumber = supportTicketNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SupportLogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SupportLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done below when requested, and then the
    // parent must be non-null.
    View root = inflater.inflate(R.layout.support_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SupportLogBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    // The button is looked up first, so if both views are absent the error names btnSendEmail.
    missingId: {
      id = R.id.btnSendEmail;
      Button btnSendEmail = rootView.findViewById(id);
      if (btnSendEmail == null) {
        break missingId;
      }

      id = R.id.support_ticket_number;
      TextInputEditText supportTicketNumber = rootView.findViewById(id);
      if (supportTicketNumber == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException.
      return new SupportLogBinding((LinearLayout) rootView, btnSendEmail, supportTicketNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
