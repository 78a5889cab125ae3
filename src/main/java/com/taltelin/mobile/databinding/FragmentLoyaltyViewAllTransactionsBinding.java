/*
 * Binds a layout whose root is the project's NonFocusingScrollView and that holds a button and a
 * RecyclerView. inflate creates the view and passes it to bind. bind checks both children by id
 * before it casts the root and builds the holder, and it throws naming the first id it cannot
 * find.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;
import com.taltelin.mobile.components.NonFocusingScrollView;

public final class FragmentLoyaltyViewAllTransactionsBinding implements ViewBinding {
  /**
   * Typed as the project's own scroll view class, so bind's cast fails if the layout's root is any
   * other class.
   */
  @NonNull
  private final NonFocusingScrollView rootView;

  @NonNull
  public final Button termsAndConditions;

  @NonNull
  public final RecyclerView transactions;

  private FragmentLoyaltyViewAllTransactionsBinding(@NonNull NonFocusingScrollView rootView,
      @NonNull Button termsAndConditions, @NonNull RecyclerView transactions) {
    this.rootView = rootView;
    this.termsAndConditions = termsAndConditions;
    this.transactions = transactions;
  }

  @Override
  @NonNull
  public NonFocusingScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoyaltyViewAllTransactionsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoyaltyViewAllTransactionsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent given here only shapes layout params. addView below attaches the view, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_loyalty_view_all_transactions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoyaltyViewAllTransactionsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.terms_and_conditions;
      // The generic findViewById casts to Button on assignment. A view of another class under this
      // id therefore throws ClassCastException instead of breaking out with a missing-id error.
      Button termsAndConditions = rootView.findViewById(id);
      if (termsAndConditions == null) {
        break missingId;
      }

      id = R.id.transactions;
      RecyclerView transactions = rootView.findViewById(id);
      if (transactions == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a missing child is reported ahead of
      // a wrong root type.
      return new FragmentLoyaltyViewAllTransactionsBinding((NonFocusingScrollView) rootView,
          termsAndConditions, transactions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
