/*
 * Binds a fallback layout that has no child view ids, holding only its ConstraintLayout root.
 * inflate builds the view and passes it to bind, which only checks for null and casts.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class SearchFallbackLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private SearchFallbackLayoutBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchFallbackLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchFallbackLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent helps build layout parameters, and attachToParent decides the add below. A true
    // flag with a null parent throws from addView.
    View root = inflater.inflate(R.layout.search_fallback_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchFallbackLayoutBinding bind(@NonNull View rootView) {
    // Guards the null case with an explicit NullPointerException naming the parameter, since there
    // are no child lookups to fail first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout throws ClassCastException.
    return new SearchFallbackLayoutBinding((ConstraintLayout) rootView);
  }
}
