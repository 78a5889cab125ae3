/*
 * Data-binding base type for the allow-substitutions header layout, holding its info image, header
 * container and check box as final fields. Each static inflate or bind entry point picks a binding
 * component, using the library default when the caller gives none. It then hands the layout
 * resource to ViewDataBinding, which builds the concrete subclass. The constructor only forwards
 * bookkeeping to the superclass and stores the three views.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.taltelin.mobile.R;

public abstract class AllowSubstitutionsHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView allowSubstitutesInfoImg;

  @NonNull
  public final ConstraintLayout allowSubstitutionsHeader;

  @NonNull
  public final AppCompatCheckBox checkboxAllowAllSubstitutes;

  /**
   * Protected, so only a subclass can build it; the subclass casts the views out of the inflated
   * tree and passes them in here.
   */
  protected AllowSubstitutionsHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView allowSubstitutesInfoImg, ConstraintLayout allowSubstitutionsHeader,
      AppCompatCheckBox checkboxAllowAllSubstitutes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allowSubstitutesInfoImg = allowSubstitutesInfoImg;
    this.allowSubstitutionsHeader = allowSubstitutionsHeader;
    this.checkboxAllowAllSubstitutes = checkboxAllowAllSubstitutes;
  }

  @NonNull
  public static AllowSubstitutionsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, so callers that never set one get the
    // same result as the component-taking overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static AllowSubstitutionsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the root is only used for layout params; inflateInternal's generic
    // result is typed to this class.
    return ViewDataBinding.<AllowSubstitutionsHeaderBinding>inflateInternal(inflater, R.layout.allow_substitutions_header, root, attachToRoot, component);
  }

  @NonNull
  public static AllowSubstitutionsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static AllowSubstitutionsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the returned binding's root is detached and gets no layout
    // params from a parent.
    return ViewDataBinding.<AllowSubstitutionsHeaderBinding>inflateInternal(inflater, R.layout.allow_substitutions_header, null, false, component);
  }

  public static AllowSubstitutionsHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static AllowSubstitutionsHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view already inflated from allow_substitutions_header;
    // the cast assumes the view came from that layout.
    return (AllowSubstitutionsHeaderBinding)bind(component, view, R.layout.allow_substitutions_header);
  }
}
