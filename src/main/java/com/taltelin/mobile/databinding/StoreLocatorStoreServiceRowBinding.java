/*
 * Binds a service row layout made of a LinearLayout root with two text views. inflate builds the
 * view tree and hands it to bind. bind looks up both children in order and either returns the
 * binding or throws a NullPointerException carrying the resource name of the first child it could
 * not find.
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
 * Store Service Row Binding for views and text
 */
public final class StoreLocatorStoreServiceRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView serviceText1;

  @NonNull
  public final TextView serviceText2;

  /**
   * Private so that instances only come from bind, which has already checked that every child is
   * present.
   */
  private StoreLocatorStoreServiceRowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView serviceText1, @NonNull TextView serviceText2) {
    this.rootView = rootView;
    this.serviceText1 = serviceText1;
    this.serviceText2 = serviceText2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreLocatorStoreServiceRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreLocatorStoreServiceRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching is a separate step after inflation, and
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.store_locator_store_service_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreLocatorStoreServiceRowBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    // Lookups run in field order. If both children are missing, only service_text_1 is reported,
    // because the first break ends the search.
    missingId: {
      id = R.id.service_text_1;
      TextView serviceText1 = rootView.findViewById(id);
      if (serviceText1 == null) {
        break missingId;
      }

      id = R.id.service_text_2;
      TextView serviceText2 = rootView.findViewById(id);
      if (serviceText2 == null) {
        break missingId;
      }

      // The given root must be a LinearLayout for this cast to succeed.
      return new StoreLocatorStoreServiceRowBinding((LinearLayout) rootView, serviceText1,
          serviceText2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
