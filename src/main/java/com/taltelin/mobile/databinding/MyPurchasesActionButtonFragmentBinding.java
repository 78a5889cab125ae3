/*
 * Binds a bottom bar layout whose root LinearLayout holds one secondary button. Both inflate
 * methods end in bind, which builds the object only when the button is found by ID and otherwise
 * throws naming that ID.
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

/**
 * Instances come only from bind. The two LinearLayout references it holds point to the same root
 * view.
 */
public final class MyPurchasesActionButtonFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the root view itself, cast in bind rather than looked up.
   */
  @NonNull
  public final LinearLayout myPurchasesBottomBar;

  @NonNull
  public final Button myPurchasesSecondaryButton;

  private MyPurchasesActionButtonFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout myPurchasesBottomBar, @NonNull Button myPurchasesSecondaryButton) {
    this.rootView = rootView;
    this.myPurchasesBottomBar = myPurchasesBottomBar;
    this.myPurchasesSecondaryButton = myPurchasesSecondaryButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyPurchasesActionButtonFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyPurchasesActionButtonFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.my_purchases_action_button_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyPurchasesActionButtonFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The cast runs before the button lookup, so a non-LinearLayout root throws
      // ClassCastException even if the button exists.
      LinearLayout myPurchasesBottomBar = (LinearLayout) rootView;
      // findViewById searches the root and its descendants, so the button may be nested at any
      // depth.
      Button myPurchasesSecondaryButton = rootView.findViewById(R.id.my_purchases_secondary_button);
      if (myPurchasesSecondaryButton == null) {
        id = R.id.my_purchases_secondary_button;
        break missingId;
      }
      return new MyPurchasesActionButtonFragmentBinding((LinearLayout) rootView, myPurchasesBottomBar,
          myPurchasesSecondaryButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
