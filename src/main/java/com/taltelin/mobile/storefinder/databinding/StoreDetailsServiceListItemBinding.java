/*
 * Binds the store_details_service_list_item layout: a ConstraintLayout root holding a single
 * TextView for one store service. Both inflate overloads funnel into bind, which finds the
 * TextView by id. bind throws NullPointerException naming the resource when the TextView is
 * absent, and otherwise returns a holder whose fields stay fixed for its lifetime.
 */
package com.taltelin.mobile.storefinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.storefinder.R;

public final class StoreDetailsServiceListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView storeDetailsService;

  private StoreDetailsServiceListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView storeDetailsService) {
    this.rootView = rootView;
    this.storeDetailsService = storeDetailsService;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreDetailsServiceListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the view comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreDetailsServiceListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. When attachToParent is true the root is added
    // afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.store_details_service_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreDetailsServiceListItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.store_details_service;
      TextView storeDetailsService = rootView.findViewById(id);
      if (storeDetailsService == null) {
        break missingId;
      }

      return new StoreDetailsServiceListItemBinding((ConstraintLayout) rootView, 
          storeDetailsService);
    }
    // The message carries the resource name resolved from the last id tried, for example the
    // store_details_service entry when that TextView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
