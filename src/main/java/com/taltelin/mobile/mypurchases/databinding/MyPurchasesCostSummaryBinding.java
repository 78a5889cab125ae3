/*
 * Abstract binding for the my_purchases_cost_summary layout that holds seventeen TextView
 * references for the order and payment summary rows, plus a bindable CostSummary.ViewModel. The
 * static inflate overloads create the layout through ViewDataBinding.inflateInternal, and bind
 * wraps a view that has already been inflated. Each overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to its component-taking twin. A concrete subclass
 * implements setViewModel, which stores the model that getViewModel returns and writes its values
 * into these views.
 */
package com.taltelin.mobile.mypurchases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.taltelin.mobile.mypurchases.R;
import com.taltelin.mobile.purchasehistory.model.CostSummary;

public abstract class MyPurchasesCostSummaryBinding extends ViewDataBinding {
  /**
   * Every view field is final and assigned exactly once in the constructor, so a binding instance
   * always points at the same inflated views.
   */
  @NonNull
  public final TextView fulfillmentFeeLabel;

  /**
   * The original and updated fulfillment fee values are separate views, so a reduced fee can show
   * the old amount beside the new one.
   */
  @NonNull
  public final TextView fulfillmentFeeOriginalValue;

  @NonNull
  public final TextView fulfillmentFeeUpdatedValue;

  @NonNull
  public final TextView itemTotalLabel;

  @NonNull
  public final TextView itemTotalValue;

  @NonNull
  public final TextView orderSummaryHeader;

  @NonNull
  public final TextView otherFeeLabel;

  @NonNull
  public final TextView otherFeeValue;

  @NonNull
  public final TextView paymentSummaryHeader;

  @NonNull
  public final TextView taxLabel;

  @NonNull
  public final TextView taxValue;

  @NonNull
  public final TextView totalDescription;

  @NonNull
  public final TextView totalLabel;

  @NonNull
  public final TextView totalSavingsDescription;

  @NonNull
  public final TextView totalSavingsHeader;

  @NonNull
  public final TextView totalSavingsValue;

  @NonNull
  public final TextView totalValue;

  /**
   * Holds the model last passed to setViewModel and is null until then. The subclass writes it and
   * getViewModel reads it.
   */
  @Bindable
  protected CostSummary.ViewModel mViewModel;

  /**
   * All view parameters are TextView, so the compiler cannot catch a swapped argument. The
   * subclass must pass its views in exactly this order, or values land in the wrong rows.
   */
  protected MyPurchasesCostSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView fulfillmentFeeLabel, TextView fulfillmentFeeOriginalValue,
      TextView fulfillmentFeeUpdatedValue, TextView itemTotalLabel, TextView itemTotalValue,
      TextView orderSummaryHeader, TextView otherFeeLabel, TextView otherFeeValue,
      TextView paymentSummaryHeader, TextView taxLabel, TextView taxValue,
      TextView totalDescription, TextView totalLabel, TextView totalSavingsDescription,
      TextView totalSavingsHeader, TextView totalSavingsValue, TextView totalValue) {
    // The local field count tells ViewDataBinding how many observable fields to track. The
    // subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.fulfillmentFeeLabel = fulfillmentFeeLabel;
    this.fulfillmentFeeOriginalValue = fulfillmentFeeOriginalValue;
    this.fulfillmentFeeUpdatedValue = fulfillmentFeeUpdatedValue;
    this.itemTotalLabel = itemTotalLabel;
    this.itemTotalValue = itemTotalValue;
    this.orderSummaryHeader = orderSummaryHeader;
    this.otherFeeLabel = otherFeeLabel;
    this.otherFeeValue = otherFeeValue;
    this.paymentSummaryHeader = paymentSummaryHeader;
    this.taxLabel = taxLabel;
    this.taxValue = taxValue;
    this.totalDescription = totalDescription;
    this.totalLabel = totalLabel;
    this.totalSavingsDescription = totalSavingsDescription;
    this.totalSavingsHeader = totalSavingsHeader;
    this.totalSavingsValue = totalSavingsValue;
    this.totalValue = totalValue;
  }

  /**
   * Accepts null, in which case the subclass binds its default values.
   */
  public abstract void setViewModel(@Nullable CostSummary.ViewModel viewModel);

  @Nullable
  public CostSummary.ViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MyPurchasesCostSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Equivalent to the four-argument overload with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyPurchasesCostSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater, a non-null root with attachToRoot false only supplies layout
    // parameters, and the returned binding's root is not added to it.
    return ViewDataBinding.<MyPurchasesCostSummaryBinding>inflateInternal(inflater, R.layout.my_purchases_cost_summary, root, attachToRoot, component);
  }

  @NonNull
  public static MyPurchasesCostSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyPurchasesCostSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add getRoot() to a hierarchy
    // itself.
    return ViewDataBinding.<MyPurchasesCostSummaryBinding>inflateInternal(inflater, R.layout.my_purchases_cost_summary, null, false, component);
  }

  /**
   * Use this for a view already inflated from my_purchases_cost_summary, for example one found
   * inside a parent layout.
   */
  public static MyPurchasesCostSummaryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyPurchasesCostSummaryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds against this layout's resource id and casts the result to this type.
    return (MyPurchasesCostSummaryBinding)bind(component, view, R.layout.my_purchases_cost_summary);
  }
}
