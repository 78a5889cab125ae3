/*
 * Binds the list item layout whose root view is itself a PendingOrderWidget, so no child lookup is
 * needed. The private root and the public orderWidget field hold that same view. The inflate
 * overloads follow the usual pattern: inflate against the parent without attaching, add the root
 * only when asked, then bind.
 */
package com.taltelin.mobile.mypurchases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.mypurchases.R;
import com.taltelin.mobile.mypurchases.activeorders.pendingorderwidget.PendingOrderWidget;

public final class PendingOrderWidgetListItemBinding implements ViewBinding {
  @NonNull
  private final PendingOrderWidget rootView;

  @NonNull
  public final PendingOrderWidget orderWidget;

  private PendingOrderWidgetListItemBinding(@NonNull PendingOrderWidget rootView,
      @NonNull PendingOrderWidget orderWidget) {
    this.rootView = rootView;
    this.orderWidget = orderWidget;
  }

  @Override
  @NonNull
  public PendingOrderWidget getRoot() {
    return rootView;
  }

  @NonNull
  public static PendingOrderWidgetListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PendingOrderWidgetListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build fitting layout params, while the
    // addView below stays the only step that attaches.
    View root = inflater.inflate(R.layout.pending_order_widget_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PendingOrderWidgetListItemBinding bind(@NonNull View rootView) {
    // Casting null would succeed and yield a holder with null fields, so the explicit check fails
    // early with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here. The same cast object is then stored
    // twice, as root and as orderWidget.
    PendingOrderWidget orderWidget = (PendingOrderWidget) rootView;

    return new PendingOrderWidgetListItemBinding((PendingOrderWidget) rootView, orderWidget);
  }
}
