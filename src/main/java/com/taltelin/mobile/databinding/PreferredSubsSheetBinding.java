/*
 * Holds typed references to the five buttons and the root list of the preferred-subs sheet layout.
 * inflate and bind both end in bind, which finds the buttons by id and reuses the root itself as
 * preferredSubList before building the holder. The first missing button stops binding with a
 * NullPointerException that names its id.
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

import com.taltelin.mobile.R;

public final class PreferredSubsSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button bestMatchBtn;

  @NonNull
  public final Button chooseNowBtn;

  @NonNull
  public final Button noSubBtn;

  /**
   * This is the same object as rootView, because bind assigns the cast root to both fields instead
   * of looking the list up by id.
   */
  @NonNull
  public final LinearLayout preferredSubList;

  @NonNull
  public final Button sameBrandBtn;

  @NonNull
  public final Button sameSizeBtn;

  private PreferredSubsSheetBinding(@NonNull LinearLayout rootView, @NonNull Button bestMatchBtn,
      @NonNull Button chooseNowBtn, @NonNull Button noSubBtn,
      @NonNull LinearLayout preferredSubList, @NonNull Button sameBrandBtn,
      @NonNull Button sameSizeBtn) {
    this.rootView = rootView;
    this.bestMatchBtn = bestMatchBtn;
    this.chooseNowBtn = chooseNowBtn;
    this.noSubBtn = noSubBtn;
    this.preferredSubList = preferredSubList;
    this.sameBrandBtn = sameBrandBtn;
    this.sameSizeBtn = sameSizeBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreferredSubsSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreferredSubsSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, while parent still supplies layout params for the
    // root.
    View root = inflater.inflate(R.layout.preferred_subs_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreferredSubsSheetBinding bind(@NonNull View rootView) {
    // Breaking out of missingId leaves id set to the view that was not found.
    int id;
    missingId: {
      // Ids are checked in the constructor's parameter order. When several buttons are missing,
      // the message names the first of them in the order best match, choose now, no sub, same
      // brand, same size.
      id = com.frysfood.mobile.R.id.best_match_btn;
      Button bestMatchBtn = rootView.findViewById(id);
      if (bestMatchBtn == null) {
        break missingId;
      }

      id = com.frysfood.mobile.R.id.choose_now_btn;
      Button chooseNowBtn = rootView.findViewById(id);
      if (chooseNowBtn == null) {
        break missingId;
      }

      id = com.frysfood.mobile.R.id.no_sub_btn;
      Button noSubBtn = rootView.findViewById(id);
      if (noSubBtn == null) {
        break missingId;
      }

      // No lookup happens here, so this step cannot report a missing id. It throws
      // ClassCastException if the root is not a LinearLayout, before the last two buttons are
      // checked.
      LinearLayout preferredSubList = (LinearLayout) rootView;

      id = com.frysfood.mobile.R.id.same_brand_btn;
      Button sameBrandBtn = rootView.findViewById(id);
      if (sameBrandBtn == null) {
        break missingId;
      }

      id = com.frysfood.mobile.R.id.same_size_btn;
      Button sameSizeBtn = rootView.findViewById(id);
      if (sameSizeBtn == null) {
        break missingId;
      }

      return new PreferredSubsSheetBinding((LinearLayout) rootView, bestMatchBtn, chooseNowBtn,
          noSubBtn, preferredSubList, sameBrandBtn, sameSizeBtn);
    }
    // For example, a layout lacking no_sub_btn breaks out at the third lookup, so the message
    // names no_sub_btn even if same_size_btn is also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
