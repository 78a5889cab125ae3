/*
 * Binds the payment summary layout. Its LinearLayout root holds a header text, three
 * SbgPaymentSummaryLineView rows for subtotal, coupon savings and taxes/fees, and a title/value
 * text pair for the line total. The inflate overloads create the view tree and hand it to bind.
 * bind resolves each child by id and passes all six, plus the root, to the private constructor. If
 * any child is absent, bind throws instead of returning, so a caller never receives a binding with
 * a null field.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;
import com.taltelin.mobile.esbg.ui.view.SbgPaymentSummaryLineView;

public final class SbgPaymentSummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Custom row view. findViewById is generic, so the type check happens at the assignment in bind:
   * a view of another class under this id fails there with ClassCastException, not with the
   * missing-view message.
   */
  @NonNull
  public final SbgPaymentSummaryLineView sbgCouponsSavingsHolder;

  @NonNull
  public final TextView sbgLineTotalTitle;

  @NonNull
  public final TextView sbgLineTotalValue;

  @NonNull
  public final TextView sbgPaymentSummaryHeader;

  @NonNull
  public final SbgPaymentSummaryLineView sbgSubtotalHolder;

  @NonNull
  public final SbgPaymentSummaryLineView sbgTaxesFeesHolder;

  private SbgPaymentSummaryBinding(@NonNull LinearLayout rootView,
      @NonNull SbgPaymentSummaryLineView sbgCouponsSavingsHolder,
      @NonNull TextView sbgLineTotalTitle, @NonNull TextView sbgLineTotalValue,
      @NonNull TextView sbgPaymentSummaryHeader,
      @NonNull SbgPaymentSummaryLineView sbgSubtotalHolder,
      @NonNull SbgPaymentSummaryLineView sbgTaxesFeesHolder) {
    this.rootView = rootView;
    this.sbgCouponsSavingsHolder = sbgCouponsSavingsHolder;
    this.sbgLineTotalTitle = sbgLineTotalTitle;
    this.sbgLineTotalValue = sbgLineTotalValue;
    this.sbgPaymentSummaryHeader = sbgPaymentSummaryHeader;
    this.sbgSubtotalHolder = sbgSubtotalHolder;
    this.sbgTaxesFeesHolder = sbgTaxesFeesHolder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SbgPaymentSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SbgPaymentSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Adding the view separately keeps the return value
    // the inflated root, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.sbg_payment_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SbgPaymentSummaryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Lookups run as coupons, total title, total value, header, subtotal, then taxes. The first
    // null decides the message: if both the header and the subtotal row are missing, the break
    // happens at the header and the subtotal is never checked.
    missingId: {
      id = com.frysfood.mobile.R.id.sbg_coupons_savings_holder;
      SbgPaymentSummaryLineView sbgCouponsSavingsHolder = rootView.findViewById(id);
      if (sbgCouponsSavingsHolder == null) {
        break missingId;
      }

      id = R.id.sbg_line_total_title;
      TextView sbgLineTotalTitle = rootView.findViewById(id);
      if (sbgLineTotalTitle == null) {
        break missingId;
      }

      id = com.frysfood.mobile.R.id.sbg_line_total_value;
      TextView sbgLineTotalValue = rootView.findViewById(id);
      if (sbgLineTotalValue == null) {
        break missingId;
      }

      id = R.id.sbg_payment_summary_header;
      TextView sbgPaymentSummaryHeader = rootView.findViewById(id);
      if (sbgPaymentSummaryHeader == null) {
        break missingId;
      }

      id = com.frysfood.mobile.R.id.sbg_subtotal_holder;
      SbgPaymentSummaryLineView sbgSubtotalHolder = rootView.findViewById(id);
      if (sbgSubtotalHolder == null) {
        break missingId;
      }

      id = com.frysfood.mobile.R.id.sbg_taxes_fees_holder;
      SbgPaymentSummaryLineView sbgTaxesFeesHolder = rootView.findViewById(id);
      if (sbgTaxesFeesHolder == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every lookup succeeds, so a root of the wrong
      // type surfaces as ClassCastException after all children were found.
      return new SbgPaymentSummaryBinding((LinearLayout) rootView, sbgCouponsSavingsHolder,
          sbgLineTotalTitle, sbgLineTotalValue, sbgPaymentSummaryHeader, sbgSubtotalHolder,
          sbgTaxesFeesHolder);
    }
    // id still holds the lookup that failed, and its resource name becomes the text of the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
