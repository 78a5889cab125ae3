/*
 * Concrete cost summary binding that copies values from a CostSummary.ViewModel into the layout's
 * views. The constructor maps the inflated hierarchy into a 22-slot array: tagged views come at
 * their layout index (0 to 16), and five id-only labels come from sViewsWithIds at slots 17 to 21.
 * It then clears those tags and calls invalidateAll. setViewModel and invalidateAll set bits in
 * mDirtyFlags and request a rebind. executeBindings then takes and clears the bits under the lock,
 * reads every ViewModel value and pushes it through extension helpers. Bit 0x1 marks a new model
 * and bit 0x2 a full refresh, and only a full refresh also sets the heading content descriptions.
 */
package com.taltelin.mobile.mypurchases.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taltelin.mobile.mypurchases.BR;
import com.taltelin.mobile.mypurchases.R;

public class MyPurchasesCostSummaryBindingImpl extends MyPurchasesCostSummaryBinding  {

    /**
     * This layout has no included sub-layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that carry an id but no binding expression to their slot in the
     * bindings array, after the tagged slots 0 to 16.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.item_total_label, 17);
        sViewsWithIds.put(R.id.other_fee_label, 18);
        sViewsWithIds.put(R.id.tax_label, 19);
        sViewsWithIds.put(R.id.total_savings_header, 20);
        sViewsWithIds.put(R.id.total_savings_description, 21);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Container for the tax row, shown only while taxShouldBeDisplayed is true.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    /**
     * Container for the total savings row, shown only while shouldDisplayTotalSavings is true.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView15;
    /**
     * Container for the fulfillment fee row, shown only while shouldDisplayFulfillmentFee is true.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    /**
     * Container for the other fees row, shown only while otherFeesShouldBeDisplayed is true.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView8;

    public MyPurchasesCostSummaryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the bindings array size: 17 tagged views (indices 0 to 16) plus the 5 entries in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private MyPurchasesCostSummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The array indices follow the super constructor's parameter order. For example,
        // bindings[5] becomes fulfillmentFeeLabel, and bindings[17] (from R.id.item_total_label)
        // becomes itemTotalLabel.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[13]
            );
        // Clears the tags that mapBindings used to locate each bound view, leaving the view tags
        // unused once mapping is done.
        this.fulfillmentFeeLabel.setTag(null);
        this.fulfillmentFeeOriginalValue.setTag(null);
        this.fulfillmentFeeUpdatedValue.setTag(null);
        this.itemTotalValue.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView15 = (android.widget.LinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.orderSummaryHeader.setTag(null);
        this.otherFeeValue.setTag(null);
        this.paymentSummaryHeader.setTag(null);
        this.taxValue.setTag(null);
        this.totalDescription.setTag(null);
        this.totalLabel.setTag(null);
        this.totalSavingsValue.setTag(null);
        this.totalValue.setTag(null);
        // Associates this binding with the root view, so binding lookups on that root find this
        // instance.
        setRootTag(root);
        // Forces the first executeBindings to populate every view even if no ViewModel is ever
        // set. Without a model, the pass writes zero prices and hides the optional rows.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which replaces the all-ones initial value with just the
                // full-refresh bit. Bit 0x2 still satisfies the 0x3 mask in executeBindings, so
                // every view is rewritten.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero flags mean a change has been recorded that executeBindings has not yet
            // applied.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // viewModel is the only variable this layout declares. Any other id is ignored and
        // reported with false.
        if (BR.viewModel == variableId) {
            // A variable that is not a CostSummary.ViewModel fails this cast with a
            // ClassCastException.
            setViewModel((com.taltelin.mobile.purchasehistory.model.CostSummary.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.taltelin.mobile.purchasehistory.model.CostSummary.ViewModel ViewModel) {
        // The field is written before the dirty bit is set, so a rebind triggered by the bit
        // always reads the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORs the bit in, so a pending full refresh (0x2) is kept rather than downgraded to a
            // model-only pass.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding's bindable properties that viewModel changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, since this binding registers no observable fields and has nothing
        // to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed inside the lock. A setter running during the pass then
        // sets fresh bits for a later rebind instead of having them wiped afterwards.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once, so every value in this pass comes from the same model.
        com.taltelin.mobile.purchasehistory.model.CostSummary.ViewModel viewModel = mViewModel;
        // These defaults are what the views receive when viewModel is null: 0.0 prices, false
        // visibility flags and 0 resource ids.
        double oldServiceFee = 0.0;
        double serviceFee = 0.0;
        int fulfillmentTypeResource = 0;
        int totalHeaderResource = 0;
        boolean taxShouldBeDisplayed = false;
        double otherFees = 0.0;
        int totalSubheaderResource = 0;
        double total = 0.0;
        boolean otherFeesShouldBeDisplayed = false;
        boolean shouldDisplayFulfillmentFee = false;
        double totalSavings = 0.0;
        boolean shouldDisplayTotalSavings = false;
        double subTotal = 0.0;
        double tax = 0.0;
        int serviceFeeColorAttr = 0;
        boolean shouldDisplayFulfillmentFeeReduction = false;

        // Runs for a new model (0x1) or a full refresh (0x2). A model change alone still rewrites
        // all of these views, not only those whose values differ.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.serviceFeeColorAttr
                    serviceFeeColorAttr = viewModel.getServiceFeeColorAttr();
                    // read viewModel.shouldDisplayFulfillmentFeeReduction
                    shouldDisplayFulfillmentFeeReduction = viewModel.getShouldDisplayFulfillmentFeeReduction();
                    // read viewModel.serviceFee
                    serviceFee = viewModel.getServiceFee();
                    // read viewModel.taxShouldBeDisplayed
                    taxShouldBeDisplayed = viewModel.getTaxShouldBeDisplayed();
                    // read viewModel.otherFees
                    otherFees = viewModel.getOtherFees();
                    // read viewModel.totalSubheaderResource
                    totalSubheaderResource = viewModel.getTotalSubheaderResource();
                    // read viewModel.total
                    total = viewModel.getTotal();
                    // read viewModel.otherFeesShouldBeDisplayed
                    otherFeesShouldBeDisplayed = viewModel.getOtherFeesShouldBeDisplayed();
                    // read viewModel.shouldDisplayFulfillmentFee
                    shouldDisplayFulfillmentFee = viewModel.getShouldDisplayFulfillmentFee();
                    // read viewModel.totalSavings
                    totalSavings = viewModel.getTotalSavings();
                    // read viewModel.oldServiceFee
                    oldServiceFee = viewModel.getOldServiceFee();
                    // read viewModel.shouldDisplayTotalSavings
                    shouldDisplayTotalSavings = viewModel.getShouldDisplayTotalSavings();
                    // read viewModel.subTotal
                    subTotal = viewModel.getSubTotal();
                    // read viewModel.tax
                    tax = viewModel.getTax();
                    // read viewModel.fulfillmentTypeResource
                    fulfillmentTypeResource = viewModel.getFulfillmentTypeResource();
                    // read viewModel.totalHeaderResource
                    totalHeaderResource = viewModel.getTotalHeaderResource();
                }

                // Receives the string resource id from fulfillmentTypeResource, or 0 when there is
                // no model.
                com.taltelin.mobile.ui.extensions.TextViewExtensionsKt.setTextOrGone(this.fulfillmentFeeLabel, fulfillmentTypeResource);
                // The original fee is struck through and made visible together, only when
                // shouldDisplayFulfillmentFeeReduction is true. Its price is then set with true as
                // the third argument, the only setPrice call here that does so.
                com.taltelin.mobile.mypurchases.common.utility.MyPurchasesExtensionsKt.strikeThrough(this.fulfillmentFeeOriginalValue, shouldDisplayFulfillmentFeeReduction);
                com.taltelin.mobile.ui.extensions.ViewVisibilityExtensionsKt.visibleIf(this.fulfillmentFeeOriginalValue, shouldDisplayFulfillmentFeeReduction);
                com.taltelin.mobile.ui.extensions.TextViewExtensionsKt.setPrice(this.fulfillmentFeeOriginalValue, oldServiceFee, true);
                // The updated fee goes through displayFreeOrAmount rather than setPrice, and its
                // colour comes from the theme attribute in serviceFeeColorAttr.
                com.taltelin.mobile.mypurchases.common.utility.MyPurchasesExtensionsKt.displayFreeOrAmount(this.fulfillmentFeeUpdatedValue, serviceFee);
                com.taltelin.mobile.ui.extensions.TextViewExtensionsKt.setTextColorAttr(this.fulfillmentFeeUpdatedValue, serviceFeeColorAttr);
                com.taltelin.mobile.ui.extensions.TextViewExtensionsKt.setPrice(this.itemTotalValue, subTotal, false);
                // Each optional row is shown or hidden as a whole through its container, so label
                // and value always share the same visibility.
                com.taltelin.mobile.ui.extensions.ViewVisibilityExtensionsKt.visibleIf(this.mboundView10, taxShouldBeDisplayed);
                com.taltelin.mobile.ui.extensions.ViewVisibilityExtensionsKt.visibleIf(this.mboundView15, shouldDisplayTotalSavings);
                com.taltelin.mobile.ui.extensions.ViewVisibilityExtensionsKt.visibleIf(this.mboundView4, shouldDisplayFulfillmentFee);
                com.taltelin.mobile.ui.extensions.ViewVisibilityExtensionsKt.visibleIf(this.mboundView8, otherFeesShouldBeDisplayed);
                com.taltelin.mobile.ui.extensions.TextViewExtensionsKt.setPrice(this.otherFeeValue, otherFees, false);
                com.taltelin.mobile.ui.extensions.TextViewExtensionsKt.setPrice(this.taxValue, tax, false);
                // Both the total's description and label are string resource ids supplied by the
                // model, not literal text.
                this.totalDescription.setText(totalSubheaderResource);
                this.totalLabel.setText(totalHeaderResource);
                com.taltelin.mobile.ui.extensions.TextViewExtensionsKt.setPrice(this.totalSavingsValue, totalSavings, false);
                com.taltelin.mobile.ui.extensions.TextViewExtensionsKt.setPrice(this.totalValue, total, false);
        }
        // Only a full refresh enters here. setViewModel sets just 0x1, so the headings' content
        // descriptions are written once after invalidateAll and are not repeated for each new
        // model.
        if ((dirtyFlags & 0x2L) != 0) {

                    // Resolves the heading type string from each header's own resources before
                    // passing it to setContentDescriptionType.
                    com.taltelin.mobile.ui.extensions.TextViewExtensionsKt.setContentDescriptionType(this.orderSummaryHeader, ((this.orderSummaryHeader.getResources()).getString(R.string.content_description_type_heading)));
                    com.taltelin.mobile.ui.extensions.TextViewExtensionsKt.setContentDescriptionType(this.paymentSummaryHeader, ((this.paymentSummaryHeader.getResources()).getString(R.string.content_description_type_heading)));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
