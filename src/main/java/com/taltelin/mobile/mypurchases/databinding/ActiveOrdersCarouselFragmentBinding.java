/*
 * Wraps the active_orders_carousel_fragment layout, whose root is itself a RecyclerView. The same
 * view object is exposed twice: through getRoot and through the activeOrdersRecyclerView field.
 */
package com.taltelin.mobile.mypurchases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.mypurchases.R;

/**
 * The root of this type is {@link RecyclerView}.
 */
public final class ActiveOrdersCarouselFragmentBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * This is the same object as rootView, not a child looked up by id.
   */
  @NonNull
  public final RecyclerView activeOrdersRecyclerView;

  private ActiveOrdersCarouselFragmentBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView activeOrdersRecyclerView) {
    this.rootView = rootView;
    this.activeOrdersRecyclerView = activeOrdersRecyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActiveOrdersCarouselFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActiveOrdersCarouselFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.active_orders_carousel_fragment, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActiveOrdersCarouselFragmentBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No findViewById lookup is needed because the root view is the carousel list; a root of
    // another type throws ClassCastException here.
    RecyclerView activeOrdersRecyclerView = (RecyclerView) rootView;

    return new ActiveOrdersCarouselFragmentBinding((RecyclerView) rootView, activeOrdersRecyclerView);
  }
}
