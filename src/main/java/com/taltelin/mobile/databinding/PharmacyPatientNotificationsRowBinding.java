/*
 * Binds the pharmacy_patient_notifications_row layout, whose LinearLayout root holds TextViews for
 * a shipped message, prescription text and patient name, an ImageView, and a patient-name header
 * LinearLayout. inflate creates the tree from the layout resource and calls bind. bind finds the
 * five views by id in a fixed order and constructs the binding only when every one was found.
 * After that, getRoot and the fields are non-null for the binding's lifetime.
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

/**
 * The constructor is private and the fields are final. Each binding is therefore tied to the
 * single view tree handed to bind.
 */
public final class PharmacyPatientNotificationsRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView patientNotificationPrescriptionShippedId;

  @NonNull
  public final TextView patientNotificationPrescriptionTextId;

  @NonNull
  public final ImageView pharmacyNotificationImageId;

  @NonNull
  public final LinearLayout pharmacyNotificationPatientNameHeaderId;

  @NonNull
  public final TextView pharmacyNotificationPatientNameId;

  private PharmacyPatientNotificationsRowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView patientNotificationPrescriptionShippedId,
      @NonNull TextView patientNotificationPrescriptionTextId,
      @NonNull ImageView pharmacyNotificationImageId,
      @NonNull LinearLayout pharmacyNotificationPatientNameHeaderId,
      @NonNull TextView pharmacyNotificationPatientNameId) {
    this.rootView = rootView;
    this.patientNotificationPrescriptionShippedId = patientNotificationPrescriptionShippedId;
    this.patientNotificationPrescriptionTextId = patientNotificationPrescriptionTextId;
    this.pharmacyNotificationImageId = pharmacyNotificationImageId;
    this.pharmacyNotificationPatientNameHeaderId = pharmacyNotificationPatientNameHeaderId;
    this.pharmacyNotificationPatientNameId = pharmacyNotificationPatientNameId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PharmacyPatientNotificationsRowBinding inflate(@NonNull LayoutInflater inflater) {
    // The row comes back detached, so the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PharmacyPatientNotificationsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment off and then calling addView lets a non-null parent supply layout
    // parameters. A null parent together with attachToParent true throws in addView.
    View root = inflater.inflate(R.layout.pharmacy_patient_notifications_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PharmacyPatientNotificationsRowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The shipped TextView is checked first, so it is the one reported when several ids are
      // absent.
      id = R.id.patientNotificationPrescriptionShippedId;
      TextView patientNotificationPrescriptionShippedId = rootView.findViewById(id);
      if (patientNotificationPrescriptionShippedId == null) {
        break missingId;
      }

      id = R.id.patientNotificationPrescriptionTextId;
      TextView patientNotificationPrescriptionTextId = rootView.findViewById(id);
      if (patientNotificationPrescriptionTextId == null) {
        break missingId;
      }

      id = R.id.pharmacyNotificationImageId;
      // If the view with this id is not an ImageView, the assignment throws ClassCastException
      // before the null check runs.
      ImageView pharmacyNotificationImageId = rootView.findViewById(id);
      if (pharmacyNotificationImageId == null) {
        break missingId;
      }

      id = R.id.pharmacyNotificationPatientNameHeaderId;
      LinearLayout pharmacyNotificationPatientNameHeaderId = rootView.findViewById(id);
      if (pharmacyNotificationPatientNameHeaderId == null) {
        break missingId;
      }

      id = R.id.pharmacyNotificationPatientNameId;
      TextView pharmacyNotificationPatientNameId = rootView.findViewById(id);
      if (pharmacyNotificationPatientNameId == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root and throws ClassCastException otherwise.
      return new PharmacyPatientNotificationsRowBinding((LinearLayout) rootView,
          patientNotificationPrescriptionShippedId, patientNotificationPrescriptionTextId,
          pharmacyNotificationImageId, pharmacyNotificationPatientNameHeaderId,
          pharmacyNotificationPatientNameId);
    }
    // A missing patient-name TextView, for example, produces a message ending in a name of the
    // form package:id/pharmacyNotificationPatientNameId.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
