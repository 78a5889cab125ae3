/*
 * Gives typed access to the fragment_store_mode_welcome_on_board layout: two text views (an
 * instruction and its header) and two buttons under a ConstraintLayout root. inflate builds the
 * tree from the layout resource and delegates to bind. bind checks the four children in a fixed
 * order. It either returns a binding that holds all of them or throws for the first one it cannot
 * find. The fields are final, so a binding stays tied to the one view tree it was built from.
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

public final class FragmentStoreModeWelcomeOnBoardBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type is narrowed to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView storeWelcomeOnBoardInstruction;

  @NonNull
  public final TextView storeWelcomeOnBoardInstructionHeader;

  @NonNull
  public final Button welcomeNextBtn;

  @NonNull
  public final Button welcomeSkipAll;

  private FragmentStoreModeWelcomeOnBoardBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView storeWelcomeOnBoardInstruction,
      @NonNull TextView storeWelcomeOnBoardInstructionHeader, @NonNull Button welcomeNextBtn,
      @NonNull Button welcomeSkipAll) {
    this.rootView = rootView;
    this.storeWelcomeOnBoardInstruction = storeWelcomeOnBoardInstruction;
    this.storeWelcomeOnBoardInstructionHeader = storeWelcomeOnBoardInstructionHeader;
    this.welcomeNextBtn = welcomeNextBtn;
    this.welcomeSkipAll = welcomeSkipAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoreModeWelcomeOnBoardBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreModeWelcomeOnBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the returned view is the layout's own top view; attaching,
    // when asked for, is done by hand below.
    View root = inflater.inflate(R.layout.fragment_store_mode_welcome_on_board, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoreModeWelcomeOnBoardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing only the first one in the
      // sequence is reported.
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

      id = R.id.welcome_next_btn;
      Button welcomeNextBtn = rootView.findViewById(id);
      if (welcomeNextBtn == null) {
        break missingId;
      }

      id = R.id.welcome_skip_all;
      Button welcomeSkipAll = rootView.findViewById(id);
      if (welcomeSkipAll == null) {
        break missingId;
      }

      // Only this return leaves bind normally; every break falls through to the throw below.
      return new FragmentStoreModeWelcomeOnBoardBinding((ConstraintLayout) rootView,
          storeWelcomeOnBoardInstruction, storeWelcomeOnBoardInstructionHeader, welcomeNextBtn,
          welcomeSkipAll);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
