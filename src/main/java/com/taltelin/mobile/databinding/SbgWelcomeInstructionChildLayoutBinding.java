/*
 * Binds a welcome-instruction row whose root is a ConstraintLayout to direct references to its
 * guideline, dot image and instruction text. Both inflate methods lead into bind, and bind also
 * accepts a view tree that already exists. bind looks each child up once by id and throws if any
 * is absent, so every public field of a built instance is non-null.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class SbgWelcomeInstructionChildLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline centerGuideline;

  @NonNull
  public final ImageView sbgDot;

  @NonNull
  public final TextView sbgWelcomeInstruction;

  private SbgWelcomeInstructionChildLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline centerGuideline, @NonNull ImageView sbgDot,
      @NonNull TextView sbgWelcomeInstruction) {
    this.rootView = rootView;
    this.centerGuideline = centerGuideline;
    this.sbgDot = sbgDot;
    this.sbgWelcomeInstruction = sbgWelcomeInstruction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SbgWelcomeInstructionChildLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a root with no parent and no layout parameters from a parent, the same as the
    // three-argument form with null and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SbgWelcomeInstructionChildLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed while the attach flag is always false, so the inflater can build layout
    // parameters from the parent without adding the view. The add then happens at most once,
    // below.
    View root = inflater.inflate(R.layout.sbg_welcome_instruction_child_layout, parent, false);
    if (attachToParent) {
      // A true flag needs a non-null parent, or this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SbgWelcomeInstructionChildLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in field order. If both the dot and the text are missing, the exception names
    // the dot's id.
    missingId: {
      id = R.id.center_guideline;
      Guideline centerGuideline = rootView.findViewById(id);
      if (centerGuideline == null) {
        break missingId;
      }

      id = R.id.sbg_dot;
      ImageView sbgDot = rootView.findViewById(id);
      if (sbgDot == null) {
        break missingId;
      }

      id = R.id.sbg_welcome_instruction;
      TextView sbgWelcomeInstruction = rootView.findViewById(id);
      if (sbgWelcomeInstruction == null) {
        break missingId;
      }

      // The cast requires the tree's root to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new SbgWelcomeInstructionChildLayoutBinding((ConstraintLayout) rootView,
          centerGuideline, sbgDot, sbgWelcomeInstruction);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
