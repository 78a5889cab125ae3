/*
 * Binds the flash-sales card: a CardView root holding a header, a shop-all text, an arrow image
 * and an inner ConstraintLayout. bind checks four child ids in order and throws with the first
 * missing one's resource name. The card view itself is not looked up but taken from the root. As a
 * result, getRoot and flashSalesCardView return the same object.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class CartFlashSalesViewHolderBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ctaArrow;

  @NonNull
  public final TextView flashSaleShopAll;

  /**
   * Always the same object as rootView, because bind assigns it from the cast root and never from
   * an id lookup.
   */
  @NonNull
  public final CardView flashSalesCardView;

  @NonNull
  public final TextView flashSalesHeader;

  /**
   * Inner layout found by id, distinct from the card root; any view of another type under this id
   * makes the lookup's cast throw.
   */
  @NonNull
  public final ConstraintLayout flashSalesLayout;

  private CartFlashSalesViewHolderBinding(@NonNull CardView rootView, @NonNull ImageView ctaArrow,
      @NonNull TextView flashSaleShopAll, @NonNull CardView flashSalesCardView,
      @NonNull TextView flashSalesHeader, @NonNull ConstraintLayout flashSalesLayout) {
    this.rootView = rootView;
    this.ctaArrow = ctaArrow;
    this.flashSaleShopAll = flashSaleShopAll;
    this.flashSalesCardView = flashSalesCardView;
    this.flashSalesHeader = flashSalesHeader;
    this.flashSalesLayout = flashSalesLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CartFlashSalesViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartFlashSalesViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cart_flash_sales_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartFlashSalesViewHolderBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      // This lookup uses a fully qualified R class, while the next three use the imported one; all
      // four ids must resolve inside this card's layout.
      id = com.frysfood.mobile.R.id.cta_arrow;
      ImageView ctaArrow = rootView.findViewById(id);
      if (ctaArrow == null) {
        break missingId;
      }

      id = R.id.flash_sale_shop_all;
      TextView flashSaleShopAll = rootView.findViewById(id);
      if (flashSaleShopAll == null) {
        break missingId;
      }

      // There is no id check for the card, so it can never trigger the missing-view exception;
      // this cast needs the layout's root element to be a CardView.
      CardView flashSalesCardView = (CardView) rootView;

      id = R.id.flash_sales_header;
      TextView flashSalesHeader = rootView.findViewById(id);
      if (flashSalesHeader == null) {
        break missingId;
      }

      id = R.id.flash_sales_layout;
      ConstraintLayout flashSalesLayout = rootView.findViewById(id);
      if (flashSalesLayout == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as flashSalesCardView, which is why
      // both references point at the same card.
      return new CartFlashSalesViewHolderBinding((CardView) rootView, ctaArrow, flashSaleShopAll,
          flashSalesCardView, flashSalesHeader, flashSalesLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
