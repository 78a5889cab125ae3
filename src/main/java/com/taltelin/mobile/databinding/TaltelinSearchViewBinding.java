/*
 * Binds a layout made of a single SearchView: bind does no id lookup but casts the root and stores
 * it as both rootView and taltelinSearchBar. inflate creates the view and defers to bind.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

/**
 * Binding for a layout whose only view is the SearchView root, so the root and taltelinSearchBar are
 * the same object.
 */
public final class TaltelinSearchViewBinding implements ViewBinding {
  @NonNull
  private final SearchView rootView;

  @NonNull
  public final SearchView taltelinSearchBar;

  private TaltelinSearchViewBinding(@NonNull SearchView rootView, @NonNull SearchView taltelinSearchBar) {
    this.rootView = rootView;
    this.taltelinSearchBar = taltelinSearchBar;
  }

  @Override
  @NonNull
  public SearchView getRoot() {
    return rootView;
  }

  @NonNull
  public static TaltelinSearchViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaltelinSearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the returned view is the SearchView itself, which the cast in bind
    // needs.
    View root = inflater.inflate(R.layout.taltelin_search_view, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaltelinSearchViewBinding bind(@NonNull View rootView) {
    // This check is needed because the cast below accepts null; without it, a null root would be
    // stored in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be the appcompat SearchView; a framework android.widget.SearchView or any
    // other view throws ClassCastException.
    SearchView taltelinSearchBar = (SearchView) rootView;

    return new TaltelinSearchViewBinding((SearchView) rootView, taltelinSearchBar);
  }
}
