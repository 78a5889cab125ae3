/*
 * Binds the cart layout: a FrameLayout root with two buttons, an empty-state container, two
 * recycler views and four text views for totals and unavailable-item messages. inflate always
 * builds the view detached, adds it to the parent if asked, then calls bind. bind checks the nine
 * children in a fixed order and constructs the binding only when all of them exist. On the first
 * missing id it throws a NullPointerException carrying that id's resource name instead of
 * returning a partial binding.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class FragmentOhCartBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnAddItem;

  @NonNull
  public final Button btnCheckout;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView rvDepartmentGroup;

  @NonNull
  public final RecyclerView rvUnavailable;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTotalPriceMsg;

  @NonNull
  public final TextView tvUnavailableMsg;

  @NonNull
  public final TextView tvUnavailableTitle;

  private FragmentOhCartBinding(@NonNull FrameLayout rootView, @NonNull Button btnAddItem,
      @NonNull Button btnCheckout, @NonNull LinearLayout llEmpty,
      @NonNull RecyclerView rvDepartmentGroup, @NonNull RecyclerView rvUnavailable,
      @NonNull TextView tvTotal, @NonNull TextView tvTotalPriceMsg,
      @NonNull TextView tvUnavailableMsg, @NonNull TextView tvUnavailableTitle) {
    this.rootView = rootView;
    this.btnAddItem = btnAddItem;
    this.btnCheckout = btnCheckout;
    this.llEmpty = llEmpty;
    this.rvDepartmentGroup = rvDepartmentGroup;
    this.rvUnavailable = rvUnavailable;
    this.tvTotal = tvTotal;
    this.tvTotalPriceMsg = tvTotalPriceMsg;
    this.tvUnavailableMsg = tvUnavailableMsg;
    this.tvUnavailableTitle = tvUnavailableTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOhCartBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller must add the root to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOhCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns the layout root rather than the parent, so bind searches
    // the right tree; attaching then happens through addView, which fails if attachToParent is
    // true and parent is null.
    View root = inflater.inflate(R.layout.fragment_oh_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOhCartBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checks run in field order, so the first absent id stops the search, and views after it are
      // never looked up.
      id = R.id.btn_add_item;
      Button btnAddItem = rootView.findViewById(id);
      if (btnAddItem == null) {
        break missingId;
      }

      id = R.id.btn_checkout;
      Button btnCheckout = rootView.findViewById(id);
      if (btnCheckout == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = rootView.findViewById(id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.rv_department_group;
      RecyclerView rvDepartmentGroup = rootView.findViewById(id);
      if (rvDepartmentGroup == null) {
        break missingId;
      }

      id = R.id.rv_unavailable;
      RecyclerView rvUnavailable = rootView.findViewById(id);
      if (rvUnavailable == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_total_price_msg;
      TextView tvTotalPriceMsg = rootView.findViewById(id);
      if (tvTotalPriceMsg == null) {
        break missingId;
      }

      id = R.id.tv_unavailable_msg;
      TextView tvUnavailableMsg = rootView.findViewById(id);
      if (tvUnavailableMsg == null) {
        break missingId;
      }

      id = R.id.tv_unavailable_title;
      TextView tvUnavailableTitle = rootView.findViewById(id);
      if (tvUnavailableTitle == null) {
        break missingId;
      }

      // The root is cast only after all nine lookups succeed; a root that is not a FrameLayout
      // throws ClassCastException here.
      return new FragmentOhCartBinding((FrameLayout) rootView, btnAddItem, btnCheckout, llEmpty,
          rvDepartmentGroup, rvUnavailable, tvTotal, tvTotalPriceMsg, tvUnavailableMsg,
          tvUnavailableTitle);
    }
    // Reached only by a break; for example, if tv_total is missing, the message names it, and the
    // three text views after it go unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
