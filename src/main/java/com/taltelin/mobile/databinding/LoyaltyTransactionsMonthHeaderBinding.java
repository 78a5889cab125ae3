/*
 * Turns the loyalty_transactions_month_header layout into a binding with its LinearLayout root and
 * one TextView. Both inflate overloads end in bind, which throws a NullPointerException naming
 * month_text if that view is absent.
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

/**
 * The month header row of the loyalty transactions list: its month label under a LinearLayout root.
 */
public final class LoyaltyTransactionsMonthHeaderBinding implements ViewBinding {
  /**
   * bind casts the view it is given to LinearLayout, so the header's root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView monthText;

  private LoyaltyTransactionsMonthHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView monthText) {
    this.rootView = rootView;
    this.monthText = monthText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoyaltyTransactionsMonthHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoyaltyTransactionsMonthHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters. Attaching happens through addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.loyalty_transactions_month_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoyaltyTransactionsMonthHeaderBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the only way to reach the throw is a missing month_text.
    missingId: {
      id = R.id.month_text;
      TextView monthText = rootView.findViewById(id);
      if (monthText == null) {
        break missingId;
      }

      return new LoyaltyTransactionsMonthHeaderBinding((LinearLayout) rootView, monthText);
    }
    // This line is reached only through the break above. It turns R.id.month_text into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
