/*
 * Declares the data binding type for the fresh deals department layout: a see-all button, the
 * department RecyclerView and a no-deals message. Every inflate and bind overload funnels into
 * ViewDataBinding's inflateInternal or bind with the fragment_oh_fresh_deals_dept layout id. When
 * no component is given, the default binding component from DataBindingUtil is passed. Subclasses
 * fill the three view fields through the protected constructor.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.taltelin.mobile.R;

public abstract class FragmentOhFreshDealsDeptBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSeeAll;

  @NonNull
  public final RecyclerView rvDeptList;

  @NonNull
  public final TextView tvNoFreshDealsMsg;

  /**
   * Protected so only subclasses build it; _localFieldCount goes to the base class as the number
   * of observed fields it tracks for this binding.
   */
  protected FragmentOhFreshDealsDeptBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSeeAll, RecyclerView rvDeptList, TextView tvNoFreshDealsMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSeeAll = btnSeeAll;
    this.rvDeptList = rvDeptList;
    this.tvNoFreshDealsMsg = tvNoFreshDealsMsg;
  }

  @NonNull
  public static FragmentOhFreshDealsDeptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the app-wide default component, then forwards to the overload below, which supplies the
    // layout id.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOhFreshDealsDeptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Unlike the view binding classes, this overload leaves inflating and attaching to parent to
    // the library call, and gets back the binding typed for this layout.
    return ViewDataBinding.<FragmentOhFreshDealsDeptBinding>inflateInternal(inflater, R.layout.fragment_oh_fresh_deals_dept, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentOhFreshDealsDeptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOhFreshDealsDeptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller places the root view.
    return ViewDataBinding.<FragmentOhFreshDealsDeptBinding>inflateInternal(inflater, R.layout.fragment_oh_fresh_deals_dept, null, false, component);
  }

  public static FragmentOhFreshDealsDeptBinding bind(@NonNull View view) {
    // Binds an already inflated view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOhFreshDealsDeptBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed so the base bind can produce the binding for this layout; the cast
    // relies on it returning that type.
    return (FragmentOhFreshDealsDeptBinding)bind(component, view, R.layout.fragment_oh_fresh_deals_dept);
  }
}
