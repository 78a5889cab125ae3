/*
 * Binds the checkout screen layout, whose root is a ScrollView, to typed fields. The views it
 * binds include summary cards, a payment card selector, a pay button and a progress scrim. inflate
 * builds the tree from fragment_sbg_checkout and passes it to bind. bind resolves nineteen child
 * ids in order, takes sbgBagCheckoutId from the root itself, and calls the private constructor
 * only once all are present. A missing id ends the lookups and is reported by resource name in a
 * NullPointerException, so callers can use every field without null checks.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;
import com.taltelin.mobile.esbg.ui.view.SbgCardSelector;
import com.taltelin.mobile.esbg.ui.view.SbgPaymentSummaryView;

/**
 * Implements ViewBinding so that getRoot gives the scrolling page to whatever code hosts it.
 */
public final class FragmentSbgCheckoutBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView groceriesIcon;

  @NonNull
  public final ImageView itemsArrow;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final CardView orderSummaryCv;

  @NonNull
  public final TextView orderSummaryHeader;

  @NonNull
  public final TextView orderSummaryItemsCount;

  @NonNull
  public final ConstraintLayout orderSummaryOptions;

  @NonNull
  public final CardView paymentMethodCv;

  @NonNull
  public final TextView paymentMethodHeader;

  @NonNull
  public final CardView paymentSummaryCv;

  /**
   * Typed as the app's own summary view class; a view of another class under this id makes the
   * assignment in bind throw ClassCastException.
   */
  @NonNull
  public final SbgPaymentSummaryView paymentSummaryView;

  @NonNull
  public final ImageView sbgAddCardCaret;

  @NonNull
  public final ImageView sbgAddCardIcon;

  @NonNull
  public final TextView sbgAddPaymentCard;

  /**
   * The same object as rootView, since bind assigns it from the root with no lookup; it shares a
   * name with the checkout bag binding's field, but there it is a ConstraintLayout.
   */
  @NonNull
  public final ScrollView sbgBagCheckoutId;

  @NonNull
  public final Button sbgBtnPay;

  /**
   * Typed as the app's SbgCardSelector, so callers reach its own methods directly; a mismatched
   * view class fails in bind with ClassCastException.
   */
  @NonNull
  public final SbgCardSelector sbgDefaultCard;

  @NonNull
  public final LinearLayout sbgPaymentCardParent;

  @NonNull
  public final ProgressBar sbgProgressBar;

  @NonNull
  public final ConstraintLayout sbgProgressScrim;

  /**
   * Private, so every instance has passed the checks in bind; the constructor only copies
   * references.
   */
  private FragmentSbgCheckoutBinding(@NonNull ScrollView rootView,
      @NonNull ImageView groceriesIcon, @NonNull ImageView itemsArrow, @NonNull TextView loadingText,
      @NonNull CardView orderSummaryCv, @NonNull TextView orderSummaryHeader,
      @NonNull TextView orderSummaryItemsCount, @NonNull ConstraintLayout orderSummaryOptions,
      @NonNull CardView paymentMethodCv, @NonNull TextView paymentMethodHeader,
      @NonNull CardView paymentSummaryCv, @NonNull SbgPaymentSummaryView paymentSummaryView,
      @NonNull ImageView sbgAddCardCaret, @NonNull ImageView sbgAddCardIcon,
      @NonNull TextView sbgAddPaymentCard, @NonNull ScrollView sbgBagCheckoutId,
      @NonNull Button sbgBtnPay, @NonNull SbgCardSelector sbgDefaultCard,
      @NonNull LinearLayout sbgPaymentCardParent, @NonNull ProgressBar sbgProgressBar,
      @NonNull ConstraintLayout sbgProgressScrim) {
    this.rootView = rootView;
    this.groceriesIcon = groceriesIcon;
    this.itemsArrow = itemsArrow;
    this.loadingText = loadingText;
    this.orderSummaryCv = orderSummaryCv;
    this.orderSummaryHeader = orderSummaryHeader;
    this.orderSummaryItemsCount = orderSummaryItemsCount;
    this.orderSummaryOptions = orderSummaryOptions;
    this.paymentMethodCv = paymentMethodCv;
    this.paymentMethodHeader = paymentMethodHeader;
    this.paymentSummaryCv = paymentSummaryCv;
    this.paymentSummaryView = paymentSummaryView;
    this.sbgAddCardCaret = sbgAddCardCaret;
    this.sbgAddCardIcon = sbgAddCardIcon;
    this.sbgAddPaymentCard = sbgAddPaymentCard;
    this.sbgBagCheckoutId = sbgBagCheckoutId;
    this.sbgBtnPay = sbgBtnPay;
    this.sbgDefaultCard = sbgDefaultCard;
    this.sbgPaymentCardParent = sbgPaymentCardParent;
    this.sbgProgressBar = sbgProgressBar;
    this.sbgProgressScrim = sbgProgressScrim;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no container layout params and is left unattached for the caller
   * to place.
   */
  @NonNull
  public static FragmentSbgCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for the root's layout params during inflation, and attaching is done
   * here with addView. That keeps the return value the layout root for bind and means a true
   * attachToParent needs a non-null parent.
   */
  @NonNull
  public static FragmentSbgCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sbg_checkout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * For example, if sbg_btn_pay is missing, the fourteen earlier lookups and the root cast
   * succeed, then the break leaves id equal to R.id.sbg_btn_pay, so the error names that entry. A
   * root of the wrong type fails earlier, at the cast.
   */
  @NonNull
  public static FragmentSbgCheckoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Breaking out of this labeled block bypasses the return and reaches the error path with id
    // unchanged since the failed lookup.
    missingId: {
      id = R.id.groceries_icon;
      ImageView groceriesIcon = rootView.findViewById(id);
      if (groceriesIcon == null) {
        break missingId;
      }

      id = R.id.items_arrow;
      ImageView itemsArrow = rootView.findViewById(id);
      if (itemsArrow == null) {
        break missingId;
      }

      id = R.id.loading_text;
      TextView loadingText = rootView.findViewById(id);
      if (loadingText == null) {
        break missingId;
      }

      id = R.id.order_summary_cv;
      CardView orderSummaryCv = rootView.findViewById(id);
      if (orderSummaryCv == null) {
        break missingId;
      }

      id = R.id.order_summary_header;
      TextView orderSummaryHeader = rootView.findViewById(id);
      if (orderSummaryHeader == null) {
        break missingId;
      }

      id = R.id.order_summary_items_count;
      TextView orderSummaryItemsCount = rootView.findViewById(id);
      if (orderSummaryItemsCount == null) {
        break missingId;
      }

      id = R.id.order_summary_options;
      ConstraintLayout orderSummaryOptions = rootView.findViewById(id);
      if (orderSummaryOptions == null) {
        break missingId;
      }

      id = R.id.payment_method_cv;
      CardView paymentMethodCv = rootView.findViewById(id);
      if (paymentMethodCv == null) {
        break missingId;
      }

      id = R.id.payment_method_header;
      TextView paymentMethodHeader = rootView.findViewById(id);
      if (paymentMethodHeader == null) {
        break missingId;
      }

      id = R.id.payment_summary_cv;
      CardView paymentSummaryCv = rootView.findViewById(id);
      if (paymentSummaryCv == null) {
        break missingId;
      }

      id = R.id.payment_summary_view;
      SbgPaymentSummaryView paymentSummaryView = rootView.findViewById(id);
      if (paymentSummaryView == null) {
        break missingId;
      }

      id = R.id.sbg_add_card_caret;
      ImageView sbgAddCardCaret = rootView.findViewById(id);
      if (sbgAddCardCaret == null) {
        break missingId;
      }

      id = R.id.sbg_add_card_icon;
      ImageView sbgAddCardIcon = rootView.findViewById(id);
      if (sbgAddCardIcon == null) {
        break missingId;
      }

      id = R.id.sbg_add_payment_card;
      TextView sbgAddPaymentCard = rootView.findViewById(id);
      if (sbgAddPaymentCard == null) {
        break missingId;
      }

      // No lookup is needed because the root carries this id, and id keeps the previous value. A
      // root that is not a ScrollView throws ClassCastException here, before the last five
      // lookups.
      ScrollView sbgBagCheckoutId = (ScrollView) rootView;

      id = R.id.sbg_btn_pay;
      Button sbgBtnPay = rootView.findViewById(id);
      if (sbgBtnPay == null) {
        break missingId;
      }

      id = R.id.sbg_default_card;
      SbgCardSelector sbgDefaultCard = rootView.findViewById(id);
      if (sbgDefaultCard == null) {
        break missingId;
      }

      id = R.id.sbg_payment_card_parent;
      LinearLayout sbgPaymentCardParent = rootView.findViewById(id);
      if (sbgPaymentCardParent == null) {
        break missingId;
      }

      id = R.id.sbg_progress_bar;
      ProgressBar sbgProgressBar = rootView.findViewById(id);
      if (sbgProgressBar == null) {
        break missingId;
      }

      id = R.id.sbg_progress_scrim;
      ConstraintLayout sbgProgressScrim = rootView.findViewById(id);
      if (sbgProgressScrim == null) {
        break missingId;
      }

      // Only reached when all nineteen lookups found a view; the root is cast again for the
      // private rootView field.
      return new FragmentSbgCheckoutBinding((ScrollView) rootView, groceriesIcon, itemsArrow,
          loadingText, orderSummaryCv, orderSummaryHeader, orderSummaryItemsCount,
          orderSummaryOptions, paymentMethodCv, paymentMethodHeader, paymentSummaryCv,
          paymentSummaryView, sbgAddCardCaret, sbgAddCardIcon, sbgAddPaymentCard, sbgBagCheckoutId,
          sbgBtnPay, sbgDefaultCard, sbgPaymentCardParent, sbgProgressBar, sbgProgressScrim);
    }
    // getResourceName resolves the numeric id to a name of the form package:id/entry for the
    // message. It throws Resources.NotFoundException if no resource has that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
