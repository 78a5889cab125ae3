/*
 * Binds a list-item layout whose root is itself the in-store reservation widget, so the holder
 * exposes that one view both as the root and as inStoreWidget. inflate inflates the layout
 * unattached, adds it to the parent only when asked, then bind casts the root without any ID
 * lookup.
 */
package com.taltelin.mobile.mypurchases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.mypurchases.R;
import com.taltelin.mobile.mypurchases.activeorders.instorereservation.InStoreReservationWidget;

public final class InStoreReservationListItemBinding implements ViewBinding {

  @NonNull
  private final InStoreReservationWidget rootView;

  @NonNull
  public final InStoreReservationWidget inStoreWidget;

  private InStoreReservationListItemBinding(@NonNull InStoreReservationWidget rootView,
      @NonNull InStoreReservationWidget inStoreWidget) {
    this.rootView = rootView;
    this.inStoreWidget = inStoreWidget;
  }

  @Override
  @NonNull
  public InStoreReservationWidget getRoot() {
    return rootView;
  }

  @NonNull
  public static InStoreReservationListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InStoreReservationListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the view afterwards, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.in_store_reservation_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InStoreReservationListItemBinding bind(@NonNull View rootView) {
    // Explicit check despite the annotation, so a null view fails here instead of yielding a
    // holder with null references.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup: a root of any other type makes this cast throw ClassCastException.
    InStoreReservationWidget inStoreWidget = (InStoreReservationWidget) rootView;

    return new InStoreReservationListItemBinding((InStoreReservationWidget) rootView,
        inStoreWidget);
  }
}
