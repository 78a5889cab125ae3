/*
 * Concrete data binding for the pending fulfillment summary. It maps the inflated layout's views
 * into an array by ID, hands them to the parent constructor, and keeps the root LinearLayout. The
 * class tracks no variables or observable fields, so setVariable, onFieldChange and
 * executeBindings have nothing to apply, and executeBindings only clears the dirty flags that
 * invalidateAll sets. Reads and writes of mDirtyFlags synchronize on the instance.
 */
package com.taltelin.mobile.mypurchases.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.taltelin.mobile.mypurchases.R;
import com.taltelin.mobile.postorder.widget.OrderHandoffLocationView;

public class FulfillmentSummaryPendingBindingImpl extends FulfillmentSummaryPendingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.delivery_callout, 1);
        sViewsWithIds.put(R.id.delivery_callout_icon, 2);
        sViewsWithIds.put(R.id.delivery_callout_text, 3);
        sViewsWithIds.put(R.id.fulfillment_pending_scheduling_container, 4);
        sViewsWithIds.put(R.id.fulfillment_pending_scheduling_header, 5);
        sViewsWithIds.put(R.id.fulfillment_pending_date, 6);
        sViewsWithIds.put(R.id.fulfillment_pending_time, 7);
        sViewsWithIds.put(R.id.fulfillment_pending_calendar_link, 8);
        sViewsWithIds.put(R.id.order_details_location_view, 9);
        sViewsWithIds.put(R.id.fulfillment_pending_price_label, 10);
        sViewsWithIds.put(R.id.fulfillment_pending_price_value, 11);
        sViewsWithIds.put(R.id.fulfillment_pending_savings_group, 12);
        sViewsWithIds.put(R.id.fulfillment_pending_savings_label, 13);
        sViewsWithIds.put(R.id.fulfillment_pending_savings_value, 14);
        sViewsWithIds.put(R.id.fulfillment_pending_order_date, 15);
        sViewsWithIds.put(R.id.fulfillment_pending_order_number, 16);
        sViewsWithIds.put(R.id.fulfillment_add_all_button, 17);
        sViewsWithIds.put(R.id.fulfillment_cancel_button, 18);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public FulfillmentSummaryPendingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and fills a 19-slot array: index 0 for the root
        // plus the 18 mapped IDs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FulfillmentSummaryPendingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are picked by slot, not by layout order: the add-all button is slot 17 and the
        // cancel button slot 18, although they are the fourth and fifth view arguments. The 0
        // means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            , (Button) bindings[17]
            , (Button) bindings[18]
            , (TextView) bindings[8]
            , (TextView) bindings[6]
            , (TextView) bindings[15]
            , (TextView) bindings[16]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (Group) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            , (OrderHandoffLocationView) bindings[9]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag the layout left on the root, then setRootTag stores this binding on the
        // root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so executeBindings runs at least once
        // after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single bit this class uses; any nonzero value makes hasPendingBindings
                // return true until executeBindings resets it.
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
        // Returns true for every variable ID without storing anything, since this binding holds no
        // variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered (local field count 0), so no field change ever triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flags; there are no expressions to evaluate.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set; the field initializer runs before the constructor body, so the
     * invalidateAll call there then narrows the value to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
