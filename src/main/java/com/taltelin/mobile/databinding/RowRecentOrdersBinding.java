/*
 * Gives typed access to the row_recent_orders layout: the reorder button, the cart-products list,
 * the order-number text and the Order the row shows. The abstract setOrder is where a concrete
 * binding stores the order and schedules a rebind. getOrder returns whatever was last stored, or
 * null before any call. The inflate and bind overloads end in ViewDataBinding with this layout's
 * id, using DataBindingUtil's default component unless a deprecated variant is given one.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.taltelin.mobile.R;
import com.taltelin.mobile.orderAhead.model.Order;

public abstract class RowRecentOrdersBinding extends ViewDataBinding {
  @NonNull
  public final Button recentOrderBtnReorder;

  @NonNull
  public final RecyclerView recentOrderRvCartProducts;

  @NonNull
  public final TextView recentOrderTvNumber;

  @Bindable
  protected Order mOrder;

  protected RowRecentOrdersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button recentOrderBtnReorder, RecyclerView recentOrderRvCartProducts,
      TextView recentOrderTvNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recentOrderBtnReorder = recentOrderBtnReorder;
    this.recentOrderRvCartProducts = recentOrderRvCartProducts;
    this.recentOrderTvNumber = recentOrderTvNumber;
  }

  /**
   * Implementations must both store the order in mOrder and mark the binding dirty, or the views
   * keep showing the old order.
   */
  public abstract void setOrder(@Nullable Order order);

  @Nullable
  public Order getOrder() {
    return mOrder;
  }

  @NonNull
  public static RowRecentOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowRecentOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root, so root must be non-null in that
    // case.
    return ViewDataBinding.<RowRecentOrdersBinding>inflateInternal(inflater, R.layout.row_recent_orders, root, attachToRoot, component);
  }

  @NonNull
  public static RowRecentOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowRecentOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowRecentOrdersBinding>inflateInternal(inflater, R.layout.row_recent_orders, null, false, component);
  }

  public static RowRecentOrdersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowRecentOrdersBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class the library builds, and the cast assumes the view
    // came from row_recent_orders.
    return (RowRecentOrdersBinding)bind(component, view, R.layout.row_recent_orders);
  }
}
