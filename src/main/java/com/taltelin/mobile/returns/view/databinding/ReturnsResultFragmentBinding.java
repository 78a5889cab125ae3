/*
 * Holds typed references to the returns result layout, which is a ConstraintLayout root with a
 * back-to-details button, a bottom bar and a RecyclerView. The inflate overloads load the layout
 * and pass its root to bind. bind looks up the three children by id in that order and either
 * builds the binding with all of them or throws naming the first one not found.
 */
package com.taltelin.mobile.returns.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.returns.view.R;

public final class ReturnsResultFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button returnResultBackToDetails;

  @NonNull
  public final FrameLayout returnResultBottomBar;

  @NonNull
  public final RecyclerView returnResultRecyclerView;

  private ReturnsResultFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button returnResultBackToDetails, @NonNull FrameLayout returnResultBottomBar,
      @NonNull RecyclerView returnResultRecyclerView) {
    this.rootView = rootView;
    this.returnResultBackToDetails = returnResultBackToDetails;
    this.returnResultBottomBar = returnResultBottomBar;
    this.returnResultRecyclerView = returnResultRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReturnsResultFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReturnsResultFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred so that inflate returns the layout root rather than the parent. A true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.returns_result_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReturnsResultFragmentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Lookup order decides which id is reported: if both the button and the RecyclerView are
      // missing, only the button's id ends up in the message.
      id = R.id.return_result_back_to_details;
      Button returnResultBackToDetails = rootView.findViewById(id);
      if (returnResultBackToDetails == null) {
        break missingId;
      }

      id = R.id.return_result_bottom_bar;
      FrameLayout returnResultBottomBar = rootView.findViewById(id);
      if (returnResultBottomBar == null) {
        break missingId;
      }

      id = R.id.return_result_recycler_view;
      RecyclerView returnResultRecyclerView = rootView.findViewById(id);
      if (returnResultRecyclerView == null) {
        break missingId;
      }

      // The root is never looked up by id, only cast, so a root of a different class throws
      // ClassCastException here.
      return new ReturnsResultFragmentBinding((ConstraintLayout) rootView,
          returnResultBackToDetails, returnResultBottomBar, returnResultRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
