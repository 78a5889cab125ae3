/*
 * Wraps the sbg_default_card layout, a ConstraintLayout root with four TextViews and two
 * ImageViews, in one object whose fields are fixed at construction. Both inflate overloads build
 * the view tree and pass it to bind. bind looks up the six children by id in field order, reuses
 * the root itself as defaultCardDisplay, and throws on the first id it cannot find.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class SbgDefaultCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cardExpiresOnDate;

  @NonNull
  public final ImageView cardItemCardArt;

  @NonNull
  public final TextView cardItemCardName;

  @NonNull
  public final TextView cardItemNumber;

  @NonNull
  public final ImageView cardItemSelectionMarker;

  /**
   * This is always the root view itself, so it and getRoot refer to one object; no child with this
   * name is looked up.
   */
  @NonNull
  public final ConstraintLayout defaultCardDisplay;

  @NonNull
  public final TextView preferCardLabel;

  /**
   * The constructor is private, so each instance comes from bind after all six lookups have
   * succeeded.
   */
  private SbgDefaultCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cardExpiresOnDate, @NonNull ImageView cardItemCardArt,
      @NonNull TextView cardItemCardName, @NonNull TextView cardItemNumber,
      @NonNull ImageView cardItemSelectionMarker, @NonNull ConstraintLayout defaultCardDisplay,
      @NonNull TextView preferCardLabel) {
    this.rootView = rootView;
    this.cardExpiresOnDate = cardExpiresOnDate;
    this.cardItemCardArt = cardItemCardArt;
    this.cardItemCardName = cardItemCardName;
    this.cardItemNumber = cardItemNumber;
    this.cardItemSelectionMarker = cardItemSelectionMarker;
    this.defaultCardDisplay = defaultCardDisplay;
    this.preferCardLabel = preferCardLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SbgDefaultCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SbgDefaultCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created detached even when a parent is given. The parent only supplies layout
    // params, and attaching happens below.
    View root = inflater.inflate(R.layout.sbg_default_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SbgDefaultCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before searching, so after a break the variable still names the view
    // that returned null.
    missingId: {
      // Most ids here come from com.frysfood.mobile.R while the selection marker uses
      // com.taltelin.mobile.R; each must match the layout actually inflated.
      id = com.frysfood.mobile.R.id.card_expires_on_date;
      TextView cardExpiresOnDate = rootView.findViewById(id);
      if (cardExpiresOnDate == null) {
        break missingId;
      }

      id = com.frysfood.mobile.R.id.card_item_card_art;
      ImageView cardItemCardArt = rootView.findViewById(id);
      if (cardItemCardArt == null) {
        break missingId;
      }

      id = com.frysfood.mobile.R.id.card_item_card_name;
      TextView cardItemCardName = rootView.findViewById(id);
      if (cardItemCardName == null) {
        break missingId;
      }

      id = com.frysfood.mobile.R.id.card_item_number;
      TextView cardItemNumber = rootView.findViewById(id);
      if (cardItemNumber == null) {
        break missingId;
      }

      id = R.id.card_item_selection_marker;
      ImageView cardItemSelectionMarker = rootView.findViewById(id);
      if (cardItemSelectionMarker == null) {
        break missingId;
      }

      // No lookup or null check is made because the root is passed in. The cast instead fails with
      // ClassCastException if the layout's root is some other view type.
      ConstraintLayout defaultCardDisplay = (ConstraintLayout) rootView;

      id = com.frysfood.mobile.R.id.prefer_card_label;
      TextView preferCardLabel = rootView.findViewById(id);
      if (preferCardLabel == null) {
        break missingId;
      }

      return new SbgDefaultCardBinding((ConstraintLayout) rootView, cardExpiresOnDate, cardItemCardArt,
          cardItemCardName, cardItemNumber, cardItemSelectionMarker, defaultCardDisplay, preferCardLabel);
    }
    // This point is reached only through a break. If, for example, prefer_card_label is the
    // missing id, it is still set, and the exception message ends with that resource's name, which
    // tells which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
