/*
 * Binds a row that only wraps one included product row: pending checks, the lifecycle owner and
 * each rebind are passed through to the included RowProductBinding. mDirtyFlags, read and written
 * under this object's lock, records that a rebind is due; invalidateAll and whole-binding changes
 * of the include set bits in it, and executeBindings clears them.
 */
package com.taltelin.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taltelin.mobile.BR;

/**
 * Binding for row_fresh_deal_product_list; mapBindings fills a 2-slot array, with slot 0 the LinearLayout
 * root and slot 1 the included row_product.
 */
public class RowFreshDealProductListBindingImpl extends RowFreshDealProductListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root that holds the include; the include's binding goes to array index 1,
        // which the constructor casts to RowProductBinding.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"row_product"},
            new int[] {1},
            new int[] {com.taltelin.mobile.R.layout.row_product});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public RowFreshDealProductListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private RowFreshDealProductListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: productList, which onFieldChange numbers 0.
        super(bindingComponent, root, 1
            , (com.taltelin.mobile.databinding.RowProductBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.productList);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns bit 1, above productList's flag 0; any nonzero value keeps
                // hasPendingBindings true until executeBindings clears it.
                mDirtyFlags = 0x2L;
        }
        productList.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending inside the include counts here too, since this binding's executeBindings is
        // what rebinds it.
        if (productList.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // this layout declares no variables
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included row observes with the same owner as this row.
        productList.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProductList((com.taltelin.mobile.databinding.RowProductBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProductList(com.taltelin.mobile.databinding.RowProductBinding ProductList, int fieldId) {
        // Only a whole-binding change (BR._all) of the include sets flag 0; a single field change
        // returns false and leaves the flags as they are.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared before the child is rebound, so a change flagged during executeBindingsOn
            // stays recorded for a later pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(productList);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): productList
    flag mapping end*/
}
