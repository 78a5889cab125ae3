/*
 * Wraps an inflated returns_review_returnable_item layout and exposes its child views as typed
 * final fields, so callers can reach them without repeated lookups. Both inflate overloads inflate
 * the layout and pass its root to bind. bind finds each child by id, stops at the first missing
 * one, and hands all of them to the private constructor. The listItemContainer field and getRoot
 * return the same root view.
 */
package com.taltelin.mobile.returns.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.returns.view.R;

/**
 * View binding for the returns review returnable item.
 */
public final class ReturnsReviewReturnableItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView clickableIcon;

  @NonNull
  public final TextView commentDescription;

  @NonNull
  public final TextView commentLabel;

  /**
   * Not looked up by id: bind fills this with the root view itself, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout listItemContainer;

  @NonNull
  public final TextView productDescription;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final TextView quantityToRefund;

  @NonNull
  public final TextView refundPrice;

  @NonNull
  public final TextView refundReason;

  /**
   * Private, so bind is the only way to build an instance, and every field is therefore non-null
   * once construction succeeds.
   */
  private ReturnsReviewReturnableItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView clickableIcon, @NonNull TextView commentDescription,
      @NonNull TextView commentLabel, @NonNull ConstraintLayout listItemContainer,
      @NonNull TextView productDescription, @NonNull ImageView productImage,
      @NonNull TextView quantityToRefund, @NonNull TextView refundPrice,
      @NonNull TextView refundReason) {
    this.rootView = rootView;
    this.clickableIcon = clickableIcon;
    this.commentDescription = commentDescription;
    this.commentLabel = commentLabel;
    this.listItemContainer = listItemContainer;
    this.productDescription = productDescription;
    this.productImage = productImage;
    this.quantityToRefund = quantityToRefund;
    this.refundPrice = refundPrice;
    this.refundReason = refundReason;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReturnsReviewReturnableItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_ attributes on the layout's root element have no parent to
    // resolve against, so the caller must supply layout params when it adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReturnsReviewReturnableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater never attaches the view itself; a non-null parent is
    // still used to create matching layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.returns_review_returnable_item, parent, false);
    if (attachToParent) {
      // A caller that passes true must also pass a non-null parent; with a null parent this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReturnsReviewReturnableItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out to the code after this block while id still holds the id that
    // failed; for example, if comment_label is absent, id equals R.id.comment_label when the
    // exception is built.
    missingId: {
      id = R.id.clickable_icon;
      // findViewById checks rootView and then its descendants; a view with this id but of another
      // type fails the cast with ClassCastException.
      ImageView clickableIcon = rootView.findViewById(id);
      if (clickableIcon == null) {
        break missingId;
      }

      id = R.id.comment_description;
      TextView commentDescription = rootView.findViewById(id);
      if (commentDescription == null) {
        break missingId;
      }

      id = R.id.comment_label;
      TextView commentLabel = rootView.findViewById(id);
      if (commentLabel == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      ConstraintLayout listItemContainer = (ConstraintLayout) rootView;

      id = R.id.product_description;
      TextView productDescription = rootView.findViewById(id);
      if (productDescription == null) {
        break missingId;
      }

      id = R.id.product_image;
      ImageView productImage = rootView.findViewById(id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.quantity_to_refund;
      TextView quantityToRefund = rootView.findViewById(id);
      if (quantityToRefund == null) {
        break missingId;
      }

      id = R.id.refund_price;
      TextView refundPrice = rootView.findViewById(id);
      if (refundPrice == null) {
        break missingId;
      }

      id = R.id.refund_reason;
      TextView refundReason = rootView.findViewById(id);
      if (refundReason == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view, so the constructor never receives null.
      return new ReturnsReviewReturnableItemBinding((ConstraintLayout) rootView, clickableIcon,
          commentDescription, commentLabel, listItemContainer, productDescription, productImage,
          quantityToRefund, refundPrice, refundReason);
    }
    // Turns the numeric id into its full resource name, so the message names the view that is
    // missing rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
