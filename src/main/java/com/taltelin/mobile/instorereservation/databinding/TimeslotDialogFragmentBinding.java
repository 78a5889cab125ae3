/*
 * Binds the timeslot_dialog_fragment layout's views to typed fields, so the dialog code gets every
 * view from one object instead of calling findViewById itself. The inflate overloads build the
 * view tree and pass its root to bind. bind looks up nineteen views by id in a fixed order, and it
 * either builds the binding with all of them or throws for the first one that is absent. The
 * object it returns holds its views for its whole life. Callers choose between the date and time
 * lists, the progress bar, the no-slots views and the error views through these fields.
 */
package com.taltelin.mobile.instorereservation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.instorereservation.R;

public final class TimeslotDialogFragmentBinding implements ViewBinding {
  /**
   * The root must be a NestedScrollView, because bind casts the passed view to that type before
   * calling the constructor.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Barrier and Group are ConstraintLayout helper views with no visible content. bind still
   * requires them like any other view, so removing one from the layout makes binding fail.
   */
  @NonNull
  public final Barrier reservationBarrier;

  @NonNull
  public final View reservationBottomDivider;

  @NonNull
  public final Barrier reservationButtonBarrier;

  @NonNull
  public final ImageButton reservationCloseButton;

  @NonNull
  public final RecyclerView reservationDateRecyclerView;

  @NonNull
  public final View reservationDateTimeDividerTop;

  @NonNull
  public final TextView reservationErrorBody;

  /**
   * A ConstraintLayout Group sets visibility for the views it references. Toggling this field can
   * show or hide several error views together without touching each of them.
   */
  @NonNull
  public final Group reservationErrorGroup;

  @NonNull
  public final ImageView reservationErrorLogo;

  @NonNull
  public final TextView reservationErrorTitle;

  @NonNull
  public final FrameLayout reservationErrorView;

  @NonNull
  public final ImageView reservationLogo;

  @NonNull
  public final ImageView reservationNoSlotsImage;

  @NonNull
  public final TextView reservationNoSlotsText;

  @NonNull
  public final Button reservationReserveTimeButton;

  @NonNull
  public final ProgressBar reservationSlotsProgress;

  @NonNull
  public final RecyclerView reservationTimeRecyclerView;

  @NonNull
  public final TextView reservationTitle;

  @NonNull
  public final TextView reservationWarning;

  /**
   * Only bind calls this, after all nineteen lookups succeeded, so every public field is non-null
   * from the start.
   */
  private TimeslotDialogFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull Barrier reservationBarrier, @NonNull View reservationBottomDivider,
      @NonNull Barrier reservationButtonBarrier, @NonNull ImageButton reservationCloseButton,
      @NonNull RecyclerView reservationDateRecyclerView,
      @NonNull View reservationDateTimeDividerTop, @NonNull TextView reservationErrorBody,
      @NonNull Group reservationErrorGroup, @NonNull ImageView reservationErrorLogo,
      @NonNull TextView reservationErrorTitle, @NonNull FrameLayout reservationErrorView,
      @NonNull ImageView reservationLogo, @NonNull ImageView reservationNoSlotsImage,
      @NonNull TextView reservationNoSlotsText, @NonNull Button reservationReserveTimeButton,
      @NonNull ProgressBar reservationSlotsProgress,
      @NonNull RecyclerView reservationTimeRecyclerView, @NonNull TextView reservationTitle,
      @NonNull TextView reservationWarning) {
    this.rootView = rootView;
    this.reservationBarrier = reservationBarrier;
    this.reservationBottomDivider = reservationBottomDivider;
    this.reservationButtonBarrier = reservationButtonBarrier;
    this.reservationCloseButton = reservationCloseButton;
    this.reservationDateRecyclerView = reservationDateRecyclerView;
    this.reservationDateTimeDividerTop = reservationDateTimeDividerTop;
    this.reservationErrorBody = reservationErrorBody;
    this.reservationErrorGroup = reservationErrorGroup;
    this.reservationErrorLogo = reservationErrorLogo;
    this.reservationErrorTitle = reservationErrorTitle;
    this.reservationErrorView = reservationErrorView;
    this.reservationLogo = reservationLogo;
    this.reservationNoSlotsImage = reservationNoSlotsImage;
    this.reservationNoSlotsText = reservationNoSlotsText;
    this.reservationReserveTimeButton = reservationReserveTimeButton;
    this.reservationSlotsProgress = reservationSlotsProgress;
    this.reservationTimeRecyclerView = reservationTimeRecyclerView;
    this.reservationTitle = reservationTitle;
    this.reservationWarning = reservationWarning;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeslotDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout attributes are not turned
    // into layout params until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeslotDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that bind receives the layout's own root. If the inflater
    // attached it, the root it returns would be the parent. Attaching is done by addView below,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.timeslot_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The same bind used for already inflated views does the lookups, so both paths share one set
    // of checks and one error message.
    return bind(root);
  }

  @NonNull
  public static TimeslotDialogFragmentBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is then reported.
    int id;
    // The lookups follow field order, and id is overwritten before each one. When a view is
    // absent, the break leaves id naming that view, and no later view is searched.
    missingId: {
      id = R.id.reservation_barrier;
      Barrier reservationBarrier = rootView.findViewById(id);
      if (reservationBarrier == null) {
        break missingId;
      }

      id = R.id.reservation_bottom_divider;
      View reservationBottomDivider = rootView.findViewById(id);
      if (reservationBottomDivider == null) {
        break missingId;
      }

      id = R.id.reservation_button_barrier;
      Barrier reservationButtonBarrier = rootView.findViewById(id);
      if (reservationButtonBarrier == null) {
        break missingId;
      }

      id = R.id.reservation_close_button;
      ImageButton reservationCloseButton = rootView.findViewById(id);
      if (reservationCloseButton == null) {
        break missingId;
      }

      id = R.id.reservation_date_recycler_view;
      // The date and time lists are separate RecyclerViews. Each needs its own adapter and layout
      // manager set by the caller before it shows any items.
      RecyclerView reservationDateRecyclerView = rootView.findViewById(id);
      if (reservationDateRecyclerView == null) {
        break missingId;
      }

      id = R.id.reservation_date_time_divider_top;
      View reservationDateTimeDividerTop = rootView.findViewById(id);
      if (reservationDateTimeDividerTop == null) {
        break missingId;
      }

      id = R.id.reservation_error_body;
      TextView reservationErrorBody = rootView.findViewById(id);
      if (reservationErrorBody == null) {
        break missingId;
      }

      id = R.id.reservation_error_group;
      Group reservationErrorGroup = rootView.findViewById(id);
      if (reservationErrorGroup == null) {
        break missingId;
      }

      id = R.id.reservation_error_logo;
      ImageView reservationErrorLogo = rootView.findViewById(id);
      if (reservationErrorLogo == null) {
        break missingId;
      }

      id = R.id.reservation_error_title;
      TextView reservationErrorTitle = rootView.findViewById(id);
      if (reservationErrorTitle == null) {
        break missingId;
      }

      id = R.id.reservation_error_view;
      // Declared as a FrameLayout, so a layout that uses another container type for this id fails
      // the cast findViewById makes when it assigns here.
      FrameLayout reservationErrorView = rootView.findViewById(id);
      if (reservationErrorView == null) {
        break missingId;
      }

      id = R.id.reservation_logo;
      ImageView reservationLogo = rootView.findViewById(id);
      if (reservationLogo == null) {
        break missingId;
      }

      id = R.id.reservation_no_slots_image;
      ImageView reservationNoSlotsImage = rootView.findViewById(id);
      if (reservationNoSlotsImage == null) {
        break missingId;
      }

      id = R.id.reservation_no_slots_text;
      TextView reservationNoSlotsText = rootView.findViewById(id);
      if (reservationNoSlotsText == null) {
        break missingId;
      }

      id = R.id.reservation_reserve_time_button;
      Button reservationReserveTimeButton = rootView.findViewById(id);
      if (reservationReserveTimeButton == null) {
        break missingId;
      }

      id = R.id.reservation_slots_progress;
      ProgressBar reservationSlotsProgress = rootView.findViewById(id);
      if (reservationSlotsProgress == null) {
        break missingId;
      }

      id = R.id.reservation_time_recycler_view;
      RecyclerView reservationTimeRecyclerView = rootView.findViewById(id);
      if (reservationTimeRecyclerView == null) {
        break missingId;
      }

      id = R.id.reservation_title;
      TextView reservationTitle = rootView.findViewById(id);
      if (reservationTitle == null) {
        break missingId;
      }

      id = R.id.reservation_warning;
      TextView reservationWarning = rootView.findViewById(id);
      if (reservationWarning == null) {
        break missingId;
      }

      // If any view is missing, the return below is skipped. A binding therefore never exists with
      // only some of its fields set.
      return new TimeslotDialogFragmentBinding((NestedScrollView) rootView, reservationBarrier,
          reservationBottomDivider, reservationButtonBarrier, reservationCloseButton,
          reservationDateRecyclerView, reservationDateTimeDividerTop, reservationErrorBody,
          reservationErrorGroup, reservationErrorLogo, reservationErrorTitle, reservationErrorView,
          reservationLogo, reservationNoSlotsImage, reservationNoSlotsText,
          reservationReserveTimeButton, reservationSlotsProgress, reservationTimeRecyclerView,
          reservationTitle, reservationWarning);
    }
    // For example, if both reservation_close_button and reservation_warning were missing, only the
    // close button is named. The break happens at the fourth lookup, and getResourceName gives its
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is treated as a hard failure rather than a null field. The message carries
    // the resource name, so the broken id can be found in the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
