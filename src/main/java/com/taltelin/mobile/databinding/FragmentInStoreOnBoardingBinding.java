/*
 * Binds a layout whose root is a MotionLayout holding three included sub-layouts. bind finds each
 * included view by id and hands it to the matching child binding's bind, so the result holds three
 * nested child holders beside the root. Both inflate methods inflate the layout and then go
 * through bind. Lookups run in a fixed order, and the first missing id ends binding with an
 * exception that names it.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class FragmentInStoreOnBoardingBinding implements ViewBinding {
  @NonNull
  private final MotionLayout rootView;

  /**
   * Built from the view found under exit_on_board, so it wraps that included view and not the
   * whole root.
   */
  @NonNull
  public final FragmentStoreModeExitOnboardBinding exitOnBoard;

  @NonNull
  public final MotionLayout inStoreOnBoardingMotionLayout;

  @NonNull
  public final FragmentStoreModeSbgOnBoardBinding sbgOnBoard;

  @NonNull
  public final FragmentStoreModeWelcomeOnBoardBinding welcomeOnBoard;

  private FragmentInStoreOnBoardingBinding(@NonNull MotionLayout rootView,
      @NonNull FragmentStoreModeExitOnboardBinding exitOnBoard,
      @NonNull MotionLayout inStoreOnBoardingMotionLayout,
      @NonNull FragmentStoreModeSbgOnBoardBinding sbgOnBoard,
      @NonNull FragmentStoreModeWelcomeOnBoardBinding welcomeOnBoard) {
    this.rootView = rootView;
    this.exitOnBoard = exitOnBoard;
    this.inStoreOnBoardingMotionLayout = inStoreOnBoardingMotionLayout;
    this.sbgOnBoard = sbgOnBoard;
    this.welcomeOnBoard = welcomeOnBoard;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInStoreOnBoardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInStoreOnBoardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without the view being attached. The view is added below
    // only when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_in_store_on_boarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInStoreOnBoardingBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.exit_on_board;
      View exitOnBoard = rootView.findViewById(id);
      if (exitOnBoard == null) {
        break missingId;
      }
      // Each child binding is built as soon as its view is found. So anything this child's bind
      // throws surfaces before sbg_on_board and welcome_on_board are even looked up.
      FragmentStoreModeExitOnboardBinding binding_exitOnBoard = FragmentStoreModeExitOnboardBinding.bind(exitOnBoard);

      // This is the root cast once more. ClassCastException follows if the layout's root is not a
      // MotionLayout, and this happens after exit_on_board has already bound.
      MotionLayout inStoreOnBoardingMotionLayout = (MotionLayout) rootView;

      id = R.id.sbg_on_board;
      View sbgOnBoard = rootView.findViewById(id);
      if (sbgOnBoard == null) {
        break missingId;
      }
      FragmentStoreModeSbgOnBoardBinding binding_sbgOnBoard = FragmentStoreModeSbgOnBoardBinding.bind(sbgOnBoard);

      id = R.id.welcome_on_board;
      View welcomeOnBoard = rootView.findViewById(id);
      if (welcomeOnBoard == null) {
        break missingId;
      }
      FragmentStoreModeWelcomeOnBoardBinding binding_welcomeOnBoard = FragmentStoreModeWelcomeOnBoardBinding.bind(welcomeOnBoard);

      return new FragmentInStoreOnBoardingBinding((MotionLayout) rootView, binding_exitOnBoard,
          inStoreOnBoardingMotionLayout, binding_sbgOnBoard, binding_welcomeOnBoard);
    }
    // id holds the one lookup that came back null. getResourceName turns it into the full
    // package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
