/*
 * Binds the purchase list screen, whose root is a SwipeRefreshLayout containing an empty-state
 * icon, a header, a sub header, a circular loading indicator, a message container and a
 * RecyclerView. Both inflate methods pass the inflated root to bind, which can also take a view
 * inflated elsewhere. bind looks up six children by ID, each in turn. The first missing one aborts
 * with a NullPointerException naming its resource, and the swipe-refresh field is simply the root
 * itself.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.design.components.KdsLoadingIndicatorCircular;
import com.taltelin.mobile.R;

/**
 * Holds final references to one bound list tree. rootView and myPurchasesListSwipeRefresh are the
 * same object, so either can be used to control refreshing.
 */
public final class MyPurchasesListFragmentBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ImageView myPurchasesListEmptyIcon;

  @NonNull
  public final TextView myPurchasesListHeader;

  /**
   * This uses the design library's KdsLoadingIndicatorCircular type, so the view found under this
   * ID must be of that class.
   */
  @NonNull
  public final KdsLoadingIndicatorCircular myPurchasesListLoadingSpinner;

  @NonNull
  public final LinearLayout myPurchasesListMessageContainer;

  @NonNull
  public final RecyclerView myPurchasesListRecyclerView;

  @NonNull
  public final TextView myPurchasesListSubHeader;

  /**
   * This is the same view as the root, set by the cast in bind.
   */
  @NonNull
  public final SwipeRefreshLayout myPurchasesListSwipeRefresh;

  private MyPurchasesListFragmentBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ImageView myPurchasesListEmptyIcon, @NonNull TextView myPurchasesListHeader,
      @NonNull KdsLoadingIndicatorCircular myPurchasesListLoadingSpinner,
      @NonNull LinearLayout myPurchasesListMessageContainer,
      @NonNull RecyclerView myPurchasesListRecyclerView,
      @NonNull TextView myPurchasesListSubHeader,
      @NonNull SwipeRefreshLayout myPurchasesListSwipeRefresh) {
    this.rootView = rootView;
    this.myPurchasesListEmptyIcon = myPurchasesListEmptyIcon;
    this.myPurchasesListHeader = myPurchasesListHeader;
    this.myPurchasesListLoadingSpinner = myPurchasesListLoadingSpinner;
    this.myPurchasesListMessageContainer = myPurchasesListMessageContainer;
    this.myPurchasesListRecyclerView = myPurchasesListRecyclerView;
    this.myPurchasesListSubHeader = myPurchasesListSubHeader;
    this.myPurchasesListSwipeRefresh = myPurchasesListSwipeRefresh;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyPurchasesListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyPurchasesListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.my_purchases_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyPurchasesListFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The six lookups run in the order the fields are declared. The first null stores its ID and
    // jumps past the return to the exception. If only the sub header is missing, for example, five
    // lookups succeed and the message names the sub header.
    missingId: {
      ImageView myPurchasesListEmptyIcon = rootView.findViewById(R.id.my_purchases_list_empty_icon);
      if (myPurchasesListEmptyIcon == null) {
        id = R.id.my_purchases_list_empty_icon;
        break missingId;
      }
      TextView myPurchasesListHeader = rootView.findViewById(R.id.my_purchases_list_header);
      if (myPurchasesListHeader == null) {
        id = R.id.my_purchases_list_header;
        break missingId;
      }
      KdsLoadingIndicatorCircular myPurchasesListLoadingSpinner = rootView.findViewById(R.id.my_purchases_list_loading_spinner);
      if (myPurchasesListLoadingSpinner == null) {
        id = R.id.my_purchases_list_loading_spinner;
        break missingId;
      }
      LinearLayout myPurchasesListMessageContainer = rootView.findViewById(R.id.my_purchases_list_message_container);
      if (myPurchasesListMessageContainer == null) {
        id = R.id.my_purchases_list_message_container;
        break missingId;
      }
      RecyclerView myPurchasesListRecyclerView = rootView.findViewById(R.id.my_purchases_list_recycler_view);
      if (myPurchasesListRecyclerView == null) {
        id = R.id.my_purchases_list_recycler_view;
        break missingId;
      }
      TextView myPurchasesListSubHeader = rootView.findViewById(R.id.my_purchases_list_sub_header);
      if (myPurchasesListSubHeader == null) {
        id = R.id.my_purchases_list_sub_header;
        break missingId;
      }
      // The root is cast only after every child was found. A layout whose root is not a
      // SwipeRefreshLayout throws ClassCastException here, not the missing-view exception.
      SwipeRefreshLayout myPurchasesListSwipeRefresh = (SwipeRefreshLayout) rootView;
      // The same root is passed twice, as rootView and as the swipe-refresh field.
      return new MyPurchasesListFragmentBinding((SwipeRefreshLayout) rootView,
          myPurchasesListEmptyIcon, myPurchasesListHeader, myPurchasesListLoadingSpinner,
          myPurchasesListMessageContainer, myPurchasesListRecyclerView, myPurchasesListSubHeader,
          myPurchasesListSwipeRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
