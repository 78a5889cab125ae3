/*
 * Binds a label/value pair of text views that are inflated straight into a caller-supplied parent.
 * That parent becomes the root of the holder. There is no overload without a parent, because the
 * layout is always attached at inflation.
 */
package com.taltelin.mobile.mypurchases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.mypurchases.R;

public final class PurchaseSummaryItemViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView purchaseSummaryItemLabel;

  @NonNull
  public final TextView purchaseSummaryItemValue;

  private PurchaseSummaryItemViewBinding(@NonNull View rootView,
      @NonNull TextView purchaseSummaryItemLabel, @NonNull TextView purchaseSummaryItemValue) {
    this.rootView = rootView;
    this.purchaseSummaryItemLabel = purchaseSummaryItemLabel;
    this.purchaseSummaryItemValue = purchaseSummaryItemValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseSummaryItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required here because the binding's root is the parent itself. A null parent
    // fails at once with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent when parent is non-null, so
    // they can be found under it straight away.
    inflater.inflate(R.layout.purchase_summary_item_view, parent);
    // Binding against parent, not against the inflated view, makes getRoot return the caller's
    // container.
    return bind(parent);
  }

  @NonNull
  public static PurchaseSummaryItemViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.purchase_summary_item_label;
      TextView purchaseSummaryItemLabel = rootView.findViewById(id);
      if (purchaseSummaryItemLabel == null) {
        break missingId;
      }

      id = R.id.purchase_summary_item_value;
      TextView purchaseSummaryItemValue = rootView.findViewById(id);
      if (purchaseSummaryItemValue == null) {
        break missingId;
      }

      // rootView is stored without a cast, so any View type, including the caller's parent, works
      // as the root.
      return new PurchaseSummaryItemViewBinding(rootView, purchaseSummaryItemLabel,
          purchaseSummaryItemValue);
    }
    // For example, a missing value view produces "Missing required view with ID:
    // <package>:id/purchase_summary_item_value".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
