/*
 * Binds the whats_next_view layout, a ConstraintLayout holding a title TextView and a
 * RecyclerView. inflate builds the tree and optionally attaches it, then hands it to bind. bind
 * resolves both children and throws, naming the missing id, if either is absent.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class WhatsNextViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Exposed without an adapter or layout manager, so it shows nothing until the caller sets both.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView whatsNextTitle;

  private WhatsNextViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView whatsNextTitle) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.whatsNextTitle = whatsNextTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WhatsNextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WhatsNextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. When attachToParent is true, addView puts the root last
    // among the parent's children, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.whats_next_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WhatsNextViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // This id comes from com.frysfood.mobile.R while every other id here uses
      // com.taltelin.mobile.R, so the lookup depends on that class's value matching the id in this
      // layout.
      id = com.frysfood.mobile.R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.whats_next_title;
      TextView whatsNextTitle = rootView.findViewById(id);
      if (whatsNextTitle == null) {
        break missingId;
      }

      return new WhatsNextViewBinding((ConstraintLayout) rootView, recyclerView, whatsNextTitle);
    }
    // id still holds whichever lookup failed, including the value taken from the other R class, so
    // getResourceName reports that id's full name. If no resource matches, getResourceName itself
    // throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
