/*
 * Inflates or attaches row_ingredient_multi_select and returns its binding typed as this abstract
 * class: each factory without a component argument passes DataBindingUtil's default component to
 * its deprecated twin, which hands the layout id to ViewDataBinding's inflateInternal or bind. The
 * view fields are set once in the constructor, while the bound Ingredient is read through
 * getIngredient and written only by a subclass.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.taltelin.mobile.R;
import com.taltelin.mobile.orderAhead.model.Ingredient;

/**
 * Base binding for the multi-select ingredient row; it owns the view references and the bound
 * Ingredient, and the concrete class supplies the binding logic.
 */
@SuppressWarnings("unchecked")
public abstract class RowIngredientMultiSelectBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ingredientMultiSelectIvHelpText;

  @NonNull
  public final CheckBox ingredientMultiSelectCb;

  @NonNull
  public final TextView ingredientMultiSelectTvCalories;

  @NonNull
  public final TextView ingredientMultiSelectTvPrice;

  /**
   * Null until a subclass's setIngredient stores a value; getIngredient returns it as it stands.
   */
  @Bindable
  protected Ingredient mIngredient;

  /**
   * The parameters list the CheckBox before the help ImageView, unlike the field order, so a
   * subclass must pass the views in this parameter order.
   */
  protected RowIngredientMultiSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox ingredientMultiSelectCb, ImageView ingredientMultiSelectIvHelpText,
      TextView ingredientMultiSelectTvCalories, TextView ingredientMultiSelectTvPrice) {
    // _localFieldCount tells the base binding how many observed local fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.ingredientMultiSelectIvHelpText = ingredientMultiSelectIvHelpText;
    this.ingredientMultiSelectCb = ingredientMultiSelectCb;
    this.ingredientMultiSelectTvCalories = ingredientMultiSelectTvCalories;
    this.ingredientMultiSelectTvPrice = ingredientMultiSelectTvPrice;
  }

  public abstract void setIngredient(@Nullable Ingredient ingredient);

  @Nullable
  public Ingredient getIngredient() {
    return mIngredient;
  }

  @NonNull
  public static RowIngredientMultiSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowIngredientMultiSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates row_ingredient_multi_select; with attachToRoot false, root only supplies layout
    // params.
    return ViewDataBinding.<RowIngredientMultiSelectBinding>inflateInternal(inflater, R.layout.row_ingredient_multi_select, root, attachToRoot, component);
  }

  @NonNull
  public static RowIngredientMultiSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the row with no parent: the two-argument overload passes a null root and attachToRoot
    // false, so the caller must attach the view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowIngredientMultiSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowIngredientMultiSelectBinding>inflateInternal(inflater, R.layout.row_ingredient_multi_select, null, false, component);
  }

  public static RowIngredientMultiSelectBinding bind(@NonNull View view) {
    // Binds a row view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowIngredientMultiSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from row_ingredient_multi_select, or no binding of this type can be
    // produced.
    return ViewDataBinding.<RowIngredientMultiSelectBinding>bind(component, view, R.layout.row_ingredient_multi_select);
  }
}
