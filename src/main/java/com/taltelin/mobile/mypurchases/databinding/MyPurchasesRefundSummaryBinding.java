/*
 * Declares the binding type for the refund summary layout. It exposes three summary item views as
 * fields and holds six bindable values, three nullable amounts and three titles, each with a
 * getter and an abstract setter that a subclass implements. The static inflate and bind factories
 * all reach the library's inflateInternal or bind with the my_purchases_refund_summary layout. The
 * overloads without a component pass DataBindingUtil's default one.
 */
package com.taltelin.mobile.mypurchases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.taltelin.mobile.mypurchases.R;
import com.taltelin.mobile.mypurchases.details.view.custom.PurchaseSummaryItemView;

public abstract class MyPurchasesRefundSummaryBinding extends ViewDataBinding {
  @NonNull
  public final PurchaseSummaryItemView purchaseRefundSubtotal;

  @NonNull
  public final PurchaseSummaryItemView purchaseRefundTax;

  @NonNull
  public final PurchaseSummaryItemView purchaseRefundTotal;

  /**
   * The bindable fields hold the last values set. They stay null until a setter runs, and the
   * getters return them as they are.
   */
  @Bindable
  protected Double mSubtotal;

  @Bindable
  protected Double mTax;

  @Bindable
  protected Double mTotal;

  @Bindable
  protected String mSubtotalTitle;

  @Bindable
  protected String mTaxTitle;

  @Bindable
  protected String mTotalTitle;

  /**
   * MyPurchasesRefundSummaryBindingImpl passes 0 for _localFieldCount and supplies the three
   * summary item views from its mapped bindings.
   */
  protected MyPurchasesRefundSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PurchaseSummaryItemView purchaseRefundSubtotal, PurchaseSummaryItemView purchaseRefundTax,
      PurchaseSummaryItemView purchaseRefundTotal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.purchaseRefundSubtotal = purchaseRefundSubtotal;
    this.purchaseRefundTax = purchaseRefundTax;
    this.purchaseRefundTotal = purchaseRefundTotal;
  }

  /**
   * The setters are abstract so that the subclass can store the field and also mark its dirty bit
   * and request a rebind.
   */
  public abstract void setSubtotal(@Nullable Double subtotal);

  @Nullable
  public Double getSubtotal() {
    return mSubtotal;
  }

  public abstract void setTax(@Nullable Double tax);

  @Nullable
  public Double getTax() {
    return mTax;
  }

  public abstract void setTotal(@Nullable Double total);

  @Nullable
  public Double getTotal() {
    return mTotal;
  }

  public abstract void setSubtotalTitle(@Nullable String subtotalTitle);

  @Nullable
  public String getSubtotalTitle() {
    return mSubtotalTitle;
  }

  public abstract void setTaxTitle(@Nullable String taxTitle);

  @Nullable
  public String getTaxTitle() {
    return mTaxTitle;
  }

  public abstract void setTotalTitle(@Nullable String totalTitle);

  @Nullable
  public String getTotalTitle() {
    return mTotalTitle;
  }

  @NonNull
  public static MyPurchasesRefundSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, but with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyPurchasesRefundSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns it as this binding type, adding the view to
    // root only when attachToRoot is true.
    return ViewDataBinding.<MyPurchasesRefundSummaryBinding>inflateInternal(inflater, R.layout.my_purchases_refund_summary, root, attachToRoot, component);
  }

  @NonNull
  public static MyPurchasesRefundSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller adds the root view wherever it is
    // needed.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyPurchasesRefundSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MyPurchasesRefundSummaryBinding>inflateInternal(inflater, R.layout.my_purchases_refund_summary, null, false, component);
  }

  /**
   * For a view already inflated from my_purchases_refund_summary; no new layout is inflated.
   */
  public static MyPurchasesRefundSummaryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyPurchasesRefundSummaryBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's bind returns a general binding object, so it is cast back to this type here.
    return (MyPurchasesRefundSummaryBinding)bind(component, view, R.layout.my_purchases_refund_summary);
  }
}
