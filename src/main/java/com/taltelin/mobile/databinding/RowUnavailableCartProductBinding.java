/*
 * Abstract binding for the row_unavailable_cart_product layout. It exposes the row's image, price
 * container and six text views, plus a bindable CartProduct that a subclass writes into them
 * through setCartProduct. The constructor only stores the view references it is handed. The static
 * inflate and bind overloads reach ViewDataBinding's inflateInternal or bind with this layout's
 * id, and they supply DataBindingUtil's default component when the caller gives none.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.taltelin.mobile.R;
import com.taltelin.mobile.orderAhead.model.CartProduct;

public abstract class RowUnavailableCartProductBinding extends ViewDataBinding {
  @NonNull
  public final FlexboxLayout unavailableCartProductFlPrice;

  @NonNull
  public final ImageView unavailableCartProductIvImage;

  @NonNull
  public final TextView unavailableCartProductTvCalories;

  @NonNull
  public final TextView unavailableCartProductTvDetail;

  @NonNull
  public final TextView unavailableCartProductTvName;

  @NonNull
  public final TextView unavailableCartProductTvPrice;

  @NonNull
  public final TextView unavailableCartProductTvPriceUnit;

  @NonNull
  public final TextView unavailableCartProductTvSpecialPrice;

  @Bindable
  protected CartProduct mCartProduct;

  protected RowUnavailableCartProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FlexboxLayout unavailableCartProductFlPrice, ImageView unavailableCartProductIvImage,
      TextView unavailableCartProductTvCalories, TextView unavailableCartProductTvDetail,
      TextView unavailableCartProductTvName, TextView unavailableCartProductTvPrice,
      TextView unavailableCartProductTvPriceUnit, TextView unavailableCartProductTvSpecialPrice) {
    // The subclass passes these views by position, so reordering the parameters requires
    // reordering its super call as well.
    super(_bindingComponent, _root, _localFieldCount);
    this.unavailableCartProductFlPrice = unavailableCartProductFlPrice;
    this.unavailableCartProductIvImage = unavailableCartProductIvImage;
    this.unavailableCartProductTvCalories = unavailableCartProductTvCalories;
    this.unavailableCartProductTvDetail = unavailableCartProductTvDetail;
    this.unavailableCartProductTvName = unavailableCartProductTvName;
    this.unavailableCartProductTvPrice = unavailableCartProductTvPrice;
    this.unavailableCartProductTvPriceUnit = unavailableCartProductTvPriceUnit;
    this.unavailableCartProductTvSpecialPrice = unavailableCartProductTvSpecialPrice;
  }

  /**
   * Implementations store the product, mark it dirty and request a rebind.
   */
  public abstract void setCartProduct(@Nullable CartProduct cartProduct);

  @Nullable
  public CartProduct getCartProduct() {
    return mCartProduct;
  }

  @NonNull
  public static RowUnavailableCartProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowUnavailableCartProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.row_unavailable_cart_product, root, attachToRoot, component);
  }

  @NonNull
  public static RowUnavailableCartProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowUnavailableCartProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the row is not attached and takes no parent layout parameters.
    return ViewDataBinding.<RowUnavailableCartProductBinding>inflateInternal(inflater, R.layout.row_unavailable_cart_product, null, false, component);
  }

  public static RowUnavailableCartProductBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowUnavailableCartProductBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this layout.
    return (RowUnavailableCartProductBinding)bind(component, view, R.layout.row_unavailable_cart_product);
  }
}
