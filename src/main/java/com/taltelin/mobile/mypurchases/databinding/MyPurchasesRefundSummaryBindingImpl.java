/*
 * Pushes six bound values into the refund summary: the label and price of the subtotal, tax and
 * total rows. It also shows the heading label and the card only when the subtotal is negative.
 * Each setter stores its value, ORs in its own bit, notifies listeners and requests a rebind.
 * executeBindings copies and clears the mask under the lock, then updates only the parts whose
 * bit, or the all-views bit 0x40, is set. The constructor maps six views, gives the three summary
 * item views to the superclass, keeps the root layout, label and card itself, and calls
 * invalidateAll so the first pass writes everything.
 */
package com.taltelin.mobile.mypurchases.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taltelin.mobile.mypurchases.BR;

public class MyPurchasesRefundSummaryBindingImpl extends MyPurchasesRefundSummaryBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Nothing is looked up by id alone: every slot of the bindings array is either the root or
        // a view that receives a bound value.
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.cardview.widget.CardView refundSummaryCard;
    @NonNull
    private final android.widget.LinearLayout refundSummaryLayout;
    @NonNull
    private final android.widget.TextView refundSummaryLabel;

    public MyPurchasesRefundSummaryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The six slots are: 0 the root LinearLayout, 1 the label, 2 the card, and 3 to 5 the
        // subtotal, tax and total items.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MyPurchasesRefundSummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.taltelin.mobile.mypurchases.details.view.custom.PurchaseSummaryItemView) bindings[3]
            , (com.taltelin.mobile.mypurchases.details.view.custom.PurchaseSummaryItemView) bindings[4]
            , (com.taltelin.mobile.mypurchases.details.view.custom.PurchaseSummaryItemView) bindings[5]
            );
        this.refundSummaryLayout = (android.widget.LinearLayout) bindings[0];
        this.refundSummaryLayout.setTag(null);
        this.refundSummaryLabel = (android.widget.TextView) bindings[1];
        this.refundSummaryLabel.setTag(null);
        this.refundSummaryCard = (androidx.cardview.widget.CardView) bindings[2];
        this.refundSummaryCard.setTag(null);
        this.purchaseRefundSubtotal.setTag(null);
        this.purchaseRefundTax.setTag(null);
        this.purchaseRefundTotal.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the all-views bit, and every mask tested in executeBindings includes it.
                mDirtyFlags = 0x40L;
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
     * Checks each BR id in turn. An unknown id returns false, and a value of the wrong type throws
     * ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.totalTitle == variableId) {
            setTotalTitle((String) variable);
        }
        else if (BR.tax == variableId) {
            setTax((Double) variable);
        }
        else if (BR.taxTitle == variableId) {
            setTaxTitle((String) variable);
        }
        else if (BR.total == variableId) {
            setTotal((Double) variable);
        }
        else if (BR.subtotalTitle == variableId) {
            setSubtotalTitle((String) variable);
        }
        else if (BR.subtotal == variableId) {
            setSubtotal((Double) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter owns one bit: totalTitle 0x1, tax 0x2, taxTitle 0x4, total 0x8, subtotalTitle
     * 0x10, subtotal 0x20.
     */
    @Override
    public void setTotalTitle(@Nullable String TotalTitle) {
        this.mTotalTitle = TotalTitle;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.totalTitle);
        super.requestRebind();
    }
    @Override
    public void setTax(@Nullable Double Tax) {
        this.mTax = Tax;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.tax);
        super.requestRebind();
    }
    @Override
    public void setTaxTitle(@Nullable String TaxTitle) {
        this.mTaxTitle = TaxTitle;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.taxTitle);
        super.requestRebind();
    }
    @Override
    public void setTotal(@Nullable Double Total) {
        this.mTotal = Total;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.total);
        super.requestRebind();
    }
    @Override
    public void setSubtotalTitle(@Nullable String SubtotalTitle) {
        this.mSubtotalTitle = SubtotalTitle;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.subtotalTitle);
        super.requestRebind();
    }
    @Override
    public void setSubtotal(@Nullable Double Subtotal) {
        this.mSubtotal = Subtotal;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.subtotal);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the mask inside the same lock means a setter that runs during this pass
            // leaves its bit for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String totalTitle = mTotalTitle;
        java.lang.Double tax = mTax;
        java.lang.String taxTitle = mTaxTitle;
        java.lang.Double total = mTotal;
        java.lang.String subtotalTitle = mSubtotalTitle;
        java.lang.Double subtotal = mSubtotal;
        // Stays false unless the subtotal or the all-views bit is dirty, and it is only read under
        // that same mask.
        boolean subtotalJavaLangObjectNullSubtotalDoubleDouble0 = false;

        // 0x60 is the subtotal bit 0x20 ORed with 0x40. safeUnbox turns a null subtotal into 0.0.
        // Example: a subtotal of -12.5 gives true, while 0.0, 4.0 or null give false.
        if ((dirtyFlags & 0x60L) != 0) {
            subtotalJavaLangObjectNullSubtotalDoubleDouble0 = (androidx.databinding.ViewDataBinding.safeUnbox(subtotal)) < (0.0);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // The label and the card share the same condition, so both are shown or hidden
            // together.
            com.taltelin.mobile.ui.extensions.ViewVisibilityExtensionsKt.visibleIf(this.refundSummaryLabel, subtotalJavaLangObjectNullSubtotalDoubleDouble0);
            com.taltelin.mobile.ui.extensions.ViewVisibilityExtensionsKt.visibleIf(this.refundSummaryCard, subtotalJavaLangObjectNullSubtotalDoubleDouble0);
            // The price row gets the boxed subtotal, which may be null, while the visibility test
            // above uses the unboxed value.
            this.purchaseRefundSubtotal.setPrice(subtotal);
        }
        // Example: after setSubtotalTitle alone the mask is 0x10. Then 0x10 & 0x50 is nonzero but
        // 0x10 & 0x60 is zero, so only the subtotal label changes and visibility is not
        // recomputed.
        if ((dirtyFlags & 0x50L) != 0) {
            this.purchaseRefundSubtotal.setLabel(subtotalTitle);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            this.purchaseRefundTax.setLabel(taxTitle);
        }
        // The tax price and the tax label are updated independently. Each of the remaining four
        // checks pairs one value bit with 0x40.
        if ((dirtyFlags & 0x42L) != 0) {
            this.purchaseRefundTax.setPrice(tax);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            this.purchaseRefundTotal.setLabel(totalTitle);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            this.purchaseRefundTotal.setPrice(total);
        }
    }
    /**
     * Starts as all ones until the constructor's invalidateAll sets it to 0x40.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): totalTitle
        flag 1 (0x2L): tax
        flag 2 (0x4L): taxTitle
        flag 3 (0x8L): total
        flag 4 (0x10L): subtotalTitle
        flag 5 (0x20L): subtotal
        flag 6 (0x40L): null
    flag mapping end*/
}
