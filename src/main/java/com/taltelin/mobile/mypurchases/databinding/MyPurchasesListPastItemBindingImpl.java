/*
 * Binds three values onto a past-purchase list row: a header string, a subheader string and a
 * nullable total. A bitmask of dirty flags means only the views whose value changed are rewritten.
 * Each setter stores its value, sets its own bit and requests a rebind. executeBindings later
 * copies and clears the mask under the lock, then writes each value whose bit, or the all-views
 * bit 0x8, is set. The constructor maps the inflated views, gives the text and image views to the
 * superclass and calls invalidateAll, so the first pass writes every view.
 */
package com.taltelin.mobile.mypurchases.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taltelin.mobile.mypurchases.BR;
import com.taltelin.mobile.mypurchases.R;

public class MyPurchasesListPastItemBindingImpl extends MyPurchasesListPastItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The icon and chevron have no bound values, so they are listed by id here and land in
        // slots 4 and 5 of the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.my_purchase_list_icon, 4);
        sViewsWithIds.put(R.id.my_purchases_list_navigation_chevron, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public MyPurchasesListPastItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a six-slot array: slot 0 is the root, slots 1 to 3 are the bound text
        // views, and slots 4 and 5 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MyPurchasesListPastItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Once mapping is done, the tags it read are cleared from the root and the three bound
        // text views.
        this.rootLayout.setTag(null);
        this.myPurchaseListHeader.setTag(null);
        this.myPurchaseListSubHeader.setTag(null);
        this.myPurchaseListTotal.setTag(null);
        setRootTag(root);
        // Sets the all-views bit, so the first executeBindings writes all three values, null ones
        // included.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is assigned rather than ORed because 0x8 appears in every mask that
                // executeBindings tests (0x9, 0xa, 0xc), so it already covers each pending bit.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero mask means a setter or invalidateAll has run since the last
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches on the BR id. An unknown id returns false so the caller can tell it was not
     * handled, and a value of the wrong type throws ClassCastException at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.header == variableId) {
            setHeader((String) variable);
        }
        else if (BR.total == variableId) {
            setTotal((Double) variable);
        }
        else if (BR.subheader == variableId) {
            setSubheader((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHeader(@Nullable String Header) {
        this.mHeader = Header;
        synchronized(this) {
            // The OR keeps bits set by other setters pending until the next executeBindings clears
            // them all together.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.header);
        super.requestRebind();
    }
    public void setTotal(@Nullable Double Total) {
        this.mTotal = Total;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.total);
        super.requestRebind();
    }
    public void setSubheader(@Nullable String Subheader) {
        this.mSubheader = Subheader;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.subheader);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and zeroed inside one lock. A setter that runs during this pass
            // then sets a fresh bit for a later pass instead of being cleared unseen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String header = mHeader;
        java.lang.Double total = mTotal;
        java.lang.String subheader = mSubheader;
        // Stays 0.0 when neither total nor the all-views bit is dirty; in that case it is never
        // read.
        double totalJavaLangObjectNull = 0.0;

        // 0xa is the total bit 0x2 ORed with the all-views bit 0x8.
        long dirtyFlagsAndBrCcht = dirtyFlags & 0xaL;

        // safeUnbox turns a null total into 0.0, so setPrice below always receives a primitive
        // double.
        if (dirtyFlagsAndBrCcht != 0) {
            // read total
            totalJavaLangObjectNull = androidx.databinding.ViewDataBinding.safeUnbox(total);
        }
        // Example: after setHeader alone the mask is 0x1. Then 0x1 & 0x9 is nonzero, while 0x1 &
        // 0xa and 0x1 & 0xc are both zero, so only the header text is written.
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.myPurchaseListHeader, header);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.myPurchaseListSubHeader, subheader);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            com.taltelin.mobile.ui.extensions.TextViewExtensionsKt.setPrice(this.myPurchaseListTotal, totalJavaLangObjectNull, false);
        }
    }
    /**
     * Starts as all ones until the constructor's invalidateAll replaces it with 0x8. Every later
     * read and write happens inside synchronized(this).
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): total
        flag 2 (0x4L): subheader
        flag 3 (0x8L): null
    flag mapping end*/
}
