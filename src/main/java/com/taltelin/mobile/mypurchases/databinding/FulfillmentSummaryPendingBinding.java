/*
 * Declares the data-binding holder for the pending fulfillment summary layout: eighteen public
 * view references plus static factories that route through ViewDataBinding. Callers get an
 * instance from inflate or bind and then read the fields; the concrete
 * FulfillmentSummaryPendingBindingImpl fills them once through the protected constructor.
 * Overloads without a component argument pass DataBindingUtil's default component, while the
 * deprecated overloads take one explicitly.
 */
package com.taltelin.mobile.mypurchases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.taltelin.mobile.mypurchases.R;
import com.taltelin.mobile.postorder.widget.OrderHandoffLocationView;

/**
 * Abstract so that only a concrete subclass, built from the layout's mapped views, can exist; the
 * fields are set once in the constructor and never reassigned.
 */
public abstract class FulfillmentSummaryPendingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout deliveryCallout;

  @NonNull
  public final ImageView deliveryCalloutIcon;

  @NonNull
  public final TextView deliveryCalloutText;

  @NonNull
  public final Button fulfillmentAddAllButton;

  @NonNull
  public final Button fulfillmentCancelButton;

  @NonNull
  public final TextView fulfillmentPendingCalendarLink;

  @NonNull
  public final TextView fulfillmentPendingDate;

  @NonNull
  public final TextView fulfillmentPendingOrderDate;

  @NonNull
  public final TextView fulfillmentPendingOrderNumber;

  @NonNull
  public final TextView fulfillmentPendingPriceLabel;

  @NonNull
  public final TextView fulfillmentPendingPriceValue;

  /**
   * A ConstraintLayout Group: setting its visibility changes every view it references in the
   * layout, not a container of its own.
   */
  @NonNull
  public final Group fulfillmentPendingSavingsGroup;

  @NonNull
  public final TextView fulfillmentPendingSavingsLabel;

  @NonNull
  public final TextView fulfillmentPendingSavingsValue;

  @NonNull
  public final LinearLayout fulfillmentPendingSchedulingContainer;

  @NonNull
  public final TextView fulfillmentPendingSchedulingHeader;

  @NonNull
  public final TextView fulfillmentPendingTime;

  @NonNull
  public final OrderHandoffLocationView orderDetailsLocationView;

  /**
   * _bindingComponent and _root go to ViewDataBinding, and _localFieldCount is the number of
   * observable fields the subclass tracks; FulfillmentSummaryPendingBindingImpl passes 0.
   */
  protected FulfillmentSummaryPendingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout deliveryCallout, ImageView deliveryCalloutIcon,
      TextView deliveryCalloutText, Button fulfillmentAddAllButton, Button fulfillmentCancelButton,
      TextView fulfillmentPendingCalendarLink, TextView fulfillmentPendingDate,
      TextView fulfillmentPendingOrderDate, TextView fulfillmentPendingOrderNumber,
      TextView fulfillmentPendingPriceLabel, TextView fulfillmentPendingPriceValue,
      Group fulfillmentPendingSavingsGroup, TextView fulfillmentPendingSavingsLabel,
      TextView fulfillmentPendingSavingsValue, LinearLayout fulfillmentPendingSchedulingContainer,
      TextView fulfillmentPendingSchedulingHeader, TextView fulfillmentPendingTime,
      OrderHandoffLocationView orderDetailsLocationView) {
    // The superclass stores the component and the root that the subclass later tags and rebinds.
    super(_bindingComponent, _root, _localFieldCount);
    this.deliveryCallout = deliveryCallout;
    this.deliveryCalloutIcon = deliveryCalloutIcon;
    this.deliveryCalloutText = deliveryCalloutText;
    this.fulfillmentAddAllButton = fulfillmentAddAllButton;
    this.fulfillmentCancelButton = fulfillmentCancelButton;
    this.fulfillmentPendingCalendarLink = fulfillmentPendingCalendarLink;
    this.fulfillmentPendingDate = fulfillmentPendingDate;
    this.fulfillmentPendingOrderDate = fulfillmentPendingOrderDate;
    this.fulfillmentPendingOrderNumber = fulfillmentPendingOrderNumber;
    this.fulfillmentPendingPriceLabel = fulfillmentPendingPriceLabel;
    this.fulfillmentPendingPriceValue = fulfillmentPendingPriceValue;
    this.fulfillmentPendingSavingsGroup = fulfillmentPendingSavingsGroup;
    this.fulfillmentPendingSavingsLabel = fulfillmentPendingSavingsLabel;
    this.fulfillmentPendingSavingsValue = fulfillmentPendingSavingsValue;
    this.fulfillmentPendingSchedulingContainer = fulfillmentPendingSchedulingContainer;
    this.fulfillmentPendingSchedulingHeader = fulfillmentPendingSchedulingHeader;
    this.fulfillmentPendingTime = fulfillmentPendingTime;
    this.orderDetailsLocationView = orderDetailsLocationView;
  }

  @NonNull
  public static FulfillmentSummaryPendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same result as calling the deprecated overload with getDefaultComponent, so callers need not
    // pass a component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FulfillmentSummaryPendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout resource and binds it in one step; with attachToRoot
    // true the view is added to root, otherwise root only supplies layout parameters.
    return ViewDataBinding.<FulfillmentSummaryPendingBinding>inflateInternal(inflater, R.layout.fulfillment_summary_pending, root, attachToRoot, component);
  }

  @NonNull
  public static FulfillmentSummaryPendingBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the deprecated overload below with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FulfillmentSummaryPendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false, so the result is detached and has no layout parameters from a
    // container.
    return ViewDataBinding.<FulfillmentSummaryPendingBinding>inflateInternal(inflater, R.layout.fulfillment_summary_pending, null, false, component);
  }

  @Deprecated
  public static FulfillmentSummaryPendingBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated; this calls ViewDataBinding's component, view and
    // layout-ID overload, and the layout ID tells the library which binding class to build before
    // the result is cast to this type.
    return (FulfillmentSummaryPendingBinding)bind(component, view, R.layout.fulfillment_summary_pending);
  }

  public static FulfillmentSummaryPendingBinding bind(@NonNull View view) {
    // Uses the default component, so this overload and the deprecated one agree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
