/*
 * Typed access to fragment_checkout_alert. inflate creates the layout, and bind looks up the
 * KdsMessage alert and then its container under the root. For the first one not found, bind throws
 * with that view's resource name. A binding is returned only when both views exist.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.design.components.KdsMessage;
import com.taltelin.mobile.R;

/**
 * Holds typed references to the views of the fragment_checkout_alert layout: the alert's
 * container and its message.
 */
public final class FragmentCheckoutAlertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final KdsMessage checkoutAlert;

  @NonNull
  public final LinearLayout checkoutAlertContainer;

  private FragmentCheckoutAlertBinding(@NonNull LinearLayout rootView,
      @NonNull KdsMessage checkoutAlert, @NonNull LinearLayout checkoutAlertContainer) {
    this.rootView = rootView;
    this.checkoutAlert = checkoutAlert;
    this.checkoutAlertContainer = checkoutAlertContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckoutAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckoutAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind gets the layout root; attachToParent true with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_checkout_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckoutAlertBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.checkout_alert;
      // The cast throws ClassCastException if the view with this id is not a KdsMessage; a missing
      // view gives null and leaves the block.
      KdsMessage checkoutAlert = (KdsMessage) rootView.findViewById(id);
      if (checkoutAlert == null) {
        break missingId;
      }

      id = R.id.checkout_alert_container;
      LinearLayout checkoutAlertContainer = (LinearLayout) rootView.findViewById(id);
      if (checkoutAlertContainer == null) {
        break missingId;
      }

      // Both lookups succeeded by this point, so the binding holds non-null views.
      return new FragmentCheckoutAlertBinding((LinearLayout) rootView, checkoutAlert,
          checkoutAlertContainer);
    }
    // Reached only by a break, with id still set to the missing view. For example, if only the
    // alert exists, id is checkout_alert_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
