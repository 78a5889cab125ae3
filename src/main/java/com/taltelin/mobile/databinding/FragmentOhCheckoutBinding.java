/*
 * Holds direct references to the checkout layout's views: order and sign-in buttons, name, email
 * and phone inputs, notification switches, pickup location text and price views. A caller gets an
 * instance from inflate, which inflates the layout and hands its root to bind, or by calling bind
 * on a root that is already inflated. bind looks up each view in a fixed order. It either builds
 * the object with all of them or throws an exception that names the first id not found, so a
 * returned binding never holds a missing view.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.design.components.KdsDivider;
import com.taltelin.design.components.input.KdsEmailInput;
import com.taltelin.design.components.input.KdsNameInput;
import com.taltelin.design.components.input.KdsPhoneInput;
import com.taltelin.mobile.R;

public final class FragmentOhCheckoutBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the view it is given to ConstraintLayout, so the
   * layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnPlaceOrder;

  @NonNull
  public final Button btnSignIn;

  @NonNull
  public final KdsDivider dividerNotification;

  @NonNull
  public final KdsEmailInput etCustomerEmail;

  @NonNull
  public final KdsNameInput etCustomerName;

  @NonNull
  public final KdsPhoneInput etCustomerPhone;

  @NonNull
  public final ScrollView svContactInfo;

  @NonNull
  public final SwitchCompat swEmailNotify;

  @NonNull
  public final SwitchCompat swSmsNotify;

  @NonNull
  public final TextView tvContactInfo;

  @NonNull
  public final TextView tvNotification;

  @NonNull
  public final TextView tvOptInMsg;

  @NonNull
  public final TextView tvPickupLoc;

  @NonNull
  public final TextView tvPickupLocAddress;

  @NonNull
  public final TextView tvPickupLocDistance;

  @NonNull
  public final TextView tvPickupLocName;

  @NonNull
  public final TextView tvSmsInfo;

  @NonNull
  public final TextView tvTotalPrice;

  @NonNull
  public final View vPrice;

  /**
   * Private, so instances only come from bind after every view has been found; the constructor
   * only stores the references and checks nothing.
   */
  private FragmentOhCheckoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnPlaceOrder, @NonNull Button btnSignIn,
      @NonNull KdsDivider dividerNotification, @NonNull KdsEmailInput etCustomerEmail,
      @NonNull KdsNameInput etCustomerName, @NonNull KdsPhoneInput etCustomerPhone,
      @NonNull ScrollView svContactInfo, @NonNull SwitchCompat swEmailNotify,
      @NonNull SwitchCompat swSmsNotify, @NonNull TextView tvContactInfo,
      @NonNull TextView tvNotification, @NonNull TextView tvOptInMsg, @NonNull TextView tvPickupLoc,
      @NonNull TextView tvPickupLocAddress, @NonNull TextView tvPickupLocDistance,
      @NonNull TextView tvPickupLocName, @NonNull TextView tvSmsInfo, @NonNull TextView tvTotalPrice,
      @NonNull View vPrice) {
    this.rootView = rootView;
    this.btnPlaceOrder = btnPlaceOrder;
    this.btnSignIn = btnSignIn;
    this.dividerNotification = dividerNotification;
    this.etCustomerEmail = etCustomerEmail;
    this.etCustomerName = etCustomerName;
    this.etCustomerPhone = etCustomerPhone;
    this.svContactInfo = svContactInfo;
    this.swEmailNotify = swEmailNotify;
    this.swSmsNotify = swSmsNotify;
    this.tvContactInfo = tvContactInfo;
    this.tvNotification = tvNotification;
    this.tvOptInMsg = tvOptInMsg;
    this.tvPickupLoc = tvPickupLoc;
    this.tvPickupLocAddress = tvPickupLocAddress;
    this.tvPickupLocDistance = tvPickupLocDistance;
    this.tvPickupLocName = tvPickupLocName;
    this.tvSmsInfo = tvSmsInfo;
    this.tvTotalPrice = tvTotalPrice;
    this.vPrice = vPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOhCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container, and the caller
    // must add getRoot() to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOhCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false so that inflate returns the layout's own root
    // rather than the parent. The parent is still passed so that the root's layout params are
    // built for that container, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_oh_checkout, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOhCheckoutBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // Each failed lookup breaks out of this labeled block, which skips the constructor call and
    // lands on the throw with id still set to the view that was not found. For example, if
    // btn_place_order and btn_sign_in are found but divider_notification is not, id holds
    // R.id.divider_notification.
    missingId: {
      id = R.id.btn_place_order;
      // findViewById searches the whole subtree under rootView, so views nested at any depth are
      // found, not just direct children.
      Button btnPlaceOrder = rootView.findViewById(id);
      if (btnPlaceOrder == null) {
        break missingId;
      }

      id = R.id.btn_sign_in;
      Button btnSignIn = rootView.findViewById(id);
      if (btnSignIn == null) {
        break missingId;
      }

      id = R.id.divider_notification;
      KdsDivider dividerNotification = rootView.findViewById(id);
      if (dividerNotification == null) {
        break missingId;
      }

      id = R.id.et_customer_email;
      KdsEmailInput etCustomerEmail = rootView.findViewById(id);
      if (etCustomerEmail == null) {
        break missingId;
      }

      id = R.id.et_customer_name;
      KdsNameInput etCustomerName = rootView.findViewById(id);
      if (etCustomerName == null) {
        break missingId;
      }

      id = R.id.et_customer_phone;
      KdsPhoneInput etCustomerPhone = rootView.findViewById(id);
      if (etCustomerPhone == null) {
        break missingId;
      }

      id = R.id.sv_contact_info;
      ScrollView svContactInfo = rootView.findViewById(id);
      if (svContactInfo == null) {
        break missingId;
      }

      id = R.id.sw_email_notify;
      SwitchCompat swEmailNotify = rootView.findViewById(id);
      if (swEmailNotify == null) {
        break missingId;
      }

      id = R.id.sw_sms_notify;
      SwitchCompat swSmsNotify = rootView.findViewById(id);
      if (swSmsNotify == null) {
        break missingId;
      }

      id = R.id.tv_contact_info;
      TextView tvContactInfo = rootView.findViewById(id);
      if (tvContactInfo == null) {
        break missingId;
      }

      id = R.id.tv_notification;
      TextView tvNotification = rootView.findViewById(id);
      if (tvNotification == null) {
        break missingId;
      }

      id = R.id.tv_opt_in_msg;
      TextView tvOptInMsg = rootView.findViewById(id);
      if (tvOptInMsg == null) {
        break missingId;
      }

      id = R.id.tv_pickup_loc;
      TextView tvPickupLoc = rootView.findViewById(id);
      if (tvPickupLoc == null) {
        break missingId;
      }

      id = R.id.tv_pickup_loc_address;
      TextView tvPickupLocAddress = rootView.findViewById(id);
      if (tvPickupLocAddress == null) {
        break missingId;
      }

      id = R.id.tv_pickup_loc_distance;
      TextView tvPickupLocDistance = rootView.findViewById(id);
      if (tvPickupLocDistance == null) {
        break missingId;
      }

      id = R.id.tv_pickup_loc_name;
      TextView tvPickupLocName = rootView.findViewById(id);
      if (tvPickupLocName == null) {
        break missingId;
      }

      id = R.id.tv_sms_info;
      TextView tvSmsInfo = rootView.findViewById(id);
      if (tvSmsInfo == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      TextView tvTotalPrice = rootView.findViewById(id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      id = R.id.v_price;
      View vPrice = rootView.findViewById(id);
      if (vPrice == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded; the cast of rootView throws
      // ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentOhCheckoutBinding((ConstraintLayout) rootView, btnPlaceOrder, btnSignIn,
          dividerNotification, etCustomerEmail, etCustomerName, etCustomerPhone, svContactInfo,
          swEmailNotify, swSmsNotify, tvContactInfo, tvNotification, tvOptInMsg, tvPickupLoc,
          tvPickupLocAddress, tvPickupLocDistance, tvPickupLocName, tvSmsInfo, tvTotalPrice, vPrice);
    }
    // getResourceName turns the numeric id into its full resource name (package, type and entry),
    // so the message names the missing view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking any of these ids fails here, when bind runs, instead of later when a field
    // is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
