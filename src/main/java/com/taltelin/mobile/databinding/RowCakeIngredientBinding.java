/*
 * Declares the typed view fields for the cake ingredient row layout and routes every inflate and
 * bind call to the data binding library with that layout's id. The class is abstract and extends
 * ViewDataBinding, so the object returned is built by the library and cast to this type. Its four
 * views are passed in through the protected constructor. Overloads without a component argument
 * fill in DataBindingUtil.getDefaultComponent().
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class RowCakeIngredientBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ingredientColor;

  @NonNull
  public final TextView ingredientName;

  @NonNull
  public final TextView ingredientPrice;

  @NonNull
  public final ImageView ingredientSelect;

  /**
   * _localFieldCount is handed to ViewDataBinding, which sizes its per-variable observer slots
   * from it.
   */
  protected RowCakeIngredientBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ingredientColor, TextView ingredientName, TextView ingredientPrice,
      ImageView ingredientSelect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ingredientColor = ingredientColor;
    this.ingredientName = ingredientName;
    this.ingredientPrice = ingredientPrice;
    this.ingredientSelect = ingredientSelect;
  }

  @NonNull
  public static RowCakeIngredientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent() is null unless a default component has been set, and that null is then
    // passed on as the component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowCakeIngredientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates row_cake_ingredient into root, attaches it when attachToRoot is
    // true, and returns its binding. The cast assumes the library maps this layout to a subtype of
    // this class.
    return (RowCakeIngredientBinding)ViewDataBinding.<RowCakeIngredientBinding>inflateInternal(inflater, com.taltelin.mobile.R.layout.row_cake_ingredient, root, attachToRoot, component);
  }

  @NonNull
  public static RowCakeIngredientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowCakeIngredientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Behaves like the four-argument form with no parent and no attach, so the row's root layout
    // attributes get no container to resolve against.
    return (RowCakeIngredientBinding)ViewDataBinding.<RowCakeIngredientBinding>inflateInternal(inflater, com.taltelin.mobile.R.layout.row_cake_ingredient, null, false, component);
  }

  public static RowCakeIngredientBinding bind(@NonNull View view) {
    // Unlike the other binding classes, this bind has no missing-view check of its own. Finding
    // the views is left to the library.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowCakeIngredientBinding bind(@NonNull View view, @Nullable Object component) {
    // This call resolves to ViewDataBinding's static bind(Object, View, int) because of its
    // argument types, not to this class's bind. The layout id tells the library which binding to
    // create for view.
    return (RowCakeIngredientBinding)bind(component, view, com.taltelin.mobile.R.layout.row_cake_ingredient);
  }
}
