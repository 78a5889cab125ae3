/*
 * Binds the cart department group row. mapBindings fills a 7-slot array: slots 3 to 6 come from
 * the ID table, while slots 1 and 2 hold the name TextView and the RecyclerView, which receive
 * bound values. Two dirty bits drive each pass: bit 0 is set by the setter, and bit 1 is set by
 * invalidateAll. executeBindings takes and clears the bits under the lock, then reads the
 * department group name with null checks at each level. The name is set whenever either bit is
 * set, but the divider only on the first pass.
 */
package com.taltelin.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taltelin.mobile.R;
import com.taltelin.mobile.orderAhead.model.CartDepartmentGroup;

public class RowCartDepartmentGroupBindingImpl extends RowCartDepartmentGroupBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.cart_department_group_tv_pickup, 3);
        sViewsWithIds.put(R.id.cart_department_group_ll_pickup, 4);
        sViewsWithIds.put(R.id.cart_department_group_tv_pickup_date, 5);
        sViewsWithIds.put(R.id.cart_department_group_sp_pickup_time_slot, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public RowCartDepartmentGroupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size of 7 covers the root plus six views, two of which are absent from the ID table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private RowCartDepartmentGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.Spinner) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tag on the RecyclerView, one of the views that take bound values, as is also
        // done for the root and the name text.
        this.cartDepartmentGroupRvCartProducts.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets bit 1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 1 is needed here. 0x2 & 0x3 is nonzero, so the name is still set, and
                // 0x2 & 0x2 is nonzero, so the divider is installed.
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

    /**
     * Only id 1 is routed to setCartDepartmentGroup; any other id returns false, so the caller
     * knows this layout lacks it.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setCartDepartmentGroup((CartDepartmentGroup) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value, sets bit 0, notifies observers of property 1 and schedules a rebind. A
     * null value is accepted and yields a null name on the next pass.
     */
    public void setCartDepartmentGroup(@Nullable CartDepartmentGroup CartDepartmentGroup) {
        this.mCartDepartmentGroup = CartDepartmentGroup;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags in one locked step means a setter call during the
            // pass sets its bit again and starts another pass, so no change is lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.taltelin.mobile.orderAhead.model.CartDepartmentGroup cartDepartmentGroup = mCartDepartmentGroup;

        java.lang.String cartDepartmentGroupDepartmentGroupName = null;
        com.taltelin.mobile.orderAhead.model.DepartmentGroup cartDepartmentGroupDepartmentGroup = null;

        // Either bit triggers the reads. A later setter call gives 0x1, which updates the name but
        // skips the divider.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null group leaves the department group null, so the name stays null.
                if (cartDepartmentGroup != null) {
                    // read cartDepartmentGroup.departmentGroup
                    cartDepartmentGroupDepartmentGroup = cartDepartmentGroup.getDepartmentGroup();
                }


                // A null department group leaves the name null as well.
                if (cartDepartmentGroupDepartmentGroup != null) {
                    // read cartDepartmentGroup.departmentGroup.name
                    cartDepartmentGroupDepartmentGroupName = cartDepartmentGroupDepartmentGroup.getName();
                }
        }
        // Runs only on the pass started by invalidateAll, not after later setter calls.
        if ((dirtyFlags & 0x2L) != 0) {

            com.taltelin.mobile.orderAhead.common.DataBindingAdapter.recyclerViews(this.cartDepartmentGroupRvCartProducts, androidx.appcompat.content.res.AppCompatResources.getDrawable(cartDepartmentGroupRvCartProducts.getContext(), R.drawable.line_divider));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // A null name is passed through unchanged to the text adapter.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, cartDepartmentGroupDepartmentGroupName);
        }
    }
    // bit 0: cartDepartmentGroup changed, bit 1: initial binding
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
