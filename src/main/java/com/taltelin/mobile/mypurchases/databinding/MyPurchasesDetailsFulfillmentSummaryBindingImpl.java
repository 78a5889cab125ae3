/*
 * Binds one FulfillmentSummary onto the fulfillment summary layout. setFulfillmentSummary stores
 * the model, sets a dirty bit and asks for a rebind. executeBindings later reads the model once
 * and pushes text, child-view data and visibility onto each view. A dirty-bit mask, read and
 * written under the instance lock, records what changed; its all-ones start value and
 * invalidateAll both force a full pass. The model's pending, shipped, canceled and completed
 * states decide which sections are shown and which header text is used.
 */
package com.taltelin.mobile.mypurchases.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.taltelin.mobile.mypurchases.BR;
import com.taltelin.mobile.mypurchases.R;
import com.taltelin.mobile.purchasehistory.model.FulfillmentSummary;
import com.taltelin.mobile.purchasehistory.model.OrderStatus;
import com.taltelin.mobile.ui.extensions.ViewVisibilityExtensionsKt;

import java.time.LocalDate;

public class MyPurchasesDetailsFulfillmentSummaryBindingImpl extends MyPurchasesDetailsFulfillmentSummaryBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The numbers are slots in the array returned by mapBindings. Views that are only looked
        // up by id fill slots 9 through 13, and mapBindings fills slots 0 through 8 from the
        // layout itself.
        sViewsWithIds.put(R.id.fullfilment_summary_receipt_icon, 9);
        sViewsWithIds.put(R.id.my_purchases_shipment_message_alert_layout, 10);
        sViewsWithIds.put(R.id.allow_substitutions_header, 11);
        sViewsWithIds.put(R.id.checkbox_allow_all_substitutes, 12);
        sViewsWithIds.put(R.id.allow_substitutes_info_img, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView5;

    public MyPurchasesDetailsFulfillmentSummaryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the length of the bindings array, covering slots 0 through 13 that the private
        // constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private MyPurchasesDetailsFulfillmentSummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields; it matches onFieldChange always returning
        // false. Each cast must match its slot: for example, slot 1 is the status date view, and
        // slots 3 and 4 are the reference number label and text.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (com.taltelin.mobile.mypurchases.details.view.custom.FulfillmentSummaryPastView) bindings[7]
            , (com.taltelin.mobile.mypurchases.details.view.custom.FulfillmentSummaryPendingView) bindings[6]
            , (com.taltelin.mobile.mypurchases.details.view.custom.FulfillmentStatusDateView) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tags that marked these views during mapBindings.
        this.fulfillmentSummaryOrderedItemsHeader.setTag(null);
        this.fulfillmentSummaryPast.setTag(null);
        this.fulfillmentSummaryPending.setTag(null);
        this.fulfillmentSummaryPurchaseStatus.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.referenceNumberLabel.setTag(null);
        this.referenceNumberText.setTag(null);
        // Links the root view to this binding so the binding can later be looked up from the view.
        setRootTag(root);
        // Schedules the first binding pass. Until a summary is set, mFulfillmentSummary is null
        // and every view gets the default values from executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x2L. Because executeBindings tests against the
                // 0x3L mask, this recomputes every bound value even when the summary has not
                // changed.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including the all-ones start value. This binding
            // has no child bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the fulfillmentSummary id is accepted; any other id returns false. The cast fails
        // if the object is not a FulfillmentSummary.
        if (BR.fulfillmentSummary == variableId) {
            setFulfillmentSummary((com.taltelin.mobile.purchasehistory.model.FulfillmentSummary) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFulfillmentSummary(@Nullable com.taltelin.mobile.purchasehistory.model.FulfillmentSummary FulfillmentSummary) {
        // The field is written before the dirty bit is set and before the rebind is requested, so
        // the next executeBindings reads the new model.
        this.mFulfillmentSummary = FulfillmentSummary;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change listeners first, then schedules executeBindings.
        notifyPropertyChanged(BR.fulfillmentSummary);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the mask under the lock. A change that arrives during the pass sets
        // fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String orderedItemsHeaderText = null;
        boolean showOrderDate = false;
        OrderStatus fulfillmentSummaryStatus = null;
        FulfillmentSummary fulfillmentSummary = mFulfillmentSummary;
        LocalDate date = null;
        boolean showReferenceNumber = false;
        int fulfillmentSummaryItemCount = 0;
        boolean isCompleted = false;
        double fulfillmentSummaryTotal = 0.0d;
        boolean showOrderDetailsHeader = false;
        boolean isShip = false;
        boolean notShip = false;
        int referenceNumberLabel = 0;
        boolean isCanceled = false;
        boolean notCanceled = false;
        boolean isPending = false;
        boolean notPending = false;
        boolean orderedItemsHeaderVisible = false;
        java.lang.String referenceNumber = null;

        // 0x3L covers both "summary changed" and "invalidate all". With a null summary, every
        // local keeps its default: false flags, a count of 0, a total of 0.0 and null text.
        if ((dirtyFlags & 0x3L) != 0) {

                if (fulfillmentSummary != null) {
                    date = fulfillmentSummary.getDate();
                    showOrderDate = fulfillmentSummary.getShowOrderDate();
                    fulfillmentSummaryStatus = fulfillmentSummary.getStatus();
                    isCompleted = fulfillmentSummary.isCompleted();
                    fulfillmentSummaryItemCount = fulfillmentSummary.getItemCount();
                    referenceNumber = fulfillmentSummary.getReferenceNumber();
                    fulfillmentSummaryTotal = fulfillmentSummary.getTotal();
                    showOrderDetailsHeader = fulfillmentSummary.getShowOrderDetailsHeader();
                    isShip = fulfillmentSummary.isShip();
                    referenceNumberLabel = fulfillmentSummary.getReferenceNumberLabel();
                    showReferenceNumber = fulfillmentSummary.getShowReferenceNumber();
                    isPending = fulfillmentSummary.isPending();
                }
            // Bits 0x10L and 0x20L record which isCompleted branch was taken. Nothing later in
            // this method reads them.
            if((dirtyFlags & 0x3L) != 0) {
                    if(isCompleted) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
            }
            // read isCompleted ? @string/fulfillment_summary_purchased_items : @string/fulfillment_summary_ordered_items
            orderedItemsHeaderText = ((isCompleted) ? (fulfillmentSummaryOrderedItemsHeader.getResources().getString(R.string.fulfillment_summary_purchased_items)) : (fulfillmentSummaryOrderedItemsHeader.getResources().getString(R.string.fulfillment_summary_ordered_items)));
            notShip = !isShip;
            notPending = !isPending;
            // 0x8L is set only when the order is not shipped. The canceled lookup below depends on
            // that bit.
            if((dirtyFlags & 0x3L) != 0) {
                    if(notShip) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
            }
        }

        // canceled state is only needed when the order is not shipped
        if ((dirtyFlags & 0x8L) != 0) {

                // isCanceled is read only under the 0x8L bit. For a shipped order, notCanceled
                // stays false, but it is not used because the header is hidden anyway.
                if (fulfillmentSummary != null) {
                    isCanceled = fulfillmentSummary.isCanceled();
                }
            notCanceled = !isCanceled;
        }

        // Example: not shipped and not canceled gives true, and shipped gives false. With a null
        // summary, isShip and isCanceled both default to false, so the header is visible.
        if ((dirtyFlags & 0x3L) != 0) {
            // read !isShip ? !isCanceled : false
            orderedItemsHeaderVisible = notShip ? notCanceled : false;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Every view is written under the same 0x3L condition. The past and pending views get
            // opposite isPending values, so their visibility follows the pending state in opposite
            // directions.
            TextViewBindingAdapter.setText(this.fulfillmentSummaryOrderedItemsHeader, orderedItemsHeaderText);
            ViewVisibilityExtensionsKt.visibleIf(this.fulfillmentSummaryOrderedItemsHeader, orderedItemsHeaderVisible);
            // The past view gets the whole summary, plus the item count and total set separately.
            // The pending view gets only the summary.
            this.fulfillmentSummaryPast.setFulfillmentSummary(fulfillmentSummary);
            this.fulfillmentSummaryPast.setItemsCount(fulfillmentSummaryItemCount);
            this.fulfillmentSummaryPast.setTotal(fulfillmentSummaryTotal);
            ViewVisibilityExtensionsKt.visibleIf(this.fulfillmentSummaryPast, notPending);
            this.fulfillmentSummaryPending.setFulfillmentSummary(fulfillmentSummary);
            ViewVisibilityExtensionsKt.visibleIf(this.fulfillmentSummaryPending, isPending);
            this.fulfillmentSummaryPurchaseStatus.setStatus(fulfillmentSummaryStatus);
            this.fulfillmentSummaryPurchaseStatus.setTransactionDate(date);
            ViewVisibilityExtensionsKt.visibleIf(this.fulfillmentSummaryPurchaseStatus, showOrderDate);
            ViewVisibilityExtensionsKt.visibleIf(this.mboundView2, showReferenceNumber);
            ViewVisibilityExtensionsKt.visibleIf(this.mboundView5, showOrderDetailsHeader);
            // The int overload of setText treats referenceNumberLabel as a string resource id, not
            // as literal text.
            this.referenceNumberLabel.setText(referenceNumberLabel);
            TextViewBindingAdapter.setText(this.referenceNumberText, referenceNumber);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fulfillmentSummary
        flag 1 (0x2L): null
        flag 2 (0x4L): !isShip == false
        flag 3 (0x8L): !isShip == true
        flag 4 (0x10L): isCompleted == false
        flag 5 (0x20L): isCompleted == true
    flag mapping end*/
}
