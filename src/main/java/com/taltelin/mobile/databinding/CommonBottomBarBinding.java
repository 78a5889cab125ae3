/*
 * Wraps the common_bottom_bar layout. inflate creates it and adds it to a parent only on request.
 * bind casts the given root to LinearLayout and keeps it as the binding's only view.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

/**
 * Binding of R.layout.common_bottom_bar: a vertical bar whose content the screen adds, so it holds
 * only its root.
 */
public final class CommonBottomBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private CommonBottomBarBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here, so the view handed to bind is the inflated bar itself rather than the
    // parent.
    View root = inflater.inflate(R.layout.common_bottom_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonBottomBarBinding bind(@NonNull View rootView) {
    // Checks the argument explicitly, since the @NonNull annotation does not stop a Java caller
    // from passing null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root of any other view type fails here with a ClassCastException.
    return new CommonBottomBarBinding((LinearLayout) rootView);
  }
}
