/*
 * Concrete binding for the thickness row. A dirty-flag word records a new Thickness or a full
 * invalidation, and the next executeBindings copies the Thickness's selected flag and name into
 * the RadioButton. setThickness and invalidateAll change the flags under a lock on this object,
 * and executeBindings takes and clears them under the same lock before it touches the view.
 */
package com.taltelin.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taltelin.mobile.orderAhead.model.Thickness;

public class RowThicknessBindingImpl extends RowThicknessBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public RowThicknessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 2 bound views: index 0 is the root LinearLayout and index 1 is the
        // RadioButton.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private RowThicknessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed fields are registered, so a Thickness reaches the view only through
        // setThickness or invalidateAll.
        super(bindingComponent, root, 0
            , (android.widget.RadioButton) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.thicknessRbSelect.setTag(null);
        setRootTag(root);
        // Schedules the first bind so the row shows its initial state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces every pending bit with 0x2, which still falls inside
                // the 0x3 mask that executeBindings checks.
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
        // Id 15 is the same id that setThickness passes to notifyPropertyChanged. Any other id
        // returns false and changes nothing.
        if (15 == variableId) {
            setThickness((com.taltelin.mobile.orderAhead.model.Thickness) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setThickness(@Nullable com.taltelin.mobile.orderAhead.model.Thickness thickness) {
        this.mThickness = thickness;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The read and the reset happen under one lock, so a setThickness call during the bind
            // marks the flags again for the next pass and is not lost.
            mDirtyFlags = 0;
        }
        Thickness thickness = mThickness;
        boolean thicknessSelected = false;
        java.lang.String thicknessName = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null Thickness the button is unchecked and its text is set to null.
                if (thickness != null) {
                    // read thickness.selected
                    thicknessSelected = thickness.isSelected();
                    // read thickness.name
                    thicknessName = thickness.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.thicknessRbSelect, thicknessSelected);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thicknessRbSelect, thicknessName);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces that with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): thickness
        flag 1 (0x2L): null
    flag mapping end*/
}
