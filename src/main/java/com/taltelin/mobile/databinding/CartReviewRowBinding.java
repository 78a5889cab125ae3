/*
 * Binds one cart review row: a CardView root with an allow-substitutes container and checkbox, a
 * sell-by-weight instructions text, a special-instructions input inside its container with a
 * divider, and a promotional banner. bind checks seven ids in declared order and throws with the
 * resource name of the first one it cannot find. Ids come from two different R classes, and each
 * must exist inside this row's layout. The binding holds only the found views and adds no
 * behaviour to them.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.taltelin.mobile.R;
import com.taltelin.mobile.components.product_price.ProductPromotionalBannerView;

public final class CartReviewRowBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Held apart from checkboxAllowSubstitutes; findViewById searches the whole subtree, so bind
   * does not check that the checkbox sits inside this container.
   */
  @NonNull
  public final FrameLayout cartAllowSubsContainer;

  @NonNull
  public final TextView cartReviewSellByWeightInstructions;

  /**
   * Must be a TextInputEditText or a subclass; a plain EditText under this id would make the
   * lookup's cast throw.
   */
  @NonNull
  public final TextInputEditText cartReviewSpecialInstructionsInput;

  @NonNull
  public final AppCompatCheckBox checkboxAllowSubstitutes;

  /**
   * Project-specific banner view; the view under promo_banner_view must be this class for the cast
   * to succeed.
   */
  @NonNull
  public final ProductPromotionalBannerView promoBannerView;

  @NonNull
  public final LinearLayout specialInstructionsContainer;

  /**
   * Typed as plain View, so any view type under this id passes and only its absence can fail the
   * lookup.
   */
  @NonNull
  public final View specialInstructionsViewDivider;

  private CartReviewRowBinding(@NonNull CardView rootView,
      @NonNull FrameLayout cartAllowSubsContainer,
      @NonNull TextView cartReviewSellByWeightInstructions,
      @NonNull TextInputEditText cartReviewSpecialInstructionsInput,
      @NonNull AppCompatCheckBox checkboxAllowSubstitutes,
      @NonNull ProductPromotionalBannerView promoBannerView,
      @NonNull LinearLayout specialInstructionsContainer,
      @NonNull View specialInstructionsViewDivider) {
    this.rootView = rootView;
    this.cartAllowSubsContainer = cartAllowSubsContainer;
    this.cartReviewSellByWeightInstructions = cartReviewSellByWeightInstructions;
    this.cartReviewSpecialInstructionsInput = cartReviewSpecialInstructionsInput;
    this.checkboxAllowSubstitutes = checkboxAllowSubstitutes;
    this.promoBannerView = promoBannerView;
    this.specialInstructionsContainer = specialInstructionsContainer;
    this.specialInstructionsViewDivider = specialInstructionsViewDivider;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CartReviewRowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the row's root is created without parent layout params and must
    // be attached by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartReviewRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to inflate, so the root is added once, by addView below, and
    // only when a non-null parent is given.
    View root = inflater.inflate(R.layout.cart_review_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartReviewRowBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      // This id and promo_banner_view come from the imported R class, the other five from a fully
      // qualified one; a mismatch in either class makes its lookup return null.
      id = R.id.cart_allow_subs_container;
      FrameLayout cartAllowSubsContainer = rootView.findViewById(id);
      if (cartAllowSubsContainer == null) {
        break missingId;
      }

      id = com.frysfood.mobile.R.id.cart_review_sell_by_weight_instructions;
      TextView cartReviewSellByWeightInstructions = rootView.findViewById(id);
      if (cartReviewSellByWeightInstructions == null) {
        break missingId;
      }

      id = com.frysfood.mobile.R.id.cart_review_special_instructions_input;
      TextInputEditText cartReviewSpecialInstructionsInput = rootView.findViewById(id);
      if (cartReviewSpecialInstructionsInput == null) {
        break missingId;
      }

      id = com.frysfood.mobile.R.id.checkbox_allow_substitutes;
      // A CheckBox that is not an AppCompatCheckBox under this id fails the cast with
      // ClassCastException rather than the missing-view exception.
      AppCompatCheckBox checkboxAllowSubstitutes = rootView.findViewById(id);
      if (checkboxAllowSubstitutes == null) {
        break missingId;
      }

      id = R.id.promo_banner_view;
      ProductPromotionalBannerView promoBannerView = rootView.findViewById(id);
      if (promoBannerView == null) {
        break missingId;
      }

      id = com.frysfood.mobile.R.id.special_instructions_container;
      LinearLayout specialInstructionsContainer = rootView.findViewById(id);
      if (specialInstructionsContainer == null) {
        break missingId;
      }

      id = com.frysfood.mobile.R.id.special_instructions_view_divider;
      // Checked like the typed views even though any View type is accepted, so a layout without
      // the divider still fails bind.
      View specialInstructionsViewDivider = rootView.findViewById(id);
      if (specialInstructionsViewDivider == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the root must also be a CardView or this cast
      // throws.
      return new CartReviewRowBinding((CardView) rootView, cartAllowSubsContainer,
          cartReviewSellByWeightInstructions, cartReviewSpecialInstructionsInput,
          checkboxAllowSubstitutes, promoBannerView, specialInstructionsContainer,
          specialInstructionsViewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name from getResourceName, so the missing entry can be
    // found in the row's layout by name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
