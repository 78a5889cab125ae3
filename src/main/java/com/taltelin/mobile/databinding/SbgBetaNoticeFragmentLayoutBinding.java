/*
 * Exposes the views of the sbg_beta_notice_fragment_layout, rooted at a NestedScrollView, as nine
 * final fields: two ImageViews, a KdsStatefulButton, four KdsBullet views and two TextViews.
 * Either inflate overload ends in bind. bind resolves the children one by one in a fixed order and
 * stops at the first absent id. The scroll container itself is reachable only through getRoot,
 * since no public field holds it.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.design.components.KdsBullet;
import com.taltelin.design.components.KdsStatefulButton;
import com.taltelin.mobile.R;

public final class SbgBetaNoticeFragmentLayoutBinding implements ViewBinding {
  /**
   * The field is typed as NestedScrollView so that getRoot can return that type, which narrows the
   * plain View return type of the ViewBinding interface.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView chevron;

  @NonNull
  public final KdsStatefulButton sbgBetaButton;

  @NonNull
  public final ImageView sbgLogo;

  @NonNull
  public final KdsBullet sbgWarningCoupons;

  @NonNull
  public final TextView sbgWarningFooter;

  @NonNull
  public final TextView sbgWarningHeader;

  @NonNull
  public final KdsBullet sbgWarningItems;

  @NonNull
  public final KdsBullet sbgWarningPayment;

  @NonNull
  public final KdsBullet sbgWarningPrices;

  private SbgBetaNoticeFragmentLayoutBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView chevron, @NonNull KdsStatefulButton sbgBetaButton,
      @NonNull ImageView sbgLogo, @NonNull KdsBullet sbgWarningCoupons,
      @NonNull TextView sbgWarningFooter, @NonNull TextView sbgWarningHeader,
      @NonNull KdsBullet sbgWarningItems, @NonNull KdsBullet sbgWarningPayment,
      @NonNull KdsBullet sbgWarningPrices) {
    this.rootView = rootView;
    this.chevron = chevron;
    this.sbgBetaButton = sbgBetaButton;
    this.sbgLogo = sbgLogo;
    this.sbgWarningCoupons = sbgWarningCoupons;
    this.sbgWarningFooter = sbgWarningFooter;
    this.sbgWarningHeader = sbgWarningHeader;
    this.sbgWarningItems = sbgWarningItems;
    this.sbgWarningPayment = sbgWarningPayment;
    this.sbgWarningPrices = sbgWarningPrices;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SbgBetaNoticeFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's
    // layout_ attributes from XML are not applied, and the view stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SbgBetaNoticeFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sbg_beta_notice_fragment_layout, parent, false);
    // parent is marked Nullable, yet this branch dereferences it, so a caller passing true must
    // also pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SbgBetaNoticeFragmentLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id set to the
    // missing view. The lookup order decides only which missing id is reported when several are
    // absent.
    missingId: {
      id = R.id.chevron;
      ImageView chevron = rootView.findViewById(id);
      if (chevron == null) {
        break missingId;
      }

      // This id and some ids in the files below are taken from com.frysfood.mobile.R rather than
      // com.taltelin.mobile.R; the id must match the one used in the inflated layout or the lookup
      // returns null.
      id = com.frysfood.mobile.R.id.sbg_beta_button;
      KdsStatefulButton sbgBetaButton = rootView.findViewById(id);
      if (sbgBetaButton == null) {
        break missingId;
      }

      id = R.id.sbg_logo;
      ImageView sbgLogo = rootView.findViewById(id);
      if (sbgLogo == null) {
        break missingId;
      }

      id = R.id.sbg_warning_coupons;
      KdsBullet sbgWarningCoupons = rootView.findViewById(id);
      if (sbgWarningCoupons == null) {
        break missingId;
      }

      id = R.id.sbg_warning_footer;
      TextView sbgWarningFooter = rootView.findViewById(id);
      if (sbgWarningFooter == null) {
        break missingId;
      }

      id = R.id.sbg_warning_header;
      TextView sbgWarningHeader = rootView.findViewById(id);
      if (sbgWarningHeader == null) {
        break missingId;
      }

      id = R.id.sbg_warning_items;
      KdsBullet sbgWarningItems = rootView.findViewById(id);
      if (sbgWarningItems == null) {
        break missingId;
      }

      id = R.id.sbg_warning_payment;
      KdsBullet sbgWarningPayment = rootView.findViewById(id);
      if (sbgWarningPayment == null) {
        break missingId;
      }

      id = R.id.sbg_warning_prices;
      KdsBullet sbgWarningPrices = rootView.findViewById(id);
      if (sbgWarningPrices == null) {
        break missingId;
      }

      // The cast requires the layout root to be a NestedScrollView. All children were already
      // found by this point, so a wrong root type shows up as ClassCastException, not as the
      // missing-id error.
      return new SbgBetaNoticeFragmentLayoutBinding((NestedScrollView) rootView, chevron,
          sbgBetaButton, sbgLogo, sbgWarningCoupons, sbgWarningFooter, sbgWarningHeader,
          sbgWarningItems, sbgWarningPayment, sbgWarningPrices);
    }
    // getResourceName turns the numeric id into a package:type/name string. For example, a layout
    // without sbg_warning_prices yields a message ending in id/sbg_warning_prices.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
