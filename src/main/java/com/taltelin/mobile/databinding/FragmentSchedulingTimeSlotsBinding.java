/*
 * Gives typed references to the views of the scheduling time-slots layout and checks that they
 * exist before any are handed out. The two inflate overloads build the tree from
 * R.layout.fragment_scheduling_time_slots and pass its root to bind. bind looks up each child by
 * id, throws a NullPointerException naming the first id it cannot find, and otherwise calls the
 * private constructor with the root cast to LinearLayout and every view it found. An instance only
 * stores these references and holds no other state, so callers read getRoot and the public fields
 * once a static factory returns.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.design.components.KdsBullet;
import com.taltelin.mobile.R;

public final class FragmentSchedulingTimeSlotsBinding implements ViewBinding {
  /**
   * The inflated tree's top-level view, kept private and exposed only through getRoot. bind casts
   * whatever root it receives to LinearLayout, so a layout with another root type fails with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is assigned once, in the constructor, from a view that bind has already
   * found under the same root. So no field is null after a factory returns, and all of them belong
   * to that one inflated tree.
   */
  @NonNull
  public final CardView instacartTouchlessCard;

  @NonNull
  public final ConstraintLayout instacartTouchlessDelivery;

  @NonNull
  public final CheckBox instacartTouchlessDeliveryCheckbox;

  @NonNull
  public final TextView instacartTouchlessDeliveryHeader;

  @NonNull
  public final TextView instacartTouchlessDeliverySubHeader;

  @NonNull
  public final TextView instacartTouchlessDeliveryTermsAndConditions;

  @NonNull
  public final TextView instacartTouchlessDeliveryText;

  /**
   * A ConstraintLayout Group draws nothing itself; setting its visibility applies that visibility
   * to each view it references in the layout.
   */
  @NonNull
  public final Group loyalCustomerMessage;

  @NonNull
  public final TextView loyalCustomerTimeslotMessage;

  @NonNull
  public final ImageView loyalCustomerTimeslotMessageIcon;

  @NonNull
  public final TextView timeSlotWarningMessage;

  @NonNull
  public final RecyclerView timeSlotsDateRecyclerView;

  @NonNull
  public final ConstraintLayout timeSlotsDateTimeContainer;

  /**
   * Declared as plain View, so the lookup in bind only needs the id to be present; any view class
   * at that id passes the cast.
   */
  @NonNull
  public final View timeSlotsDateTimeDividerBottom;

  @NonNull
  public final View timeSlotsDateTimeDividerTop;

  @NonNull
  public final ImageView timeSlotsDeliveryLogo;

  @NonNull
  public final ConstraintLayout timeSlotsDeliveryTermsAndConditions;

  @NonNull
  public final ProgressBar timeSlotsDeliveryTermsProgress;

  @NonNull
  public final FrameLayout timeSlotsErrorView;

  @NonNull
  public final TextView timeSlotsHeaderText;

  @NonNull
  public final ImageView timeSlotsNoSlotsImage;

  @NonNull
  public final TextView timeSlotsNoSlotsText;

  /**
   * The lookup result is cast to KdsBullet, so the view at this id must be that class or a
   * subclass.
   */
  @NonNull
  public final KdsBullet timeSlotsNuroBulletOne;

  @NonNull
  public final KdsBullet timeSlotsNuroBulletTwo;

  @NonNull
  public final TextView timeSlotsReservationWarning;

  @NonNull
  public final ProgressBar timeSlotsSlotsProgress;

  @NonNull
  public final CardView timeSlotsTermsCard;

  @NonNull
  public final TextView timeSlotsTermsHeader;

  @NonNull
  public final TextView timeSlotsTermsText;

  @NonNull
  public final RecyclerView timeSlotsTimeRecyclerView;

  @NonNull
  public final Button timeSlotsViewMoreTime;

  @NonNull
  public final CheckBox timesSlotsTermsCheck;

  /**
   * Private, so instances come only from bind, which has already rejected null for every argument.
   * The constructor itself just copies references and validates nothing.
   */
  private FragmentSchedulingTimeSlotsBinding(@NonNull LinearLayout rootView,
      @NonNull CardView instacartTouchlessCard, @NonNull ConstraintLayout instacartTouchlessDelivery,
      @NonNull CheckBox instacartTouchlessDeliveryCheckbox,
      @NonNull TextView instacartTouchlessDeliveryHeader,
      @NonNull TextView instacartTouchlessDeliverySubHeader,
      @NonNull TextView instacartTouchlessDeliveryTermsAndConditions,
      @NonNull TextView instacartTouchlessDeliveryText, @NonNull Group loyalCustomerMessage,
      @NonNull TextView loyalCustomerTimeslotMessage,
      @NonNull ImageView loyalCustomerTimeslotMessageIcon, @NonNull TextView timeSlotWarningMessage,
      @NonNull RecyclerView timeSlotsDateRecyclerView,
      @NonNull ConstraintLayout timeSlotsDateTimeContainer,
      @NonNull View timeSlotsDateTimeDividerBottom, @NonNull View timeSlotsDateTimeDividerTop,
      @NonNull ImageView timeSlotsDeliveryLogo,
      @NonNull ConstraintLayout timeSlotsDeliveryTermsAndConditions,
      @NonNull ProgressBar timeSlotsDeliveryTermsProgress, @NonNull FrameLayout timeSlotsErrorView,
      @NonNull TextView timeSlotsHeaderText, @NonNull ImageView timeSlotsNoSlotsImage,
      @NonNull TextView timeSlotsNoSlotsText, @NonNull KdsBullet timeSlotsNuroBulletOne,
      @NonNull KdsBullet timeSlotsNuroBulletTwo, @NonNull TextView timeSlotsReservationWarning,
      @NonNull ProgressBar timeSlotsSlotsProgress, @NonNull CardView timeSlotsTermsCard,
      @NonNull TextView timeSlotsTermsHeader, @NonNull TextView timeSlotsTermsText,
      @NonNull RecyclerView timeSlotsTimeRecyclerView, @NonNull Button timeSlotsViewMoreTime,
      @NonNull CheckBox timesSlotsTermsCheck) {
    // The order of these assignments does not matter, since no field depends on another.
    this.rootView = rootView;
    this.instacartTouchlessCard = instacartTouchlessCard;
    this.instacartTouchlessDelivery = instacartTouchlessDelivery;
    this.instacartTouchlessDeliveryCheckbox = instacartTouchlessDeliveryCheckbox;
    this.instacartTouchlessDeliveryHeader = instacartTouchlessDeliveryHeader;
    this.instacartTouchlessDeliverySubHeader = instacartTouchlessDeliverySubHeader;
    this.instacartTouchlessDeliveryTermsAndConditions = instacartTouchlessDeliveryTermsAndConditions;
    this.instacartTouchlessDeliveryText = instacartTouchlessDeliveryText;
    this.loyalCustomerMessage = loyalCustomerMessage;
    this.loyalCustomerTimeslotMessage = loyalCustomerTimeslotMessage;
    this.loyalCustomerTimeslotMessageIcon = loyalCustomerTimeslotMessageIcon;
    this.timeSlotWarningMessage = timeSlotWarningMessage;
    this.timeSlotsDateRecyclerView = timeSlotsDateRecyclerView;
    this.timeSlotsDateTimeContainer = timeSlotsDateTimeContainer;
    this.timeSlotsDateTimeDividerBottom = timeSlotsDateTimeDividerBottom;
    this.timeSlotsDateTimeDividerTop = timeSlotsDateTimeDividerTop;
    this.timeSlotsDeliveryLogo = timeSlotsDeliveryLogo;
    this.timeSlotsDeliveryTermsAndConditions = timeSlotsDeliveryTermsAndConditions;
    this.timeSlotsDeliveryTermsProgress = timeSlotsDeliveryTermsProgress;
    this.timeSlotsErrorView = timeSlotsErrorView;
    this.timeSlotsHeaderText = timeSlotsHeaderText;
    this.timeSlotsNoSlotsImage = timeSlotsNoSlotsImage;
    this.timeSlotsNoSlotsText = timeSlotsNoSlotsText;
    this.timeSlotsNuroBulletOne = timeSlotsNuroBulletOne;
    this.timeSlotsNuroBulletTwo = timeSlotsNuroBulletTwo;
    this.timeSlotsReservationWarning = timeSlotsReservationWarning;
    this.timeSlotsSlotsProgress = timeSlotsSlotsProgress;
    this.timeSlotsTermsCard = timeSlotsTermsCard;
    this.timeSlotsTermsHeader = timeSlotsTermsHeader;
    this.timeSlotsTermsText = timeSlotsTermsText;
    this.timeSlotsTimeRecyclerView = timeSlotsTimeRecyclerView;
    this.timeSlotsViewMoreTime = timeSlotsViewMoreTime;
    this.timesSlotsTermsCheck = timesSlotsTermsCheck;
  }

  /**
   * Narrows ViewBinding's return type to LinearLayout, so callers get the root without casting. It
   * is the same object that inflate created, or that was passed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout_* attributes on the root are not turned into
   * LayoutParams. Use the three-argument form when the view will sit in a known ViewGroup.
   */
  @NonNull
  public static FragmentSchedulingTimeSlotsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSchedulingTimeSlotsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the inflater can build LayoutParams for it, but attachToRoot is always
    // false. That makes inflate return the new root rather than the parent, and any attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.fragment_scheduling_time_slots, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException. When it is false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a layout that lacks a required id still throws here even
    // when its root was just attached.
    return bind(root);
  }

  /**
   * Accepts any view tree, not only one built by inflate; findViewById searches rootView itself
   * and all of its descendants. Lookups run in a fixed order, and the first one that returns null
   * stops the search. So the error names only that id, even when several views are absent.
   */
  @NonNull
  public static FragmentSchedulingTimeSlotsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // In this labelled block, each step stores its id in id before calling findViewById. A break
    // therefore leaves id holding exactly the id that failed, for the message after the block.
    // Only the return at the end of the block avoids the throw.
    missingId: {
      // Each step follows the same pattern: set id, look the view up, break on null. The generic
      // findViewById result is cast to the declared local type, so a view of the wrong class at a
      // present id throws ClassCastException instead of breaking out.
      id = com.frysfood.mobile.R.id.instacart_touchless_card;
      CardView instacartTouchlessCard = rootView.findViewById(id);
      if (instacartTouchlessCard == null) {
        break missingId;
      }

      id = R.id.instacart_touchless_delivery;
      ConstraintLayout instacartTouchlessDelivery = rootView.findViewById(id);
      if (instacartTouchlessDelivery == null) {
        break missingId;
      }

      id = com.frysfood.mobile.R.id.instacart_touchless_delivery_checkbox;
      CheckBox instacartTouchlessDeliveryCheckbox = rootView.findViewById(id);
      if (instacartTouchlessDeliveryCheckbox == null) {
        break missingId;
      }

      id = R.id.instacart_touchless_delivery_header;
      TextView instacartTouchlessDeliveryHeader = rootView.findViewById(id);
      if (instacartTouchlessDeliveryHeader == null) {
        break missingId;
      }

      id = R.id.instacart_touchless_delivery_sub_header;
      TextView instacartTouchlessDeliverySubHeader = rootView.findViewById(id);
      if (instacartTouchlessDeliverySubHeader == null) {
        break missingId;
      }

      id = R.id.instacart_touchless_delivery_terms_and_conditions;
      TextView instacartTouchlessDeliveryTermsAndConditions = rootView.findViewById(id);
      if (instacartTouchlessDeliveryTermsAndConditions == null) {
        break missingId;
      }

      id = R.id.instacart_touchless_delivery_text;
      TextView instacartTouchlessDeliveryText = rootView.findViewById(id);
      if (instacartTouchlessDeliveryText == null) {
        break missingId;
      }

      id = com.frysfood.mobile.R.id.loyal_customer_message;
      // Found like any other view; a Group is itself a View in the tree, so findViewById returns
      // it like any child.
      Group loyalCustomerMessage = rootView.findViewById(id);
      if (loyalCustomerMessage == null) {
        break missingId;
      }

      id = R.id.loyal_customer_timeslot_message;
      TextView loyalCustomerTimeslotMessage = rootView.findViewById(id);
      if (loyalCustomerTimeslotMessage == null) {
        break missingId;
      }

      id = R.id.loyal_customer_timeslot_message_icon;
      ImageView loyalCustomerTimeslotMessageIcon = rootView.findViewById(id);
      if (loyalCustomerTimeslotMessageIcon == null) {
        break missingId;
      }

      id = com.frysfood.mobile.R.id.time_slot_warning_message;
      TextView timeSlotWarningMessage = rootView.findViewById(id);
      if (timeSlotWarningMessage == null) {
        break missingId;
      }

      id = com.frysfood.mobile.R.id.time_slots_date_recycler_view;
      RecyclerView timeSlotsDateRecyclerView = rootView.findViewById(id);
      if (timeSlotsDateRecyclerView == null) {
        break missingId;
      }

      id = R.id.time_slots_date_time_container;
      ConstraintLayout timeSlotsDateTimeContainer = rootView.findViewById(id);
      if (timeSlotsDateTimeContainer == null) {
        break missingId;
      }

      id = com.frysfood.mobile.R.id.time_slots_date_time_divider_bottom;
      // Both dividers are typed as View, so these two lookups can fail only by being null, never
      // by cast.
      View timeSlotsDateTimeDividerBottom = rootView.findViewById(id);
      if (timeSlotsDateTimeDividerBottom == null) {
        break missingId;
      }

      id = com.frysfood.mobile.R.id.time_slots_date_time_divider_top;
      View timeSlotsDateTimeDividerTop = rootView.findViewById(id);
      if (timeSlotsDateTimeDividerTop == null) {
        break missingId;
      }

      id = com.frysfood.mobile.R.id.time_slots_delivery_logo;
      ImageView timeSlotsDeliveryLogo = rootView.findViewById(id);
      if (timeSlotsDeliveryLogo == null) {
        break missingId;
      }

      id = R.id.time_slots_delivery_terms_and_conditions;
      ConstraintLayout timeSlotsDeliveryTermsAndConditions = rootView.findViewById(id);
      if (timeSlotsDeliveryTermsAndConditions == null) {
        break missingId;
      }

      id = R.id.time_slots_delivery_terms_progress;
      ProgressBar timeSlotsDeliveryTermsProgress = rootView.findViewById(id);
      if (timeSlotsDeliveryTermsProgress == null) {
        break missingId;
      }

      id = com.frysfood.mobile.R.id.time_slots_error_view;
      FrameLayout timeSlotsErrorView = rootView.findViewById(id);
      if (timeSlotsErrorView == null) {
        break missingId;
      }

      id = R.id.time_slots_header_text;
      TextView timeSlotsHeaderText = rootView.findViewById(id);
      if (timeSlotsHeaderText == null) {
        break missingId;
      }

      id = com.frysfood.mobile.R.id.time_slots_no_slots_image;
      ImageView timeSlotsNoSlotsImage = rootView.findViewById(id);
      if (timeSlotsNoSlotsImage == null) {
        break missingId;
      }

      id = com.frysfood.mobile.R.id.time_slots_no_slots_text;
      TextView timeSlotsNoSlotsText = rootView.findViewById(id);
      if (timeSlotsNoSlotsText == null) {
        break missingId;
      }

      id = com.frysfood.mobile.R.id.time_slots_nuro_bullet_one;
      // The two KdsBullet lookups sit next to each other, so if both are absent only the first id
      // is reported.
      KdsBullet timeSlotsNuroBulletOne = rootView.findViewById(id);
      if (timeSlotsNuroBulletOne == null) {
        break missingId;
      }

      id = com.frysfood.mobile.R.id.time_slots_nuro_bullet_two;
      KdsBullet timeSlotsNuroBulletTwo = rootView.findViewById(id);
      if (timeSlotsNuroBulletTwo == null) {
        break missingId;
      }

      id = com.frysfood.mobile.R.id.time_slots_reservation_warning;
      TextView timeSlotsReservationWarning = rootView.findViewById(id);
      if (timeSlotsReservationWarning == null) {
        break missingId;
      }

      // This ProgressBar and timeSlotsDeliveryTermsProgress are looked up separately; each must
      // exist, even though they share a type.
      id = com.frysfood.mobile.R.id.time_slots_slots_progress;
      ProgressBar timeSlotsSlotsProgress = rootView.findViewById(id);
      if (timeSlotsSlotsProgress == null) {
        break missingId;
      }

      id = com.frysfood.mobile.R.id.time_slots_terms_card;
      CardView timeSlotsTermsCard = rootView.findViewById(id);
      if (timeSlotsTermsCard == null) {
        break missingId;
      }

      id = R.id.time_slots_terms_header;
      TextView timeSlotsTermsHeader = rootView.findViewById(id);
      if (timeSlotsTermsHeader == null) {
        break missingId;
      }

      id = com.frysfood.mobile.R.id.time_slots_terms_text;
      TextView timeSlotsTermsText = rootView.findViewById(id);
      if (timeSlotsTermsText == null) {
        break missingId;
      }

      id = com.frysfood.mobile.R.id.time_slots_time_recycler_view;
      RecyclerView timeSlotsTimeRecyclerView = rootView.findViewById(id);
      if (timeSlotsTimeRecyclerView == null) {
        break missingId;
      }

      id = com.frysfood.mobile.R.id.time_slots_view_more_time;
      Button timeSlotsViewMoreTime = rootView.findViewById(id);
      if (timeSlotsViewMoreTime == null) {
        break missingId;
      }

      // The last check; reaching the next statement means every lookup above returned a view.
      id = com.frysfood.mobile.R.id.times_slots_terms_check;
      CheckBox timesSlotsTermsCheck = rootView.findViewById(id);
      if (timesSlotsTermsCheck == null) {
        break missingId;
      }

      // The cast of rootView to LinearLayout happens only after all lookups succeed. So a missing
      // child is reported as a missing id before a wrong root type can surface as
      // ClassCastException.
      return new FragmentSchedulingTimeSlotsBinding((LinearLayout) rootView,
          instacartTouchlessCard, instacartTouchlessDelivery, instacartTouchlessDeliveryCheckbox,
          instacartTouchlessDeliveryHeader, instacartTouchlessDeliverySubHeader,
          instacartTouchlessDeliveryTermsAndConditions, instacartTouchlessDeliveryText,
          loyalCustomerMessage, loyalCustomerTimeslotMessage, loyalCustomerTimeslotMessageIcon,
          timeSlotWarningMessage, timeSlotsDateRecyclerView, timeSlotsDateTimeContainer,
          timeSlotsDateTimeDividerBottom, timeSlotsDateTimeDividerTop, timeSlotsDeliveryLogo,
          timeSlotsDeliveryTermsAndConditions, timeSlotsDeliveryTermsProgress, timeSlotsErrorView,
          timeSlotsHeaderText, timeSlotsNoSlotsImage, timeSlotsNoSlotsText, timeSlotsNuroBulletOne,
          timeSlotsNuroBulletTwo, timeSlotsReservationWarning, timeSlotsSlotsProgress,
          timeSlotsTermsCard, timeSlotsTermsHeader, timeSlotsTermsText, timeSlotsTimeRecyclerView,
          timeSlotsViewMoreTime, timesSlotsTermsCheck);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    // It throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException, so a caller that wants to recover from a
    // layout missing a required view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
