/*
 * Binds one review row layout, rooted at a CardView, to twelve typed child views covering
 * sell-by-weight text, special-instructions input, substitution controls, a promotional banner and
 * the prop65Warning accordion. inflate creates the row and optionally adds it to a parent before
 * calling bind. bind resolves every child by id in a fixed order and throws a NullPointerException
 * naming the first id that is missing. The resulting holder is immutable, and getRoot returns the
 * card so callers can treat the whole row as one view.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.taltelin.design.components.KdsProp65Accordion;
import com.taltelin.mobile.R;
import com.taltelin.mobile.components.product_price.ProductPromotionalBannerView;

/**
 * Each instance wraps exactly one inflated row; fields are assigned once in the private
 * constructor and never change.
 */
public final class ModifyReviewRowBinding implements ViewBinding {
  /**
   * This holds the CardView the row was bound from, also returned by getRoot.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView cartReviewSellByWeightInstructions;

  @NonNull
  public final TextInputEditText cartReviewSpecialInstructionsInput;

  /**
   * This field is typed as AppCompatCheckBox, so the view under this id must be that class or a
   * subclass, or the lookup assignment throws ClassCastException.
   */
  @NonNull
  public final AppCompatCheckBox checkboxAllowSubstitutes;

  @NonNull
  public final Button editPreferredSubBtn;

  @NonNull
  public final FrameLayout modifySubsSection;

  @NonNull
  public final TextView preferredSubLabel;

  @NonNull
  public final TextView preferredSubTitle;

  @NonNull
  public final ConstraintLayout preferredSubsContainer;

  @NonNull
  public final ProductPromotionalBannerView promoBannerView;

  @NonNull
  public final KdsProp65Accordion prop65Warning;

  @NonNull
  public final LinearLayout specialInstructionsContainer;

  /**
   * The divider is typed as plain View, so any view class under this id is accepted without a cast
   * failure.
   */
  @NonNull
  public final View specialInstructionsViewDivider;

  /**
   * The parameter order must match the argument list in bind exactly, because several parameters
   * share a type and a swap would still compile.
   */
  private ModifyReviewRowBinding(@NonNull CardView rootView,
      @NonNull TextView cartReviewSellByWeightInstructions,
      @NonNull TextInputEditText cartReviewSpecialInstructionsInput,
      @NonNull AppCompatCheckBox checkboxAllowSubstitutes, @NonNull Button editPreferredSubBtn,
      @NonNull FrameLayout modifySubsSection, @NonNull TextView preferredSubLabel,
      @NonNull TextView preferredSubTitle, @NonNull ConstraintLayout preferredSubsContainer,
      @NonNull ProductPromotionalBannerView promoBannerView,
      @NonNull KdsProp65Accordion prop65Warning,
      @NonNull LinearLayout specialInstructionsContainer, @NonNull View specialInstructionsViewDivider) {
    this.rootView = rootView;
    this.cartReviewSellByWeightInstructions = cartReviewSellByWeightInstructions;
    this.cartReviewSpecialInstructionsInput = cartReviewSpecialInstructionsInput;
    this.checkboxAllowSubstitutes = checkboxAllowSubstitutes;
    this.editPreferredSubBtn = editPreferredSubBtn;
    this.modifySubsSection = modifySubsSection;
    this.preferredSubLabel = preferredSubLabel;
    this.preferredSubTitle = preferredSubTitle;
    this.preferredSubsContainer = preferredSubsContainer;
    this.promoBannerView = promoBannerView;
    this.prop65Warning = prop65Warning;
    this.specialInstructionsContainer = specialInstructionsContainer;
    this.specialInstructionsViewDivider = specialInstructionsViewDivider;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ModifyReviewRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * This overload also serves the one-argument inflate, which passes a null parent and false.
   */
  @NonNull
  public static ModifyReviewRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the CardView root even when a parent is given; the
    // parent only shapes the layout params.
    View root = inflater.inflate(R.layout.modify_review_row, parent, false);
    if (attachToParent) {
      // This path needs a non-null parent, because addView is called on it only when
      // attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Twelve lookups run in field order. The first null breaks out, so a row missing both the
   * substitutes checkbox and the divider reports only the checkbox, the third lookup.
   */
  @NonNull
  public static ModifyReviewRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Ids mix com.frysfood.mobile.R and com.taltelin.mobile.R. Changing which R class an id comes
      // from keeps working only while both give the same value for that name.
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
      AppCompatCheckBox checkboxAllowSubstitutes = rootView.findViewById(id);
      if (checkboxAllowSubstitutes == null) {
        break missingId;
      }

      id = com.frysfood.mobile.R.id.edit_preferred_sub_btn;
      Button editPreferredSubBtn = rootView.findViewById(id);
      if (editPreferredSubBtn == null) {
        break missingId;
      }

      // This lookup, and those for preferred_sub_title and promo_banner_view, use this module's R
      // class; the other nine use the fully qualified one.
      id = R.id.modify_subs_section;
      FrameLayout modifySubsSection = rootView.findViewById(id);
      if (modifySubsSection == null) {
        break missingId;
      }

      id = com.frysfood.mobile.R.id.preferred_sub_label;
      TextView preferredSubLabel = rootView.findViewById(id);
      if (preferredSubLabel == null) {
        break missingId;
      }

      id = R.id.preferred_sub_title;
      TextView preferredSubTitle = rootView.findViewById(id);
      if (preferredSubTitle == null) {
        break missingId;
      }

      id = com.frysfood.mobile.R.id.preferred_subs_container;
      ConstraintLayout preferredSubsContainer = rootView.findViewById(id);
      if (preferredSubsContainer == null) {
        break missingId;
      }

      id = R.id.promo_banner_view;
      ProductPromotionalBannerView promoBannerView = rootView.findViewById(id);
      if (promoBannerView == null) {
        break missingId;
      }

      id = com.frysfood.mobile.R.id.prop_65_warning;
      KdsProp65Accordion prop65Warning = rootView.findViewById(id);
      if (prop65Warning == null) {
        break missingId;
      }

      id = com.frysfood.mobile.R.id.special_instructions_container;
      LinearLayout specialInstructionsContainer = rootView.findViewById(id);
      if (specialInstructionsContainer == null) {
        break missingId;
      }

      id = com.frysfood.mobile.R.id.special_instructions_view_divider;
      // findViewById also checks rootView itself, so this lookup would match the card if the card
      // carried this id.
      View specialInstructionsViewDivider = rootView.findViewById(id);
      if (specialInstructionsViewDivider == null) {
        break missingId;
      }

      // The CardView cast ties this binding to a layout whose top element is a CardView; any other
      // root type throws ClassCastException here.
      return new ModifyReviewRowBinding((CardView) rootView, cartReviewSellByWeightInstructions,
          cartReviewSpecialInstructionsInput, checkboxAllowSubstitutes, editPreferredSubBtn,
          modifySubsSection, preferredSubLabel, preferredSubTitle, preferredSubsContainer,
          promoBannerView, prop65Warning, specialInstructionsContainer, specialInstructionsViewDivider);
    }
    // The message is built only after a miss, from the id left by the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
