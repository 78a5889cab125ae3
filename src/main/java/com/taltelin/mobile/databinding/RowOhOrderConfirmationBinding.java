/*
 * Exposes two views of the order confirmation row, an order number typed as KdsTags and a pickup
 * date-time text, for callers to fill in directly; no bindable variables are declared. Instances
 * come from inflating row_oh_order_confirmation or from binding an already inflated view, and the
 * overloads without a component use DataBindingUtil's default.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.taltelin.design.components.KdsTags;
import com.taltelin.mobile.R;

@SuppressWarnings("unchecked")
public abstract class RowOhOrderConfirmationBinding extends ViewDataBinding {
  /**
   * Callers set the content of the public views themselves, because no variable feeds them here.
   */
  @NonNull
  public final KdsTags tvOrderNumber;

  @NonNull
  public final TextView tvPickUpDateTime;

  /**
   * Receives both views already located, and passes the observed-field count on to the base class.
   */
  protected RowOhOrderConfirmationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      KdsTags tvOrderNumber, TextView tvPickUpDateTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvOrderNumber = tvOrderNumber;
    this.tvPickUpDateTime = tvPickUpDateTime;
  }

  @NonNull
  public static RowOhOrderConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A true attachToRoot adds the row to root; a null root leaves it without parent layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowOhOrderConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowOhOrderConfirmationBinding>inflateInternal(inflater, R.layout.row_oh_order_confirmation, root, attachToRoot, component);
  }

  @NonNull
  public static RowOhOrderConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowOhOrderConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowOhOrderConfirmationBinding>inflateInternal(inflater, R.layout.row_oh_order_confirmation, null, false, component);
  }

  public static RowOhOrderConfirmationBinding bind(@NonNull View view) {
    // Reuses an existing row_oh_order_confirmation view instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowOhOrderConfirmationBinding bind(@NonNull View view, @Nullable Object component) {
    return ViewDataBinding.<RowOhOrderConfirmationBinding>bind(component, view, R.layout.row_oh_order_confirmation);
  }
}
