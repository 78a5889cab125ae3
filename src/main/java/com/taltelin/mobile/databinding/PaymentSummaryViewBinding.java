/*
 * Binds the payment summary layout: a FrameLayout root holding a ConstraintLayout with fee, item
 * count, subtotal and total text views and their labels, a progress bar, and tip-amount views
 * arranged with ConstraintLayout Group, Barrier and Space helpers. Both inflate overloads pass the
 * new root to bind. bind resolves each of the 22 children by id and builds the instance, or throws
 * a NullPointerException naming the first id it cannot find.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class PaymentSummaryViewBinding implements ViewBinding {
  /**
   * Same object as paymentOrderSummaryContainer; bind casts the root to FrameLayout before any
   * lookup.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout paymentOrderSummaryContainer;

  @NonNull
  public final ConstraintLayout paymentSummaryContainer;

  @NonNull
  public final TextView paymentSummaryFee;

  @NonNull
  public final TextView paymentSummaryFeeLabel;

  @NonNull
  public final TextView paymentSummaryItemQuantity;

  @NonNull
  public final TextView paymentSummaryItemQuantityLabel;

  @NonNull
  public final ProgressBar paymentSummaryProgressBar;

  @NonNull
  public final TextView paymentSummarySubtotal;

  @NonNull
  public final TextView paymentSummarySubtotalLabel;

  @NonNull
  public final TextView paymentSummaryTotal;

  @NonNull
  public final TextView paymentSummaryTotalLabel;

  /**
   * A ConstraintLayout Group: setting its visibility changes the visibility of every view it
   * references in the layout.
   */
  @NonNull
  public final Group sectionTipAmount;

  @NonNull
  public final Group sectionTipAmountPercent;

  @NonNull
  public final View tipAmountBorder;

  @NonNull
  public final TextView tipAmountLabel;

  @NonNull
  public final ImageView tipAmountLogo;

  /**
   * A Barrier draws nothing; it places itself at the outermost edge of the views it references so
   * that other views can constrain to it.
   */
  @NonNull
  public final Barrier tipAmountLogoBarrierBottom;

  @NonNull
  public final Barrier tipAmountLogoBarrierEnd;

  /**
   * A Space draws nothing and only takes up room in the layout.
   */
  @NonNull
  public final Space tipAmountLogoSpace;

  @NonNull
  public final TextView tipAmountPercent;

  @NonNull
  public final TextView tipAmountQuantity;

  @NonNull
  public final Barrier tipAmountSectionBottom;

  /**
   * Another Group, so its visibility setting is applied to each view it references.
   */
  @NonNull
  public final Group tipLogoAndBorder;

  /**
   * Called only from bind after all 22 lookups succeed. Many parameters share a type, for example
   * ten TextViews, so swapping two arguments would still compile; the order here must match the
   * call in bind.
   */
  private PaymentSummaryViewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout paymentOrderSummaryContainer,
      @NonNull ConstraintLayout paymentSummaryContainer, @NonNull TextView paymentSummaryFee,
      @NonNull TextView paymentSummaryFeeLabel, @NonNull TextView paymentSummaryItemQuantity,
      @NonNull TextView paymentSummaryItemQuantityLabel,
      @NonNull ProgressBar paymentSummaryProgressBar,
      @NonNull TextView paymentSummarySubtotal, @NonNull TextView paymentSummarySubtotalLabel,
      @NonNull TextView paymentSummaryTotal, @NonNull TextView paymentSummaryTotalLabel,
      @NonNull Group sectionTipAmount, @NonNull Group sectionTipAmountPercent,
      @NonNull View tipAmountBorder, @NonNull TextView tipAmountLabel,
      @NonNull ImageView tipAmountLogo, @NonNull Barrier tipAmountLogoBarrierBottom,
      @NonNull Barrier tipAmountLogoBarrierEnd, @NonNull Space tipAmountLogoSpace,
      @NonNull TextView tipAmountPercent, @NonNull TextView tipAmountQuantity,
      @NonNull Barrier tipAmountSectionBottom, @NonNull Group tipLogoAndBorder) {
    this.rootView = rootView;
    this.paymentOrderSummaryContainer = paymentOrderSummaryContainer;
    this.paymentSummaryContainer = paymentSummaryContainer;
    this.paymentSummaryFee = paymentSummaryFee;
    this.paymentSummaryFeeLabel = paymentSummaryFeeLabel;
    this.paymentSummaryItemQuantity = paymentSummaryItemQuantity;
    this.paymentSummaryItemQuantityLabel = paymentSummaryItemQuantityLabel;
    this.paymentSummaryProgressBar = paymentSummaryProgressBar;
    this.paymentSummarySubtotal = paymentSummarySubtotal;
    this.paymentSummarySubtotalLabel = paymentSummarySubtotalLabel;
    this.paymentSummaryTotal = paymentSummaryTotal;
    this.paymentSummaryTotalLabel = paymentSummaryTotalLabel;
    this.sectionTipAmount = sectionTipAmount;
    this.sectionTipAmountPercent = sectionTipAmountPercent;
    this.tipAmountBorder = tipAmountBorder;
    this.tipAmountLabel = tipAmountLabel;
    this.tipAmountLogo = tipAmountLogo;
    this.tipAmountLogoBarrierBottom = tipAmountLogoBarrierBottom;
    this.tipAmountLogoBarrierEnd = tipAmountLogoBarrierEnd;
    this.tipAmountLogoSpace = tipAmountLogoSpace;
    this.tipAmountPercent = tipAmountPercent;
    this.tipAmountQuantity = tipAmountQuantity;
    this.tipAmountSectionBottom = tipAmountSectionBottom;
    this.tipLogoAndBorder = tipLogoAndBorder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentSummaryViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot stays false so the inflater returns the new root, not parent, which is what bind
   * must search. When attachToParent is true, parent must be non-null or addView throws.
   */
  @NonNull
  public static PaymentSummaryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.payment_summary_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order below and stop at the first null, so that order decides which id is
   * reported: if the fee and total views are both absent, payment_summary_fee is named because it
   * is checked first.
   */
  @NonNull
  public static PaymentSummaryViewBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a FrameLayout fails with a
      // ClassCastException before any missing child can be reported.
      FrameLayout paymentOrderSummaryContainer = (FrameLayout) rootView;

      // These ids come from com.frysfood.mobile.R while others use com.taltelin.mobile.R; both must
      // resolve to ids present in the inflated layout for the lookups to succeed.
      id = com.frysfood.mobile.R.id.payment_summary_container;
      // The assignment relies on the generic findViewById: a view with this id but of another
      // class throws a ClassCastException instead of reaching the null check.
      ConstraintLayout paymentSummaryContainer = rootView.findViewById(id);
      if (paymentSummaryContainer == null) {
        break missingId;
      }

      id = com.frysfood.mobile.R.id.payment_summary_fee;
      TextView paymentSummaryFee = rootView.findViewById(id);
      if (paymentSummaryFee == null) {
        break missingId;
      }

      id = com.frysfood.mobile.R.id.payment_summary_fee_label;
      TextView paymentSummaryFeeLabel = rootView.findViewById(id);
      if (paymentSummaryFeeLabel == null) {
        break missingId;
      }

      id = com.frysfood.mobile.R.id.payment_summary_item_quantity;
      TextView paymentSummaryItemQuantity = rootView.findViewById(id);
      if (paymentSummaryItemQuantity == null) {
        break missingId;
      }

      id = com.frysfood.mobile.R.id.payment_summary_item_quantity_label;
      TextView paymentSummaryItemQuantityLabel = rootView.findViewById(id);
      if (paymentSummaryItemQuantityLabel == null) {
        break missingId;
      }

      id = com.frysfood.mobile.R.id.payment_summary_progress_bar;
      ProgressBar paymentSummaryProgressBar = rootView.findViewById(id);
      if (paymentSummaryProgressBar == null) {
        break missingId;
      }

      id = com.frysfood.mobile.R.id.payment_summary_subtotal;
      TextView paymentSummarySubtotal = rootView.findViewById(id);
      if (paymentSummarySubtotal == null) {
        break missingId;
      }

      id = com.frysfood.mobile.R.id.payment_summary_subtotal_label;
      TextView paymentSummarySubtotalLabel = rootView.findViewById(id);
      if (paymentSummarySubtotalLabel == null) {
        break missingId;
      }

      id = com.frysfood.mobile.R.id.payment_summary_total;
      TextView paymentSummaryTotal = rootView.findViewById(id);
      if (paymentSummaryTotal == null) {
        break missingId;
      }

      id = com.frysfood.mobile.R.id.payment_summary_total_label;
      TextView paymentSummaryTotalLabel = rootView.findViewById(id);
      if (paymentSummaryTotalLabel == null) {
        break missingId;
      }

      id = com.frysfood.mobile.R.id.section_tip_amount;
      // Group extends View through ConstraintHelper, so it is found by findViewById like any other
      // child and must exist in the inflated tree.
      Group sectionTipAmount = rootView.findViewById(id);
      if (sectionTipAmount == null) {
        break missingId;
      }

      id = com.frysfood.mobile.R.id.section_tip_amount_percent;
      Group sectionTipAmountPercent = rootView.findViewById(id);
      if (sectionTipAmountPercent == null) {
        break missingId;
      }

      // From here the ids switch to com.taltelin.mobile.R; the two R classes must agree on these ids
      // in the inflated layout.
      id = R.id.tip_amount_border;
      // Typed as plain View, so a view of any class with this id passes the lookup.
      View tipAmountBorder = rootView.findViewById(id);
      if (tipAmountBorder == null) {
        break missingId;
      }

      id = R.id.tip_amount_label;
      TextView tipAmountLabel = rootView.findViewById(id);
      if (tipAmountLabel == null) {
        break missingId;
      }

      id = R.id.tip_amount_logo;
      ImageView tipAmountLogo = rootView.findViewById(id);
      if (tipAmountLogo == null) {
        break missingId;
      }

      id = R.id.tip_amount_logo_barrier_bottom;
      // Barriers are also Views in the tree, so a Barrier missing from the layout stops binding
      // just as a missing TextView does.
      Barrier tipAmountLogoBarrierBottom = rootView.findViewById(id);
      if (tipAmountLogoBarrierBottom == null) {
        break missingId;
      }

      id = R.id.tip_amount_logo_barrier_end;
      Barrier tipAmountLogoBarrierEnd = rootView.findViewById(id);
      if (tipAmountLogoBarrierEnd == null) {
        break missingId;
      }

      id = R.id.tip_amount_logo_space;
      Space tipAmountLogoSpace = rootView.findViewById(id);
      if (tipAmountLogoSpace == null) {
        break missingId;
      }

      // These two lookups go back to the other R class; which R class a line uses decides the
      // numeric id searched for.
      id = com.frysfood.mobile.R.id.tip_amount_percent;
      TextView tipAmountPercent = rootView.findViewById(id);
      if (tipAmountPercent == null) {
        break missingId;
      }

      id = com.frysfood.mobile.R.id.tip_amount_quantity;
      TextView tipAmountQuantity = rootView.findViewById(id);
      if (tipAmountQuantity == null) {
        break missingId;
      }

      // Uses com.taltelin.mobile.R again, like the other tip layout helpers.
      id = R.id.tip_amount_section_bottom;
      Barrier tipAmountSectionBottom = rootView.findViewById(id);
      if (tipAmountSectionBottom == null) {
        break missingId;
      }

      id = R.id.tip_logo_and_border;
      Group tipLogoAndBorder = rootView.findViewById(id);
      if (tipLogoAndBorder == null) {
        break missingId;
      }

      // The cast here repeats the one made before the lookups and cannot fail at this point; the
      // root is passed both as rootView and as paymentOrderSummaryContainer.
      return new PaymentSummaryViewBinding((FrameLayout) rootView, paymentOrderSummaryContainer,
          paymentSummaryContainer, paymentSummaryFee, paymentSummaryFeeLabel,
          paymentSummaryItemQuantity, paymentSummaryItemQuantityLabel, paymentSummaryProgressBar,
          paymentSummarySubtotal, paymentSummarySubtotalLabel, paymentSummaryTotal,
          paymentSummaryTotalLabel, sectionTipAmount, sectionTipAmountPercent, tipAmountBorder,
          tipAmountLabel, tipAmountLogo, tipAmountLogoBarrierBottom, tipAmountLogoBarrierEnd,
          tipAmountLogoSpace, tipAmountPercent, tipAmountQuantity, tipAmountSectionBottom,
          tipLogoAndBorder);
    }
    // id still holds the value from the failed lookup and is resolved through the root's
    // Resources. An id from either R class that those resources do not know makes getResourceName
    // throw Resources.NotFoundException instead of this NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
