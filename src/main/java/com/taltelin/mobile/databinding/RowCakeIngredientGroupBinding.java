/*
 * Declares the typed handle for the cake ingredient group row, with three public view fields that
 * the subclass constructor fills once. Static inflate methods create a new instance, and bind
 * wraps an already inflated view. Each overload without a component argument fetches
 * DataBindingUtil's default component. It then forwards to the deprecated overload that takes one,
 * which calls ViewDataBinding with R.layout.row_cake_ingredient_group.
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

import com.taltelin.mobile.R;

public abstract class RowCakeIngredientGroupBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ImageView ingredientGroupColor;
    @NonNull
    public final TextView ingredientGroupName;
    @NonNull
    public final TextView ingredientName;

    /**
     * _localFieldCount is the number of observable fields the base class tracks; the subclass
     * passes 0.
     */
    protected RowCakeIngredientGroupBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ingredientGroupColor, TextView ingredientGroupName, TextView ingredientName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ingredientGroupColor = ingredientGroupColor;
        this.ingredientGroupName = ingredientGroupName;
        this.ingredientName = ingredientName;
    }


    @NonNull
    public static RowCakeIngredientGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RowCakeIngredientGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates this layout ID and returns its binding, typed as this class.
        return ViewDataBinding.<RowCakeIngredientGroupBinding>inflateInternal(inflater, R.layout.row_cake_ingredient_group, root, attachToRoot, component);
    }

    @NonNull
    public static RowCakeIngredientGroupBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must place getRoot() in a
        // container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RowCakeIngredientGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<RowCakeIngredientGroupBinding>inflateInternal(inflater, R.layout.row_cake_ingredient_group, null, false, component);
    }

    /**
     * Wraps a view that already exists instead of inflating a new one.
     */
    public static RowCakeIngredientGroupBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RowCakeIngredientGroupBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if view came from row_cake_ingredient_group.
        return (RowCakeIngredientGroupBinding)bind(component, view, R.layout.row_cake_ingredient_group);
    }
}
