/*
 * Binds the payment-modification layout to typed view references. Both inflate overloads build the
 * view tree from the layout resource and can attach it to a parent; each then hands the tree's
 * root to bind. bind looks up every required child by id and, if any lookup fails, throws a
 * NullPointerException naming that id. A successful bind yields a holder whose public final fields
 * all point into that one tree, with getRoot returning the ConstraintLayout at its top. The holder
 * keeps no state beyond these references and performs no work after construction.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.design.components.KdsLoadingIndicatorCircular;
import com.taltelin.design.components.KdsMessage;
import com.taltelin.mobile.R;
import com.taltelin.mobile.modifyorder.view.ModifyToolbar;

/**
 * Instances come only from bind, because the constructor is private. As a result, every field is
 * non-null, since bind returns only after all lookups succeed.
 */
public final class ModifyPaymentFragmentBinding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to ConstraintLayout; every child field below was found
   * under it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The loading indicator and the scroll container are found by separate ids and held at the same
   * time; this class never changes the visibility of either.
   */
  @NonNull
  public final KdsLoadingIndicatorCircular confirmModificationLoadingGroup;

  @NonNull
  public final NestedScrollView confirmModificationSuccessGroup;

  @NonNull
  public final KdsMessage modifyPaymentEbtMessage;

  /**
   * Each amount TextView is bound next to its own LinearLayout row field, such as
   * modifyPaymentEbtSubtotal with modifyPaymentEbtSubtotalRow, so the text and the row can be
   * reached independently.
   */
  @NonNull
  public final TextView modifyPaymentEbtSubtotal;

  @NonNull
  public final LinearLayout modifyPaymentEbtSubtotalRow;

  @NonNull
  public final TextView modifyPaymentLearnMore;

  @NonNull
  public final KdsMessage modifyPaymentNewChargeMessage;

  @NonNull
  public final TextView modifyPaymentNewCharges;

  @NonNull
  public final LinearLayout modifyPaymentNewChargesRow;

  @NonNull
  public final TextView modifyPaymentNonEbtSubtotal;

  @NonNull
  public final LinearLayout modifyPaymentNonEbtSubtotalRow;

  @NonNull
  public final TextView modifyPaymentOrderNumber;

  @NonNull
  public final LinearLayout modifyPaymentOrderNumberRow;

  @NonNull
  public final TextView modifyPaymentOrderTotal;

  @NonNull
  public final LinearLayout modifyPaymentOrderTotalRow;

  @NonNull
  public final TextView modifyPaymentPriorTotal;

  @NonNull
  public final LinearLayout modifyPaymentPriorTotalRow;

  @NonNull
  public final ModifyToolbar modifyPaymentToolbar;

  /**
   * The constructor only stores references and performs no checks; it relies on bind to pass
   * non-null views in exactly this parameter order.
   */
  private ModifyPaymentFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull KdsLoadingIndicatorCircular confirmModificationLoadingGroup,
      @NonNull NestedScrollView confirmModificationSuccessGroup,
      @NonNull KdsMessage modifyPaymentEbtMessage, @NonNull TextView modifyPaymentEbtSubtotal,
      @NonNull LinearLayout modifyPaymentEbtSubtotalRow,
      @NonNull TextView modifyPaymentLearnMore, @NonNull KdsMessage modifyPaymentNewChargeMessage,
      @NonNull TextView modifyPaymentNewCharges, @NonNull LinearLayout modifyPaymentNewChargesRow,
      @NonNull TextView modifyPaymentNonEbtSubtotal,
      @NonNull LinearLayout modifyPaymentNonEbtSubtotalRow,
      @NonNull TextView modifyPaymentOrderNumber,
      @NonNull LinearLayout modifyPaymentOrderNumberRow,
      @NonNull TextView modifyPaymentOrderTotal,
      @NonNull LinearLayout modifyPaymentOrderTotalRow,
      @NonNull TextView modifyPaymentPriorTotal,
      @NonNull LinearLayout modifyPaymentPriorTotalRow,
      @NonNull ModifyToolbar modifyPaymentToolbar) {
    this.rootView = rootView;
    this.confirmModificationLoadingGroup = confirmModificationLoadingGroup;
    this.confirmModificationSuccessGroup = confirmModificationSuccessGroup;
    this.modifyPaymentEbtMessage = modifyPaymentEbtMessage;
    this.modifyPaymentEbtSubtotal = modifyPaymentEbtSubtotal;
    this.modifyPaymentEbtSubtotalRow = modifyPaymentEbtSubtotalRow;
    this.modifyPaymentLearnMore = modifyPaymentLearnMore;
    this.modifyPaymentNewChargeMessage = modifyPaymentNewChargeMessage;
    this.modifyPaymentNewCharges = modifyPaymentNewCharges;
    this.modifyPaymentNewChargesRow = modifyPaymentNewChargesRow;
    this.modifyPaymentNonEbtSubtotal = modifyPaymentNonEbtSubtotal;
    this.modifyPaymentNonEbtSubtotalRow = modifyPaymentNonEbtSubtotalRow;
    this.modifyPaymentOrderNumber = modifyPaymentOrderNumber;
    this.modifyPaymentOrderNumberRow = modifyPaymentOrderNumberRow;
    this.modifyPaymentOrderTotal = modifyPaymentOrderTotal;
    this.modifyPaymentOrderTotalRow = modifyPaymentOrderTotalRow;
    this.modifyPaymentPriorTotal = modifyPaymentPriorTotal;
    this.modifyPaymentPriorTotalRow = modifyPaymentPriorTotalRow;
    this.modifyPaymentToolbar = modifyPaymentToolbar;
  }

  /**
   * This narrows the ViewBinding return type to ConstraintLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container; this suits callers that
   * attach the view themselves later.
   */
  @NonNull
  public static ModifyPaymentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModifyPaymentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so LayoutInflater uses parent only to build layout
    // params and returns the layout's own root rather than the parent. bind therefore always
    // receives the layout root.
    View root = inflater.inflate(R.layout.modify_payment_fragment, parent, false);
    if (attachToParent) {
      // This runs only when attachToParent is true, so in that case parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * This method looks up all 18 child views in a fixed order. The first one findViewById cannot
   * find stops the walk, so only that one is reported even if several are missing. For example, if
   * only the order total row were absent, lookups 1 to 14 succeed and the 15th breaks out with id
   * holding that row's id.
   */
  @NonNull
  public static ModifyPaymentFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block stands in for nested ifs: break missingId skips the constructor call and
    // lands on the throw, with id still set to the failing lookup.
    missingId: {
      // Ids come from com.frysfood.mobile.R while the layout comes from com.taltelin.mobile.R; both
      // must resolve to the same ids inside the inflated layout or every lookup returns null.
      id = com.frysfood.mobile.R.id.confirm_modification_loading_group;
      // findViewById is generic, so a view found under this id but of another class fails with
      // ClassCastException at this assignment, not with the missing-view exception.
      KdsLoadingIndicatorCircular confirmModificationLoadingGroup = rootView.findViewById(id);
      if (confirmModificationLoadingGroup == null) {
        break missingId;
      }

      id = com.frysfood.mobile.R.id.confirm_modification_success_group;
      NestedScrollView confirmModificationSuccessGroup = rootView.findViewById(id);
      if (confirmModificationSuccessGroup == null) {
        break missingId;
      }

      id = com.frysfood.mobile.R.id.modify_payment_ebt_message;
      KdsMessage modifyPaymentEbtMessage = rootView.findViewById(id);
      if (modifyPaymentEbtMessage == null) {
        break missingId;
      }

      id = com.frysfood.mobile.R.id.modify_payment_ebt_subtotal;
      TextView modifyPaymentEbtSubtotal = rootView.findViewById(id);
      if (modifyPaymentEbtSubtotal == null) {
        break missingId;
      }

      id = com.frysfood.mobile.R.id.modify_payment_ebt_subtotal_row;
      LinearLayout modifyPaymentEbtSubtotalRow = rootView.findViewById(id);
      if (modifyPaymentEbtSubtotalRow == null) {
        break missingId;
      }

      id = com.frysfood.mobile.R.id.modify_payment_learn_more;
      TextView modifyPaymentLearnMore = rootView.findViewById(id);
      if (modifyPaymentLearnMore == null) {
        break missingId;
      }

      id = com.frysfood.mobile.R.id.modify_payment_new_charge_message;
      KdsMessage modifyPaymentNewChargeMessage = rootView.findViewById(id);
      if (modifyPaymentNewChargeMessage == null) {
        break missingId;
      }

      id = com.frysfood.mobile.R.id.modify_payment_new_charges;
      TextView modifyPaymentNewCharges = rootView.findViewById(id);
      if (modifyPaymentNewCharges == null) {
        break missingId;
      }

      id = com.frysfood.mobile.R.id.modify_payment_new_charges_row;
      LinearLayout modifyPaymentNewChargesRow = rootView.findViewById(id);
      if (modifyPaymentNewChargesRow == null) {
        break missingId;
      }

      id = com.frysfood.mobile.R.id.modify_payment_non_ebt_subtotal;
      TextView modifyPaymentNonEbtSubtotal = rootView.findViewById(id);
      if (modifyPaymentNonEbtSubtotal == null) {
        break missingId;
      }

      id = com.frysfood.mobile.R.id.modify_payment_non_ebt_subtotal_row;
      LinearLayout modifyPaymentNonEbtSubtotalRow = rootView.findViewById(id);
      if (modifyPaymentNonEbtSubtotalRow == null) {
        break missingId;
      }

      id = com.frysfood.mobile.R.id.modify_payment_order_number;
      TextView modifyPaymentOrderNumber = rootView.findViewById(id);
      if (modifyPaymentOrderNumber == null) {
        break missingId;
      }

      id = com.frysfood.mobile.R.id.modify_payment_order_number_row;
      LinearLayout modifyPaymentOrderNumberRow = rootView.findViewById(id);
      if (modifyPaymentOrderNumberRow == null) {
        break missingId;
      }

      id = com.frysfood.mobile.R.id.modify_payment_order_total;
      TextView modifyPaymentOrderTotal = rootView.findViewById(id);
      if (modifyPaymentOrderTotal == null) {
        break missingId;
      }

      id = com.frysfood.mobile.R.id.modify_payment_order_total_row;
      LinearLayout modifyPaymentOrderTotalRow = rootView.findViewById(id);
      if (modifyPaymentOrderTotalRow == null) {
        break missingId;
      }

      id = com.frysfood.mobile.R.id.modify_payment_prior_total;
      TextView modifyPaymentPriorTotal = rootView.findViewById(id);
      if (modifyPaymentPriorTotal == null) {
        break missingId;
      }

      id = com.frysfood.mobile.R.id.modify_payment_prior_total_row;
      LinearLayout modifyPaymentPriorTotalRow = rootView.findViewById(id);
      if (modifyPaymentPriorTotalRow == null) {
        break missingId;
      }

      id = com.frysfood.mobile.R.id.modify_payment_toolbar;
      ModifyToolbar modifyPaymentToolbar = rootView.findViewById(id);
      if (modifyPaymentToolbar == null) {
        break missingId;
      }

      // The cast needs rootView to be a ConstraintLayout. If bind is called on some other kind of
      // view that still holds all 18 ids, it fails here with ClassCastException.
      return new ModifyPaymentFragmentBinding((ConstraintLayout) rootView,
          confirmModificationLoadingGroup, confirmModificationSuccessGroup, modifyPaymentEbtMessage,
          modifyPaymentEbtSubtotal, modifyPaymentEbtSubtotalRow, modifyPaymentLearnMore,
          modifyPaymentNewChargeMessage, modifyPaymentNewCharges, modifyPaymentNewChargesRow,
          modifyPaymentNonEbtSubtotal, modifyPaymentNonEbtSubtotalRow, modifyPaymentOrderNumber,
          modifyPaymentOrderNumberRow, modifyPaymentOrderTotal, modifyPaymentOrderTotalRow,
          modifyPaymentPriorTotal, modifyPaymentPriorTotalRow, modifyPaymentToolbar);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // a readable id rather than a number. This line is reached only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
