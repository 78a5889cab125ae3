/*
 * Binds a welcome screen layout under a NestedScrollView root. Its fields cover three buttons, a
 * user-name text, a store container, and store texts for the name, street address, address, hours
 * and phone number. Both inflate overloads end in bind, which performs ten id lookups in a fixed
 * order and builds the binding only after every one returns a view. The first null lookup leaves
 * the labeled block and becomes a NullPointerException that carries that view's resource name, so
 * a partly bound instance is never created.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class FragmentWalgreensWelcomeBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final Button changeStoreButton;

  @NonNull
  public final Button exploreButton;

  @NonNull
  public final TextView phoneNumber;

  @NonNull
  public final TextView storeAddress;

  /**
   * Typed LinearLayout, so the view at the store_container id must be a LinearLayout or a
   * subclass.
   */
  @NonNull
  public final LinearLayout storeContainer;

  @NonNull
  public final TextView storeHours;

  @NonNull
  public final TextView storeStreetAddress1;

  @NonNull
  public final TextView storeVanityName;

  @NonNull
  public final TextView welcomeUserName;

  private FragmentWalgreensWelcomeBinding(@NonNull NestedScrollView rootView,
      @NonNull Button actionButton, @NonNull Button changeStoreButton,
      @NonNull Button exploreButton, @NonNull TextView phoneNumber, @NonNull TextView storeAddress,
      @NonNull LinearLayout storeContainer, @NonNull TextView storeHours,
      @NonNull TextView storeStreetAddress1, @NonNull TextView storeVanityName,
      @NonNull TextView welcomeUserName) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.changeStoreButton = changeStoreButton;
    this.exploreButton = exploreButton;
    this.phoneNumber = phoneNumber;
    this.storeAddress = storeAddress;
    this.storeContainer = storeContainer;
    this.storeHours = storeHours;
    this.storeStreetAddress1 = storeStreetAddress1;
    this.storeVanityName = storeVanityName;
    this.welcomeUserName = welcomeUserName;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWalgreensWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is left detached and gets no layout
    // parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWalgreensWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, so the call returns the layout's own top view and bind
    // always receives that view.
    View root = inflater.inflate(R.layout.fragment_walgreens_welcome, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent set to true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWalgreensWelcomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Nine of these ids come from the com.frysfood.mobile R class and welcomeUserName's from
      // com.taltelin.mobile.R; each must match an id in the inflated layout.
      id = com.frysfood.mobile.R.id.action_button;
      Button actionButton = rootView.findViewById(id);
      if (actionButton == null) {
        break missingId;
      }

      id = com.frysfood.mobile.R.id.change_store_button;
      Button changeStoreButton = rootView.findViewById(id);
      if (changeStoreButton == null) {
        break missingId;
      }

      id = com.frysfood.mobile.R.id.explore_button;
      Button exploreButton = rootView.findViewById(id);
      if (exploreButton == null) {
        break missingId;
      }

      // The lookup uses the phoneNumber id exactly as spelled; the layout must declare an id of
      // that name for this step to pass.
      id = com.frysfood.mobile.R.id.phoneNumber;
      TextView phoneNumber = rootView.findViewById(id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = com.frysfood.mobile.R.id.store_address;
      TextView storeAddress = rootView.findViewById(id);
      if (storeAddress == null) {
        break missingId;
      }

      id = com.frysfood.mobile.R.id.store_container;
      LinearLayout storeContainer = rootView.findViewById(id);
      if (storeContainer == null) {
        break missingId;
      }

      id = com.frysfood.mobile.R.id.store_hours;
      TextView storeHours = rootView.findViewById(id);
      if (storeHours == null) {
        break missingId;
      }

      id = com.frysfood.mobile.R.id.store_street_address_1;
      TextView storeStreetAddress1 = rootView.findViewById(id);
      if (storeStreetAddress1 == null) {
        break missingId;
      }

      id = com.frysfood.mobile.R.id.store_vanity_name;
      TextView storeVanityName = rootView.findViewById(id);
      if (storeVanityName == null) {
        break missingId;
      }

      // Checked last, so a missing welcome_user_name is reported only when all nine earlier views
      // were found.
      id = R.id.welcome_user_name;
      TextView welcomeUserName = rootView.findViewById(id);
      if (welcomeUserName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a NestedScrollView.
      return new FragmentWalgreensWelcomeBinding((NestedScrollView) rootView, actionButton,
          changeStoreButton, exploreButton, phoneNumber, storeAddress, storeContainer, storeHours,
          storeStreetAddress1, storeVanityName, welcomeUserName);
    }
    // Example: if action_button and change_store_button resolve but explore_button does not, id
    // holds the explore_button value here and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
