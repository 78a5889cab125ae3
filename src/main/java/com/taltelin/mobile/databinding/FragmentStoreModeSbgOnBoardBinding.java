/*
 * Wraps the fragment_store_mode_sbg_on_board layout so callers reach its two buttons and its
 * instruction text through typed fields. Both inflate overloads create the view tree and hand it
 * to bind. bind can also be called directly on a tree inflated elsewhere. It looks each child up
 * by id, casts the root to ConstraintLayout and builds the binding, or throws a
 * NullPointerException naming the first id it cannot find, so no instance ever holds a null field.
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

public final class FragmentStoreModeSbgOnBoardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button sbgNextBtn;

  @NonNull
  public final Button sbgSkipAll;

  @NonNull
  public final TextView storeSbgOnBoardInstruction;

  private FragmentStoreModeSbgOnBoardBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button sbgNextBtn, @NonNull Button sbgSkipAll,
      @NonNull TextView storeSbgOnBoardInstruction) {
    this.rootView = rootView;
    this.sbgNextBtn = sbgNextBtn;
    this.sbgSkipAll = sbgSkipAll;
    this.storeSbgOnBoardInstruction = storeSbgOnBoardInstruction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoreModeSbgOnBoardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreModeSbgOnBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below makes inflate return the layout's own top view;
    // a given parent still supplies layout parameters for it.
    View root = inflater.inflate(R.layout.fragment_store_mode_sbg_on_board, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoreModeSbgOnBoardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.sbg_next_btn;
      Button sbgNextBtn = rootView.findViewById(id);
      if (sbgNextBtn == null) {
        break missingId;
      }

      id = R.id.sbg_skip_all;
      Button sbgSkipAll = rootView.findViewById(id);
      if (sbgSkipAll == null) {
        break missingId;
      }

      id = R.id.store_sbg_on_board_instruction;
      TextView storeSbgOnBoardInstruction = rootView.findViewById(id);
      if (storeSbgOnBoardInstruction == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view handed to bind is not a ConstraintLayout.
      return new FragmentStoreModeSbgOnBoardBinding((ConstraintLayout) rootView, sbgNextBtn,
          sbgSkipAll, storeSbgOnBoardInstruction);
    }
    // Example: if sbg_next_btn is found but sbg_skip_all is not, id still holds R.id.sbg_skip_all
    // here and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
