/*
 * Binds the receipt image screen: a ConstraintLayout root holding an AppBarLayout, a Toolbar and a
 * RecyclerView for the content. bind finds the three children in order and throws, naming the
 * first one that is missing. It casts the root only once all three are found. Both inflate
 * overloads finish in bind.
 */
package com.taltelin.mobile.mypurchases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.taltelin.mobile.mypurchases.R;

public final class ReceiptImageFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout receiptImageAppBar;

  @NonNull
  public final RecyclerView receiptImageContent;

  @NonNull
  public final Toolbar receiptImageToolbar;

  private ReceiptImageFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout receiptImageAppBar, @NonNull RecyclerView receiptImageContent,
      @NonNull Toolbar receiptImageToolbar) {
    this.rootView = rootView;
    this.receiptImageAppBar = receiptImageAppBar;
    this.receiptImageContent = receiptImageContent;
    this.receiptImageToolbar = receiptImageToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReceiptImageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReceiptImageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false yields layout params matching the parent. The addView below
    // attaches only when the caller asked for it.
    View root = inflater.inflate(R.layout.receipt_image_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReceiptImageFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    // id holds the id most recently looked up, so a break leaves it pointing at the missing view.
    missingId: {
      id = R.id.receipt_image_app_bar;
      AppBarLayout receiptImageAppBar = rootView.findViewById(id);
      if (receiptImageAppBar == null) {
        break missingId;
      }

      id = R.id.receipt_image_content;
      RecyclerView receiptImageContent = rootView.findViewById(id);
      if (receiptImageContent == null) {
        break missingId;
      }

      id = R.id.receipt_image_toolbar;
      Toolbar receiptImageToolbar = rootView.findViewById(id);
      if (receiptImageToolbar == null) {
        break missingId;
      }

      // The root cast runs after all three lookups succeed. A root that is not a ConstraintLayout
      // throws ClassCastException only when every child is present.
      return new ReceiptImageFragmentBinding((ConstraintLayout) rootView, receiptImageAppBar,
          receiptImageContent, receiptImageToolbar);
    }
    // A missing toolbar yields "Missing required view with ID:
    // <package>:id/receipt_image_toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
