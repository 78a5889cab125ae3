/*
 * Binds the returns_seller_items layout, a LinearLayout root holding an ineligibility message
 * container, a RecyclerView of items, and a seller name text. Either inflate overload inflates the
 * layout and passes its root to bind. bind looks up the three children in order and either builds
 * the binding or throws, naming the first id that is absent. The fields are final and assigned
 * once, by the private constructor.
 */
package com.taltelin.mobile.returns.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.returns.view.R;

/**
 * View binding for the returns seller items layout.
 */
public final class ReturnsSellerItemsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout child, separate from the root, found by the ineligible_message id.
   */
  @NonNull
  public final LinearLayout ineligibleMessage;

  @NonNull
  public final RecyclerView returnsSellerItemsRecyclerView;

  @NonNull
  public final TextView returnsSellerName;

  private ReturnsSellerItemsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout ineligibleMessage,
      @NonNull RecyclerView returnsSellerItemsRecyclerView, @NonNull TextView returnsSellerName) {
    this.rootView = rootView;
    this.ineligibleMessage = ineligibleMessage;
    this.returnsSellerItemsRecyclerView = returnsSellerItemsRecyclerView;
    this.returnsSellerName = returnsSellerName;
  }

  /**
   * Returns the LinearLayout root, which no field besides rootView holds.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReturnsSellerItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root element's layout_ attributes produce no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReturnsSellerItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater; the parent, when given, only supplies layout
    // params.
    View root = inflater.inflate(R.layout.returns_seller_items, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent set to true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReturnsSellerItemsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks to the code after the block with id unchanged; for example, a missing
    // returns_seller_name leaves id at R.id.returns_seller_name.
    missingId: {
      id = R.id.ineligible_message;
      // findViewById searches the root and its subtree, and a mismatched view type causes a
      // ClassCastException on assignment.
      LinearLayout ineligibleMessage = rootView.findViewById(id);
      if (ineligibleMessage == null) {
        break missingId;
      }

      id = R.id.returns_seller_items_recycler_view;
      RecyclerView returnsSellerItemsRecyclerView = rootView.findViewById(id);
      if (returnsSellerItemsRecyclerView == null) {
        break missingId;
      }

      id = R.id.returns_seller_name;
      TextView returnsSellerName = rootView.findViewById(id);
      if (returnsSellerName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which throws ClassCastException for any other root type.
      return new ReturnsSellerItemsBinding((LinearLayout) rootView, ineligibleMessage,
          returnsSellerItemsRecyclerView, returnsSellerName);
    }
    // Reports the missing child by its full resource name instead of its numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
