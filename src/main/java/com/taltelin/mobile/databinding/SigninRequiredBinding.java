/*
 * Binds the signin_required layout, a LinearLayout root with a login button and a text view.
 * inflate builds the tree and passes its root to bind. bind finds both children by ID and wraps
 * them in a binding, or throws an exception naming the first one it cannot find.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class SigninRequiredBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as Button, so a view of an unrelated class at login_button would fail on assignment in
   * bind.
   */
  @NonNull
  public final Button loginButton;

  @NonNull
  public final TextView loginText;

  private SigninRequiredBinding(@NonNull LinearLayout rootView, @NonNull Button loginButton,
      @NonNull TextView loginText) {
    this.rootView = rootView;
    this.loginButton = loginButton;
    this.loginText = loginText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SigninRequiredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SigninRequiredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout params; the root is attached by hand so bind gets the inflated
    // root, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.signin_required, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SigninRequiredBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Both IDs come from com.frysfood.mobile.R, unlike the layout resource, which uses
      // com.taltelin.mobile.R.
      id = com.frysfood.mobile.R.id.login_button;
      Button loginButton = rootView.findViewById(id);
      if (loginButton == null) {
        break missingId;
      }

      id = com.frysfood.mobile.R.id.loginText;
      TextView loginText = rootView.findViewById(id);
      if (loginText == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root or it throws ClassCastException.
      return new SigninRequiredBinding((LinearLayout) rootView, loginButton, loginText);
    }
    // If login_button is found but loginText is missing, id holds the loginText constant when the
    // block is left, so that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
