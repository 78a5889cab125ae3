/*
 * Binds the carousel fragment layout, a ConstraintLayout root that includes the carousel core
 * layout under a single id. bind finds that included root and hands it to
 * CarouselFragmentCoreBinding.bind. Callers therefore reach the inner views through
 * carouselFragmentCore rather than through fields of this class. A missing include id throws here,
 * while a missing view inside the include throws from the nested bind with that view's name.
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

public final class CarouselFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding whose getRoot is the view found under carousel_fragment_core inside this root,
   * so its views are a subtree of rootView.
   */
  @NonNull
  public final CarouselFragmentCoreBinding carouselFragmentCore;

  private CarouselFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CarouselFragmentCoreBinding carouselFragmentCore) {
    this.rootView = rootView;
    this.carouselFragmentCore = carouselFragmentCore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarouselFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false attach give a detached root with no parent layout params; passing true
    // here would dereference the null parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarouselFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.carousel_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarouselFragmentBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.carousel_fragment_core;
      View carouselFragmentCore = rootView.findViewById(id);
      if (carouselFragmentCore == null) {
        break missingId;
      }
      // The nested bind checks the included children before this constructor runs, so a partly
      // built outer binding never exists.
      CarouselFragmentCoreBinding binding_carouselFragmentCore = CarouselFragmentCoreBinding.bind(carouselFragmentCore);

      // The root must be a ConstraintLayout; any other type fails this cast with
      // ClassCastException rather than the missing-view message.
      return new CarouselFragmentBinding((ConstraintLayout) rootView, binding_carouselFragmentCore
          );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
