/*
 * Wraps one inflated row layout and exposes its ConstraintLayout root and nine child views (three
 * image views, six text views) as final typed fields. Either inflate overload inflates the layout
 * and passes its root to bind; bind can also be called directly on a view that is already
 * inflated. bind looks up every child before building the object and throws a NullPointerException
 * that names the first id it cannot find. As a result, a constructed binding never holds a null
 * view. The fields are set once in the constructor and never reassigned.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class DeepSearchEmptyRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnMyPurchases;

  @NonNull
  public final ImageView btnMySaleItem;

  @NonNull
  public final ImageView btnStartMyCart;

  @NonNull
  public final TextView empty;

  @NonNull
  public final TextView emptyActionMessage;

  @NonNull
  public final TextView emptyAdditionalMessage;

  @NonNull
  public final TextView txtMyPurchases;

  @NonNull
  public final TextView txtMySaleItems;

  @NonNull
  public final TextView txtStartMyCart;

  /**
   * Private, so instances come only from bind, after every argument has been found in the
   * hierarchy.
   */
  private DeepSearchEmptyRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnMyPurchases, @NonNull ImageView btnMySaleItem,
      @NonNull ImageView btnStartMyCart, @NonNull TextView empty,
      @NonNull TextView emptyActionMessage, @NonNull TextView emptyAdditionalMessage,
      @NonNull TextView txtMyPurchases, @NonNull TextView txtMySaleItems,
      @NonNull TextView txtStartMyCart) {
    this.rootView = rootView;
    this.btnMyPurchases = btnMyPurchases;
    this.btnMySaleItem = btnMySaleItem;
    this.btnStartMyCart = btnStartMyCart;
    this.empty = empty;
    this.emptyActionMessage = emptyActionMessage;
    this.emptyAdditionalMessage = emptyAdditionalMessage;
    this.txtMyPurchases = txtMyPurchases;
    this.txtMySaleItems = txtMySaleItems;
    this.txtStartMyCart = txtStartMyCart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeepSearchEmptyRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent goes to the inflater only so the root gets layout params suited to it; the inflater is
   * told not to attach, and attaching happens through addView below. With attachToParent true,
   * parent must be non-null or addView throws a NullPointerException.
   */
  @NonNull
  public static DeepSearchEmptyRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.deep_search_empty_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeepSearchEmptyRowBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block and set before each lookup, so after a break it still
    // holds the id that was not found.
    int id;
    missingId: {
      id = R.id.btnMyPurchases;
      // findViewById checks rootView itself and then its descendants. The returned type is fixed
      // by this assignment, so a view of another class under this id fails with a
      // ClassCastException.
      ImageView btnMyPurchases = rootView.findViewById(id);
      if (btnMyPurchases == null) {
        break missingId;
      }

      id = R.id.btnMySaleItem;
      ImageView btnMySaleItem = rootView.findViewById(id);
      if (btnMySaleItem == null) {
        break missingId;
      }

      id = R.id.btnStartMyCart;
      ImageView btnStartMyCart = rootView.findViewById(id);
      if (btnStartMyCart == null) {
        break missingId;
      }

      id = R.id.empty;
      TextView empty = rootView.findViewById(id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.empty_action_message;
      TextView emptyActionMessage = rootView.findViewById(id);
      if (emptyActionMessage == null) {
        break missingId;
      }

      id = R.id.empty_additional_message;
      TextView emptyAdditionalMessage = rootView.findViewById(id);
      if (emptyAdditionalMessage == null) {
        break missingId;
      }

      id = R.id.txtMyPurchases;
      TextView txtMyPurchases = rootView.findViewById(id);
      if (txtMyPurchases == null) {
        break missingId;
      }

      id = R.id.txtMySaleItems;
      TextView txtMySaleItems = rootView.findViewById(id);
      if (txtMySaleItems == null) {
        break missingId;
      }

      id = R.id.txtStartMyCart;
      TextView txtStartMyCart = rootView.findViewById(id);
      if (txtStartMyCart == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the supplied root is not a ConstraintLayout.
      return new DeepSearchEmptyRowBinding((ConstraintLayout) rootView, btnMyPurchases,
          btnMySaleItem, btnStartMyCart, empty, emptyActionMessage, emptyAdditionalMessage,
          txtMyPurchases, txtMySaleItems, txtStartMyCart);
    }
    // Reached only through a break. Lookups run in a fixed order, so if btnMySaleItem and empty
    // are both absent, id still holds R.id.btnMySaleItem and the message reports a name of the
    // form package:id/btnMySaleItem.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
