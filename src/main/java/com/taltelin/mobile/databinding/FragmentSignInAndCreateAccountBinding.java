/*
 * Holds the two buttons of the sign-in and create-account layout. inflate builds the layout and
 * bind looks up both buttons by id beneath the ConstraintLayout root, throwing with the resource
 * name if either is absent.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class FragmentSignInAndCreateAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button createAccountButton;

  @NonNull
  public final Button signInButton;

  private FragmentSignInAndCreateAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button createAccountButton, @NonNull Button signInButton) {
    this.rootView = rootView;
    this.createAccountButton = createAccountButton;
    this.signInButton = signInButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignInAndCreateAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the returned root is detached and must be added by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignInAndCreateAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; the parent only shapes layout params, and addView attaches
    // when requested.
    View root = inflater.inflate(R.layout.fragment_sign_in_and_create_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignInAndCreateAccountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The create-account button is looked up first, so it is the one reported when both buttons
      // are absent.
      id = com.frysfood.mobile.R.id.create_account_button;
      Button createAccountButton = rootView.findViewById(id);
      if (createAccountButton == null) {
        break missingId;
      }

      id = com.frysfood.mobile.R.id.sign_in_button;
      Button signInButton = rootView.findViewById(id);
      if (signInButton == null) {
        break missingId;
      }

      // Casting assumes a ConstraintLayout root; another root type throws ClassCastException here.
      return new FragmentSignInAndCreateAccountBinding((ConstraintLayout) rootView,
          createAccountButton, signInButton);
    }
    // The message carries the qualified resource name of the failed lookup, not the numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
