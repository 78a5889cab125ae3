/*
 * Wraps the pharmacy_add_prescription_not_signed_in_patient_details layout and exposes its views
 * as typed, non-null fields: the patient's name, birth date, address, city, state or province,
 * zipcode, phone and email inputs, together with their labels and error layouts. Callers obtain an
 * instance through one of the inflate overloads, which build the view tree and then pass its root
 * to bind. bind looks up each view by id in a fixed order and passes them all to the private
 * constructor. If any id is absent, bind instead throws with the resource name of the first id
 * that could not be found.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;
import com.taltelin.mobile.components.MultiLineEditTextWithErrorSign;

/**
 * Holds no state beyond the view references captured at bind time, so it stays valid exactly as
 * long as the inflated views it points to.
 */
public final class PharmacyAddPrescriptionNotSignedInPatientDetailsBinding implements ViewBinding {
  /**
   * The inflated top-level LinearLayout that getRoot returns. It is the same object as
   * pharmacyAddPrescriptionPatientInfoLayoutId, because bind assigns that field from the root
   * rather than looking it up.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView pharmacyAddPrescriptionEmailId;

  /**
   * Not found by id: bind stores the root view itself here. Changing this view's visibility or
   * children therefore acts on the whole inflated layout.
   */
  @NonNull
  public final LinearLayout pharmacyAddPrescriptionPatientInfoLayoutId;

  /**
   * Typed as plain View, so only View-level properties such as visibility are available without a
   * cast.
   */
  @NonNull
  public final View pharmacyAddPrescriptionStateOrProvinceDividerId;

  @NonNull
  public final LinearLayout pharmacyCityErrorLayout;

  @NonNull
  public final LinearLayout pharmacyDateOfBirthErrorLayout;

  @NonNull
  public final EditText pharmacyEditTextAddPrescriptionAddressLine1;

  /**
   * The only input typed as a project component. findViewById casts implicitly at the assignment
   * in bind, so the layout must declare this class at this id or bind throws ClassCastException
   * rather than reporting a missing view.
   */
  @NonNull
  public final MultiLineEditTextWithErrorSign pharmacyEditTextAddPrescriptionAddressLine2;

  @NonNull
  public final EditText pharmacyEditTextAddPrescriptionBirthDateId;

  @NonNull
  public final EditText pharmacyEditTextAddPrescriptionCity;

  @NonNull
  public final EditText pharmacyEditTextAddPrescriptionEmailId;

  @NonNull
  public final EditText pharmacyEditTextAddPrescriptionFirstName;

  @NonNull
  public final EditText pharmacyEditTextAddPrescriptionHomeNumber;

  @NonNull
  public final EditText pharmacyEditTextAddPrescriptionLastName;

  @NonNull
  public final EditText pharmacyEditTextAddPrescriptionMobileNumber;

  @NonNull
  public final EditText pharmacyEditTextAddPrescriptionZipcode;

  @NonNull
  public final LinearLayout pharmacyFirstNameErrorLayout;

  @NonNull
  public final LinearLayout pharmacyLastNameErrorLayout;

  @NonNull
  public final LinearLayout pharmacyPhoneNumberErrorLayout;

  /**
   * State or province is chosen from a Spinner, not typed into an EditText, so any code reading
   * this field must use the spinner's selection API rather than getText.
   */
  @NonNull
  public final Spinner pharmacySpinnerAddPrescriptionStateOrProvinceId;

  @NonNull
  public final LinearLayout pharmacyStateErrorLayout;

  @NonNull
  public final TextView pharmacyTextViewAddPrescriptionAddress;

  @NonNull
  public final TextView pharmacyTextViewAddPrescriptionHomeNumber;

  @NonNull
  public final TextView pharmacyTextViewAddPrescriptionLastName;

  @NonNull
  public final TextView pharmacyTextViewAddPrescriptionMobileNumber;

  @NonNull
  public final TextView pharmacyTextViewAddPrescriptionName;

  private PharmacyAddPrescriptionNotSignedInPatientDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView pharmacyAddPrescriptionEmailId,
      @NonNull LinearLayout pharmacyAddPrescriptionPatientInfoLayoutId,
      @NonNull View pharmacyAddPrescriptionStateOrProvinceDividerId,
      @NonNull LinearLayout pharmacyCityErrorLayout,
      @NonNull LinearLayout pharmacyDateOfBirthErrorLayout,
      @NonNull EditText pharmacyEditTextAddPrescriptionAddressLine1,
      @NonNull MultiLineEditTextWithErrorSign pharmacyEditTextAddPrescriptionAddressLine2,
      @NonNull EditText pharmacyEditTextAddPrescriptionBirthDateId,
      @NonNull EditText pharmacyEditTextAddPrescriptionCity,
      @NonNull EditText pharmacyEditTextAddPrescriptionEmailId,
      @NonNull EditText pharmacyEditTextAddPrescriptionFirstName,
      @NonNull EditText pharmacyEditTextAddPrescriptionHomeNumber,
      @NonNull EditText pharmacyEditTextAddPrescriptionLastName,
      @NonNull EditText pharmacyEditTextAddPrescriptionMobileNumber,
      @NonNull EditText pharmacyEditTextAddPrescriptionZipcode,
      @NonNull LinearLayout pharmacyFirstNameErrorLayout,
      @NonNull LinearLayout pharmacyLastNameErrorLayout,
      @NonNull LinearLayout pharmacyPhoneNumberErrorLayout,
      @NonNull Spinner pharmacySpinnerAddPrescriptionStateOrProvinceId,
      @NonNull LinearLayout pharmacyStateErrorLayout,
      @NonNull TextView pharmacyTextViewAddPrescriptionAddress,
      @NonNull TextView pharmacyTextViewAddPrescriptionHomeNumber,
      @NonNull TextView pharmacyTextViewAddPrescriptionLastName,
      @NonNull TextView pharmacyTextViewAddPrescriptionMobileNumber,
      @NonNull TextView pharmacyTextViewAddPrescriptionName) {
    this.rootView = rootView;
    this.pharmacyAddPrescriptionEmailId = pharmacyAddPrescriptionEmailId;
    this.pharmacyAddPrescriptionPatientInfoLayoutId = pharmacyAddPrescriptionPatientInfoLayoutId;
    this.pharmacyAddPrescriptionStateOrProvinceDividerId = pharmacyAddPrescriptionStateOrProvinceDividerId;
    this.pharmacyCityErrorLayout = pharmacyCityErrorLayout;
    this.pharmacyDateOfBirthErrorLayout = pharmacyDateOfBirthErrorLayout;
    this.pharmacyEditTextAddPrescriptionAddressLine1 = pharmacyEditTextAddPrescriptionAddressLine1;
    this.pharmacyEditTextAddPrescriptionAddressLine2 = pharmacyEditTextAddPrescriptionAddressLine2;
    this.pharmacyEditTextAddPrescriptionBirthDateId = pharmacyEditTextAddPrescriptionBirthDateId;
    this.pharmacyEditTextAddPrescriptionCity = pharmacyEditTextAddPrescriptionCity;
    this.pharmacyEditTextAddPrescriptionEmailId = pharmacyEditTextAddPrescriptionEmailId;
    this.pharmacyEditTextAddPrescriptionFirstName = pharmacyEditTextAddPrescriptionFirstName;
    this.pharmacyEditTextAddPrescriptionHomeNumber = pharmacyEditTextAddPrescriptionHomeNumber;
    this.pharmacyEditTextAddPrescriptionLastName = pharmacyEditTextAddPrescriptionLastName;
    this.pharmacyEditTextAddPrescriptionMobileNumber = pharmacyEditTextAddPrescriptionMobileNumber;
    this.pharmacyEditTextAddPrescriptionZipcode = pharmacyEditTextAddPrescriptionZipcode;
    this.pharmacyFirstNameErrorLayout = pharmacyFirstNameErrorLayout;
    this.pharmacyLastNameErrorLayout = pharmacyLastNameErrorLayout;
    this.pharmacyPhoneNumberErrorLayout = pharmacyPhoneNumberErrorLayout;
    this.pharmacySpinnerAddPrescriptionStateOrProvinceId = pharmacySpinnerAddPrescriptionStateOrProvinceId;
    this.pharmacyStateErrorLayout = pharmacyStateErrorLayout;
    this.pharmacyTextViewAddPrescriptionAddress = pharmacyTextViewAddPrescriptionAddress;
    this.pharmacyTextViewAddPrescriptionHomeNumber = pharmacyTextViewAddPrescriptionHomeNumber;
    this.pharmacyTextViewAddPrescriptionLastName = pharmacyTextViewAddPrescriptionLastName;
    this.pharmacyTextViewAddPrescriptionMobileNumber = pharmacyTextViewAddPrescriptionMobileNumber;
    this.pharmacyTextViewAddPrescriptionName = pharmacyTextViewAddPrescriptionName;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers can use layout-specific
   * methods without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The root's layout_ attributes then get no LayoutParams until some
   * later addView supplies them.
   */
  @NonNull
  public static PharmacyAddPrescriptionNotSignedInPatientDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, since the attach step
   * calls parent.addView directly.
   */
  @NonNull
  public static PharmacyAddPrescriptionNotSignedInPatientDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, so parent only supplies LayoutParams.
    // This way inflate returns the layout's own root rather than the parent, and that root is what
    // bind needs.
    View root = inflater.inflate(R.layout.pharmacy_add_prescription_not_signed_in_patient_details, parent, false);
    if (attachToParent) {
      // Adds the view with the LayoutParams that inflate built from parent, placing it after any
      // children already there.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds the binding from an already-inflated view tree, for example one inflated elsewhere or
   * included in a larger layout. findViewById searches rootView and all its descendants, so the
   * ids may sit at any depth. The lookups run in a fixed order and the first miss ends the search,
   * so only one missing id is reported per call even when several are absent.
   */
  @NonNull
  public static PharmacyAddPrescriptionNotSignedInPatientDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // The labeled block is left only through a break on a failed lookup. The success path returns
    // from inside the block, so any code after it runs only on failure.
    missingId: {
      id = R.id.pharmacy_add_prescription_email_id;
      TextView pharmacyAddPrescriptionEmailId = rootView.findViewById(id);
      if (pharmacyAddPrescriptionEmailId == null) {
        break missingId;
      }

      // No id is recorded for this step. If the root is not a LinearLayout, the cast throws
      // ClassCastException here instead of reaching the missing-view message.
      LinearLayout pharmacyAddPrescriptionPatientInfoLayoutId = (LinearLayout) rootView;

      id = R.id.pharmacy_add_prescription_state_or_province_divider_id;
      View pharmacyAddPrescriptionStateOrProvinceDividerId = rootView.findViewById(id);
      if (pharmacyAddPrescriptionStateOrProvinceDividerId == null) {
        break missingId;
      }

      id = R.id.pharmacy_city_error_layout;
      LinearLayout pharmacyCityErrorLayout = rootView.findViewById(id);
      if (pharmacyCityErrorLayout == null) {
        break missingId;
      }

      id = R.id.pharmacy_date_of_birth_error_layout;
      LinearLayout pharmacyDateOfBirthErrorLayout = rootView.findViewById(id);
      if (pharmacyDateOfBirthErrorLayout == null) {
        break missingId;
      }

      id = R.id.pharmacy_edit_text_add_prescription_address_line1;
      EditText pharmacyEditTextAddPrescriptionAddressLine1 = rootView.findViewById(id);
      if (pharmacyEditTextAddPrescriptionAddressLine1 == null) {
        break missingId;
      }

      id = R.id.pharmacy_edit_text_add_prescription_address_line2;
      // The result of the generic findViewById is cast to the component type at this assignment. A
      // different view class declared at this id fails here.
      MultiLineEditTextWithErrorSign pharmacyEditTextAddPrescriptionAddressLine2 = rootView.findViewById(id);
      if (pharmacyEditTextAddPrescriptionAddressLine2 == null) {
        break missingId;
      }

      id = R.id.pharmacy_edit_text_add_prescription_birth_date_id;
      EditText pharmacyEditTextAddPrescriptionBirthDateId = rootView.findViewById(id);
      if (pharmacyEditTextAddPrescriptionBirthDateId == null) {
        break missingId;
      }

      id = R.id.pharmacy_edit_text_add_prescription_city;
      EditText pharmacyEditTextAddPrescriptionCity = rootView.findViewById(id);
      if (pharmacyEditTextAddPrescriptionCity == null) {
        break missingId;
      }

      id = R.id.pharmacy_editText_add_prescription_email_id;
      EditText pharmacyEditTextAddPrescriptionEmailId = rootView.findViewById(id);
      if (pharmacyEditTextAddPrescriptionEmailId == null) {
        break missingId;
      }

      id = R.id.pharmacy_edit_text_add_prescription_first_name;
      EditText pharmacyEditTextAddPrescriptionFirstName = rootView.findViewById(id);
      if (pharmacyEditTextAddPrescriptionFirstName == null) {
        break missingId;
      }

      id = R.id.pharmacy_edit_text_add_prescription_home_number;
      EditText pharmacyEditTextAddPrescriptionHomeNumber = rootView.findViewById(id);
      if (pharmacyEditTextAddPrescriptionHomeNumber == null) {
        break missingId;
      }

      id = R.id.pharmacy_edit_text_add_prescription_last_name;
      EditText pharmacyEditTextAddPrescriptionLastName = rootView.findViewById(id);
      if (pharmacyEditTextAddPrescriptionLastName == null) {
        break missingId;
      }

      id = R.id.pharmacy_edit_text_add_prescription_mobile_number;
      EditText pharmacyEditTextAddPrescriptionMobileNumber = rootView.findViewById(id);
      if (pharmacyEditTextAddPrescriptionMobileNumber == null) {
        break missingId;
      }

      id = R.id.pharmacy_edit_text_add_prescription_zipcode;
      EditText pharmacyEditTextAddPrescriptionZipcode = rootView.findViewById(id);
      if (pharmacyEditTextAddPrescriptionZipcode == null) {
        break missingId;
      }

      id = R.id.pharmacy_first_name_error_layout;
      LinearLayout pharmacyFirstNameErrorLayout = rootView.findViewById(id);
      if (pharmacyFirstNameErrorLayout == null) {
        break missingId;
      }

      id = R.id.pharmacy_last_name_error_layout;
      LinearLayout pharmacyLastNameErrorLayout = rootView.findViewById(id);
      if (pharmacyLastNameErrorLayout == null) {
        break missingId;
      }

      id = R.id.pharmacy_phone_number_error_layout;
      LinearLayout pharmacyPhoneNumberErrorLayout = rootView.findViewById(id);
      if (pharmacyPhoneNumberErrorLayout == null) {
        break missingId;
      }

      id = R.id.pharmacy_spinner_add_prescription_state_or_province_id;
      // A view at this id that is not a Spinner fails at this assignment with ClassCastException,
      // not through the missing-id path.
      Spinner pharmacySpinnerAddPrescriptionStateOrProvinceId = rootView.findViewById(id);
      if (pharmacySpinnerAddPrescriptionStateOrProvinceId == null) {
        break missingId;
      }

      id = R.id.pharmacy_state_error_layout;
      LinearLayout pharmacyStateErrorLayout = rootView.findViewById(id);
      if (pharmacyStateErrorLayout == null) {
        break missingId;
      }

      id = R.id.pharmacy_text_view_add_prescription_address;
      TextView pharmacyTextViewAddPrescriptionAddress = rootView.findViewById(id);
      if (pharmacyTextViewAddPrescriptionAddress == null) {
        break missingId;
      }

      id = R.id.pharmacy_text_view_add_prescription_home_number;
      TextView pharmacyTextViewAddPrescriptionHomeNumber = rootView.findViewById(id);
      if (pharmacyTextViewAddPrescriptionHomeNumber == null) {
        break missingId;
      }

      id = R.id.pharmacy_text_view_add_prescription_last_name;
      TextView pharmacyTextViewAddPrescriptionLastName = rootView.findViewById(id);
      if (pharmacyTextViewAddPrescriptionLastName == null) {
        break missingId;
      }

      id = R.id.pharmacy_text_view_add_prescription_mobile_number;
      TextView pharmacyTextViewAddPrescriptionMobileNumber = rootView.findViewById(id);
      if (pharmacyTextViewAddPrescriptionMobileNumber == null) {
        break missingId;
      }

      id = R.id.pharmacy_text_view_add_prescription_name;
      TextView pharmacyTextViewAddPrescriptionName = rootView.findViewById(id);
      if (pharmacyTextViewAddPrescriptionName == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView parameter. This cast cannot fail, because
      // the earlier cast of the same object has already succeeded.
      return new PharmacyAddPrescriptionNotSignedInPatientDetailsBinding((LinearLayout) rootView,
          pharmacyAddPrescriptionEmailId, pharmacyAddPrescriptionPatientInfoLayoutId,
          pharmacyAddPrescriptionStateOrProvinceDividerId, pharmacyCityErrorLayout,
          pharmacyDateOfBirthErrorLayout, pharmacyEditTextAddPrescriptionAddressLine1,
          pharmacyEditTextAddPrescriptionAddressLine2, pharmacyEditTextAddPrescriptionBirthDateId,
          pharmacyEditTextAddPrescriptionCity, pharmacyEditTextAddPrescriptionEmailId,
          pharmacyEditTextAddPrescriptionFirstName, pharmacyEditTextAddPrescriptionHomeNumber,
          pharmacyEditTextAddPrescriptionLastName, pharmacyEditTextAddPrescriptionMobileNumber,
          pharmacyEditTextAddPrescriptionZipcode, pharmacyFirstNameErrorLayout,
          pharmacyLastNameErrorLayout, pharmacyPhoneNumberErrorLayout,
          pharmacySpinnerAddPrescriptionStateOrProvinceId, pharmacyStateErrorLayout,
          pharmacyTextViewAddPrescriptionAddress, pharmacyTextViewAddPrescriptionHomeNumber,
          pharmacyTextViewAddPrescriptionLastName, pharmacyTextViewAddPrescriptionMobileNumber,
          pharmacyTextViewAddPrescriptionName);
    }
    // Reached only after a break, when id still holds the last id assigned. For example, if the
    // email label and divider are found but pharmacy_city_error_layout is not, id is that value
    // and getResourceName returns it in package:id/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying the resource name, so the failure names the
    // offending view. Callers that catch other exception types will not intercept it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
