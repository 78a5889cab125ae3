/*
 * Holds references to the fragment_product_search_history layout, a LinearLayout root that
 * contains a RecyclerView. The inflate overloads inflate the layout unattached, optionally add it
 * to a parent, and then call bind. bind performs only one lookup, because the container is the
 * root itself. A missing list raises an exception naming its ID.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class FragmentProductSearchHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, because bind assigns the cast root here rather than searching for
   * a child.
   */
  @NonNull
  public final LinearLayout productSearchHistoryContainer;

  @NonNull
  public final RecyclerView productSearchHistoryList;

  private FragmentProductSearchHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout productSearchHistoryContainer,
      @NonNull RecyclerView productSearchHistoryList) {
    this.rootView = rootView;
    this.productSearchHistoryContainer = productSearchHistoryContainer;
    this.productSearchHistoryList = productSearchHistoryList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_product_search_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductSearchHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup is made, and the ID is not yet set at this point; a root of another type fails
      // this cast with ClassCastException before any missing-view check.
      LinearLayout productSearchHistoryContainer = (LinearLayout) rootView;

      // This is the only lookup, so it is the only view the error path below can report.
      id = R.id.productSearchHistoryList;
      RecyclerView productSearchHistoryList = rootView.findViewById(id);
      if (productSearchHistoryList == null) {
        break missingId;
      }

      return new FragmentProductSearchHistoryBinding((LinearLayout) rootView,
          productSearchHistoryContainer, productSearchHistoryList);
    }
    // Reached only when the list lookup returned null, with the ID holding
    // productSearchHistoryList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
