/*
 * Binds the views of the fragment_sbg_payment_confirmation layout to typed, non-null fields so
 * callers can reach them without their own lookups. Callers either inflate the layout through one
 * of the inflate overloads or hand an already-inflated root to bind; both paths end in bind. bind
 * looks up each required id under the root, and the instance is built only once all twenty-four
 * are found. If any is absent, bind stops at the first one and throws with that id's resource
 * name, so a half-filled binding never exists.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.taltelin.design.components.KdsStatefulButton;
import com.taltelin.mobile.R;

public final class FragmentSbgPaymentConfirmationBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot; it is the same view every public field below was
   * looked up under, so the fields stay valid only while this view hierarchy is alive.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public field is final, set once by the constructor, and points at the view with the
   * matching id inside the root.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final NestedScrollView mainContent;

  @NonNull
  public final ImageView sbgBannerLogo;

  @NonNull
  public final ImageView sbgCalender;

  @NonNull
  public final ImageView sbgColorIcon;

  @NonNull
  public final ImageView sbgConfirmBarcode;

  @NonNull
  public final TextView sbgConfirmCardNo;

  @NonNull
  public final TextView sbgConfirmDate;

  @NonNull
  public final TextView sbgConfirmItemQuantity;

  @NonNull
  public final TextView sbgConfirmPageDesc;

  @NonNull
  public final TextView sbgConfirmPageTitle;

  @NonNull
  public final ImageView sbgConfirmQrCode;

  @NonNull
  public final KdsStatefulButton sbgConfirmReturnButton;

  @NonNull
  public final TextView sbgConfirmTerminal;

  @NonNull
  public final TextView sbgConfirmTime;

  @NonNull
  public final TextView sbgConfirmTotalPrice;

  @NonNull
  public final FrameLayout sbgFeedbackContainer;

  @NonNull
  public final CardView sbgPaymentBarcodeCard;

  @NonNull
  public final CollapsingToolbarLayout sbgPaymentCollapsingToolbar;

  @NonNull
  public final Toolbar sbgPaymentToolbar;

  @NonNull
  public final CardView sbgPaymentTotalCard;

  @NonNull
  public final CardView sbgPaymentWelcomeNoteCard;

  @NonNull
  public final CardView sbgTransactionCard;

  @NonNull
  public final TextView sbgTransactionNo;

  private FragmentSbgPaymentConfirmationBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull NestedScrollView mainContent,
      @NonNull ImageView sbgBannerLogo, @NonNull ImageView sbgCalender,
      @NonNull ImageView sbgColorIcon, @NonNull ImageView sbgConfirmBarcode,
      @NonNull TextView sbgConfirmCardNo, @NonNull TextView sbgConfirmDate,
      @NonNull TextView sbgConfirmItemQuantity, @NonNull TextView sbgConfirmPageDesc,
      @NonNull TextView sbgConfirmPageTitle, @NonNull ImageView sbgConfirmQrCode,
      @NonNull KdsStatefulButton sbgConfirmReturnButton, @NonNull TextView sbgConfirmTerminal,
      @NonNull TextView sbgConfirmTime, @NonNull TextView sbgConfirmTotalPrice,
      @NonNull FrameLayout sbgFeedbackContainer, @NonNull CardView sbgPaymentBarcodeCard,
      @NonNull CollapsingToolbarLayout sbgPaymentCollapsingToolbar, @NonNull Toolbar sbgPaymentToolbar,
      @NonNull CardView sbgPaymentTotalCard, @NonNull CardView sbgPaymentWelcomeNoteCard,
      @NonNull CardView sbgTransactionCard, @NonNull TextView sbgTransactionNo) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.mainContent = mainContent;
    this.sbgBannerLogo = sbgBannerLogo;
    this.sbgCalender = sbgCalender;
    this.sbgColorIcon = sbgColorIcon;
    this.sbgConfirmBarcode = sbgConfirmBarcode;
    this.sbgConfirmCardNo = sbgConfirmCardNo;
    this.sbgConfirmDate = sbgConfirmDate;
    this.sbgConfirmItemQuantity = sbgConfirmItemQuantity;
    this.sbgConfirmPageDesc = sbgConfirmPageDesc;
    this.sbgConfirmPageTitle = sbgConfirmPageTitle;
    this.sbgConfirmQrCode = sbgConfirmQrCode;
    this.sbgConfirmReturnButton = sbgConfirmReturnButton;
    this.sbgConfirmTerminal = sbgConfirmTerminal;
    this.sbgConfirmTime = sbgConfirmTime;
    this.sbgConfirmTotalPrice = sbgConfirmTotalPrice;
    this.sbgFeedbackContainer = sbgFeedbackContainer;
    this.sbgPaymentBarcodeCard = sbgPaymentBarcodeCard;
    this.sbgPaymentCollapsingToolbar = sbgPaymentCollapsingToolbar;
    this.sbgPaymentToolbar = sbgPaymentToolbar;
    this.sbgPaymentTotalCard = sbgPaymentTotalCard;
    this.sbgPaymentWelcomeNoteCard = sbgPaymentWelcomeNoteCard;
    this.sbgTransactionCard = sbgTransactionCard;
    this.sbgTransactionNo = sbgTransactionNo;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Narrows the ViewBinding return type to CoordinatorLayout, matching the cast bind applies to
    // the root.
    return rootView;
  }

  /**
   * Inflates with no parent. LayoutInflater then has nothing to resolve the root's layout_*
   * attributes against, so those attributes do not take effect on the returned root.
   */
  @NonNull
  public static FragmentSbgPaymentConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSbgPaymentConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root. The attach flag
    // is always false here, and attaching is done by hand below so that bind always receives the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_sbg_payment_confirmation, parent, false);
    // When attachToParent is true the parent must be non-null; addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every view lookup, and the failure on a missing view, happens in bind, so both inflate
    // overloads behave the same once the tree exists.
    return bind(root);
  }

  @NonNull
  public static FragmentSbgPaymentConfirmationBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the id being looked up when a break happens is still
    // readable after the block for the error message.
    int id;
    // Each step sets id, looks up that view, and breaks out on null. Reaching the end of the block
    // means all lookups succeeded, and the return inside it skips the error path entirely.
    missingId: {
      // Lookups run in a fixed order, and only the first missing id is reported. If both
      // main_content and sbg_confirm_date were absent, the message would name main_content and
      // sbg_confirm_date would never be checked.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.main_content;
      NestedScrollView mainContent = rootView.findViewById(id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.sbg_banner_logo;
      ImageView sbgBannerLogo = rootView.findViewById(id);
      if (sbgBannerLogo == null) {
        break missingId;
      }

      id = R.id.sbg_calender;
      ImageView sbgCalender = rootView.findViewById(id);
      if (sbgCalender == null) {
        break missingId;
      }

      id = R.id.sbg_color_icon;
      ImageView sbgColorIcon = rootView.findViewById(id);
      if (sbgColorIcon == null) {
        break missingId;
      }

      id = R.id.sbg_confirm_barcode;
      ImageView sbgConfirmBarcode = rootView.findViewById(id);
      if (sbgConfirmBarcode == null) {
        break missingId;
      }

      id = R.id.sbg_confirm_card_no;
      TextView sbgConfirmCardNo = rootView.findViewById(id);
      if (sbgConfirmCardNo == null) {
        break missingId;
      }

      id = R.id.sbg_confirm_date;
      TextView sbgConfirmDate = rootView.findViewById(id);
      if (sbgConfirmDate == null) {
        break missingId;
      }

      id = R.id.sbg_confirm_item_quantity;
      TextView sbgConfirmItemQuantity = rootView.findViewById(id);
      if (sbgConfirmItemQuantity == null) {
        break missingId;
      }

      id = R.id.sbg_confirm_page_desc;
      TextView sbgConfirmPageDesc = rootView.findViewById(id);
      if (sbgConfirmPageDesc == null) {
        break missingId;
      }

      id = R.id.sbg_confirm_page_title;
      TextView sbgConfirmPageTitle = rootView.findViewById(id);
      if (sbgConfirmPageTitle == null) {
        break missingId;
      }

      id = R.id.sbg_confirm_qr_code;
      ImageView sbgConfirmQrCode = rootView.findViewById(id);
      if (sbgConfirmQrCode == null) {
        break missingId;
      }

      id = R.id.sbg_confirm_return_button;
      KdsStatefulButton sbgConfirmReturnButton = rootView.findViewById(id);
      if (sbgConfirmReturnButton == null) {
        break missingId;
      }

      id = R.id.sbg_confirm_terminal;
      TextView sbgConfirmTerminal = rootView.findViewById(id);
      if (sbgConfirmTerminal == null) {
        break missingId;
      }

      id = R.id.sbg_confirm_time;
      TextView sbgConfirmTime = rootView.findViewById(id);
      if (sbgConfirmTime == null) {
        break missingId;
      }

      id = R.id.sbg_confirm_total_price;
      TextView sbgConfirmTotalPrice = rootView.findViewById(id);
      if (sbgConfirmTotalPrice == null) {
        break missingId;
      }

      id = R.id.sbg_feedback_container;
      FrameLayout sbgFeedbackContainer = rootView.findViewById(id);
      if (sbgFeedbackContainer == null) {
        break missingId;
      }

      id = R.id.sbg_payment_barcode_card;
      CardView sbgPaymentBarcodeCard = rootView.findViewById(id);
      if (sbgPaymentBarcodeCard == null) {
        break missingId;
      }

      id = R.id.sbg_payment_collapsing_toolbar;
      CollapsingToolbarLayout sbgPaymentCollapsingToolbar = rootView.findViewById(id);
      if (sbgPaymentCollapsingToolbar == null) {
        break missingId;
      }

      id = R.id.sbg_payment_toolbar;
      Toolbar sbgPaymentToolbar = rootView.findViewById(id);
      if (sbgPaymentToolbar == null) {
        break missingId;
      }

      id = R.id.sbg_payment_total_card;
      CardView sbgPaymentTotalCard = rootView.findViewById(id);
      if (sbgPaymentTotalCard == null) {
        break missingId;
      }

      id = R.id.sbg_payment_welcome_note_card;
      CardView sbgPaymentWelcomeNoteCard = rootView.findViewById(id);
      if (sbgPaymentWelcomeNoteCard == null) {
        break missingId;
      }

      id = R.id.sbg_transaction_card;
      CardView sbgTransactionCard = rootView.findViewById(id);
      if (sbgTransactionCard == null) {
        break missingId;
      }

      id = R.id.sbg_transaction_no;
      TextView sbgTransactionNo = rootView.findViewById(id);
      if (sbgTransactionNo == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout without a check. A root of another type fails with
      // ClassCastException here, and only after all the id lookups have passed.
      return new FragmentSbgPaymentConfirmationBinding((CoordinatorLayout) rootView, appBarLayout,
          mainContent, sbgBannerLogo, sbgCalender, sbgColorIcon, sbgConfirmBarcode, sbgConfirmCardNo,
          sbgConfirmDate, sbgConfirmItemQuantity, sbgConfirmPageDesc, sbgConfirmPageTitle,
          sbgConfirmQrCode, sbgConfirmReturnButton, sbgConfirmTerminal, sbgConfirmTime,
          sbgConfirmTotalPrice, sbgFeedbackContainer, sbgPaymentBarcodeCard,
          sbgPaymentCollapsingToolbar, sbgPaymentToolbar, sbgPaymentTotalCard,
          sbgPaymentWelcomeNoteCard, sbgTransactionCard, sbgTransactionNo);
    }
    // Turns the numeric id left in id into its full resource name. For example, if the
    // sbg_confirm_date lookup returned null, id still holds R.id.sbg_confirm_date and the message
    // ends with the app package followed by ":id/sbg_confirm_date".
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than null returned, so the @NonNull return type of
    // bind is never broken.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
