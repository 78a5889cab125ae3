/*
 * Binds the order summary layout: a FrameLayout root with a header row, a price disclaimer text, a
 * PaymentSummaryView and a title. The root itself also serves as
 * cartOrderSummaryRecyclerContainer, so that field and getRoot() refer to one view. inflate builds
 * the tree without attaching it and defers to bind. bind resolves the four children in order and
 * throws on the first absent one.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;
import com.taltelin.mobile.checkout.ui.PaymentSummaryView;

public final class ModifyOrderSummaryFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout cartOrderSummaryRecyclerContainer;

  @NonNull
  public final LinearLayout orderSummaryHeaderRow;

  @NonNull
  public final TextView orderSummaryHeaderRowPriceDisclaimer;

  @NonNull
  public final PaymentSummaryView orderSummaryPaymentSummary;

  @NonNull
  public final TextView orderSummaryTitle;

  private ModifyOrderSummaryFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout cartOrderSummaryRecyclerContainer,
      @NonNull LinearLayout orderSummaryHeaderRow,
      @NonNull TextView orderSummaryHeaderRowPriceDisclaimer,
      @NonNull PaymentSummaryView orderSummaryPaymentSummary,
      @NonNull TextView orderSummaryTitle) {
    this.rootView = rootView;
    this.cartOrderSummaryRecyclerContainer = cartOrderSummaryRecyclerContainer;
    this.orderSummaryHeaderRow = orderSummaryHeaderRow;
    this.orderSummaryHeaderRowPriceDisclaimer = orderSummaryHeaderRowPriceDisclaimer;
    this.orderSummaryPaymentSummary = orderSummaryPaymentSummary;
    this.orderSummaryTitle = orderSummaryTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModifyOrderSummaryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModifyOrderSummaryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so bind gets the FrameLayout root; attachToParent true
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.modify_order_summary_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModifyOrderSummaryFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The container is taken from the root before any lookup, so it cannot trigger the
      // missing-view path and needs no id. A root that is not a FrameLayout fails here with
      // ClassCastException before any child is checked.
      FrameLayout cartOrderSummaryRecyclerContainer = (FrameLayout) rootView;

      // The order of lookups decides which id the exception names when several views are absent.
      id = R.id.order_summary_header_row;
      LinearLayout orderSummaryHeaderRow = rootView.findViewById(id);
      if (orderSummaryHeaderRow == null) {
        break missingId;
      }

      id = com.frysfood.mobile.R.id.order_summary_header_row_price_disclaimer;
      TextView orderSummaryHeaderRowPriceDisclaimer = rootView.findViewById(id);
      if (orderSummaryHeaderRowPriceDisclaimer == null) {
        break missingId;
      }

      id = com.frysfood.mobile.R.id.order_summary_payment_summary;
      // The generic return of findViewById is cast to PaymentSummaryView on assignment, so a view
      // with this id of another class throws ClassCastException rather than reaching the null
      // check.
      PaymentSummaryView orderSummaryPaymentSummary = rootView.findViewById(id);
      if (orderSummaryPaymentSummary == null) {
        break missingId;
      }

      id = R.id.order_summary_title;
      TextView orderSummaryTitle = rootView.findViewById(id);
      if (orderSummaryTitle == null) {
        break missingId;
      }

      return new ModifyOrderSummaryFragmentBinding((FrameLayout) rootView,
          cartOrderSummaryRecyclerContainer, orderSummaryHeaderRow,
          orderSummaryHeaderRowPriceDisclaimer, orderSummaryPaymentSummary, orderSummaryTitle);
    }
    // For example, if only the title is missing, the first three lookups pass, id ends as
    // order_summary_title and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
