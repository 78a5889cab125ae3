/*
 * Binds the dialog_cancel_reservation layout to typed fields: two buttons, two text views, a
 * divider view and a progress bar. inflate creates the layout and passes its root to bind. bind
 * finds the six children by id in order and fails on the first missing one with a
 * NullPointerException naming it. Callers reach the tree only through getRoot() and the public
 * final fields.
 */
package com.taltelin.mobile.instorereservation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.instorereservation.R;

public final class DialogCancelReservationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button cancelReservationBtn;

  @NonNull
  public final TextView confirmCancelDecription;

  @NonNull
  public final View divider;

  @NonNull
  public final Button keepReservationBtn;

  @NonNull
  public final ProgressBar loadingIcon;

  @NonNull
  public final TextView title;

  private DialogCancelReservationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button cancelReservationBtn, @NonNull TextView confirmCancelDecription,
      @NonNull View divider, @NonNull Button keepReservationBtn, @NonNull ProgressBar loadingIcon,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.cancelReservationBtn = cancelReservationBtn;
    this.confirmCancelDecription = confirmCancelDecription;
    this.divider = divider;
    this.keepReservationBtn = keepReservationBtn;
    this.loadingIcon = loadingIcon;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCancelReservationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCancelReservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the view to parent afterwards only when asked, so the binding's
    // root is always the dialog layout itself. Passing attachToParent true with a null parent
    // would throw.
    View root = inflater.inflate(R.layout.dialog_cancel_reservation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCancelReservationBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still set to the id that was
    // not found.
    missingId: {
      id = R.id.cancel_reservation_btn;
      Button cancelReservationBtn = (Button) rootView.findViewById(id);
      if (cancelReservationBtn == null) {
        break missingId;
      }

      id = R.id.confirm_cancel_decription;
      TextView confirmCancelDecription = (TextView) rootView.findViewById(id);
      if (confirmCancelDecription == null) {
        break missingId;
      }

      id = R.id.divider;
      // Found as a plain View with no cast, so any view type carrying this id satisfies the
      // binding.
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.keep_reservation_btn;
      Button keepReservationBtn = (Button) rootView.findViewById(id);
      if (keepReservationBtn == null) {
        break missingId;
      }

      id = R.id.loading_icon;
      ProgressBar loadingIcon = (ProgressBar) rootView.findViewById(id);
      if (loadingIcon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all six lookups succeed, so a wrong root
      // type surfaces as a ClassCastException here rather than as a missing-view error.
      return new DialogCancelReservationBinding((ConstraintLayout) rootView, cancelReservationBtn,
          confirmCancelDecription, divider, keepReservationBtn, loadingIcon, title);
    }
    // Turns the failing numeric id back into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
