/*
 * Turns the my_purchases_orders_fragment layout into a binding with its LinearLayout root and one
 * ViewPager2. Both inflate overloads end in bind. bind throws a NullPointerException naming
 * my_purchases_view_pager if that view is absent.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.taltelin.mobile.R;

/**
 * Binds the orders and recent items pager layout (my_purchases_orders_fragment).
 */
public final class MyPurchasesOrdersFragmentBinding implements ViewBinding {
  /**
   * bind casts the view it is given to LinearLayout, so the layout's root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager2 myPurchasesViewPager;

  private MyPurchasesOrdersFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager2 myPurchasesViewPager) {
    this.rootView = rootView;
    this.myPurchasesViewPager = myPurchasesViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyPurchasesOrdersFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyPurchasesOrdersFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout parameters; addView below attaches when asked and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.my_purchases_orders_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyPurchasesOrdersFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Here id is assigned only on the failing path, just before the break. That is still enough
      // for Java's definite-assignment rule, because the code after the block runs only after that
      // break.
      ViewPager2 myPurchasesViewPager = rootView.findViewById(R.id.my_purchases_view_pager);
      if (myPurchasesViewPager == null) {
        id = R.id.my_purchases_view_pager;
        break missingId;
      }
      return new MyPurchasesOrdersFragmentBinding((LinearLayout) rootView, myPurchasesViewPager);
    }
    // This line is reached only when the pager was not found, so id is always
    // R.id.my_purchases_view_pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
