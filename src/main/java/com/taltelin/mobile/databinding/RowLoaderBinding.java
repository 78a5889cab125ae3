/*
 * Exposes the single progress bar of the row_loader layout, which has no bindable variables. The
 * inflate overloads and the bind overloads create or attach the binding; those without a component
 * fall through to the deprecated versions with DataBindingUtil's default component.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.taltelin.mobile.R;

@SuppressWarnings("unchecked")
public abstract class RowLoaderBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  protected RowLoaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    // Held as a public final reference, so callers can reach the progress bar directly instead of
    // finding it by id.
    this.progressBar = progressBar;
  }

  @NonNull
  public static RowLoaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // A true attachToRoot adds the new row to root; a null root gives the row no parent layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowLoaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowLoaderBinding>inflateInternal(inflater, R.layout.row_loader, root, attachToRoot, component);
  }

  @NonNull
  public static RowLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowLoaderBinding>inflateInternal(inflater, R.layout.row_loader, null, false, component);
  }

  /**
   * Attaches to a view already inflated from row_loader.
   */
  public static RowLoaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowLoaderBinding bind(@NonNull View view, @Nullable Object component) {
    return ViewDataBinding.<RowLoaderBinding>bind(component, view, R.layout.row_loader);
  }
}
