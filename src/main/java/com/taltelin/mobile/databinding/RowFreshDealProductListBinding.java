/*
 * Declares the binding for a fresh-deal product-list row. Its only content is an included product
 * row, exposed as a nested RowProductBinding so callers reach that row's views through
 * productList. Every factory inflates or binds the fresh-deal product list layout through the data
 * binding runtime. The overloads without a component use DataBindingUtil's default component.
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

public abstract class RowFreshDealProductListBinding extends ViewDataBinding {
    /**
     * Binding of the included product row layout; it is set once by the constructor and shares
     * this row's view hierarchy.
     */
    @NonNull
    public final RowProductBinding productList;

    protected RowFreshDealProductListBinding(Object _bindingComponent, View _root,
            int _localFieldCount, RowProductBinding productList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.productList = productList;
    }

    @NonNull
    public static RowFreshDealProductListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RowFreshDealProductListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal returns the binding the data binding runtime registers for this layout
        // id.
        return ViewDataBinding.<RowFreshDealProductListBinding>inflateInternal(inflater, R.layout.row_fresh_deal_product_list, root, attachToRoot, component);
    }

    @NonNull
    public static RowFreshDealProductListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RowFreshDealProductListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Same as the four-argument form with a null parent and attachToRoot false.
        return ViewDataBinding.<RowFreshDealProductListBinding>inflateInternal(inflater, R.layout.row_fresh_deal_product_list, null, false, component);
    }

    public static RowFreshDealProductListBinding bind(@NonNull View view) {
        // Wraps an already inflated view of this layout with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RowFreshDealProductListBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast holds only for a view inflated from the fresh-deal product list layout.
        return (RowFreshDealProductListBinding)bind(component, view, R.layout.row_fresh_deal_product_list);
    }
}
