/*
 * Holds typed references to every view of the returns details layout under a ConstraintLayout
 * root: a product header with image, description and price, quantity texts and a stepper, a
 * spinner and its error message, comments input and label, a callout message, separators, a bottom
 * bar and a review button. inflate loads the layout and passes its root to bind, which resolves
 * all seventeen child views by id in a fixed order. The binding exists only when every one of them
 * is found, so its public fields can be used without null checks.
 */
package com.taltelin.mobile.returns.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.design.components.KdsMessage;
import com.taltelin.design.components.KdsStepper;
import com.taltelin.design.components.input.KdsSpinner;
import com.taltelin.design.components.input.KdsTextAreaInput;
import com.taltelin.mobile.returns.view.R;

public final class ReturnsDetailsFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final KdsMessage calloutMessage;

  @NonNull
  public final View categorySeparator;

  @NonNull
  public final KdsTextAreaInput commentsInput;

  @NonNull
  public final TextView commentsLabel;

  @NonNull
  public final View commentsSeparator;

  @NonNull
  public final ConstraintLayout headerView;

  @NonNull
  public final TextView orderedQuantity;

  @NonNull
  public final TextView productDescription;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final TextView productPrice;

  @NonNull
  public final KdsStepper quantityStepper;

  @NonNull
  public final TextView quantityTextView;

  @NonNull
  public final TextView reasonTextView;

  @NonNull
  public final FrameLayout returnsBottomBar;

  @NonNull
  public final Button returnsReviewButton;

  @NonNull
  public final KdsMessage selectReasonError;

  @NonNull
  public final KdsSpinner spinner;

  /**
   * Private, so instances come only from bind, which ensures every argument is non-null.
   */
  private ReturnsDetailsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull KdsMessage calloutMessage, @NonNull View categorySeparator,
      @NonNull KdsTextAreaInput commentsInput, @NonNull TextView commentsLabel,
      @NonNull View commentsSeparator, @NonNull ConstraintLayout headerView,
      @NonNull TextView orderedQuantity, @NonNull TextView productDescription,
      @NonNull ImageView productImage, @NonNull TextView productPrice,
      @NonNull KdsStepper quantityStepper, @NonNull TextView quantityTextView,
      @NonNull TextView reasonTextView, @NonNull FrameLayout returnsBottomBar,
      @NonNull Button returnsReviewButton, @NonNull KdsMessage selectReasonError,
      @NonNull KdsSpinner spinner) {
    this.rootView = rootView;
    this.calloutMessage = calloutMessage;
    this.categorySeparator = categorySeparator;
    this.commentsInput = commentsInput;
    this.commentsLabel = commentsLabel;
    this.commentsSeparator = commentsSeparator;
    this.headerView = headerView;
    this.orderedQuantity = orderedQuantity;
    this.productDescription = productDescription;
    this.productImage = productImage;
    this.productPrice = productPrice;
    this.quantityStepper = quantityStepper;
    this.quantityTextView = quantityTextView;
    this.reasonTextView = reasonTextView;
    this.returnsBottomBar = returnsBottomBar;
    this.returnsReviewButton = returnsReviewButton;
    this.selectReasonError = selectReasonError;
    this.spinner = spinner;
  }

  /**
   * Returns the view handed to bind, which is the layout's outermost view when the binding was
   * made through inflate.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReturnsDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReturnsDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root itself, which bind needs; a
    // given parent still supplies layout params. With attachToParent true the parent must be
    // non-null, or the addView call throws.
    View root = inflater.inflate(R.layout.returns_details_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReturnsDetailsFragmentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each lookup writes id before searching, so when a break leaves the block, id is exactly the
    // first view that was not found, and later views are never searched. For example, if
    // header_view is absent, the block exits right after the comments_separator check passes, and
    // the message names header_view even if ordered_quantity and the rest are also missing.
    missingId: {
      id = R.id.callout_message;
      // findViewById searches the root and all its descendants, so a view with this id anywhere in
      // the tree satisfies the check. A view with this id but of another class throws
      // ClassCastException at the assignment instead of reaching the missing-view path.
      KdsMessage calloutMessage = rootView.findViewById(id);
      if (calloutMessage == null) {
        break missingId;
      }

      id = R.id.category_separator;
      // The separators are held as plain Views, so only their presence is checked, and any View
      // subclass with this id passes.
      View categorySeparator = rootView.findViewById(id);
      if (categorySeparator == null) {
        break missingId;
      }

      id = R.id.comments_input;
      KdsTextAreaInput commentsInput = rootView.findViewById(id);
      if (commentsInput == null) {
        break missingId;
      }

      id = R.id.comments_label;
      TextView commentsLabel = rootView.findViewById(id);
      if (commentsLabel == null) {
        break missingId;
      }

      id = R.id.comments_separator;
      View commentsSeparator = rootView.findViewById(id);
      if (commentsSeparator == null) {
        break missingId;
      }

      id = R.id.header_view;
      ConstraintLayout headerView = rootView.findViewById(id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.ordered_quantity;
      TextView orderedQuantity = rootView.findViewById(id);
      if (orderedQuantity == null) {
        break missingId;
      }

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

      id = R.id.product_price;
      TextView productPrice = rootView.findViewById(id);
      if (productPrice == null) {
        break missingId;
      }

      id = R.id.quantity_stepper;
      KdsStepper quantityStepper = rootView.findViewById(id);
      if (quantityStepper == null) {
        break missingId;
      }

      id = R.id.quantity_text_view;
      TextView quantityTextView = rootView.findViewById(id);
      if (quantityTextView == null) {
        break missingId;
      }

      id = R.id.reason_text_view;
      TextView reasonTextView = rootView.findViewById(id);
      if (reasonTextView == null) {
        break missingId;
      }

      id = R.id.returns_bottom_bar;
      FrameLayout returnsBottomBar = rootView.findViewById(id);
      if (returnsBottomBar == null) {
        break missingId;
      }

      id = R.id.returns_review_button;
      Button returnsReviewButton = rootView.findViewById(id);
      if (returnsReviewButton == null) {
        break missingId;
      }

      id = R.id.select_reason_error;
      KdsMessage selectReasonError = rootView.findViewById(id);
      if (selectReasonError == null) {
        break missingId;
      }

      id = R.id.spinner;
      KdsSpinner spinner = rootView.findViewById(id);
      if (spinner == null) {
        break missingId;
      }

      // The cast assumes the layout's outermost view is a ConstraintLayout; any other root throws
      // ClassCastException.
      return new ReturnsDetailsFragmentBinding((ConstraintLayout) rootView, calloutMessage,
          categorySeparator, commentsInput, commentsLabel, commentsSeparator, headerView,
          orderedQuantity, productDescription, productImage, productPrice, quantityStepper,
          quantityTextView, reasonTextView, returnsBottomBar, returnsReviewButton,
          selectReasonError, spinner);
    }
    // getResourceName gives the full package:type/entry form, such as a name ending in id/spinner.
    // The exception raised is NullPointerException even though nothing was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
