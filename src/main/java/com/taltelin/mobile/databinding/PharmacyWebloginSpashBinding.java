/*
 * Binds a pharmacy_weblogin_spash layout whose root is a CoordinatorLayout and exposes that root a
 * second time as pharmacyLoginSplashBkgView. With no children to resolve, bind only checks for
 * null and casts. It can therefore throw NullPointerException or ClassCastException, but never the
 * missing-view error.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

import java.util.Objects;

public final class PharmacyWebloginSpashBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Same object as rootView, so changes made through either reference affect the one root view.
   */
  @NonNull
  public final CoordinatorLayout pharmacyLoginSplashBkgView;

  private PharmacyWebloginSpashBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout pharmacyLoginSplashBkgView) {
    this.rootView = rootView;
    this.pharmacyLoginSplashBkgView = pharmacyLoginSplashBkgView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PharmacyWebloginSpashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PharmacyWebloginSpashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pharmacy_weblogin_spash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PharmacyWebloginSpashBinding bind(@NonNull View rootView) {
    // Null is rejected explicitly because, with no child lookups, nothing else dereferences
    // rootView before the constructor runs.
    Objects.requireNonNull(rootView, "rootView");

    CoordinatorLayout pharmacyLoginSplashBkgView = (CoordinatorLayout) rootView;

    return new PharmacyWebloginSpashBinding((CoordinatorLayout) rootView,
        pharmacyLoginSplashBkgView);
  }
}
