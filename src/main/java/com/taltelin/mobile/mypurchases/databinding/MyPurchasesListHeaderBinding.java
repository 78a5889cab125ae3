/*
 * Wraps the list header layout, whose root is itself the header TextView. Both inflate overloads
 * end in bind.
 */
package com.taltelin.mobile.mypurchases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.mypurchases.R;

/**
 * A view binding class for the layout my_purchases_list_header.
 *
 * @see com.taltelin.mobile.mypurchases.R.layout.my_purchases_list_header
 */
public final class MyPurchasesListHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView myPurchasesListHeaderText;

  private MyPurchasesListHeaderBinding(@NonNull TextView rootView,
      @NonNull TextView myPurchasesListHeaderText) {
    this.rootView = rootView;
    this.myPurchasesListHeaderText = myPurchasesListHeaderText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MyPurchasesListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyPurchasesListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.my_purchases_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyPurchasesListHeaderBinding bind(@NonNull View rootView) {
    // Only a null root can fail here, because there is no child to look up by id.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same root view fills both rootView and myPurchasesListHeaderText. The cast requires the
    // layout root to be a TextView.
    TextView myPurchasesListHeaderText = (TextView) rootView;

    return new MyPurchasesListHeaderBinding((TextView) rootView, myPurchasesListHeaderText);
  }
}
