/*
 * Abstract binding for the row_thickness layout. It holds the row's one RadioButton and a bindable
 * Thickness, and leaves writing that value into the view to a subclass through setThickness. Every
 * static inflate and bind overload ends in ViewDataBinding's inflateInternal or bind with the
 * row_thickness layout id, and DataBindingUtil's default component is used when the caller gives
 * none.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.taltelin.mobile.R;
import com.taltelin.mobile.orderAhead.model.Thickness;

public abstract class RowThicknessBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton thicknessRbSelect;

  @Bindable
  protected Thickness mThickness;

  protected RowThicknessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton thicknessRbSelect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.thicknessRbSelect = thicknessRbSelect;
  }

  /**
   * Implementations store the value, mark it dirty and request a rebind.
   */
  public abstract void setThickness(@Nullable Thickness thickness);

  @Nullable
  public Thickness getThickness() {
    return mThickness;
  }

  @NonNull
  public static RowThicknessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowThicknessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the row is not added to
    // it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.row_thickness, root, attachToRoot, component);
  }

  @NonNull
  public static RowThicknessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowThicknessBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the row gets no parent layout parameters and is attached
    // nowhere.
    return ViewDataBinding.<RowThicknessBinding>inflateInternal(inflater, R.layout.row_thickness, null, false, component);
  }

  public static RowThicknessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowThicknessBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from row_thickness.
    return (RowThicknessBinding)bind(component, view, R.layout.row_thickness);
  }
}
