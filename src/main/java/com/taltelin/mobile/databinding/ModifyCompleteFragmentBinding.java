/*
 * Binds the modify_complete_fragment layout: inflate creates the view tree, bind finds 35 required
 * child views by id, and the private constructor stores them with the ConstraintLayout root in
 * final public fields. Lookups run in a fixed order and stop at the first miss, which is reported
 * by resource name in a NullPointerException, so a binding object exists only when every view was
 * found. The class itself sets no text and attaches no listeners; callers read the fields to fill
 * in and control the screen.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.design.components.KdsAccordion;
import com.taltelin.design.components.KdsLoadingIndicatorCircular;
import com.taltelin.mobile.R;
import com.taltelin.mobile.modifyorder.view.ModifyToolbar;

/**
 * Every field is final and assigned once in the constructor, so a binding keeps pointing at the
 * views it was built with; a freshly inflated tree needs a new binding object.
 */
public final class ModifyCompleteFragmentBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root to that type; getRoot returns it with no
   * further checks.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found through modify_complete_toolbar, the first id bind checks, so a layout missing it fails
   * before any order_complete view is looked up.
   */
  @NonNull
  public final ModifyToolbar modifyCompleteToolbar;

  @NonNull
  public final KdsAccordion orderCompleteAccordion;

  @NonNull
  public final TextView orderCompleteAddressHeader;

  @NonNull
  public final Button orderCompleteCalendarButton;

  @NonNull
  public final TextView orderCompleteCustomerServiceContactInfo;

  @NonNull
  public final TextView orderCompleteDateHeader;

  @NonNull
  public final NestedScrollView orderCompleteDetailsGroup;

  @NonNull
  public final TextView orderCompleteEbtSubtotal;

  @NonNull
  public final TextView orderCompleteEbtSubtotalLabel;

  @NonNull
  public final TextView orderCompleteFee;

  @NonNull
  public final TextView orderCompleteFeeLabel;

  @NonNull
  public final TextView orderCompleteItemCount;

  @NonNull
  public final TextView orderCompleteItemCountLabel;

  @NonNull
  public final TextView orderCompleteLearnMore;

  /**
   * Bound as KdsLoadingIndicatorCircular, the class expected under order_complete_loading_group;
   * changing that view's class in the layout requires changing this type and the local in bind
   * too.
   */
  @NonNull
  public final KdsLoadingIndicatorCircular orderCompleteLoadingGroup;

  @NonNull
  public final TextView orderCompleteNonEbtSubtotal;

  @NonNull
  public final TextView orderCompleteNonEbtSubtotalLabel;

  @NonNull
  public final TextView orderCompleteOrderNumber;

  @NonNull
  public final TextView orderCompletePickupAddress;

  @NonNull
  public final TextView orderCompletePickupTime;

  /**
   * The seven row fields are LinearLayouts found by their own ids, independently of the label and
   * value TextViews, so the binding records no link between a row and any text view.
   */
  @NonNull
  public final LinearLayout orderCompleteRowEbtSubtotal;

  @NonNull
  public final LinearLayout orderCompleteRowFee;

  @NonNull
  public final LinearLayout orderCompleteRowItemCount;

  @NonNull
  public final LinearLayout orderCompleteRowNonEbtSubtotal;

  @NonNull
  public final LinearLayout orderCompleteRowSubtotal;

  @NonNull
  public final LinearLayout orderCompleteRowTip;

  @NonNull
  public final LinearLayout orderCompleteRowTotal;

  @NonNull
  public final TextView orderCompleteSubtotal;

  @NonNull
  public final TextView orderCompleteSubtotalLabel;

  @NonNull
  public final TextView orderCompleteThanksHeader;

  @NonNull
  public final TextView orderCompleteTip;

  @NonNull
  public final TextView orderCompleteTipLabel;

  @NonNull
  public final TextView orderCompleteTipPercent;

  @NonNull
  public final TextView orderCompleteTotal;

  @NonNull
  public final TextView orderCompleteTotalLabel;

  /**
   * Private, so in the shown code only bind creates instances; it only stores references and
   * checks nothing, relying on bind having rejected nulls. With 35 view parameters, most of them
   * TextView, a swapped argument still compiles and silently binds the wrong view, so the call in
   * bind must follow this parameter order.
   */
  private ModifyCompleteFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ModifyToolbar modifyCompleteToolbar,
      @NonNull KdsAccordion orderCompleteAccordion,
      @NonNull TextView orderCompleteAddressHeader, @NonNull Button orderCompleteCalendarButton,
      @NonNull TextView orderCompleteCustomerServiceContactInfo,
      @NonNull TextView orderCompleteDateHeader, @NonNull NestedScrollView orderCompleteDetailsGroup,
      @NonNull TextView orderCompleteEbtSubtotal, @NonNull TextView orderCompleteEbtSubtotalLabel,
      @NonNull TextView orderCompleteFee, @NonNull TextView orderCompleteFeeLabel,
      @NonNull TextView orderCompleteItemCount, @NonNull TextView orderCompleteItemCountLabel,
      @NonNull TextView orderCompleteLearnMore,
      @NonNull KdsLoadingIndicatorCircular orderCompleteLoadingGroup,
      @NonNull TextView orderCompleteNonEbtSubtotal,
      @NonNull TextView orderCompleteNonEbtSubtotalLabel,
      @NonNull TextView orderCompleteOrderNumber, @NonNull TextView orderCompletePickupAddress,
      @NonNull TextView orderCompletePickupTime,
      @NonNull LinearLayout orderCompleteRowEbtSubtotal, @NonNull LinearLayout orderCompleteRowFee,
      @NonNull LinearLayout orderCompleteRowItemCount,
      @NonNull LinearLayout orderCompleteRowNonEbtSubtotal,
      @NonNull LinearLayout orderCompleteRowSubtotal, @NonNull LinearLayout orderCompleteRowTip,
      @NonNull LinearLayout orderCompleteRowTotal, @NonNull TextView orderCompleteSubtotal,
      @NonNull TextView orderCompleteSubtotalLabel, @NonNull TextView orderCompleteThanksHeader,
      @NonNull TextView orderCompleteTip, @NonNull TextView orderCompleteTipLabel,
      @NonNull TextView orderCompleteTipPercent, @NonNull TextView orderCompleteTotal,
      @NonNull TextView orderCompleteTotalLabel) {
    this.rootView = rootView;
    this.modifyCompleteToolbar = modifyCompleteToolbar;
    this.orderCompleteAccordion = orderCompleteAccordion;
    this.orderCompleteAddressHeader = orderCompleteAddressHeader;
    this.orderCompleteCalendarButton = orderCompleteCalendarButton;
    this.orderCompleteCustomerServiceContactInfo = orderCompleteCustomerServiceContactInfo;
    this.orderCompleteDateHeader = orderCompleteDateHeader;
    this.orderCompleteDetailsGroup = orderCompleteDetailsGroup;
    this.orderCompleteEbtSubtotal = orderCompleteEbtSubtotal;
    this.orderCompleteEbtSubtotalLabel = orderCompleteEbtSubtotalLabel;
    this.orderCompleteFee = orderCompleteFee;
    this.orderCompleteFeeLabel = orderCompleteFeeLabel;
    this.orderCompleteItemCount = orderCompleteItemCount;
    this.orderCompleteItemCountLabel = orderCompleteItemCountLabel;
    this.orderCompleteLearnMore = orderCompleteLearnMore;
    this.orderCompleteLoadingGroup = orderCompleteLoadingGroup;
    this.orderCompleteNonEbtSubtotal = orderCompleteNonEbtSubtotal;
    this.orderCompleteNonEbtSubtotalLabel = orderCompleteNonEbtSubtotalLabel;
    this.orderCompleteOrderNumber = orderCompleteOrderNumber;
    this.orderCompletePickupAddress = orderCompletePickupAddress;
    this.orderCompletePickupTime = orderCompletePickupTime;
    this.orderCompleteRowEbtSubtotal = orderCompleteRowEbtSubtotal;
    this.orderCompleteRowFee = orderCompleteRowFee;
    this.orderCompleteRowItemCount = orderCompleteRowItemCount;
    this.orderCompleteRowNonEbtSubtotal = orderCompleteRowNonEbtSubtotal;
    this.orderCompleteRowSubtotal = orderCompleteRowSubtotal;
    this.orderCompleteRowTip = orderCompleteRowTip;
    this.orderCompleteRowTotal = orderCompleteRowTotal;
    this.orderCompleteSubtotal = orderCompleteSubtotal;
    this.orderCompleteSubtotalLabel = orderCompleteSubtotalLabel;
    this.orderCompleteThanksHeader = orderCompleteThanksHeader;
    this.orderCompleteTip = orderCompleteTip;
    this.orderCompleteTipLabel = orderCompleteTipLabel;
    this.orderCompleteTipPercent = orderCompleteTipPercent;
    this.orderCompleteTotal = orderCompleteTotal;
    this.orderCompleteTotalLabel = orderCompleteTotalLabel;
  }

  /**
   * Returns the stored root, the view callers attach or return as content; it stays the same
   * object for the binding's whole life.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container type to build LayoutParams from, so the root
   * element's layout_ attributes are not turned into LayoutParams by this overload.
   */
  @NonNull
  public static ModifyCompleteFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModifyCompleteFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A real parent with false still lets the inflater generate LayoutParams for that parent's
    // type, while attaching stays under this method's control.
    View root = inflater.inflate(R.layout.modify_complete_fragment, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so an inflated layout missing any required id fails at once
    // rather than returning a partial binding.
    return bind(root);
  }

  /**
   * Also usable on a root inflated elsewhere; the root must be a ConstraintLayout and hold all 35
   * ids in its subtree, since findViewById searches the view and all its descendants.
   */
  @NonNull
  public static ModifyCompleteFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // break missingId jumps past the return to the lines after the block, where id still holds the
    // failed lookup; the block exits normally only through its return.
    missingId: {
      // Lookups run in id-name order, the toolbar first and then the order_complete ids
      // alphabetically, so with several views missing only the earliest in this sequence is
      // reported. Example: if order_complete_fee and order_complete_tip are both absent, the fee
      // check breaks out first and the tip lookup never runs.
      id = R.id.modify_complete_toolbar;
      ModifyToolbar modifyCompleteToolbar = rootView.findViewById(R.id.modify_complete_toolbar);
      if (modifyCompleteToolbar == null) {
        break missingId;
      }

      id = com.frysfood.mobile.R.id.order_complete_accordion;
      KdsAccordion orderCompleteAccordion = rootView.findViewById(com.frysfood.mobile.R.id.order_complete_accordion);
      if (orderCompleteAccordion == null) {
        break missingId;
      }

      id = R.id.order_complete_address_header;
      TextView orderCompleteAddressHeader = rootView.findViewById(R.id.order_complete_address_header);
      if (orderCompleteAddressHeader == null) {
        break missingId;
      }

      id = R.id.order_complete_calendar_button;
      // findViewById is generic, so its result is cast to Button at this assignment; if the view
      // under this id is of an unrelated class, bind throws ClassCastException rather than the
      // missing-view exception.
      Button orderCompleteCalendarButton = rootView.findViewById(R.id.order_complete_calendar_button);
      if (orderCompleteCalendarButton == null) {
        break missingId;
      }

      id = R.id.order_complete_customer_service_contact_info;
      TextView orderCompleteCustomerServiceContactInfo = rootView.findViewById(R.id.order_complete_customer_service_contact_info);
      if (orderCompleteCustomerServiceContactInfo == null) {
        break missingId;
      }

      id = R.id.order_complete_date_header;
      TextView orderCompleteDateHeader = rootView.findViewById(R.id.order_complete_date_header);
      if (orderCompleteDateHeader == null) {
        break missingId;
      }

      id = R.id.order_complete_details_group;
      NestedScrollView orderCompleteDetailsGroup = rootView.findViewById(R.id.order_complete_details_group);
      if (orderCompleteDetailsGroup == null) {
        break missingId;
      }

      id = R.id.order_complete_ebt_subtotal;
      TextView orderCompleteEbtSubtotal = rootView.findViewById(R.id.order_complete_ebt_subtotal);
      if (orderCompleteEbtSubtotal == null) {
        break missingId;
      }

      id = R.id.order_complete_ebt_subtotal_label;
      TextView orderCompleteEbtSubtotalLabel = rootView.findViewById(R.id.order_complete_ebt_subtotal_label);
      if (orderCompleteEbtSubtotalLabel == null) {
        break missingId;
      }

      id = R.id.order_complete_fee;
      TextView orderCompleteFee = rootView.findViewById(R.id.order_complete_fee);
      if (orderCompleteFee == null) {
        break missingId;
      }

      id = R.id.order_complete_fee_label;
      TextView orderCompleteFeeLabel = rootView.findViewById(R.id.order_complete_fee_label);
      if (orderCompleteFeeLabel == null) {
        break missingId;
      }

      id = R.id.order_complete_item_count;
      TextView orderCompleteItemCount = rootView.findViewById(R.id.order_complete_item_count);
      if (orderCompleteItemCount == null) {
        break missingId;
      }

      id = R.id.order_complete_item_count_label;
      TextView orderCompleteItemCountLabel = rootView.findViewById(R.id.order_complete_item_count_label);
      if (orderCompleteItemCountLabel == null) {
        break missingId;
      }

      id = R.id.order_complete_learn_more;
      TextView orderCompleteLearnMore = rootView.findViewById(R.id.order_complete_learn_more);
      if (orderCompleteLearnMore == null) {
        break missingId;
      }

      id = R.id.order_complete_loading_group;
      // The local must match the view class the layout declares for this id, for the same cast
      // reason as every other typed lookup here.
      KdsLoadingIndicatorCircular orderCompleteLoadingGroup = rootView.findViewById(R.id.order_complete_loading_group);
      if (orderCompleteLoadingGroup == null) {
        break missingId;
      }

      id = R.id.order_complete_non_ebt_subtotal;
      TextView orderCompleteNonEbtSubtotal = rootView.findViewById(R.id.order_complete_non_ebt_subtotal);
      if (orderCompleteNonEbtSubtotal == null) {
        break missingId;
      }

      id = R.id.order_complete_non_ebt_subtotal_label;
      TextView orderCompleteNonEbtSubtotalLabel = rootView.findViewById(R.id.order_complete_non_ebt_subtotal_label);
      if (orderCompleteNonEbtSubtotalLabel == null) {
        break missingId;
      }

      id = R.id.order_complete_order_number;
      TextView orderCompleteOrderNumber = rootView.findViewById(R.id.order_complete_order_number);
      if (orderCompleteOrderNumber == null) {
        break missingId;
      }

      id = R.id.order_complete_pickup_address;
      TextView orderCompletePickupAddress = rootView.findViewById(R.id.order_complete_pickup_address);
      if (orderCompletePickupAddress == null) {
        break missingId;
      }

      id = R.id.order_complete_pickup_time;
      TextView orderCompletePickupTime = rootView.findViewById(R.id.order_complete_pickup_time);
      if (orderCompletePickupTime == null) {
        break missingId;
      }

      id = R.id.order_complete_row_ebt_subtotal;
      // The seven row containers are found and null-checked in sequence from here, each as a
      // LinearLayout; a row built with another container class in the layout fails at its
      // assignment.
      LinearLayout orderCompleteRowEbtSubtotal = rootView.findViewById(R.id.order_complete_row_ebt_subtotal);
      if (orderCompleteRowEbtSubtotal == null) {
        break missingId;
      }

      id = R.id.order_complete_row_fee;
      LinearLayout orderCompleteRowFee = rootView.findViewById(R.id.order_complete_row_fee);
      if (orderCompleteRowFee == null) {
        break missingId;
      }

      id = R.id.order_complete_row_item_count;
      LinearLayout orderCompleteRowItemCount = rootView.findViewById(R.id.order_complete_row_item_count);
      if (orderCompleteRowItemCount == null) {
        break missingId;
      }

      id = R.id.order_complete_row_non_ebt_subtotal;
      LinearLayout orderCompleteRowNonEbtSubtotal = rootView.findViewById(R.id.order_complete_row_non_ebt_subtotal);
      if (orderCompleteRowNonEbtSubtotal == null) {
        break missingId;
      }

      id = R.id.order_complete_row_subtotal;
      LinearLayout orderCompleteRowSubtotal = rootView.findViewById(R.id.order_complete_row_subtotal);
      if (orderCompleteRowSubtotal == null) {
        break missingId;
      }

      id = R.id.order_complete_row_tip;
      LinearLayout orderCompleteRowTip = rootView.findViewById(R.id.order_complete_row_tip);
      if (orderCompleteRowTip == null) {
        break missingId;
      }

      id = R.id.order_complete_row_total;
      LinearLayout orderCompleteRowTotal = rootView.findViewById(R.id.order_complete_row_total);
      if (orderCompleteRowTotal == null) {
        break missingId;
      }

      id = R.id.order_complete_subtotal;
      TextView orderCompleteSubtotal = rootView.findViewById(R.id.order_complete_subtotal);
      if (orderCompleteSubtotal == null) {
        break missingId;
      }

      id = R.id.order_complete_subtotal_label;
      TextView orderCompleteSubtotalLabel = rootView.findViewById(R.id.order_complete_subtotal_label);
      if (orderCompleteSubtotalLabel == null) {
        break missingId;
      }

      id = R.id.order_complete_thanks_header;
      TextView orderCompleteThanksHeader = rootView.findViewById(R.id.order_complete_thanks_header);
      if (orderCompleteThanksHeader == null) {
        break missingId;
      }

      id = R.id.order_complete_tip;
      TextView orderCompleteTip = rootView.findViewById(R.id.order_complete_tip);
      if (orderCompleteTip == null) {
        break missingId;
      }

      id = R.id.order_complete_tip_label;
      TextView orderCompleteTipLabel = rootView.findViewById(R.id.order_complete_tip_label);
      if (orderCompleteTipLabel == null) {
        break missingId;
      }

      id = R.id.order_complete_tip_percent;
      TextView orderCompleteTipPercent = rootView.findViewById(R.id.order_complete_tip_percent);
      if (orderCompleteTipPercent == null) {
        break missingId;
      }

      id = R.id.order_complete_total;
      TextView orderCompleteTotal = rootView.findViewById(R.id.order_complete_total);
      if (orderCompleteTotal == null) {
        break missingId;
      }

      id = R.id.order_complete_total_label;
      TextView orderCompleteTotalLabel = rootView.findViewById(R.id.order_complete_total_label);
      if (orderCompleteTotalLabel == null) {
        // Last check; reaching the return means all 35 lookups succeeded, each a walk of the
        // subtree, so callers keep the returned binding instead of calling bind again.
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which matches the lookup order; keep
      // the two in step when adding or removing a view.
      return new ModifyCompleteFragmentBinding((ConstraintLayout) rootView, modifyCompleteToolbar,
          orderCompleteAccordion, orderCompleteAddressHeader, orderCompleteCalendarButton,
          orderCompleteCustomerServiceContactInfo, orderCompleteDateHeader,
          orderCompleteDetailsGroup, orderCompleteEbtSubtotal, orderCompleteEbtSubtotalLabel,
          orderCompleteFee, orderCompleteFeeLabel, orderCompleteItemCount,
          orderCompleteItemCountLabel, orderCompleteLearnMore, orderCompleteLoadingGroup,
          orderCompleteNonEbtSubtotal, orderCompleteNonEbtSubtotalLabel, orderCompleteOrderNumber,
          orderCompletePickupAddress, orderCompletePickupTime, orderCompleteRowEbtSubtotal,
          orderCompleteRowFee, orderCompleteRowItemCount, orderCompleteRowNonEbtSubtotal,
          orderCompleteRowSubtotal, orderCompleteRowTip, orderCompleteRowTotal,
          orderCompleteSubtotal, orderCompleteSubtotalLabel, orderCompleteThanksHeader,
          orderCompleteTip, orderCompleteTipLabel, orderCompleteTipPercent, orderCompleteTotal,
          orderCompleteTotalLabel);
    }
    // For the fee example above the message ends with "<package>:id/order_complete_fee"; an id
    // unknown to these resources makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException, so code catching by type must catch that
    // class; the message is the only place the failing id appears.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
