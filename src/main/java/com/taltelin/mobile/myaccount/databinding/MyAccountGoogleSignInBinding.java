/*
 * Gives typed access to the four child views exposed as public fields, under a LinearLayout root.
 * Callers either inflate the layout through one of the two inflate overloads or wrap an already
 * inflated view with bind. Both paths end in bind, which finds each view by id and throws as soon
 * as one is absent.
 */
package com.taltelin.mobile.myaccount.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.design.components.KdsMessage;
import com.taltelin.mobile.myaccount.R;

/**
 * A view binding object for the my_account_google_sign_in.xml layout file.
 *
 * <p>This class implements [androidx.viewbinding.ViewBinding], which is used for binding and
 * interacting with the views defined in the my_account_google_sign_in.xml layout file.
 */
public final class MyAccountGoogleSignInBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final KdsMessage googleLinkEmailDoesNotMatch;

  @NonNull
  public final CardView googleLinkUnlinkAccountCard;

  @NonNull
  public final Button googleLinkUnlinkBtn;

  @NonNull
  public final TextView googleSignInHeaderText;

  private MyAccountGoogleSignInBinding(@NonNull LinearLayout rootView,
      @NonNull KdsMessage googleLinkEmailDoesNotMatch,
      @NonNull CardView googleLinkUnlinkAccountCard, @NonNull Button googleLinkUnlinkBtn,
      @NonNull TextView googleSignInHeaderText) {
    this.rootView = rootView;
    this.googleLinkEmailDoesNotMatch = googleLinkEmailDoesNotMatch;
    this.googleLinkUnlinkAccountCard = googleLinkUnlinkAccountCard;
    this.googleLinkUnlinkBtn = googleLinkUnlinkBtn;
    this.googleSignInHeaderText = googleSignInHeaderText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyAccountGoogleSignInBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is detached and gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyAccountGoogleSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, then adds the root itself when asked. This way bind gets
    // the layout root rather than the parent. If attachToParent is true and parent is null,
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.my_account_google_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyAccountGoogleSignInBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump to the shared error path with id still set to
    // the id that was not found. For example, if the unlink button is missing, id equals
    // R.id.google_link_unlink_btn when the block exits.
    missingId: {
      id = R.id.google_link_email_does_not_match;
      KdsMessage googleLinkEmailDoesNotMatch = rootView.findViewById(id);
      if (googleLinkEmailDoesNotMatch == null) {
        break missingId;
      }

      id = R.id.google_link_unlink_account_card;
      CardView googleLinkUnlinkAccountCard = rootView.findViewById(id);
      if (googleLinkUnlinkAccountCard == null) {
        break missingId;
      }

      id = R.id.google_link_unlink_btn;
      Button googleLinkUnlinkBtn = rootView.findViewById(id);
      if (googleLinkUnlinkBtn == null) {
        break missingId;
      }

      id = R.id.google_sign_in_header_text;
      TextView googleSignInHeaderText = rootView.findViewById(id);
      if (googleSignInHeaderText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new MyAccountGoogleSignInBinding((LinearLayout) rootView, googleLinkEmailDoesNotMatch,
          googleLinkUnlinkAccountCard, googleLinkUnlinkBtn, googleSignInHeaderText);
    }
    // Reached only through a break. getResourceName turns the numeric id into a readable resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
