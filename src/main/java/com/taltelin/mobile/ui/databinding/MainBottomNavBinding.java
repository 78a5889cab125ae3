/*
 * Wraps the inflated main_bottom_nav layout, whose root must be a LinearLayout, and exposes that
 * root; it holds no child view references.
 */
package com.taltelin.mobile.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.ui.R;

/**
 * View binding of the layout main_bottom_nav: the bottom navigation bar's container.
 */
public final class MainBottomNavBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private MainBottomNavBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainBottomNavBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainBottomNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching and then added by hand, so the root returned is the layout's own
    // view rather than the parent; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.main_bottom_nav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainBottomNavBinding bind(@NonNull View rootView) {
    // A root of any other type, or a null root, is reported as a NullPointerException naming
    // rootView.
    if (!(rootView instanceof LinearLayout)) {
      throw new NullPointerException("rootView");
    }
    return new MainBottomNavBinding((LinearLayout) rootView);
  }
}
