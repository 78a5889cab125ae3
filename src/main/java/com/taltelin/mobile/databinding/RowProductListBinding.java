/*
 * Gives typed, data-binding access to the row_product_list layout, exposing the row it includes as
 * a nested RowProductBinding. Every inflate and bind overload ends in ViewDataBinding with this
 * layout's resource id. The overloads without a component argument pass DataBindingUtil's default
 * component, while the deprecated ones let the caller supply one.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.taltelin.mobile.R;

public abstract class RowProductListBinding extends ViewDataBinding {
  @NonNull
  public final RowProductBinding productList;

  protected RowProductListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RowProductBinding productList) {
    // The local field count is passed up so the base class can size its tracking of observed
    // fields for the concrete binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.productList = productList;
  }

  @NonNull
  public static RowProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root, so root must then be non-null.
    return ViewDataBinding.<RowProductListBinding>inflateInternal(inflater, R.layout.row_product_list, root, attachToRoot, component);
  }

  @NonNull
  public static RowProductListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowProductListBinding>inflateInternal(inflater, R.layout.row_product_list, null, false, component);
  }

  public static RowProductListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowProductListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for the view, and the cast assumes
    // the view was inflated from row_product_list.
    return (RowProductListBinding)bind(component, view, R.layout.row_product_list);
  }
}
