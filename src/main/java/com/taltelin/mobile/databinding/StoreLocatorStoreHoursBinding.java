/*
 * Wraps the store hours layout, a LinearLayout root holding one hour TextView, so callers reach
 * that text view through a field instead of repeated lookups. Both inflate overloads end in bind,
 * which resolves the child by id once and either builds the binding or throws an error naming the
 * missing id.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

/**
 * The class to store store hours binding
 */
public final class StoreLocatorStoreHoursBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView storeLocatorStoreDetailsHour;

  private StoreLocatorStoreHoursBinding(@NonNull LinearLayout rootView,
      @NonNull TextView storeLocatorStoreDetailsHour) {
    this.rootView = rootView;
    this.storeLocatorStoreDetailsHour = storeLocatorStoreDetailsHour;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the returned root is detached and gets no layout params from a
   * container.
   */
  @NonNull
  public static StoreLocatorStoreHoursBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreLocatorStoreHoursBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from the
    // parent without adding the view. The view is added below only when asked, and attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.store_locator_store_hours, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreLocatorStoreHoursBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    // id always holds the last id looked up, so after a break it names exactly the view that was
    // absent.
    missingId: {
      id = R.id.store_locator_store_details_hour;
      TextView storeLocatorStoreDetailsHour = rootView.findViewById(id);
      if (storeLocatorStoreDetailsHour == null) {
        break missingId;
      }

      // The root passed in must itself be a LinearLayout, or this cast throws ClassCastException.
      return new StoreLocatorStoreHoursBinding((LinearLayout) rootView, storeLocatorStoreDetailsHour);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
