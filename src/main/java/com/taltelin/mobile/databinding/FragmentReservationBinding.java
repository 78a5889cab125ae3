/*
 * Binds the reservation layout, a NestedScrollView tree of 23 named children: two recycler lists,
 * a reserve button, a progress bar, no-slots, warning and error displays, and ConstraintLayout
 * helpers. inflate creates the tree and passes its root to bind, which looks up each child by id
 * in a fixed order, stops at the first one absent, and otherwise builds the holder from all of
 * them at once. Callers reach each child through its public final field; nothing here changes
 * visibility or text, or sets adapters.
 */
package com.taltelin.mobile.databinding;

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

import com.taltelin.mobile.R;

public final class FragmentReservationBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot with its concrete NestedScrollView type, which the cast
   * in bind guarantees.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * A ConstraintLayout Group draws nothing itself; setting its visibility applies that visibility
   * to every view it references, so those views are shown or hidden together through this one
   * field.
   */
  @NonNull
  public final Group loyalCustomerMessage;

  @NonNull
  public final TextView loyalCustomerTimeslotMessage;

  @NonNull
  public final ImageView loyalCustomerTimeslotMessageIcon;

  /**
   * A Barrier is a non-drawing helper whose position follows the outermost edge of the views it
   * references; it is bound here only so callers can reach it, with no setup applied.
   */
  @NonNull
  public final Barrier reservationBarrier;

  /**
   * Declared as a plain View, so only View methods are reachable through it without a cast.
   */
  @NonNull
  public final View reservationBottomDivider;

  @NonNull
  public final Barrier reservationButtonBarrier;

  @NonNull
  public final ImageButton reservationCloseButton;

  /**
   * bind attaches no adapter or layout manager to either RecyclerView, so the caller must provide
   * them before it can display items.
   */
  @NonNull
  public final RecyclerView reservationDateRecyclerView;

  @NonNull
  public final View reservationDateTimeDividerTop;

  @NonNull
  public final TextView reservationErrorBody;

  /**
   * The same kind of Group helper as loyalCustomerMessage, toggling the visibility of whichever
   * views the layout lists for it.
   */
  @NonNull
  public final Group reservationErrorGroup;

  @NonNull
  public final ImageView reservationErrorLogo;

  @NonNull
  public final TextView reservationErrorTitle;

  /**
   * Bound as a FrameLayout, so ViewGroup methods such as addView are reachable through this field.
   */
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

  @NonNull
  public final TextView timeSlotWarningMessage;

  /**
   * Takes the root and all 23 children in the same order in which bind looks them up; a view added
   * to the layout needs a field, a parameter here and a lookup in bind to be reachable.
   */
  private FragmentReservationBinding(@NonNull NestedScrollView rootView,
      @NonNull Group loyalCustomerMessage, @NonNull TextView loyalCustomerTimeslotMessage,
      @NonNull ImageView loyalCustomerTimeslotMessageIcon, @NonNull Barrier reservationBarrier,
      @NonNull View reservationBottomDivider, @NonNull Barrier reservationButtonBarrier,
      @NonNull ImageButton reservationCloseButton,
      @NonNull RecyclerView reservationDateRecyclerView,
      @NonNull View reservationDateTimeDividerTop, @NonNull TextView reservationErrorBody,
      @NonNull Group reservationErrorGroup, @NonNull ImageView reservationErrorLogo,
      @NonNull TextView reservationErrorTitle, @NonNull FrameLayout reservationErrorView,
      @NonNull ImageView reservationLogo, @NonNull ImageView reservationNoSlotsImage,
      @NonNull TextView reservationNoSlotsText, @NonNull Button reservationReserveTimeButton,
      @NonNull ProgressBar reservationSlotsProgress,
      @NonNull RecyclerView reservationTimeRecyclerView, @NonNull TextView reservationTitle,
      @NonNull TextView reservationWarning, @NonNull TextView timeSlotWarningMessage) {
    this.rootView = rootView;
    this.loyalCustomerMessage = loyalCustomerMessage;
    this.loyalCustomerTimeslotMessage = loyalCustomerTimeslotMessage;
    this.loyalCustomerTimeslotMessageIcon = loyalCustomerTimeslotMessageIcon;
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
    this.timeSlotWarningMessage = timeSlotWarningMessage;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReservationBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent-derived layout params; the caller must place
    // getRoot() in a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build fitting layout params, and forcing attach to false
    // makes it return this layout's root instead of parent; when attachToParent is true the
    // addView below runs, so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_reservation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReservationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block and skips the return, leaving id at the
    // value of that lookup for the error message.
    missingId: {
      // Lookups run in alphabetical order of id name; for example, if both reservation_error_body
      // and reservation_title were absent, only reservation_error_body is reported, since the
      // block exits on it and reservation_title is never searched.
      id = com.frysfood.mobile.R.id.loyal_customer_message;
      // findViewById searches the root and its descendants; if an id appeared twice in the tree,
      // the first view reached by the traversal would be bound.
      Group loyalCustomerMessage = rootView.findViewById(com.frysfood.mobile.R.id.loyal_customer_message);
      if (loyalCustomerMessage == null) {
        break missingId;
      }

      id = R.id.loyal_customer_timeslot_message;
      TextView loyalCustomerTimeslotMessage = rootView.findViewById(R.id.loyal_customer_timeslot_message);
      if (loyalCustomerTimeslotMessage == null) {
        break missingId;
      }

      id = R.id.loyal_customer_timeslot_message_icon;
      ImageView loyalCustomerTimeslotMessageIcon = rootView.findViewById(R.id.loyal_customer_timeslot_message_icon);
      if (loyalCustomerTimeslotMessageIcon == null) {
        break missingId;
      }

      id = R.id.reservation_barrier;
      Barrier reservationBarrier = rootView.findViewById(R.id.reservation_barrier);
      if (reservationBarrier == null) {
        break missingId;
      }

      id = R.id.reservation_bottom_divider;
      View reservationBottomDivider = rootView.findViewById(R.id.reservation_bottom_divider);
      if (reservationBottomDivider == null) {
        break missingId;
      }

      id = R.id.reservation_button_barrier;
      Barrier reservationButtonBarrier = rootView.findViewById(R.id.reservation_button_barrier);
      if (reservationButtonBarrier == null) {
        break missingId;
      }

      id = R.id.reservation_close_button;
      ImageButton reservationCloseButton = rootView.findViewById(R.id.reservation_close_button);
      if (reservationCloseButton == null) {
        break missingId;
      }

      id = R.id.reservation_date_recycler_view;
      RecyclerView reservationDateRecyclerView = rootView.findViewById(R.id.reservation_date_recycler_view);
      if (reservationDateRecyclerView == null) {
        break missingId;
      }

      id = R.id.reservation_date_time_divider_top;
      View reservationDateTimeDividerTop = rootView.findViewById(R.id.reservation_date_time_divider_top);
      if (reservationDateTimeDividerTop == null) {
        break missingId;
      }

      id = R.id.reservation_error_body;
      TextView reservationErrorBody = rootView.findViewById(R.id.reservation_error_body);
      if (reservationErrorBody == null) {
        break missingId;
      }

      id = R.id.reservation_error_group;
      Group reservationErrorGroup = rootView.findViewById(R.id.reservation_error_group);
      if (reservationErrorGroup == null) {
        break missingId;
      }

      id = R.id.reservation_error_logo;
      ImageView reservationErrorLogo = rootView.findViewById(R.id.reservation_error_logo);
      if (reservationErrorLogo == null) {
        break missingId;
      }

      id = R.id.reservation_error_title;
      TextView reservationErrorTitle = rootView.findViewById(R.id.reservation_error_title);
      if (reservationErrorTitle == null) {
        break missingId;
      }

      id = R.id.reservation_error_view;
      FrameLayout reservationErrorView = rootView.findViewById(R.id.reservation_error_view);
      if (reservationErrorView == null) {
        break missingId;
      }

      id = R.id.reservation_logo;
      ImageView reservationLogo = rootView.findViewById(R.id.reservation_logo);
      if (reservationLogo == null) {
        break missingId;
      }

      id = R.id.reservation_no_slots_image;
      ImageView reservationNoSlotsImage = rootView.findViewById(R.id.reservation_no_slots_image);
      if (reservationNoSlotsImage == null) {
        break missingId;
      }

      id = R.id.reservation_no_slots_text;
      TextView reservationNoSlotsText = rootView.findViewById(R.id.reservation_no_slots_text);
      if (reservationNoSlotsText == null) {
        break missingId;
      }

      id = R.id.reservation_reserve_time_button;
      Button reservationReserveTimeButton = rootView.findViewById(R.id.reservation_reserve_time_button);
      if (reservationReserveTimeButton == null) {
        break missingId;
      }

      id = R.id.reservation_slots_progress;
      ProgressBar reservationSlotsProgress = rootView.findViewById(R.id.reservation_slots_progress);
      if (reservationSlotsProgress == null) {
        break missingId;
      }

      id = R.id.reservation_time_recycler_view;
      RecyclerView reservationTimeRecyclerView = rootView.findViewById(R.id.reservation_time_recycler_view);
      if (reservationTimeRecyclerView == null) {
        break missingId;
      }

      id = R.id.reservation_title;
      TextView reservationTitle = rootView.findViewById(R.id.reservation_title);
      if (reservationTitle == null) {
        break missingId;
      }

      id = R.id.reservation_warning;
      TextView reservationWarning = rootView.findViewById(R.id.reservation_warning);
      if (reservationWarning == null) {
        break missingId;
      }

      id = com.frysfood.mobile.R.id.time_slot_warning_message;
      TextView timeSlotWarningMessage = rootView.findViewById(com.frysfood.mobile.R.id.time_slot_warning_message);
      if (timeSlotWarningMessage == null) {
        break missingId;
      }

      // The cast assumes the root is a NestedScrollView; any other root type throws
      // ClassCastException here after all 23 lookups have succeeded.
      return new FragmentReservationBinding((NestedScrollView) rootView, loyalCustomerMessage,
          loyalCustomerTimeslotMessage, loyalCustomerTimeslotMessageIcon, reservationBarrier,
          reservationBottomDivider, reservationButtonBarrier, reservationCloseButton,
          reservationDateRecyclerView, reservationDateTimeDividerTop, reservationErrorBody,
          reservationErrorGroup, reservationErrorLogo, reservationErrorTitle, reservationErrorView,
          reservationLogo, reservationNoSlotsImage, reservationNoSlotsText,
          reservationReserveTimeButton, reservationSlotsProgress, reservationTimeRecyclerView,
          reservationTitle, reservationWarning, timeSlotWarningMessage);
    }
    // The name lookup runs only on failure, so a successful bind costs no resource access beyond
    // the view searches.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means inflate and bind never hand back a holder with a null field, matching
    // the NonNull annotations on every field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
