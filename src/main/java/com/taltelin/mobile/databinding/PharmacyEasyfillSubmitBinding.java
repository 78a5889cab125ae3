/*
 * Binds the pharmacy_easyfill_submit layout, whose root is a NonFocusingScrollView containing a
 * submit Button and a LinearLayout. bind takes the scroll-view field from the root by cast and
 * finds the other two views by id. It stops at the first absent one and throws with its resource
 * name.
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
import com.taltelin.mobile.components.NonFocusingScrollView;

public final class PharmacyEasyfillSubmitBinding implements ViewBinding {
  @NonNull
  private final NonFocusingScrollView rootView;

  /**
   * Same object as rootView and getRoot, because bind assigns the root to both.
   */
  @NonNull
  public final NonFocusingScrollView easyfillScrollView;

  @NonNull
  public final Button easyfillSubmit;

  @NonNull
  public final LinearLayout prescriptionsParentLayoutId;

  private PharmacyEasyfillSubmitBinding(@NonNull NonFocusingScrollView rootView,
      @NonNull NonFocusingScrollView easyfillScrollView, @NonNull Button easyfillSubmit,
      @NonNull LinearLayout prescriptionsParentLayoutId) {
    this.rootView = rootView;
    this.easyfillScrollView = easyfillScrollView;
    this.easyfillSubmit = easyfillSubmit;
    this.prescriptionsParentLayoutId = prescriptionsParentLayoutId;
  }

  @Override
  @NonNull
  public NonFocusingScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PharmacyEasyfillSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PharmacyEasyfillSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false in inflate and the root is added by hand afterwards, so bind always gets the
    // layout root; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.pharmacy_easyfill_submit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PharmacyEasyfillSubmitBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Cast before any id is set, so it can never reach the missing-view path; a root of another
      // type throws ClassCastException here instead.
      NonFocusingScrollView easyfillScrollView = (NonFocusingScrollView) rootView;

      id = R.id.easyfill_submit;
      Button easyfillSubmit = rootView.findViewById(R.id.easyfill_submit);
      if (easyfillSubmit == null) {
        break missingId;
      }

      // Submit is looked up first, so if both views are absent only easyfill_submit is named in
      // the exception.
      id = R.id.prescriptionsParentLayoutId;
      LinearLayout prescriptionsParentLayoutId = rootView.findViewById(R.id.prescriptionsParentLayoutId);
      if (prescriptionsParentLayoutId == null) {
        break missingId;
      }

      return new PharmacyEasyfillSubmitBinding((NonFocusingScrollView) rootView, easyfillScrollView,
          easyfillSubmit, prescriptionsParentLayoutId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
