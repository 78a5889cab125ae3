/*
 * Abstract binding for the my_purchases_details_fulfillment_summary layout. It holds eleven view
 * references — status, pending and past summary views, the substitutes checkbox and header,
 * reference number texts, a receipt icon and a shipment alert layout — plus a bindable
 * FulfillmentSummary. The static inflate overloads inflate that layout through
 * ViewDataBinding.inflateInternal, and bind wraps an existing view. Each overload without a
 * component argument delegates with DataBindingUtil.getDefaultComponent(). getFulfillmentSummary
 * returns whatever mFulfillmentSummary currently holds, and setFulfillmentSummary is left abstract
 * for a subclass.
 */
package com.taltelin.mobile.mypurchases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.taltelin.mobile.mypurchases.R;
import com.taltelin.mobile.mypurchases.details.view.custom.FulfillmentStatusDateView;
import com.taltelin.mobile.mypurchases.details.view.custom.FulfillmentSummaryPastView;
import com.taltelin.mobile.mypurchases.details.view.custom.FulfillmentSummaryPendingView;
import com.taltelin.mobile.purchasehistory.model.FulfillmentSummary;

public abstract class MyPurchasesDetailsFulfillmentSummaryBinding extends ViewDataBinding {
  /**
   * Every view field is final and set once in the constructor, typed as the concrete widget in the
   * layout: plain views, AppCompat and ConstraintLayout widgets, and three custom fulfillment
   * views.
   */
  @NonNull
  public final ImageView allowSubstitutesInfoImg;

  @NonNull
  public final ConstraintLayout allowSubstitutionsHeader;

  @NonNull
  public final AppCompatCheckBox checkboxAllowAllSubstitutes;

  @NonNull
  public final TextView fulfillmentSummaryOrderedItemsHeader;

  /**
   * The past and pending summary views are distinct custom types, so each is reached through its
   * own field.
   */
  @NonNull
  public final FulfillmentSummaryPastView fulfillmentSummaryPast;

  @NonNull
  public final FulfillmentSummaryPendingView fulfillmentSummaryPending;

  @NonNull
  public final FulfillmentStatusDateView fulfillmentSummaryPurchaseStatus;

  @NonNull
  public final ImageView fullfilmentSummaryReceiptIcon;

  @NonNull
  public final LinearLayout myPurchasesShipmentMessageAlertLayout;

  @NonNull
  public final TextView referenceNumberLabel;

  @NonNull
  public final TextView referenceNumberText;

  /**
   * Null until something assigns it. getFulfillmentSummary exposes the current value unchanged.
   */
  @Bindable
  protected FulfillmentSummary mFulfillmentSummary;

  /**
   * The parameters mix widget types, so swapping views of different types fails to compile. The
   * two ImageViews and the three TextViews can still be swapped silently, so callers must keep
   * this exact order.
   */
  protected MyPurchasesDetailsFulfillmentSummaryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView allowSubstitutesInfoImg,
      ConstraintLayout allowSubstitutionsHeader, AppCompatCheckBox checkboxAllowAllSubstitutes,
      TextView fulfillmentSummaryOrderedItemsHeader, FulfillmentSummaryPastView fulfillmentSummaryPast,
      FulfillmentSummaryPendingView fulfillmentSummaryPending,
      FulfillmentStatusDateView fulfillmentSummaryPurchaseStatus, ImageView fullfilmentSummaryReceiptIcon,
      LinearLayout myPurchasesShipmentMessageAlertLayout, TextView referenceNumberLabel,
      TextView referenceNumberText) {
    // The local field count passed here sets how many observable fields ViewDataBinding tracks for
    // this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.allowSubstitutesInfoImg = allowSubstitutesInfoImg;
    this.allowSubstitutionsHeader = allowSubstitutionsHeader;
    this.checkboxAllowAllSubstitutes = checkboxAllowAllSubstitutes;
    this.fulfillmentSummaryOrderedItemsHeader = fulfillmentSummaryOrderedItemsHeader;
    this.fulfillmentSummaryPast = fulfillmentSummaryPast;
    this.fulfillmentSummaryPending = fulfillmentSummaryPending;
    this.fulfillmentSummaryPurchaseStatus = fulfillmentSummaryPurchaseStatus;
    this.fullfilmentSummaryReceiptIcon = fullfilmentSummaryReceiptIcon;
    this.myPurchasesShipmentMessageAlertLayout = myPurchasesShipmentMessageAlertLayout;
    this.referenceNumberLabel = referenceNumberLabel;
    this.referenceNumberText = referenceNumberText;
  }

  /**
   * Declared nullable, so implementations must accept a null summary.
   */
  public abstract void setFulfillmentSummary(@Nullable FulfillmentSummary fulfillmentSummary);

  @Nullable
  public FulfillmentSummary getFulfillmentSummary() {
    return mFulfillmentSummary;
  }

  @NonNull
  public static MyPurchasesDetailsFulfillmentSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Equivalent to the four-argument overload with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyPurchasesDetailsFulfillmentSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates my_purchases_details_fulfillment_summary. When attachToRoot is false, a non-null
    // root only supplies layout parameters.
    return ViewDataBinding.<MyPurchasesDetailsFulfillmentSummaryBinding>inflateInternal(inflater, R.layout.my_purchases_details_fulfillment_summary, root, attachToRoot, component);
  }

  @NonNull
  public static MyPurchasesDetailsFulfillmentSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the two-argument overload with the default component, giving a detached
    // hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyPurchasesDetailsFulfillmentSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the caller must attach getRoot() to a parent itself.
    return ViewDataBinding.<MyPurchasesDetailsFulfillmentSummaryBinding>inflateInternal(inflater, R.layout.my_purchases_details_fulfillment_summary, null, false, component);
  }

  public static MyPurchasesDetailsFulfillmentSummaryBinding bind(@NonNull View view) {
    // Intended for a view already inflated from my_purchases_details_fulfillment_summary.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyPurchasesDetailsFulfillmentSummaryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds against this layout's resource id and casts the result to this binding type.
    return (MyPurchasesDetailsFulfillmentSummaryBinding)bind(component, view, R.layout.my_purchases_details_fulfillment_summary);
  }
}
