/*
 * Binds the when-you-arrive layout, which has no required children: its only exposed view is the
 * root LinearLayout, available both through getRoot and as orderCompleteWhenYouArrive. inflate
 * creates the tree, and bind only checks and casts the root.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class OrderCompleteWhenArriveLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout orderCompleteWhenYouArrive;

  private OrderCompleteWhenArriveLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout orderCompleteWhenYouArrive) {
    this.rootView = rootView;
    this.orderCompleteWhenYouArrive = orderCompleteWhenYouArrive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderCompleteWhenArriveLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderCompleteWhenArriveLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_complete_when_arrive_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderCompleteWhenArriveLayoutBinding bind(@NonNull View rootView) {
    // With no child lookups that could fail, this explicit check is the only guard; it throws a
    // NullPointerException whose message is rootView. The cast below then requires the root to be
    // a LinearLayout, or it throws a ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout orderCompleteWhenYouArrive = (LinearLayout) rootView;

    return new OrderCompleteWhenArriveLayoutBinding((LinearLayout) rootView,
        orderCompleteWhenYouArrive);
  }
}
