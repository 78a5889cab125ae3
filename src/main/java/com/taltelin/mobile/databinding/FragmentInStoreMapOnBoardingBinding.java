/*
 * Gives typed access to the views of one inflated layout, so callers use fields instead of
 * repeated id lookups. Both inflate methods inflate the layout and pass the root to bind. bind
 * looks up each required child by id, casts the root and builds the holder. Calling bind directly
 * works the same way on a view inflated elsewhere. The first child that is missing stops the
 * lookups and raises an exception that names its id.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class FragmentInStoreMapOnBoardingBinding implements ViewBinding {
  /**
   * The inflated root, which getRoot returns. The constructor also receives this same object as
   * inStoreOnBoardingMotionLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button doneBtn;

  @NonNull
  public final ConstraintLayout inStoreOnBoardingMotionLayout;

  @NonNull
  public final TextView storeWelcomeOnBoardInstruction;

  @NonNull
  public final TextView storeWelcomeOnBoardInstructionHeader;

  private FragmentInStoreMapOnBoardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button doneBtn, @NonNull ConstraintLayout inStoreOnBoardingMotionLayout,
      @NonNull TextView storeWelcomeOnBoardInstruction,
      @NonNull TextView storeWelcomeOnBoardInstructionHeader) {
    this.rootView = rootView;
    this.doneBtn = doneBtn;
    this.inStoreOnBoardingMotionLayout = inStoreOnBoardingMotionLayout;
    this.storeWelcomeOnBoardInstruction = storeWelcomeOnBoardInstruction;
    this.storeWelcomeOnBoardInstructionHeader = storeWelcomeOnBoardInstructionHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInStoreMapOnBoardingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInStoreMapOnBoardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params from the
    // parent without adding the view. The view is added below only when asked. If attachToParent
    // is true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.fragment_in_store_map_on_boarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInStoreMapOnBoardingBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.done_btn;
      Button doneBtn = rootView.findViewById(id);
      if (doneBtn == null) {
        break missingId;
      }

      // This is the root itself, not a child. The cast throws ClassCastException if the layout's
      // root is not a ConstraintLayout.
      ConstraintLayout inStoreOnBoardingMotionLayout = (ConstraintLayout) rootView;

      id = R.id.store_welcome_on_board_instruction;
      TextView storeWelcomeOnBoardInstruction = rootView.findViewById(id);
      if (storeWelcomeOnBoardInstruction == null) {
        break missingId;
      }

      id = R.id.store_welcome_on_board_instruction_header;
      TextView storeWelcomeOnBoardInstructionHeader = rootView.findViewById(id);
      if (storeWelcomeOnBoardInstructionHeader == null) {
        break missingId;
      }

      return new FragmentInStoreMapOnBoardingBinding((ConstraintLayout) rootView, doneBtn,
          inStoreOnBoardingMotionLayout, storeWelcomeOnBoardInstruction,
          storeWelcomeOnBoardInstructionHeader);
    }
    // id still holds the last id tried, which is the missing one. For example, if done_btn is
    // found but the instruction text is absent, the message names
    // store_welcome_on_board_instruction.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
