/*
 * Binds the store-mode exit onboarding layout, exposing its exit button and instruction text.
 * inflate creates the view tree and passes it to bind, which finds both views by id under the
 * ConstraintLayout root and throws with the resource name of the first one missing.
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

public final class FragmentStoreModeExitOnboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button exitBtn;

  @NonNull
  public final TextView storeExitOnBoardInstruction;

  private FragmentStoreModeExitOnboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button exitBtn, @NonNull TextView storeExitOnBoardInstruction) {
    this.rootView = rootView;
    this.exitBtn = exitBtn;
    this.storeExitOnBoardInstruction = storeExitOnBoardInstruction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoreModeExitOnboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is detached and carries no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreModeExitOnboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always left to addView below, which runs only for attachToParent true and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_store_mode_exit_onboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoreModeExitOnboardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The button is checked before the instruction text, so it is reported first when both are
      // absent.
      id = R.id.exit_btn;
      Button exitBtn = rootView.findViewById(id);
      if (exitBtn == null) {
        break missingId;
      }

      id = R.id.store_exit_on_board_instruction;
      TextView storeExitOnBoardInstruction = rootView.findViewById(id);
      if (storeExitOnBoardInstruction == null) {
        break missingId;
      }

      // Casting assumes the layout root is a ConstraintLayout; any other type throws
      // ClassCastException here.
      return new FragmentStoreModeExitOnboardBinding((ConstraintLayout) rootView, exitBtn,
          storeExitOnBoardInstruction);
    }
    // id still holds the failed lookup's id, which is turned into its qualified resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
