/*
 * Binds the returns_select_fragment layout, whose only required child is a RecyclerView, and
 * exposes it together with the ConstraintLayout root. The inflate overloads inflate the layout and
 * then delegate to bind, which builds the instance or throws if the list is absent.
 */
package com.taltelin.mobile.returns.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.returns.view.R;

/**
 * View binding for the returns select fragment.
 */
public final class ReturnsSelectFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView returnsSelectRecyclerView;

  private ReturnsSelectFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView returnsSelectRecyclerView) {
    this.rootView = rootView;
    this.returnsSelectRecyclerView = returnsSelectRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReturnsSelectFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReturnsSelectFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; the parent only supplies layout params, and attaching
    // is done explicitly below.
    View root = inflater.inflate(R.layout.returns_select_fragment, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReturnsSelectFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.returns_select_recycler_view;
      // The view with this id must be a RecyclerView, or the cast fails.
      RecyclerView returnsSelectRecyclerView = rootView.findViewById(id);
      if (returnsSelectRecyclerView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ReturnsSelectFragmentBinding((ConstraintLayout) rootView,
          returnsSelectRecyclerView);
    }
    // Reached only when the RecyclerView lookup failed, so id always names
    // returns_select_recycler_view here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
