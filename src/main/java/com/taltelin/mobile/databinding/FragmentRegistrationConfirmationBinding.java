/*
 * Wraps the registration confirmation layout, a ScrollView root with a header text, a body text,
 * an image button and a button, in a holder whose public final fields replace repeated view
 * searches. inflate builds the tree, then bind finds each child by id and either passes all four
 * to the private constructor or throws if one is absent.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class FragmentRegistrationConfirmationBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView accountCreatedBodyText;

  @NonNull
  public final ImageButton dismissCreateAccountImage;

  @NonNull
  public final TextView registrationConfirmationHeaderText;

  @NonNull
  public final Button startShoppingButton;

  private FragmentRegistrationConfirmationBinding(@NonNull ScrollView rootView,
      @NonNull TextView accountCreatedBodyText,
      @NonNull ImageButton dismissCreateAccountImage,
      @NonNull TextView registrationConfirmationHeaderText,
      @NonNull Button startShoppingButton) {
    this.rootView = rootView;
    this.accountCreatedBodyText = accountCreatedBodyText;
    this.dismissCreateAccountImage = dismissCreateAccountImage;
    this.registrationConfirmationHeaderText = registrationConfirmationHeaderText;
    this.startShoppingButton = startShoppingButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegistrationConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the returned root has no container-derived layout
    // params until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegistrationConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false yields layout params sized for parent
    // while still returning the layout root that bind must receive; the manual addView that
    // follows needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_registration_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegistrationConfirmationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Breaking out of this block is the only route to the throw below; reaching the return means
    // all four lookups found a view.
    missingId: {
      id = R.id.account_created_body_text;
      TextView accountCreatedBodyText = rootView.findViewById(R.id.account_created_body_text);
      if (accountCreatedBodyText == null) {
        break missingId;
      }

      id = R.id.dismiss_create_account_image;
      ImageButton dismissCreateAccountImage = rootView.findViewById(R.id.dismiss_create_account_image);
      if (dismissCreateAccountImage == null) {
        break missingId;
      }

      // For example, if only registration_confirmation_header_text were absent, the first two
      // lookups succeed, id is left at this header id, and the message names it;
      // start_shopping_button is never looked up.
      id = R.id.registration_confirmation_header_text;
      TextView registrationConfirmationHeaderText = rootView.findViewById(R.id.registration_confirmation_header_text);
      if (registrationConfirmationHeaderText == null) {
        break missingId;
      }

      id = R.id.start_shopping_button;
      Button startShoppingButton = rootView.findViewById(R.id.start_shopping_button);
      if (startShoppingButton == null) {
        break missingId;
      }

      // A root that is not a ScrollView causes a ClassCastException here even when every child was
      // found.
      return new FragmentRegistrationConfirmationBinding((ScrollView) rootView,
          accountCreatedBodyText, dismissCreateAccountImage, registrationConfirmationHeaderText,
          startShoppingButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
