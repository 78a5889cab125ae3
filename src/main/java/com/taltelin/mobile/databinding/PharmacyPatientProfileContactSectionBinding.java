/*
 * Inflates or wraps the contact-section layout and holds typed references to its nine child views
 * under a LinearLayout root. Both inflate overloads end in bind, which looks up each view by id in
 * a fixed order and builds the instance only when all of them are found. The first missing view
 * ends the lookup and is reported by its resource name. An instance is never half-filled, so
 * callers can use every public field without null checks.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

/**
 * com.taltelin.mobile implementation of {@link ViewBinding}
 * for the pharmacy_patient_profile_contact_section.xml layout.
 * <p>
 * This class holds references to views defined within that XML file.
 */
public final class PharmacyPatientProfileContactSectionBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the same LinearLayout that bind
   * received.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton contactNoneId;

  @NonNull
  public final RadioGroup contactNotificationsId;

  @NonNull
  public final CheckBox contactViaEmailAddressId;

  @NonNull
  public final RadioButton contactViaHomePhoneVoiceId;

  @NonNull
  public final RadioButton contactViaMobileTextId;

  @NonNull
  public final RadioButton contactViaMobileVoiceId;

  @NonNull
  public final EditText email;

  @NonNull
  public final EditText homePhoneId;

  @NonNull
  public final EditText mobilePhone;

  /**
   * Private, so bind is the only way to build an instance, and bind calls this only after all nine
   * lookups returned non-null views.
   */
  private PharmacyPatientProfileContactSectionBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton contactNoneId, @NonNull RadioGroup contactNotificationsId,
      @NonNull CheckBox contactViaEmailAddressId,
      @NonNull RadioButton contactViaHomePhoneVoiceId,
      @NonNull RadioButton contactViaMobileTextId, @NonNull RadioButton contactViaMobileVoiceId,
      @NonNull EditText email, @NonNull EditText homePhoneId, @NonNull EditText mobilePhone) {
    this.rootView = rootView;
    this.contactNoneId = contactNoneId;
    this.contactNotificationsId = contactNotificationsId;
    this.contactViaEmailAddressId = contactViaEmailAddressId;
    this.contactViaHomePhoneVoiceId = contactViaHomePhoneVoiceId;
    this.contactViaMobileTextId = contactViaMobileTextId;
    this.contactViaMobileVoiceId = contactViaMobileVoiceId;
    this.email = email;
    this.homePhoneId = homePhoneId;
    this.mobilePhone = mobilePhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PharmacyPatientProfileContactSectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without layout params from any container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PharmacyPatientProfileContactSectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout params here.
    // Attaching is done separately through addView below.
    View root = inflater.inflate(R.layout.pharmacy_patient_profile_contact_section, parent, false);
    // Passing true with a null parent reaches addView on null, so callers that attach must pass a
    // real ViewGroup.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PharmacyPatientProfileContactSectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return below. Control then
    // falls through to the error path with id still holding the lookup that failed.
    missingId: {
      id = R.id.contactNoneId;
      RadioButton contactNoneId = rootView.findViewById(id);
      if (contactNoneId == null) {
        break missingId;
      }

      id = R.id.contactNotificationsId;
      RadioGroup contactNotificationsId = rootView.findViewById(id);
      if (contactNotificationsId == null) {
        break missingId;
      }

      id = R.id.contactViaEmailAddressId;
      CheckBox contactViaEmailAddressId = rootView.findViewById(id);
      if (contactViaEmailAddressId == null) {
        break missingId;
      }

      id = R.id.contactViaHomePhoneVoiceId;
      RadioButton contactViaHomePhoneVoiceId = rootView.findViewById(id);
      if (contactViaHomePhoneVoiceId == null) {
        break missingId;
      }

      id = R.id.contactViaMobileTextId;
      RadioButton contactViaMobileTextId = rootView.findViewById(id);
      if (contactViaMobileTextId == null) {
        break missingId;
      }

      id = R.id.contactViaMobileVoiceId;
      RadioButton contactViaMobileVoiceId = rootView.findViewById(id);
      if (contactViaMobileVoiceId == null) {
        break missingId;
      }

      id = R.id.email;
      EditText email = rootView.findViewById(id);
      if (email == null) {
        break missingId;
      }

      id = R.id.homePhoneId;
      EditText homePhoneId = rootView.findViewById(id);
      if (homePhoneId == null) {
        break missingId;
      }

      id = R.id.mobilePhone;
      EditText mobilePhone = rootView.findViewById(id);
      if (mobilePhone == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout. A root of any other type throws
      // ClassCastException here, after all the lookups have succeeded.
      return new PharmacyPatientProfileContactSectionBinding((LinearLayout) rootView,
          contactNoneId, contactNotificationsId, contactViaEmailAddressId,
          contactViaHomePhoneVoiceId, contactViaMobileTextId, contactViaMobileVoiceId, email,
          homePhoneId, mobilePhone);
    }
    // Suppose the first five lookups succeed and contactViaMobileVoiceId returns null. Then id
    // equals R.id.contactViaMobileVoiceId, and the message ends with that id's full
    // package:type/entry name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
