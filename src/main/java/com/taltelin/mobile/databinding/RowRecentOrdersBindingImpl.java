/*
 * Turns an Order into the two texts of a recent-order row. setOrder stores the order, sets dirty
 * bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2. executeBindings reads the mask
 * once, formats the order number into two string resources and writes the results to the button
 * and the number TextView. The RecyclerView is located but not bound here, and the Order is not
 * observed, so only a new setOrder call or invalidateAll refreshes the texts.
 */
package com.taltelin.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taltelin.mobile.R;
import com.taltelin.mobile.orderAhead.model.Order;

public class RowRecentOrdersBindingImpl extends RowRecentOrdersBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The RecyclerView is found by its id and placed in slot 3 of the four-slot bindings
        // array; slots 0 to 2 are located without this table.
        sViewsWithIds.put(R.id.recent_order_rv_cart_products, 3);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public RowRecentOrdersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RowRecentOrdersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange has no
        // cases.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        // Tags are cleared only on the root, the button and the number text; the RecyclerView,
        // located by id, is left as it is.
        this.recentOrderBtnReorder.setTag(null);
        this.recentOrderTvNumber.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the all-bits starting value, so after construction only 0x2 is
                // set.
                mDirtyFlags = 0x2L;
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
        // Id 9 is the only variable this layout accepts; any other id returns false so the caller
        // learns it was not set here.
        if (9 == variableId) {
            setOrder((Order) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOrder(@Nullable Order Order) {
        this.mOrder = Order;
        // The lock guards the mask, which executeBindings reads and clears under the same monitor.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces the change under id 9, the same id that setVariable routes here.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared under the lock, so a setOrder that arrives while the
        // texts are being computed sets a fresh bit and leads to another pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxOrderGetNumber = null;
        java.lang.String recentOrderBtnReorderAndroidStringOrderAheadOrdersReorderOrderGetNumber = null;
        java.lang.String recentOrderTvNumberAndroidStringOrderAheadOrdersNumberOrderGetNumber = null;
        com.taltelin.mobile.orderAhead.model.Order order = mOrder;

        // Either bit 0x1 (a new order) or bit 0x2 (rebind all) triggers a recompute. For example,
        // right after construction the mask is 0x2, and 0x2 & 0x3 is nonzero, so the texts are
        // built even though no order has been set.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null order the number stays null, and null is passed as the format
                // argument to both string resources.
                if (order != null) {
                    // read order.getNumber()
                    androidxDatabindingViewDataBindingSafeUnboxOrderGetNumber = order.getNumber();
                }


                // read recentOrderBtnReorder.getResources().getString(R.string.order_ahead_orders_reorder, order.getNumber())
                recentOrderBtnReorderAndroidStringOrderAheadOrdersReorderOrderGetNumber = recentOrderBtnReorder.getResources().getString(R.string.order_ahead_orders_reorder, androidxDatabindingViewDataBindingSafeUnboxOrderGetNumber);
                // read recentOrderTvNumber.getResources().getString(R.string.order_ahead_orders_number, order.getNumber())
                recentOrderTvNumberAndroidStringOrderAheadOrdersNumberOrderGetNumber = recentOrderTvNumber.getResources().getString(R.string.order_ahead_orders_number, androidxDatabindingViewDataBindingSafeUnboxOrderGetNumber);
        }
        // This uses the same mask test as the computation, so the views are written only when
        // their texts were just recomputed.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.recentOrderBtnReorder, recentOrderBtnReorderAndroidStringOrderAheadOrdersReorderOrderGetNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.recentOrderTvNumber, recentOrderTvNumberAndroidStringOrderAheadOrdersNumberOrderGetNumber);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): order
        flag 1 (0x2L): null
    flag mapping end*/
}
