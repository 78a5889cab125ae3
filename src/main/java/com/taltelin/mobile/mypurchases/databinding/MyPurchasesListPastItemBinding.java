/*
 * Abstract data-binding base for a past-purchase list row. It holds five row views plus bindable
 * header, subheader and total values. Getters return the stored fields, while a concrete subclass
 * supplies the setters. Every inflate and bind overload passes through ViewDataBinding with this
 * layout's id. The overloads without a component argument use DataBindingUtil's default component.
 */
package com.taltelin.mobile.mypurchases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.taltelin.mobile.mypurchases.R;

/**
 * A ViewDataBinding class for the layout my_purchases_list_past_item.
 *
 * @see com.taltelin.mobile.mypurchases.R.layout.my_purchases_list_past_item
 */
public abstract class MyPurchasesListPastItemBinding extends ViewDataBinding {

  @NonNull
  public final TextView myPurchaseListHeader;

  @NonNull
  public final ImageView myPurchaseListIcon;

  @NonNull
  public final TextView myPurchaseListSubHeader;

  @NonNull
  public final TextView myPurchaseListTotal;

  @NonNull
  public final ImageView myPurchasesListNavigationChevron;

  /**
   * These fields back the getters below. The abstract setters in a subclass are the intended way
   * to change them.
   */
  @Bindable
  protected String mHeader;

  @Bindable
  protected String mSubheader;

  /**
   * A boxed Double, so a total can be null, which is distinct from 0.0.
   */
  @Bindable
  protected Double mTotal;

  /**
   * _localFieldCount tells ViewDataBinding how many observed fields the concrete binding tracks.
   * The five views are stored as given.
   */
  protected MyPurchasesListPastItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView myPurchaseListHeader, ImageView myPurchaseListIcon,
      TextView myPurchaseListSubHeader, TextView myPurchaseListTotal,
      ImageView myPurchasesListNavigationChevron) {
    super(_bindingComponent, _root, _localFieldCount);
    this.myPurchaseListHeader = myPurchaseListHeader;
    this.myPurchaseListIcon = myPurchaseListIcon;
    this.myPurchaseListSubHeader = myPurchaseListSubHeader;
    this.myPurchaseListTotal = myPurchaseListTotal;
    this.myPurchasesListNavigationChevron = myPurchasesListNavigationChevron;
  }

  /**
   * Abstract, so each concrete binding decides how a new header reaches the views.
   */
  public abstract void setHeader(@Nullable String header);

  @Nullable
  public String getHeader() {
    return mHeader;
  }

  public abstract void setSubheader(@Nullable String subheader);

  @Nullable
  public String getSubheader() {
    return mSubheader;
  }

  public abstract void setTotal(@Nullable Double total);

  @Nullable
  public Double getTotal() {
    return mTotal;
  }

  @NonNull
  public static MyPurchasesListPastItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and delegates to the deprecated overload that
    // takes a component explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyPurchasesListPastItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and returns its binding, attaching to root only when
    // attachToRoot is true.
    return ViewDataBinding.<MyPurchasesListPastItemBinding>inflateInternal(inflater, R.layout.my_purchases_list_past_item, root, attachToRoot, component);
  }

  @NonNull
  public static MyPurchasesListPastItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyPurchasesListPastItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attach false, so the row's root comes back detached.
    return ViewDataBinding.<MyPurchasesListPastItemBinding>inflateInternal(inflater, R.layout.my_purchases_list_past_item, null, false, component);
  }

  public static MyPurchasesListPastItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyPurchasesListPastItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding's bind uses this layout id to create the binding for view, and the result is
    // cast to this type.
    return (MyPurchasesListPastItemBinding)bind(component, view, R.layout.my_purchases_list_past_item);
  }
}
