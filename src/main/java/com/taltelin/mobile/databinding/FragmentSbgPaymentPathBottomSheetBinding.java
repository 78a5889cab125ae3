/*
 * Binds the views of the fragment_sbg_payment_path_bottom_sheet layout to typed, non-null fields.
 * The inflate overloads create the layout and pass it to bind, which can also be called directly
 * on an inflated root. bind casts the root to CoordinatorLayout and looks up ten required ids
 * under it. It returns a binding only if every one is found, and otherwise throws naming the first
 * missing id.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.design.components.KdsStatefulButton;
import com.taltelin.mobile.R;
import com.taltelin.mobile.esbg.ui.view.SbgPaymentPathSelectionView;

public final class FragmentSbgPaymentPathBottomSheetBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The same object as rootView. bind assigns both from the root itself, so this field adds no
   * separate lookup.
   */
  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final SbgPaymentPathSelectionView sbgMobilePaymentPath;

  @NonNull
  public final ImageView sbgPaymentChevronMark;

  @NonNull
  public final View sbgPaymentPathBottomDivider;

  @NonNull
  public final ConstraintLayout sbgPaymentPathBottomSheet;

  @NonNull
  public final KdsStatefulButton sbgPaymentPathContinueButton;

  @NonNull
  public final ImageView sbgPaymentWeighIcon;

  @NonNull
  public final TextView sbgPaymentWeighInstruction;

  @NonNull
  public final Barrier sbgPaymentWeighInstructionBarrier;

  @NonNull
  public final Group sbgPaymentWeighInstructionGroup;

  @NonNull
  public final SbgPaymentPathSelectionView sbgScoPaymentPath;

  /**
   * Private so that bind is the only caller, and bind calls it only once every lookup has returned
   * non-null.
   */
  private FragmentSbgPaymentPathBottomSheetBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout rootLayout, @NonNull SbgPaymentPathSelectionView sbgMobilePaymentPath,
      @NonNull ImageView sbgPaymentChevronMark, @NonNull View sbgPaymentPathBottomDivider,
      @NonNull ConstraintLayout sbgPaymentPathBottomSheet,
      @NonNull KdsStatefulButton sbgPaymentPathContinueButton,
      @NonNull ImageView sbgPaymentWeighIcon, @NonNull TextView sbgPaymentWeighInstruction,
      @NonNull Barrier sbgPaymentWeighInstructionBarrier,
      @NonNull Group sbgPaymentWeighInstructionGroup,
      @NonNull SbgPaymentPathSelectionView sbgScoPaymentPath) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.sbgMobilePaymentPath = sbgMobilePaymentPath;
    this.sbgPaymentChevronMark = sbgPaymentChevronMark;
    this.sbgPaymentPathBottomDivider = sbgPaymentPathBottomDivider;
    this.sbgPaymentPathBottomSheet = sbgPaymentPathBottomSheet;
    this.sbgPaymentPathContinueButton = sbgPaymentPathContinueButton;
    this.sbgPaymentWeighIcon = sbgPaymentWeighIcon;
    this.sbgPaymentWeighInstruction = sbgPaymentWeighInstruction;
    this.sbgPaymentWeighInstructionBarrier = sbgPaymentWeighInstructionBarrier;
    this.sbgPaymentWeighInstructionGroup = sbgPaymentWeighInstructionGroup;
    this.sbgScoPaymentPath = sbgScoPaymentPath;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the root's layout_* attributes are not applied by LayoutInflater.
   */
  @NonNull
  public static FragmentSbgPaymentPathBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSbgPaymentPathBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. Attachment happens below, so bind always gets
    // the layout root, and parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_sbg_payment_path_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSbgPaymentPathBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any id is assigned or looked up, so a root that is not a
      // CoordinatorLayout fails with ClassCastException before any missing view can be reported.
      CoordinatorLayout rootLayout = (CoordinatorLayout) rootView;

      id = R.id.sbg_mobile_payment_path;
      SbgPaymentPathSelectionView sbgMobilePaymentPath = rootView.findViewById(id);
      if (sbgMobilePaymentPath == null) {
        break missingId;
      }

      id = R.id.sbg_payment_chevron_mark;
      ImageView sbgPaymentChevronMark = rootView.findViewById(id);
      if (sbgPaymentChevronMark == null) {
        break missingId;
      }

      id = R.id.sbg_payment_path_bottom_divider;
      // Typed as plain View, so whatever view type the layout uses for this id is accepted.
      View sbgPaymentPathBottomDivider = rootView.findViewById(id);
      if (sbgPaymentPathBottomDivider == null) {
        break missingId;
      }

      id = R.id.sbg_payment_path_bottom_sheet;
      ConstraintLayout sbgPaymentPathBottomSheet = rootView.findViewById(id);
      if (sbgPaymentPathBottomSheet == null) {
        break missingId;
      }

      id = R.id.sbg_payment_path_continue_button;
      KdsStatefulButton sbgPaymentPathContinueButton = rootView.findViewById(id);
      if (sbgPaymentPathContinueButton == null) {
        break missingId;
      }

      id = R.id.sbg_payment_weigh_icon;
      ImageView sbgPaymentWeighIcon = rootView.findViewById(id);
      if (sbgPaymentWeighIcon == null) {
        break missingId;
      }

      id = R.id.sbg_payment_weigh_instruction;
      TextView sbgPaymentWeighInstruction = rootView.findViewById(id);
      if (sbgPaymentWeighInstruction == null) {
        break missingId;
      }

      // Barrier and Group are ConstraintLayout helper views. They have ids like any other child,
      // so a missing one fails bind the same way.
      id = R.id.sbg_payment_weigh_instruction_barrier;
      Barrier sbgPaymentWeighInstructionBarrier = rootView.findViewById(id);
      if (sbgPaymentWeighInstructionBarrier == null) {
        break missingId;
      }

      id = R.id.sbg_payment_weigh_instruction_group;
      Group sbgPaymentWeighInstructionGroup = rootView.findViewById(id);
      if (sbgPaymentWeighInstructionGroup == null) {
        break missingId;
      }

      id = R.id.sbg_sco_payment_path;
      SbgPaymentPathSelectionView sbgScoPaymentPath = rootView.findViewById(id);
      if (sbgScoPaymentPath == null) {
        break missingId;
      }

      // The root appears twice, once as rootView and once through rootLayout, because both fields
      // refer to the same view.
      return new FragmentSbgPaymentPathBottomSheetBinding((CoordinatorLayout) rootView, rootLayout,
          sbgMobilePaymentPath, sbgPaymentChevronMark, sbgPaymentPathBottomDivider,
          sbgPaymentPathBottomSheet, sbgPaymentPathContinueButton, sbgPaymentWeighIcon,
          sbgPaymentWeighInstruction, sbgPaymentWeighInstructionBarrier,
          sbgPaymentWeighInstructionGroup, sbgScoPaymentPath);
    }
    // The id from the failed step becomes its resource name. A missing sbg_sco_payment_path, for
    // example, gives a message ending in ":id/sbg_sco_payment_path".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
