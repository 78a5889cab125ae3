/*
 * Binds the freeform_item layout, whose CardView root contains a ConstraintLayout, an item-name
 * text and a KdsStepper, to typed fields. inflate creates the tree and hands it to bind. bind
 * finds the three children by id in order. It either returns the binding or throws a
 * NullPointerException naming the first id that is missing.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.design.components.KdsStepper;
import com.taltelin.mobile.R;

public final class FreeformItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Found by id lookup under the root, so it is a descendant view distinct from the CardView
   * returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final KdsStepper kdsStepper;

  private FreeformItemBinding(@NonNull CardView rootView, @NonNull ConstraintLayout itemLayout,
      @NonNull TextView itemName, @NonNull KdsStepper kdsStepper) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.itemName = itemName;
    this.kdsStepper = kdsStepper;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FreeformItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FreeformItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent supplies layout parameters for the card, and false keeps the card detached
    // until the addView below.
    View root = inflater.inflate(R.layout.freeform_item, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FreeformItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.item_layout;
      ConstraintLayout itemLayout = rootView.findViewById(id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = rootView.findViewById(id);
      if (itemName == null) {
        break missingId;
      }

      // The id is spelled kdsStepper and must match the layout, and the view there must be a
      // KdsStepper for the assignment to succeed.
      id = R.id.kdsStepper;
      KdsStepper kdsStepper = rootView.findViewById(id);
      if (kdsStepper == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a CardView.
      return new FreeformItemBinding((CardView) rootView, itemLayout, itemName, kdsStepper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
