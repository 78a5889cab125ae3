/*
 * Declares the typed handle for the cart department group row. It has five public view fields and
 * one bindable variable, mCartDepartmentGroup, which this class holds and returns through its
 * getter. The setter is abstract, so the subclass decides how a new value is recorded and when
 * views refresh. Static inflate methods build a fresh row, and bind wraps an existing one. The
 * overloads without a component argument fetch the default component and forward to the deprecated
 * ones that call ViewDataBinding with R.layout.row_cart_department_group.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.taltelin.mobile.R;
import com.taltelin.mobile.orderAhead.model.CartDepartmentGroup;

public abstract class RowCartDepartmentGroupBinding extends ViewDataBinding {

    // views
    @NonNull
    public final LinearLayout cartDepartmentGroupLlPickup;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView cartDepartmentGroupRvCartProducts;
    @NonNull
    public final Spinner cartDepartmentGroupSpPickupTimeSlot;
    @NonNull
    public final TextView cartDepartmentGroupTvPickup;
    @NonNull
    public final TextView cartDepartmentGroupTvPickupDate;
    // variables
    @Bindable
    protected CartDepartmentGroup mCartDepartmentGroup;

    /**
     * The view arguments must arrive in this order, because the subclass fills them from fixed
     * array slots.
     */
    protected RowCartDepartmentGroupBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout cartDepartmentGroupLlPickup, androidx.recyclerview.widget.RecyclerView cartDepartmentGroupRvCartProducts, Spinner cartDepartmentGroupSpPickupTimeSlot, TextView cartDepartmentGroupTvPickup, TextView cartDepartmentGroupTvPickupDate) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cartDepartmentGroupLlPickup = cartDepartmentGroupLlPickup;
        this.cartDepartmentGroupRvCartProducts = cartDepartmentGroupRvCartProducts;
        this.cartDepartmentGroupSpPickupTimeSlot = cartDepartmentGroupSpPickupTimeSlot;
        this.cartDepartmentGroupTvPickup = cartDepartmentGroupTvPickup;
        this.cartDepartmentGroupTvPickupDate = cartDepartmentGroupTvPickupDate;
    }
    /**
     * The implementation stores the value, sets its dirty bit, notifies observers and requests a
     * rebind.
     */
    public abstract void setCartDepartmentGroup(@Nullable CartDepartmentGroup cartDepartmentGroup);
    @Nullable
    public CartDepartmentGroup getCartDepartmentGroup() {
        return mCartDepartmentGroup;
    }


    @NonNull
    public static RowCartDepartmentGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RowCartDepartmentGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates this layout and returns its binding, typed as this class.
        return ViewDataBinding.<RowCartDepartmentGroupBinding>inflateInternal(inflater, R.layout.row_cart_department_group, root, attachToRoot, component);
    }

    @NonNull
    public static RowCartDepartmentGroupBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching, so the caller must place getRoot()
        // itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RowCartDepartmentGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent means the inflated root has no layout parameters taken from a container.
        return ViewDataBinding.<RowCartDepartmentGroupBinding>inflateInternal(inflater, R.layout.row_cart_department_group, null, false, component);
    }

    /**
     * Wraps an already inflated view instead of creating a new one.
     */
    public static RowCartDepartmentGroupBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RowCartDepartmentGroupBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if view came from row_cart_department_group.
        return (RowCartDepartmentGroupBinding)bind(component, view, R.layout.row_cart_department_group);
    }
}
