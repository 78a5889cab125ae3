/*
 * Holds typed references to the returns review layout, which is a ConstraintLayout root with a
 * RecyclerView, an estimated-total title and price, an FAQ image button, a submit button and a
 * bottom bar. inflate loads the layout and passes its root to bind, which resolves the six
 * children by id in a fixed order. It builds the binding only once all six are found; otherwise it
 * throws, naming the first one missing. The public fields are final and non-null, so a binding
 * stays tied to the one view tree it was made from.
 */
package com.taltelin.mobile.returns.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.returns.view.R;

public final class ReturnsReviewFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton estimatedTotalFaq;

  @NonNull
  public final TextView estimatedTotalPrice;

  @NonNull
  public final TextView estimatedTotalTitle;

  @NonNull
  public final ConstraintLayout returnsReviewBottomBar;

  @NonNull
  public final RecyclerView returnsReviewRecyclerView;

  @NonNull
  public final Button submitReturnRequestButton;

  /**
   * Private, so bind is the only source of instances and the one place where the non-null
   * guarantee is enforced.
   */
  private ReturnsReviewFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton estimatedTotalFaq, @NonNull TextView estimatedTotalPrice,
      @NonNull TextView estimatedTotalTitle, @NonNull ConstraintLayout returnsReviewBottomBar,
      @NonNull RecyclerView returnsReviewRecyclerView, @NonNull Button submitReturnRequestButton) {
    this.rootView = rootView;
    this.estimatedTotalFaq = estimatedTotalFaq;
    this.estimatedTotalPrice = estimatedTotalPrice;
    this.estimatedTotalTitle = estimatedTotalTitle;
    this.returnsReviewBottomBar = returnsReviewBottomBar;
    this.returnsReviewRecyclerView = returnsReviewRecyclerView;
    this.submitReturnRequestButton = submitReturnRequestButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReturnsReviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReturnsReviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater so the returned view is the layout root, which bind expects,
    // and the manual addView then attaches it. A true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.returns_review_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReturnsReviewFragmentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.estimated_total_faq;
      ImageButton estimatedTotalFaq = rootView.findViewById(id);
      if (estimatedTotalFaq == null) {
        break missingId;
      }

      id = R.id.estimated_total_price;
      TextView estimatedTotalPrice = rootView.findViewById(id);
      if (estimatedTotalPrice == null) {
        break missingId;
      }

      id = R.id.estimated_total_title;
      TextView estimatedTotalTitle = rootView.findViewById(id);
      if (estimatedTotalTitle == null) {
        break missingId;
      }

      id = R.id.returns_review_bottom_bar;
      // Declared as ConstraintLayout, so the view with this id must be one, or the assignment
      // throws ClassCastException before the null check.
      ConstraintLayout returnsReviewBottomBar = rootView.findViewById(id);
      if (returnsReviewBottomBar == null) {
        break missingId;
      }

      id = R.id.returns_review_recycler_view;
      RecyclerView returnsReviewRecyclerView = rootView.findViewById(id);
      if (returnsReviewRecyclerView == null) {
        break missingId;
      }

      id = R.id.submit_return_request_button;
      Button submitReturnRequestButton = rootView.findViewById(id);
      if (submitReturnRequestButton == null) {
        break missingId;
      }

      return new ReturnsReviewFragmentBinding((ConstraintLayout) rootView, estimatedTotalFaq,
          estimatedTotalPrice, estimatedTotalTitle, returnsReviewBottomBar, returnsReviewRecyclerView,
          submitReturnRequestButton);
    }
    // Only reached through a break, so id names a view that findViewById did not find anywhere
    // under rootView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
