/*
 * Binds the product-page coupon card layout: a CardView root holding an image, offer and
 * no-qualifying-products texts, an actions view, a messages view, an availability view, a linear
 * layout and a barrier, plus two included sub-layouts that get bindings of their own. inflate
 * creates the tree and hands it to bind, which finds each child by id in a fixed order, builds the
 * nested bindings and returns an instance whose final fields all point into that tree. The root is
 * exposed both by getRoot and as couponCard, and the first missing child aborts binding with an
 * exception naming its id.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;
import com.taltelin.mobile.components.availability.ProductAvailabilityView;
import com.taltelin.mobile.coupon.common.view.CouponActionsView;
import com.taltelin.mobile.coupon.common.view.CouponMessagesView;

public final class MasterbrandPdpCouponCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Barrier barrier1;

  @NonNull
  public final CouponActionsView couponActions;

  @NonNull
  public final CardView couponCard;

  /**
   * Holds a nested binding, not a view: its children are reached through it, and the include's
   * view is its root.
   */
  @NonNull
  public final MasterbrandCouponCardCoreBinding couponCardCore;

  @NonNull
  public final ImageView couponImage;

  @NonNull
  public final CouponMessagesView couponMessages;

  @NonNull
  public final ProductAvailabilityView couponModalities;

  @NonNull
  public final TextView couponNoQualifyingProducts;

  /**
   * Also a nested binding for an included layout; the container view found by bind is its root.
   */
  @NonNull
  public final CouponCardQualifyingProductsBinding couponShopAllItemsContainer;

  @NonNull
  public final LinearLayout featuredLl;

  @NonNull
  public final TextView specialOfferText;

  private MasterbrandPdpCouponCardBinding(@NonNull CardView rootView, @NonNull Barrier barrier1,
      @NonNull CouponActionsView couponActions, @NonNull CardView couponCard,
      @NonNull MasterbrandCouponCardCoreBinding couponCardCore, @NonNull ImageView couponImage,
      @NonNull CouponMessagesView couponMessages,
      @NonNull ProductAvailabilityView couponModalities,
      @NonNull TextView couponNoQualifyingProducts,
      @NonNull CouponCardQualifyingProductsBinding couponShopAllItemsContainer,
      @NonNull LinearLayout featuredLl, @NonNull TextView specialOfferText) {
    this.rootView = rootView;
    this.barrier1 = barrier1;
    this.couponActions = couponActions;
    this.couponCard = couponCard;
    this.couponCardCore = couponCardCore;
    this.couponImage = couponImage;
    this.couponMessages = couponMessages;
    this.couponModalities = couponModalities;
    this.couponNoQualifyingProducts = couponNoQualifyingProducts;
    this.couponShopAllItemsContainer = couponShopAllItemsContainer;
    this.featuredLl = featuredLl;
    this.specialOfferText = specialOfferText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MasterbrandPdpCouponCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MasterbrandPdpCouponCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root; the manual addView below keeps the
    // returned view the card itself.
    View root = inflater.inflate(R.layout.masterbrand_pdp_coupon_card, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MasterbrandPdpCouponCardBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.barrier1;
      Barrier barrier1 = rootView.findViewById(id);
      if (barrier1 == null) {
        break missingId;
      }

      // This id and most others below come from com.frysfood.mobile.R while barrier1 and
      // coupon_card_core use com.taltelin.mobile.R; an id resolved from the other R class will not
      // match the inflated views.
      id = com.frysfood.mobile.R.id.coupon_actions;
      CouponActionsView couponActions = rootView.findViewById(id);
      if (couponActions == null) {
        break missingId;
      }

      // No lookup is done here: couponCard is the same CardView object as the root, so couponCard
      // and getRoot() return one instance.
      CardView couponCard = (CardView) rootView;

      id = R.id.coupon_card_core;
      View couponCardCore = rootView.findViewById(id);
      if (couponCardCore == null) {
        break missingId;
      }
      // The nested bind runs its own lookups on the include's view; if a child inside the include
      // is missing, that call throws on its own and this method's missing-id report is skipped.
      MasterbrandCouponCardCoreBinding binding_couponCardCore = MasterbrandCouponCardCoreBinding.bind(couponCardCore);

      id = com.frysfood.mobile.R.id.coupon_image;
      ImageView couponImage = rootView.findViewById(id);
      if (couponImage == null) {
        break missingId;
      }

      id = com.frysfood.mobile.R.id.coupon_messages;
      CouponMessagesView couponMessages = rootView.findViewById(id);
      if (couponMessages == null) {
        break missingId;
      }

      id = com.frysfood.mobile.R.id.coupon_modalities;
      ProductAvailabilityView couponModalities = rootView.findViewById(id);
      if (couponModalities == null) {
        break missingId;
      }

      id = com.frysfood.mobile.R.id.coupon_no_qualifying_products;
      TextView couponNoQualifyingProducts = rootView.findViewById(id);
      if (couponNoQualifyingProducts == null) {
        break missingId;
      }

      id = com.frysfood.mobile.R.id.coupon_shop_all_items_container;
      View couponShopAllItemsContainer = rootView.findViewById(id);
      if (couponShopAllItemsContainer == null) {
        break missingId;
      }
      // As with the core include, a failure inside this nested bind surfaces from that class, not
      // from the report at the end of this method.
      CouponCardQualifyingProductsBinding binding_couponShopAllItemsContainer = CouponCardQualifyingProductsBinding.bind(couponShopAllItemsContainer);

      id = com.frysfood.mobile.R.id.featured_ll;
      LinearLayout featuredLl = rootView.findViewById(id);
      if (featuredLl == null) {
        break missingId;
      }

      id = com.frysfood.mobile.R.id.special_offer_text;
      TextView specialOfferText = rootView.findViewById(id);
      if (specialOfferText == null) {
        break missingId;
      }

      // The cast requires a CardView root, which holds because the same view was already cast to
      // couponCard above.
      return new MasterbrandPdpCouponCardBinding((CardView) rootView, barrier1, couponActions,
          couponCard, binding_couponCardCore, couponImage, couponMessages, couponModalities,
          couponNoQualifyingProducts, binding_couponShopAllItemsContainer, featuredLl,
          specialOfferText);
    }
    // getResourceName resolves id against the root view's resources; an id with no entry there
    // makes this call throw Resources.NotFoundException instead of the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
