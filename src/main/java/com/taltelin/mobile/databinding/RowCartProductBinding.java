/*
 * Declares the typed handle for the cart product row. It has fifteen public view fields and two
 * bindable variables, a CartProduct and a Boolean reorder flag, which this class stores and
 * returns through getters. Both setters are abstract, so a subclass decides how a change is
 * recorded and when views refresh. The static inflate methods build a fresh row, and bind wraps an
 * existing view. The overloads without a component argument fetch the default component and
 * forward to the deprecated ones that call ViewDataBinding with R.layout.row_cart_product.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.taltelin.design.components.KdsStepper;
import com.taltelin.mobile.R;
import com.taltelin.mobile.orderAhead.model.CartProduct;

public abstract class RowCartProductBinding extends ViewDataBinding {

    // views
    @NonNull
    public final Barrier cartProductBarrierBottom;
    @NonNull
    public final Barrier cartProductBarrierTitleBottom;
    @NonNull
    public final FlexboxLayout cartProductFlPrice;
    @NonNull
    public final ImageView cartProductIvImage;
    @NonNull
    public final ImageView cartProductIvInstruction;
    @NonNull
    public final ImageView cartProductIvRemove;
    @NonNull
    public final KdsStepper cartProductQuantityStepper;
    @NonNull
    public final TextView cartProductTvCalories;
    @NonNull
    public final TextView cartProductTvDetail;
    @NonNull
    public final TextView cartProductTvInstruction;
    @NonNull
    public final TextView cartProductTvInstructionLbl;
    @NonNull
    public final TextView cartProductTvName;
    @NonNull
    public final TextView cartProductTvPrice;
    @NonNull
    public final TextView cartProductTvPriceUnit;
    @NonNull
    public final TextView cartProductTvSpecialPrice;
    // variables
    @Bindable
    protected CartProduct mCartProduct;
    @Bindable
    protected Boolean mIsReorder;

    /**
     * The fifteen view arguments must arrive in this exact order; a subclass fills them from array
     * slots, and a swapped pair of types would fail the cast.
     */
    protected RowCartProductBinding(Object _bindingComponent, View _root, int _localFieldCount, Barrier cartProductBarrierBottom, Barrier cartProductBarrierTitleBottom, FlexboxLayout cartProductFlPrice, ImageView cartProductIvImage, ImageView cartProductIvInstruction, ImageView cartProductIvRemove, KdsStepper cartProductQuantityStepper, TextView cartProductTvCalories, TextView cartProductTvDetail, TextView cartProductTvInstruction, TextView cartProductTvInstructionLbl, TextView cartProductTvName, TextView cartProductTvPrice, TextView cartProductTvPriceUnit, TextView cartProductTvSpecialPrice) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cartProductBarrierBottom = cartProductBarrierBottom;
        this.cartProductBarrierTitleBottom = cartProductBarrierTitleBottom;
        this.cartProductFlPrice = cartProductFlPrice;
        this.cartProductIvImage = cartProductIvImage;
        this.cartProductIvInstruction = cartProductIvInstruction;
        this.cartProductIvRemove = cartProductIvRemove;
        this.cartProductQuantityStepper = cartProductQuantityStepper;
        this.cartProductTvCalories = cartProductTvCalories;
        this.cartProductTvDetail = cartProductTvDetail;
        this.cartProductTvInstruction = cartProductTvInstruction;
        this.cartProductTvInstructionLbl = cartProductTvInstructionLbl;
        this.cartProductTvName = cartProductTvName;
        this.cartProductTvPrice = cartProductTvPrice;
        this.cartProductTvPriceUnit = cartProductTvPriceUnit;
        this.cartProductTvSpecialPrice = cartProductTvSpecialPrice;
    }
    /**
     * Left to a subclass, which decides how the change is recorded and rebound.
     */
    public abstract void setCartProduct(@Nullable CartProduct cartProduct);
    @Nullable
    public CartProduct getCartProduct() {
        return mCartProduct;
    }

    /**
     * Also abstract; a null value is allowed by the annotation.
     */
    public abstract void setIsReorder(@Nullable Boolean isReorder);
    @Nullable
    public Boolean getIsReorder() {
        return mIsReorder;
    }


    @NonNull
    public static RowCartProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, root only supplies layout parameters, and the caller adds
        // the returned root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RowCartProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates row_cart_product and returns its binding, typed as this class.
        return ViewDataBinding.<RowCartProductBinding>inflateInternal(inflater, R.layout.row_cart_product, root, attachToRoot, component);
    }

    @NonNull
    public static RowCartProductBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching, so the caller must place getRoot()
        // itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RowCartProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent means the root gets no layout parameters from a container.
        return ViewDataBinding.<RowCartProductBinding>inflateInternal(inflater, R.layout.row_cart_product, null, false, component);
    }

    public static RowCartProductBinding bind(@NonNull View view) {
        // Wraps an already inflated view instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RowCartProductBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if view came from row_cart_product.
        return (RowCartProductBinding)bind(component, view, R.layout.row_cart_product);
    }
}
