/*
 * Binds the layout that wraps a multi-pack nutritional info area, exposing its root
 * ConstraintLayout and an inner FrameLayout container. Both inflate methods end in bind. bind
 * builds the object only if the container child is found, and otherwise throws with that ID's
 * resource name.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

/**
 * Gives typed access to one inflated wrapper tree; the private constructor leaves bind as the only
 * way to create an instance.
 */
public final class MutliPacklNutritionalInfoWrapperBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout multiPackNutritionalInfoContainer;

  /**
   * This refers to the root view itself, not to a separate child.
   */
  @NonNull
  public final ConstraintLayout multiPackNutritionalInfoWrapper;

  private MutliPacklNutritionalInfoWrapperBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout multiPackNutritionalInfoContainer,
      @NonNull ConstraintLayout multiPackNutritionalInfoWrapper) {
    this.rootView = rootView;
    this.multiPackNutritionalInfoContainer = multiPackNutritionalInfoContainer;
    this.multiPackNutritionalInfoWrapper = multiPackNutritionalInfoWrapper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MutliPacklNutritionalInfoWrapperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MutliPacklNutritionalInfoWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and attaching happens in the next step, so the
    // returned binding always wraps the inflated root.
    View root = inflater.inflate(R.layout.mutli_packl_nutritional_info_wrapper, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MutliPacklNutritionalInfoWrapperBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The container is the only child that is searched for. A null result stores its ID and leaves
    // the block, which leads straight to the exception below.
    missingId: {
      FrameLayout multiPackNutritionalInfoContainer = rootView
          .findViewById(R.id.multi_pack_nutritional_info_container);
      if (multiPackNutritionalInfoContainer == null) {
        id = R.id.multi_pack_nutritional_info_container;
        break missingId;
      }
      // Casting the root means a layout whose root is not a ConstraintLayout throws
      // ClassCastException here, before any object is built.
      ConstraintLayout multiPackNutritionalInfoWrapper = (ConstraintLayout) rootView;
      return new MutliPacklNutritionalInfoWrapperBinding((ConstraintLayout) rootView,
          multiPackNutritionalInfoContainer, multiPackNutritionalInfoWrapper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
