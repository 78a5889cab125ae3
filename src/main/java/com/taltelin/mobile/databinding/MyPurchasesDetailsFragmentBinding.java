/*
 * Binds the purchase details screen, whose root ConstraintLayout holds an error text, a loading
 * spinner, a message container, a RecyclerView and a SwipeRefreshLayout. Callers inflate through
 * inflate, which always ends in bind, or they bind an existing view. bind looks up the five
 * children by ID in a fixed order and creates the object only when every one is present. Otherwise
 * it throws a NullPointerException whose message carries the resource name of the first missing
 * ID.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

/**
 * Unlike the list screen's binding, the swipe-refresh view here is a child found by ID, not the
 * root; getRoot returns the ConstraintLayout.
 */
public final class MyPurchasesDetailsFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView myPurchasesDetailsError;

  @NonNull
  public final ProgressBar myPurchasesDetailsLoadingSpinner;

  @NonNull
  public final LinearLayout myPurchasesDetailsMessageContainer;

  @NonNull
  public final RecyclerView myPurchasesDetailsRecyclerView;

  @NonNull
  public final SwipeRefreshLayout myPurchasesDetailsSwipeRefresh;

  private MyPurchasesDetailsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView myPurchasesDetailsError,
      @NonNull ProgressBar myPurchasesDetailsLoadingSpinner,
      @NonNull LinearLayout myPurchasesDetailsMessageContainer,
      @NonNull RecyclerView myPurchasesDetailsRecyclerView,
      @NonNull SwipeRefreshLayout myPurchasesDetailsSwipeRefresh) {
    this.rootView = rootView;
    this.myPurchasesDetailsError = myPurchasesDetailsError;
    this.myPurchasesDetailsLoadingSpinner = myPurchasesDetailsLoadingSpinner;
    this.myPurchasesDetailsMessageContainer = myPurchasesDetailsMessageContainer;
    this.myPurchasesDetailsRecyclerView = myPurchasesDetailsRecyclerView;
    this.myPurchasesDetailsSwipeRefresh = myPurchasesDetailsSwipeRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyPurchasesDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyPurchasesDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only, and addView below handles attaching, so the value
    // passed to bind is always the inflated root.
    View root = inflater.inflate(R.layout.my_purchases_details_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyPurchasesDetailsFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in declaration order, from the error text through to the swipe refresh. The
    // first null result sets id and exits the block. For example, a layout that has the error text
    // but lacks the spinner reports the spinner's ID, and the remaining three lookups never run.
    missingId: {
      TextView myPurchasesDetailsError = rootView.findViewById(R.id.my_purchases_details_error);
      if (myPurchasesDetailsError == null) {
        id = R.id.my_purchases_details_error;
        break missingId;
      }
      ProgressBar myPurchasesDetailsLoadingSpinner = rootView.findViewById(R.id.my_purchases_details_loading_spinner);
      if (myPurchasesDetailsLoadingSpinner == null) {
        id = R.id.my_purchases_details_loading_spinner;
        break missingId;
      }
      LinearLayout myPurchasesDetailsMessageContainer = rootView.findViewById(R.id.my_purchases_details_message_container);
      if (myPurchasesDetailsMessageContainer == null) {
        id = R.id.my_purchases_details_message_container;
        break missingId;
      }
      RecyclerView myPurchasesDetailsRecyclerView = rootView.findViewById(R.id.my_purchases_details_recycler_view);
      if (myPurchasesDetailsRecyclerView == null) {
        id = R.id.my_purchases_details_recycler_view;
        break missingId;
      }
      SwipeRefreshLayout myPurchasesDetailsSwipeRefresh = rootView.findViewById(R.id.my_purchases_details_swipe_refresh);
      if (myPurchasesDetailsSwipeRefresh == null) {
        id = R.id.my_purchases_details_swipe_refresh;
        break missingId;
      }
      // The root is cast only at this point, after all lookups succeed. A wrong root type
      // therefore surfaces as ClassCastException and only when no child is missing.
      return new MyPurchasesDetailsFragmentBinding((ConstraintLayout) rootView,
          myPurchasesDetailsError, myPurchasesDetailsLoadingSpinner,
          myPurchasesDetailsMessageContainer, myPurchasesDetailsRecyclerView,
          myPurchasesDetailsSwipeRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
