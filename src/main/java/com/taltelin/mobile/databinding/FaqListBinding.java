/*
 * Binds a layout whose root is itself the RecyclerView for the FAQ list, so there are no child
 * lookups: bind only checks for null and casts.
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

public final class FaqListBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * This is the same object as rootView, so both fields reference one RecyclerView.
   */
  @NonNull
  public final RecyclerView faqListView;

  private FaqListBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView faqListView) {
    this.rootView = rootView;
    this.faqListView = faqListView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FaqListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FaqListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so that a parent only supplies layout params. The manual addView below
    // then requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.faq_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FaqListBinding bind(@NonNull View rootView) {
    // A null argument throws NullPointerException with the message "rootView". A non-null root
    // that isn't a RecyclerView fails instead with ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RecyclerView faqListView = (RecyclerView) rootView;

    return new FaqListBinding((RecyclerView) rootView, faqListView);
  }
}
