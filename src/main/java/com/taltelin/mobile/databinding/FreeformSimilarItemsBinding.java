/*
 * Gives typed access to a layout whose root view is itself a SimilarItemsView, so the binding
 * holds that one object in two fields, rootView and similarItemsView. Both inflate overloads build
 * the view tree and pass it to bind, which does the null check and the cast. Code that already
 * holds an inflated view can call bind directly.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;
import com.taltelin.mobile.search.component.SimilarItemsView;

public final class FreeformSimilarItemsBinding implements ViewBinding {
  @NonNull
  private final SimilarItemsView rootView;

  @NonNull
  public final SimilarItemsView similarItemsView;

  private FreeformSimilarItemsBinding(@NonNull SimilarItemsView rootView,
      @NonNull SimilarItemsView similarItemsView) {
    this.rootView = rootView;
    this.similarItemsView = similarItemsView;
  }

  @Override
  @NonNull
  public SimilarItemsView getRoot() {
    return rootView;
  }

  @NonNull
  public static FreeformSimilarItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FreeformSimilarItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes inflate return the new root rather than the parent.
    // When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.freeform_similar_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FreeformSimilarItemsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    SimilarItemsView similarItemsView = (SimilarItemsView) rootView;

    return new FreeformSimilarItemsBinding((SimilarItemsView) rootView, similarItemsView);
  }
}
