/*
 * Declares the binding for the cart product row. It holds final references to sixteen views of
 * that layout and the CartProduct variable, and a subclass supplies setCartProduct and the code
 * that pushes the product into those views. The static inflate methods create the row through
 * ViewDataBinding.inflateInternal, and the bind methods attach to a view that was already inflated
 * from the same layout. Each overload without a component argument passes
 * DataBindingUtil.getDefaultComponent().
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.taltelin.mobile.R;
import com.taltelin.mobile.orderAhead.model.CartProduct;

public abstract class RowOrderCartProductBinding extends ViewDataBinding {
  @NonNull
  public final Barrier orderCartProductBarrierBottom;

  @NonNull
  public final Button orderCartProductBtnAddToOrder;

  @NonNull
  public final Button orderCartProductBtnEdit;

  @NonNull
  public final ConstraintLayout orderCartProductClMain;

  @NonNull
  public final FlexboxLayout orderCartProductFlPrice;

  @NonNull
  public final ImageView orderCartProductIvImage;

  @NonNull
  public final ImageView orderCartProductIvInstruction;

  @NonNull
  public final TextView orderCartProductTvCalories;

  @NonNull
  public final TextView orderCartProductTvDetail;

  @NonNull
  public final TextView orderCartProductTvInstruction;

  @NonNull
  public final TextView orderCartProductTvInstructionLbl;

  @NonNull
  public final TextView orderCartProductTvName;

  @NonNull
  public final TextView orderCartProductTvPrice;

  @NonNull
  public final TextView orderCartProductTvPriceUnit;

  @NonNull
  public final TextView orderCartProductTvSpecialPrice;

  @NonNull
  public final TextView orderCartProductTvUnavailable;

  @Bindable
  protected CartProduct mCartProduct;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the subclass passes
   * the view arguments in this exact order after casting them from its binding array, so both
   * lists must change together.
   */
  protected RowOrderCartProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier orderCartProductBarrierBottom, Button orderCartProductBtnAddToOrder, Button orderCartProductBtnEdit,
      ConstraintLayout orderCartProductClMain, FlexboxLayout orderCartProductFlPrice,
      ImageView orderCartProductIvImage, ImageView orderCartProductIvInstruction,
      TextView orderCartProductTvCalories, TextView orderCartProductTvDetail,
      TextView orderCartProductTvInstruction, TextView orderCartProductTvInstructionLbl,
      TextView orderCartProductTvName, TextView orderCartProductTvPrice, TextView orderCartProductTvPriceUnit,
      TextView orderCartProductTvSpecialPrice, TextView orderCartProductTvUnavailable) {
    super(_bindingComponent, _root, _localFieldCount);
    this.orderCartProductBarrierBottom = orderCartProductBarrierBottom;
    this.orderCartProductBtnAddToOrder = orderCartProductBtnAddToOrder;
    this.orderCartProductBtnEdit = orderCartProductBtnEdit;
    this.orderCartProductClMain = orderCartProductClMain;
    this.orderCartProductFlPrice = orderCartProductFlPrice;
    this.orderCartProductIvImage = orderCartProductIvImage;
    this.orderCartProductIvInstruction = orderCartProductIvInstruction;
    this.orderCartProductTvCalories = orderCartProductTvCalories;
    this.orderCartProductTvDetail = orderCartProductTvDetail;
    this.orderCartProductTvInstruction = orderCartProductTvInstruction;
    this.orderCartProductTvInstructionLbl = orderCartProductTvInstructionLbl;
    this.orderCartProductTvName = orderCartProductTvName;
    this.orderCartProductTvPrice = orderCartProductTvPrice;
    this.orderCartProductTvPriceUnit = orderCartProductTvPriceUnit;
    this.orderCartProductTvSpecialPrice = orderCartProductTvSpecialPrice;
    this.orderCartProductTvUnavailable = orderCartProductTvUnavailable;
  }

  /**
   * Implementations store the product, mark it dirty and schedule a rebind; the views only change
   * once the pending bindings execute, not during this call.
   */
  public abstract void setCartProduct(@Nullable CartProduct cartProduct);

  @Nullable
  public CartProduct getCartProduct() {
    return mCartProduct;
  }

  @NonNull
  public static RowOrderCartProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component, so binding adapters registered through DataBindingUtil
    // are used for this row.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowOrderCartProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the row layout with root as parent, attaching it when attachToRoot
    // is true, and returns the binding tied to the new view.
    return ViewDataBinding.<RowOrderCartProductBinding>inflateInternal(inflater, R.layout.row_order_cart_product, root, attachToRoot, component);
  }

  @NonNull
  public static RowOrderCartProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowOrderCartProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the caller must add the returned root view to a container itself.
    return ViewDataBinding.<RowOrderCartProductBinding>inflateInternal(inflater, R.layout.row_order_cart_product, null, false, component);
  }

  public static RowOrderCartProductBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowOrderCartProductBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the shared bind routine which binding class to build for the given view.
    return (RowOrderCartProductBinding)bind(component, view, R.layout.row_order_cart_product);
  }
}
