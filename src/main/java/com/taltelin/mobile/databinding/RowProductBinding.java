/*
 * Declares the data binding for the product row and exposes seven of its views as final fields:
 * the card, the price flexbox, the image, the KdsPrice view and three text views. No binding
 * variables are declared, so callers fill these views directly after inflate or bind. The inflate
 * overloads go through ViewDataBinding.inflateInternal with the row_product layout, and those
 * without a component pass DataBindingUtil.getDefaultComponent().
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.taltelin.design.components.KdsPrice;
import com.taltelin.mobile.R;

public abstract class RowProductBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvMain;

  @NonNull
  public final FlexboxLayout flPrice;

  @NonNull
  public final ImageView ivProductImage;

  @NonNull
  public final KdsPrice productPrice;

  @NonNull
  public final TextView tvPriceUnit;

  @NonNull
  public final TextView tvProductCalories;

  @NonNull
  public final TextView tvProductName;

  /**
   * The subclass casts its binding array and passes the views in this parameter order, so
   * reordering here needs the same change there.
   */
  protected RowProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvMain, FlexboxLayout flPrice, ImageView ivProductImage, KdsPrice productPrice,
      TextView tvPriceUnit, TextView tvProductCalories, TextView tvProductName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvMain = cvMain;
    this.flPrice = flPrice;
    this.ivProductImage = ivProductImage;
    this.productPrice = productPrice;
    this.tvPriceUnit = tvPriceUnit;
    this.tvProductCalories = tvProductCalories;
    this.tvProductName = tvProductName;
  }

  @NonNull
  public static RowProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so adapters registered through DataBindingUtil apply
    // to this row.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowProductBinding>inflateInternal(inflater, R.layout.row_product, root, attachToRoot, component);
  }

  @NonNull
  public static RowProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowProductBinding>inflateInternal(inflater, R.layout.row_product, null, false, component);
  }

  public static RowProductBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowProductBinding bind(@NonNull View view, @Nullable Object component) {
    // Rebuilds a binding for a view inflated from row_product; the layout id selects which binding
    // class is created.
    return (RowProductBinding)bind(component, view, R.layout.row_product);
  }
}
