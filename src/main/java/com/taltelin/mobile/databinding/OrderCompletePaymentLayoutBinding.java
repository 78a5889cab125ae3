/*
 * Wraps the order-complete payment layout, whose root LinearLayout is exposed twice, through
 * getRoot and as orderCompletePayment, alongside one TextView for the payment text. Both inflate
 * overloads pass the new root to bind. bind fails with a NullPointerException naming payment_text
 * if that child is absent.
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

public final class OrderCompletePaymentLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout orderCompletePayment;

  @NonNull
  public final TextView paymentText;

  private OrderCompletePaymentLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout orderCompletePayment, @NonNull TextView paymentText) {
    this.rootView = rootView;
    this.orderCompletePayment = orderCompletePayment;
    this.paymentText = paymentText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderCompletePaymentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderCompletePaymentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the new root rather than parent; when
    // attachToParent is true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.order_complete_payment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderCompletePaymentLayoutBinding bind(@NonNull View rootView) {
    // The root itself is the orderCompletePayment view, so it needs no lookup. The cast runs
    // before the child search, so a root of another class fails with a ClassCastException before
    // any missing-view error.
    LinearLayout orderCompletePayment = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.payment_text;
      TextView paymentText = rootView.findViewById(id);
      if (paymentText == null) {
        break missingId;
      }

      return new OrderCompletePaymentLayoutBinding((LinearLayout) rootView, orderCompletePayment,
          paymentText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
