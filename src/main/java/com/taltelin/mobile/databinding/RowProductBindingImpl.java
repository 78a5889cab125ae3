/*
 * Binds the product row layout to this class. mapBindings walks the inflated tree, placing the
 * root card in slot 0 and six views with ids in slots 1 to 6, and the private constructor casts
 * these and hands them to the parent. With no variables or binding expressions, the dirty-flag
 * methods only set and clear bit 0x1, and executeBindings writes nothing to any view.
 */
package com.taltelin.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.taltelin.design.components.KdsPrice;
import com.taltelin.mobile.R;

public class RowProductBindingImpl extends RowProductBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_product_image, 1);
        sViewsWithIds.put(R.id.fl_price, 2);
        // This id comes from a different package's R class than the others; slot 3 must still
        // match the KdsPrice cast in the constructor.
        sViewsWithIds.put(com.frysfood.mobile.R.id.product_price, 3);
        sViewsWithIds.put(R.id.tv_price_unit, 4);
        sViewsWithIds.put(R.id.tv_product_name, 5);
        sViewsWithIds.put(R.id.tv_product_calories, 6);
    }

    public RowProductBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private RowProductBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CardView) bindings[0]
            , (FlexboxLayout) bindings[2]
            , (ImageView) bindings[1]
            , (KdsPrice) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            );
        // The root card fills slot 0 and also serves as cvMain, so clearing its tag here clears
        // the root's tag before setRootTag stores this binding on it.
        this.cvMain.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits are set until the constructor's invalidateAll lowers the value to 0x1, and
     * executeBindings then zeroes it.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
