/*
 * Gives typed access to the sbg_home_bottom_navigation layout: a ConstraintLayout root holding an
 * ImageView, a FrameLayout, three TextViews and a KdsStatefulButton. Instances are built only by
 * bind, which is reached directly or from either inflate overload. bind resolves each child by id,
 * maps the root itself to sbgBottomNavContainerHallow, and throws a NullPointerException naming
 * the first absent id. Every field is final and non-null once a binding exists.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.design.components.KdsStatefulButton;
import com.taltelin.mobile.R;

public final class SbgHomeBottomNavigationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView sbgBag;

  @NonNull
  public final FrameLayout sbgBagContainer;

  @NonNull
  public final TextView sbgBagQuantity;

  /**
   * This is the same object as the root; bind assigns it by a cast, not by a lookup.
   */
  @NonNull
  public final ConstraintLayout sbgBottomNavContainerHallow;

  @NonNull
  public final KdsStatefulButton sbgButtonCheckout;

  @NonNull
  public final TextView sbgEstimatedTotal;

  @NonNull
  public final TextView txtEstimatedTotal;

  private SbgHomeBottomNavigationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView sbgBag, @NonNull FrameLayout sbgBagContainer,
      @NonNull TextView sbgBagQuantity, @NonNull ConstraintLayout sbgBottomNavContainerHallow,
      @NonNull KdsStatefulButton sbgButtonCheckout, @NonNull TextView sbgEstimatedTotal,
      @NonNull TextView txtEstimatedTotal) {
    this.rootView = rootView;
    this.sbgBag = sbgBag;
    this.sbgBagContainer = sbgBagContainer;
    this.sbgBagQuantity = sbgBagQuantity;
    this.sbgBottomNavContainerHallow = sbgBottomNavContainerHallow;
    this.sbgButtonCheckout = sbgButtonCheckout;
    this.sbgEstimatedTotal = sbgEstimatedTotal;
    this.txtEstimatedTotal = txtEstimatedTotal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SbgHomeBottomNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent. The result is detached, and the root's layout_ attributes from
    // XML are ignored because there is no parent to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SbgHomeBottomNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sbg_home_bottom_navigation, parent, false);
    if (attachToParent) {
      // The view is attached by hand after inflation. A null parent with attachToParent set to
      // true fails here with a NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SbgHomeBottomNavigationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.sbg_bag;
      ImageView sbgBag = rootView.findViewById(id);
      if (sbgBag == null) {
        break missingId;
      }

      // findViewById also matches the root itself and searches all descendants, so these views may
      // sit at any depth under the root.
      id = R.id.sbg_bag_container;
      FrameLayout sbgBagContainer = rootView.findViewById(id);
      if (sbgBagContainer == null) {
        break missingId;
      }

      id = R.id.sbg_bag_quantity;
      TextView sbgBagQuantity = rootView.findViewById(id);
      if (sbgBagQuantity == null) {
        break missingId;
      }

      ConstraintLayout sbgBottomNavContainerHallow = (ConstraintLayout) rootView;

      id = R.id.sbg_button_checkout;
      KdsStatefulButton sbgButtonCheckout = rootView.findViewById(id);
      if (sbgButtonCheckout == null) {
        break missingId;
      }

      // sbg_estimated_total and the later txt_estimated_total are distinct ids, each checked on
      // its own, and both must be present for bind to succeed.
      id = R.id.sbg_estimated_total;
      TextView sbgEstimatedTotal = rootView.findViewById(id);
      if (sbgEstimatedTotal == null) {
        break missingId;
      }

      id = R.id.txt_estimated_total;
      TextView txtEstimatedTotal = rootView.findViewById(id);
      if (txtEstimatedTotal == null) {
        break missingId;
      }

      return new SbgHomeBottomNavigationBinding((ConstraintLayout) rootView, sbgBag,
          sbgBagContainer, sbgBagQuantity, sbgBottomNavContainerHallow, sbgButtonCheckout,
          sbgEstimatedTotal, txtEstimatedTotal);
    }
    // For example, if sbg_button_checkout is absent, the three lookups before it pass, id is left
    // at R.id.sbg_button_checkout, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
