/*
 * Binds the notification-contacts layout, whose root is a NonFocusingScrollView, to typed fields
 * for its email, phone, switch, spinner and save-button views. Inflation and binding follow one
 * path. inflate builds the view tree, optionally adds it to a parent, and hands it to bind. bind
 * resolves six ids in order and either returns a fully populated instance or throws on the first
 * id it cannot find.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.taltelin.design.components.input.KdsSpinner;
import com.taltelin.mobile.R;
import com.taltelin.mobile.components.NonFocusingScrollView;

/**
 * com.taltelin.mobile implementation of {@link ViewBinding}
 * for the pharmacy_patient_profile_notification_contacts.xml layout.
 * <p>
 * This class holds references to views defined within that XML file.
 */
public final class PharmacyPatientProfileNotificationContactsBinding implements ViewBinding {
  @NonNull
  private final NonFocusingScrollView rootView;

  @NonNull
  public final EditText emailId;

  @NonNull
  public final SwitchCompat emailSwitchId;

  @NonNull
  public final EditText homeNumberId;

  @NonNull
  public final EditText mobileNumberId;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final KdsSpinner spinner;

  /**
   * Reached only from bind, after all six views are found, so no field is ever null.
   */
  private PharmacyPatientProfileNotificationContactsBinding(
      @NonNull NonFocusingScrollView rootView, @NonNull EditText emailId,
      @NonNull SwitchCompat emailSwitchId, @NonNull EditText homeNumberId,
      @NonNull EditText mobileNumberId, @NonNull Button saveButton, @NonNull KdsSpinner spinner) {
    this.rootView = rootView;
    this.emailId = emailId;
    this.emailSwitchId = emailSwitchId;
    this.homeNumberId = homeNumberId;
    this.mobileNumberId = mobileNumberId;
    this.saveButton = saveButton;
    this.spinner = spinner;
  }

  @Override
  @NonNull
  public NonFocusingScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PharmacyPatientProfileNotificationContactsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PharmacyPatientProfileNotificationContactsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument leaves attaching to the addView call below. The parent still shapes the
    // root's layout params. If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.pharmacy_patient_profile_notification_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PharmacyPatientProfileNotificationContactsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break from any null check jumps past the return to the throw. The id variable keeps the
    // last id tried, so the error names the view that was missing.
    missingId: {
      id = R.id.emailId;
      EditText emailId = rootView.findViewById(id);
      if (emailId == null) {
        break missingId;
      }

      id = R.id.emailSwitchId;
      SwitchCompat emailSwitchId = rootView.findViewById(id);
      if (emailSwitchId == null) {
        break missingId;
      }

      id = R.id.homeNumberId;
      EditText homeNumberId = rootView.findViewById(id);
      if (homeNumberId == null) {
        break missingId;
      }

      id = R.id.mobileNumberId;
      EditText mobileNumberId = rootView.findViewById(id);
      if (mobileNumberId == null) {
        break missingId;
      }

      id = R.id.saveButton;
      Button saveButton = rootView.findViewById(id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.spinner;
      // KdsSpinner comes from the design components package. The view found under R.id.spinner
      // must be of that type for the assignment to hold at runtime.
      KdsSpinner spinner = rootView.findViewById(id);
      if (spinner == null) {
        break missingId;
      }

      // The root must actually be a NonFocusingScrollView, or this cast throws ClassCastException
      // even after every child was found.
      return new PharmacyPatientProfileNotificationContactsBinding((NonFocusingScrollView) rootView,
          emailId, emailSwitchId, homeNumberId, mobileNumberId, saveButton, spinner);
    }
    // If saveButton is the first to come back null, id holds R.id.saveButton, and getResourceName
    // turns it into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
