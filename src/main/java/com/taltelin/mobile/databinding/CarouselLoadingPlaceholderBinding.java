/*
 * Wraps a layout whose entire content is a single ProgressBar, so the root is the only view held
 * and bind looks up no children. bind can fail only on a null root or on a root that is not a
 * ProgressBar.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

import java.util.Objects;

public final class CarouselLoadingPlaceholderBinding implements ViewBinding {
  @NonNull
  private final ProgressBar rootView;

  private CarouselLoadingPlaceholderBinding(@NonNull ProgressBar rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ProgressBar getRoot() {
    return rootView;
  }

  @NonNull
  public static CarouselLoadingPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarouselLoadingPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.carousel_loading_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarouselLoadingPlaceholderBinding bind(@NonNull View rootView) {
    // With no child ids to check, this explicit check is the only guard against a null root; it
    // throws NullPointerException with the message "rootView" before the cast runs.
    Objects.requireNonNull(rootView, "rootView");

    // A root of any type other than ProgressBar fails here with ClassCastException.
    return new CarouselLoadingPlaceholderBinding((ProgressBar) rootView);
  }
}
