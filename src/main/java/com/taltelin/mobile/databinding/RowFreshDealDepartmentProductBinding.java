/*
 * Declares the views of a fresh-deal department row, a department name and a product RecyclerView,
 * as the base type that inflation and binding return. Every factory goes through the data binding
 * runtime with the fresh-deal department layout. The runtime creates the concrete binding, so
 * callers only see this abstract type. The overloads without a component pass DataBindingUtil's
 * default component.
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
import androidx.recyclerview.widget.RecyclerView;

import com.taltelin.mobile.R;

public abstract class RowFreshDealDepartmentProductBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rvProducts;

    @NonNull
    public final TextView tvDepartmentName;

    /**
     * Called by the concrete binding with the views already located in the inflated hierarchy;
     * localFieldCount is the number of observable fields that binding tracks.
     */
    protected RowFreshDealDepartmentProductBinding(Object _bindingComponent, View _root,
            int _localFieldCount, RecyclerView rvProducts, TextView tvDepartmentName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvProducts = rvProducts;
        this.tvDepartmentName = tvDepartmentName;
    }

    @NonNull
    public static RowFreshDealDepartmentProductBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RowFreshDealDepartmentProductBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns the binding that the data binding
        // runtime maps to this layout id.
        return ViewDataBinding.<RowFreshDealDepartmentProductBinding>inflateInternal(inflater, R.layout.row_fresh_deal_department_product, root, attachToRoot, component);
    }

    @NonNull
    public static RowFreshDealDepartmentProductBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RowFreshDealDepartmentProductBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Same as the four-argument form with no parent and no attaching.
        return ViewDataBinding.<RowFreshDealDepartmentProductBinding>inflateInternal(inflater, R.layout.row_fresh_deal_department_product, null, false, component);
    }

    public static RowFreshDealDepartmentProductBinding bind(@NonNull View view) {
        // Wraps a view that has already been inflated from this layout, using the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RowFreshDealDepartmentProductBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast holds only when the view was inflated from the fresh-deal department layout;
        // the runtime looks up the binding by that layout id.
        return (RowFreshDealDepartmentProductBinding)bind(component, view, R.layout.row_fresh_deal_department_product);
    }
}
