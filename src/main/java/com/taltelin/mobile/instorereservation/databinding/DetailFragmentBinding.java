/*
 * Holds typed references to the views of the detail_fragment layout. The inflate overloads build
 * the layout and hand its root to bind. bind looks up seven child views by id in a fixed order and
 * stops at the first absent one, throwing a NullPointerException that names it.
 * reservationInfoContainer is not looked up: it is the root view itself cast to ConstraintLayout,
 * so it and getRoot() return the same object.
 */
package com.taltelin.mobile.instorereservation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.instorereservation.R;

public final class DetailFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView changeMindDescription;

  @NonNull
  public final TextView changeMindHeader;

  @NonNull
  public final TextView detailHeader;

  @NonNull
  public final Button reservationCancelBtn;

  @NonNull
  public final TextView reservationDetail;

  /**
   * Same object as rootView; bind sets it from the root rather than by id lookup.
   */
  @NonNull
  public final ConstraintLayout reservationInfoContainer;

  @NonNull
  public final TextView stepDescription;

  @NonNull
  public final TextView stepHeader;

  private DetailFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView changeMindDescription, @NonNull TextView changeMindHeader,
      @NonNull TextView detailHeader, @NonNull Button reservationCancelBtn,
      @NonNull TextView reservationDetail, @NonNull ConstraintLayout reservationInfoContainer,
      @NonNull TextView stepDescription, @NonNull TextView stepHeader) {
    this.rootView = rootView;
    this.changeMindDescription = changeMindDescription;
    this.changeMindHeader = changeMindHeader;
    this.detailHeader = detailHeader;
    this.reservationCancelBtn = reservationCancelBtn;
    this.reservationDetail = reservationDetail;
    this.reservationInfoContainer = reservationInfoContainer;
    this.stepDescription = stepDescription;
    this.stepHeader = stepHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the inflated root itself. It is added to parent
    // only when attachToParent is set, and that path then needs a non-null parent.
    View root = inflater.inflate(R.layout.detail_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before calling findViewById, so a break leaves id naming the
    // missing view. For example, a layout without step_header passes the first five lookups and
    // exits with id set to R.id.step_header.
    missingId: {
      id = R.id.change_mind_description;
      TextView changeMindDescription = (TextView) rootView.findViewById(id);
      if (changeMindDescription == null) {
        break missingId;
      }

      id = R.id.change_mind_header;
      TextView changeMindHeader = (TextView) rootView.findViewById(id);
      if (changeMindHeader == null) {
        break missingId;
      }

      id = R.id.detail_header;
      TextView detailHeader = (TextView) rootView.findViewById(id);
      if (detailHeader == null) {
        break missingId;
      }

      id = R.id.reservation_cancel_btn;
      Button reservationCancelBtn = (Button) rootView.findViewById(id);
      if (reservationCancelBtn == null) {
        break missingId;
      }

      id = R.id.reservation_detail;
      TextView reservationDetail = (TextView) rootView.findViewById(id);
      if (reservationDetail == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so this step cannot fail a lookup; the root
      // must be a ConstraintLayout or the cast throws ClassCastException.
      ConstraintLayout reservationInfoContainer = (ConstraintLayout) rootView;

      id = R.id.step_description;
      TextView stepDescription = (TextView) rootView.findViewById(id);
      if (stepDescription == null) {
        break missingId;
      }

      id = R.id.step_header;
      TextView stepHeader = (TextView) rootView.findViewById(id);
      if (stepHeader == null) {
        break missingId;
      }

      return new DetailFragmentBinding((ConstraintLayout) rootView, changeMindDescription,
          changeMindHeader, detailHeader, reservationCancelBtn, reservationDetail,
          reservationInfoContainer, stepDescription, stepHeader);
    }
    // getResourceName turns the numeric id back into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
