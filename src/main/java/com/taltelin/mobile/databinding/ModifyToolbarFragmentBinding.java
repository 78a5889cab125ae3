/*
 * Wraps the views of the modify toolbar layout in one object with typed, final fields for the root
 * LinearLayout, a border view, two text views and two buttons. Callers either inflate the layout
 * through one of the inflate methods, which always end in bind, or pass bind a view they inflated
 * themselves. bind looks up every required child by ID and builds the object only when all of them
 * are present; otherwise it throws naming the first missing ID. The object keeps nothing but these
 * view references.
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

/**
 * Holds typed references to the views of one inflated modify toolbar tree; instances come only
 * from bind, because the constructor is private.
 */
public final class ModifyToolbarFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomBarBorder;

  @NonNull
  public final TextView cartEstimates;

  @NonNull
  public final TextView cartEstimatesLegal;

  /**
   * This is the same object as rootView: bind casts the root into this field instead of searching
   * for a child.
   */
  @NonNull
  public final LinearLayout checkoutToolbarContainer;

  @NonNull
  public final Button modifyToolbarLeftButton;

  @NonNull
  public final Button modifyToolbarRightButton;

  private ModifyToolbarFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull View bottomBarBorder, @NonNull TextView cartEstimates,
      @NonNull TextView cartEstimatesLegal, @NonNull LinearLayout checkoutToolbarContainer,
      @NonNull Button modifyToolbarLeftButton, @NonNull Button modifyToolbarRightButton) {
    this.rootView = rootView;
    this.bottomBarBorder = bottomBarBorder;
    this.cartEstimates = cartEstimates;
    this.cartEstimatesLegal = cartEstimatesLegal;
    this.checkoutToolbarContainer = checkoutToolbarContainer;
    this.modifyToolbarLeftButton = modifyToolbarLeftButton;
    this.modifyToolbarRightButton = modifyToolbarRightButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModifyToolbarFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModifyToolbarFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left to the next step, so the value returned here is always the layout root and never the
    // parent.
    View root = inflater.inflate(R.layout.modify_toolbar_fragment, parent, false);
    // When attachToParent is true, the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModifyToolbarFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup below is checked in turn. The first one that returns null records its ID and
    // breaks out of this block, which skips the constructor and falls through to the exception.
    // The order decides only which ID is reported: if the border and both buttons are missing, the
    // message names the border.
    missingId: {
      View bottomBarBorder = rootView.findViewById(R.id.bottom_bar_border);
      if (bottomBarBorder == null) {
        id = R.id.bottom_bar_border;
        break missingId;
      }
      TextView cartEstimates = rootView.findViewById(com.frysfood.mobile.R.id.cart_estimates);
      if (cartEstimates == null) {
        id = com.frysfood.mobile.R.id.cart_estimates;
        break missingId;
      }
      TextView cartEstimatesLegal = rootView.findViewById(com.frysfood.mobile.R.id.cart_estimates_legal);
      if (cartEstimatesLegal == null) {
        id = com.frysfood.mobile.R.id.cart_estimates_legal;
        break missingId;
      }
      // There is no lookup here. The container is the root itself, so this cast throws
      // ClassCastException when the layout's root is not a LinearLayout.
      LinearLayout checkoutToolbarContainer = (LinearLayout) rootView;
      Button modifyToolbarLeftButton = rootView.findViewById(com.frysfood.mobile.R.id.modify_toolbar_left_button);
      if (modifyToolbarLeftButton == null) {
        id = com.frysfood.mobile.R.id.modify_toolbar_left_button;
        break missingId;
      }
      Button modifyToolbarRightButton = rootView.findViewById(com.frysfood.mobile.R.id.modify_toolbar_right_button);
      if (modifyToolbarRightButton == null) {
        id = com.frysfood.mobile.R.id.modify_toolbar_right_button;
        break missingId;
      }
      return new ModifyToolbarFragmentBinding((LinearLayout) rootView, bottomBarBorder,
          cartEstimates, cartEstimatesLegal, checkoutToolbarContainer, modifyToolbarLeftButton,
          modifyToolbarRightButton);
    }
    // Turns the numeric ID into its resource name in the package:type/entry form, so the message
    // says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
