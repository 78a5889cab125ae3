/*
 * Holds the error card's root CardView and its message TextView, found by id in bind. Both inflate
 * overloads end in bind, which throws a NullPointerException naming the id if the message view is
 * missing.
 */
package com.taltelin.mobile.mypurchases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.mypurchases.R;

/**
 * A view binding class for the layout my_purchases_error_card.
 *
 * @see com.taltelin.mobile.mypurchases.R.layout.my_purchases_error_card
 */
public final class MyPurchasesErrorCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView itemErrorMessage;

  private MyPurchasesErrorCardBinding(@NonNull CardView rootView,
      @NonNull TextView itemErrorMessage) {
    this.rootView = rootView;
    this.itemErrorMessage = itemErrorMessage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MyPurchasesErrorCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyPurchasesErrorCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then adds the view by hand, so the root is always the card
    // itself. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.my_purchases_error_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyPurchasesErrorCardBinding bind(@NonNull View rootView) {
    int id;
    // If the lookup returns null, the code leaves the block with id set, and the error path below
    // names that id.
    missingId: {
      id = R.id.item_error_message;
      TextView itemErrorMessage = rootView.findViewById(id);
      if (itemErrorMessage == null) {
        break missingId;
      }

      return new MyPurchasesErrorCardBinding((CardView) rootView, itemErrorMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
