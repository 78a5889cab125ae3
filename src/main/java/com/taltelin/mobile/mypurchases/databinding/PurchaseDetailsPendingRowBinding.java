/*
 * Binds the pending row of the purchase details screen, a CardView whose children cover
 * substitutions, special instructions and an embedded product cell. bind looks up each child in a
 * fixed order and throws for the first id that is absent. The product cell view is passed to
 * ProductViewCellBinding.bind, so the productViewCell field holds a nested holder rather than the
 * raw view. The CardView cast on the root happens only at the very end.
 */
package com.taltelin.mobile.mypurchases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.enrichedproductcatalog.databinding.ProductViewCellBinding;
import com.taltelin.mobile.mypurchases.R;

public final class PurchaseDetailsPendingRowBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatCheckBox checkboxAllowSubstitutes;

  @NonNull
  public final TextView preferredSubLabel;

  @NonNull
  public final TextView preferredSubTitle;

  @NonNull
  public final ConstraintLayout preferredSubsContainer;

  /**
   * A nested holder for the embedded product cell. Its own child views are reached through it, not
   * through fields of this class.
   */
  @NonNull
  public final ProductViewCellBinding productViewCell;

  @NonNull
  public final TextView specialInstructionsLabel;

  @NonNull
  public final View specialInstructionsViewDivider;

  @NonNull
  public final FrameLayout substitutionsContainer;

  private PurchaseDetailsPendingRowBinding(@NonNull CardView rootView,
      @NonNull AppCompatCheckBox checkboxAllowSubstitutes, @NonNull TextView preferredSubLabel,
      @NonNull TextView preferredSubTitle, @NonNull ConstraintLayout preferredSubsContainer,
      @NonNull ProductViewCellBinding productViewCell,
      @NonNull TextView specialInstructionsLabel, @NonNull View specialInstructionsViewDivider,
      @NonNull FrameLayout substitutionsContainer) {
    this.rootView = rootView;
    this.checkboxAllowSubstitutes = checkboxAllowSubstitutes;
    this.preferredSubLabel = preferredSubLabel;
    this.preferredSubTitle = preferredSubTitle;
    this.preferredSubsContainer = preferredSubsContainer;
    this.productViewCell = productViewCell;
    this.specialInstructionsLabel = specialInstructionsLabel;
    this.specialInstructionsViewDivider = specialInstructionsViewDivider;
    this.substitutionsContainer = substitutionsContainer;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseDetailsPendingRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchaseDetailsPendingRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout params only. Attaching happens solely through the addView
    // call when attachToParent is true.
    View root = inflater.inflate(R.layout.purchase_details_pending_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchaseDetailsPendingRowBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    // id tracks the lookup in progress, so a break reports exactly the child that was not found.
    missingId: {
      id = R.id.checkbox_allow_substitutes;
      AppCompatCheckBox checkboxAllowSubstitutes = rootView.findViewById(id);
      if (checkboxAllowSubstitutes == null) {
        break missingId;
      }

      id = R.id.preferred_sub_label;
      TextView preferredSubLabel = rootView.findViewById(id);
      if (preferredSubLabel == null) {
        break missingId;
      }

      id = R.id.preferred_sub_title;
      TextView preferredSubTitle = rootView.findViewById(id);
      if (preferredSubTitle == null) {
        break missingId;
      }

      id = R.id.preferred_subs_container;
      ConstraintLayout preferredSubsContainer = rootView.findViewById(id);
      if (preferredSubsContainer == null) {
        break missingId;
      }

      id = R.id.product_view_cell;
      // Fetched as a plain View because here it only needs to exist before it is handed to the
      // nested bind.
      View productViewCell = rootView.findViewById(id);
      if (productViewCell == null) {
        break missingId;
      }
      // The nested bind runs before the special-instructions and substitutions lookups. If it
      // throws, that exception surfaces ahead of any missing-id error for those later children.
      ProductViewCellBinding binding_productViewCell = ProductViewCellBinding.bind(productViewCell);

      id = R.id.special_instructions_label;
      TextView specialInstructionsLabel = rootView.findViewById(id);
      if (specialInstructionsLabel == null) {
        break missingId;
      }

      id = R.id.special_instructions_view_divider;
      // Typed as a plain View, so any view class with this id satisfies the lookup.
      View specialInstructionsViewDivider = rootView.findViewById(id);
      if (specialInstructionsViewDivider == null) {
        break missingId;
      }

      id = R.id.substitutions_container;
      FrameLayout substitutionsContainer = rootView.findViewById(id);
      if (substitutionsContainer == null) {
        break missingId;
      }

      // The cast to CardView comes after every child is found, so a root of another type with all
      // children present throws ClassCastException here.
      return new PurchaseDetailsPendingRowBinding((CardView) rootView, checkboxAllowSubstitutes,
          preferredSubLabel, preferredSubTitle, preferredSubsContainer, binding_productViewCell,
          specialInstructionsLabel, specialInstructionsViewDivider, substitutionsContainer);
    }
    // For a missing substitutions_container the message becomes "Missing required view with ID:
    // <package>:id/substitutions_container".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
