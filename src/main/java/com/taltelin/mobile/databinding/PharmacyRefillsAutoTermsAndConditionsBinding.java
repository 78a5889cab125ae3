/*
 * Binds the pharmacy_refills_auto_terms_and_conditions layout, rooted in a NonFocusingScrollView,
 * to two TextViews for part 1 and part 2. Inflation always goes through bind, which requires both
 * children and returns them together with the root. Because the root is cast to
 * NonFocusingScrollView only after the lookups, binding a view of any other type throws
 * ClassCastException once both children are found.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;
import com.taltelin.mobile.components.NonFocusingScrollView;

public final class PharmacyRefillsAutoTermsAndConditionsBinding implements ViewBinding {
  @NonNull
  private final NonFocusingScrollView rootView;

  @NonNull
  public final TextView enrollTermsPart1TextId;

  @NonNull
  public final TextView enrollTermsPart2TextId;

  /**
   * Both TextViews are required, so no instance exists with only one part present.
   */
  private PharmacyRefillsAutoTermsAndConditionsBinding(@NonNull NonFocusingScrollView rootView,
      @NonNull TextView enrollTermsPart1TextId, @NonNull TextView enrollTermsPart2TextId) {
    this.rootView = rootView;
    this.enrollTermsPart1TextId = enrollTermsPart1TextId;
    this.enrollTermsPart2TextId = enrollTermsPart2TextId;
  }

  @Override
  @NonNull
  public NonFocusingScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PharmacyRefillsAutoTermsAndConditionsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PharmacyRefillsAutoTermsAndConditionsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pharmacy_refills_auto_terms_and_conditions, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PharmacyRefillsAutoTermsAndConditionsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Part 1 is checked before part 2, so if both are missing the message names
      // enroll_terms_part_1_text_id.
      TextView enrollTermsPart1TextId = rootView.findViewById(R.id.enroll_terms_part_1_text_id);
      if (enrollTermsPart1TextId == null) {
        id = R.id.enroll_terms_part_1_text_id;
        break missingId;
      }

      TextView enrollTermsPart2TextId = rootView.findViewById(R.id.enroll_terms_part_2_text_id);
      if (enrollTermsPart2TextId == null) {
        id = R.id.enroll_terms_part_2_text_id;
        break missingId;
      }

      return new PharmacyRefillsAutoTermsAndConditionsBinding((NonFocusingScrollView) rootView,
          enrollTermsPart1TextId, enrollTermsPart2TextId);
    }
    // The message gives the full resource name; when only the second part is absent, that name
    // ends in id/enroll_terms_part_2_text_id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
