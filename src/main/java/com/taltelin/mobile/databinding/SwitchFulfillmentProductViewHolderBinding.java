/*
 * Binds the switch fulfillment product view holder layout, a ConstraintLayout holding a single
 * checkbox. inflate builds the view tree and calls bind. bind finds the checkbox by id and returns
 * a binding, or throws a NullPointerException carrying the missing id's resource name.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class SwitchFulfillmentProductViewHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox itemCheckbox;

  /**
   * Private so that a binding only exists once bind has found the checkbox.
   */
  private SwitchFulfillmentProductViewHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox itemCheckbox) {
    this.rootView = rootView;
    this.itemCheckbox = itemCheckbox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitchFulfillmentProductViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwitchFulfillmentProductViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to the next step so the view is added only on request. attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.switch_fulfillment_product_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwitchFulfillmentProductViewHolderBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    missingId: {
      // This id is also the one reported if the lookup fails, because id is assigned before the
      // search.
      id = com.frysfood.mobile.R.id.item_checkbox;
      CheckBox itemCheckbox = rootView.findViewById(id);
      if (itemCheckbox == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout; another root type throws ClassCastException
      // here.
      return new SwitchFulfillmentProductViewHolderBinding((ConstraintLayout) rootView,
          itemCheckbox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
