/*
 * Wraps the primary categories layout, whose root is itself the RecyclerView of categories, so
 * bind does no id lookup and both fields hold the same object.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class PrimaryCategoriesBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView categoryList;

  private PrimaryCategoriesBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView categoryList) {
    this.rootView = rootView;
    this.categoryList = categoryList;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static PrimaryCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrimaryCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so the binding always wraps the RecyclerView and never
    // the parent.
    View root = inflater.inflate(R.layout.primary_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrimaryCategoriesBinding bind(@NonNull View rootView) {
    // Casting null would succeed and store null in both fields, so this check is what keeps the
    // non-null fields non-null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a RecyclerView. No id is involved, so this
    // layout never produces a missing-view message.
    RecyclerView categoryList = (RecyclerView) rootView;

    return new PrimaryCategoriesBinding((RecyclerView) rootView, categoryList);
  }
}
