/*
 * Connects the cake ingredient row layout to its views. A static table maps four view IDs to slots
 * in a bindings array, and the public constructor has mapBindings fill that array from the root.
 * The private constructor then hands slots 1 to 4 to the superclass fields and keeps slot 0 as the
 * root ConstraintLayout. The layout has no variables, so the dirty-flag word only tracks the first
 * pass: invalidateAll sets it, executeBindings clears it, and hasPendingBindings reports it.
 */
package com.taltelin.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taltelin.mobile.R;

public class RowCakeIngredientBindingImpl extends RowCakeIngredientBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each number is the array slot where mapBindings stores the view with that ID; slot 0 is
        // kept for the root.
        sViewsWithIds.put(R.id.ingredient_color, 1);
        sViewsWithIds.put(R.id.ingredient_name, 2);
        sViewsWithIds.put(R.id.ingredient_price, 3);
        sViewsWithIds.put(R.id.ingredient_select, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public RowCakeIngredientBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size of 5 covers the root in slot 0 plus the four ID-mapped views in slots 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RowCakeIngredientBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the single first pass as pending and schedules it through requestRebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag, since there is no variable bit to set.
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

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so the argument is ignored and every id gets true.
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
            // No view takes a bound value, so running bindings only consumes the pending flag.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts as all ones until the constructor's invalidateAll writes 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
