/*
 * Binds the saved payment card row layout: the card image, the nickname, the card suffix and
 * expiration date text, an edit icon, and the layout that groups the card details. The inflate
 * overloads delegate to bind, which resolves six views in a fixed order and throws a
 * NullPointerException naming the first absent id, so every field of a returned instance is set.
 * The root is cast to NonFocusingScrollView, so the layout's top-level view must be that class.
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
import com.taltelin.mobile.components.NonFocusingScrollView;

public final class PharmacyPatientProfileBillingRowBinding implements ViewBinding {
  @NonNull
  private final NonFocusingScrollView rootView;

  @NonNull
  public final LinearLayout cardDetailsLayout;

  @NonNull
  public final ImageView cardImageId;

  @NonNull
  public final TextView creditCardExpirationDateId;

  @NonNull
  public final TextView creditCardSuffixId;

  /**
   * Uses the same edit_icon id as the address row binding. findViewById searches only this root
   * and its descendants, so the same id in another inflated layout does not clash.
   */
  @NonNull
  public final ImageView editIcon;

  @NonNull
  public final TextView nicknameId;

  private PharmacyPatientProfileBillingRowBinding(@NonNull NonFocusingScrollView rootView,
      @NonNull LinearLayout cardDetailsLayout, @NonNull ImageView cardImageId,
      @NonNull TextView creditCardExpirationDateId, @NonNull TextView creditCardSuffixId,
      @NonNull ImageView editIcon, @NonNull TextView nicknameId) {
    this.rootView = rootView;
    this.cardDetailsLayout = cardDetailsLayout;
    this.cardImageId = cardImageId;
    this.creditCardExpirationDateId = creditCardExpirationDateId;
    this.creditCardSuffixId = creditCardSuffixId;
    this.editIcon = editIcon;
    this.nicknameId = nicknameId;
  }

  @Override
  @NonNull
  public NonFocusingScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PharmacyPatientProfileBillingRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PharmacyPatientProfileBillingRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned root is the row itself. When attachToParent
    // is true, the row is added to parent afterwards, and that call throws if parent is null.
    View root = inflater.inflate(R.layout.pharmacy_patient_profile_billing_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PharmacyPatientProfileBillingRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The lookups stop at the first null. If several views are missing, only the earliest in
      // this sequence, which begins with card_details_layout, appears in the exception message.
      id = R.id.card_details_layout;
      LinearLayout cardDetailsLayout = rootView.findViewById(R.id.card_details_layout);
      if (cardDetailsLayout == null) {
        break missingId;
      }

      id = R.id.cardImageId;
      ImageView cardImageId = rootView.findViewById(R.id.cardImageId);
      if (cardImageId == null) {
        break missingId;
      }

      id = R.id.creditCardExpirationDateId;
      TextView creditCardExpirationDateId = rootView.findViewById(R.id.creditCardExpirationDateId);
      if (creditCardExpirationDateId == null) {
        break missingId;
      }

      id = R.id.creditCardSuffixId;
      TextView creditCardSuffixId = rootView.findViewById(R.id.creditCardSuffixId);
      if (creditCardSuffixId == null) {
        break missingId;
      }

      id = R.id.edit_icon;
      ImageView editIcon = rootView.findViewById(R.id.edit_icon);
      if (editIcon == null) {
        break missingId;
      }

      id = R.id.nicknameId;
      TextView nicknameId = rootView.findViewById(R.id.nicknameId);
      if (nicknameId == null) {
        break missingId;
      }

      // A ClassCastException here, rather than the missing-view error, signals a root of the wrong
      // type, since the cast runs after all the lookups.
      return new PharmacyPatientProfileBillingRowBinding((NonFocusingScrollView) rootView,
          cardDetailsLayout, cardImageId, creditCardExpirationDateId, creditCardSuffixId, editIcon,
          nicknameId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
