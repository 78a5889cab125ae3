/*
 * Binds the order handoff location layout to typed fields. inflate turns the layout into a view
 * tree, bind looks up each required child by id, and the private constructor stores what bind
 * found. Callers can then reach the card root and its address, directions, map, logo and progress
 * widgets without further lookups. Binding fails fast with an exception that names the first id
 * not found.
 */
package com.taltelin.mobile.postorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.maps.MapView;
import com.taltelin.mobile.postorder.R;

/**
 * Holds references to each widget in the R.layout.order_handoff_location_view layout file.
 */
public final class OrderHandoffLocationViewBinding implements ViewBinding {
  /**
   * This is the card view at the top of the layout. bind casts the passed root to CardView, so a
   * root of any other type throws ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView addressHeader;

  @NonNull
  public final ImageView directionsIcon;

  @NonNull
  public final LinearLayout directionsIconContainer;

  @NonNull
  public final TextView directionsIconLabel;

  /**
   * This class forwards no lifecycle calls to the MapView; the code that holds the binding must do
   * that.
   */
  @NonNull
  public final MapView locationMap;

  @NonNull
  public final ImageView logoIcon;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView streetAddress;

  private OrderHandoffLocationViewBinding(@NonNull CardView rootView, @NonNull TextView addressHeader,
      @NonNull ImageView directionsIcon, @NonNull LinearLayout directionsIconContainer,
      @NonNull TextView directionsIconLabel, @NonNull MapView locationMap,
      @NonNull ImageView logoIcon, @NonNull ProgressBar progressBar,
      @NonNull TextView streetAddress) {
    this.rootView = rootView;
    this.addressHeader = addressHeader;
    this.directionsIcon = directionsIcon;
    this.directionsIconContainer = directionsIconContainer;
    this.directionsIconLabel = directionsIconLabel;
    this.locationMap = locationMap;
    this.logoIcon = logoIcon;
    this.progressBar = progressBar;
    this.streetAddress = streetAddress;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderHandoffLocationViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root tag's layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderHandoffLocationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent set to false and adds the view itself afterwards. When
    // attachToParent is true, parent must not be null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.order_handoff_location_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderHandoffLocationViewBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so after a break it names the view that was missing.
    int id;
    // This is a labeled block. Each lookup breaks out on null, which skips the return and falls
    // through to the throw. The lookups run in a fixed order, so only the first missing id is
    // reported.
    missingId: {
      id = R.id.address_header;
      TextView addressHeader = rootView.findViewById(id);
      if (addressHeader == null) {
        break missingId;
      }

      id = R.id.directions_icon;
      ImageView directionsIcon = rootView.findViewById(id);
      if (directionsIcon == null) {
        break missingId;
      }

      id = R.id.directions_icon_container;
      LinearLayout directionsIconContainer = rootView.findViewById(id);
      if (directionsIconContainer == null) {
        break missingId;
      }

      id = R.id.directions_icon_label;
      TextView directionsIconLabel = rootView.findViewById(id);
      if (directionsIconLabel == null) {
        break missingId;
      }

      id = R.id.location_map;
      MapView locationMap = rootView.findViewById(id);
      if (locationMap == null) {
        break missingId;
      }

      id = R.id.logo_icon;
      ImageView logoIcon = rootView.findViewById(id);
      if (logoIcon == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.street_address;
      TextView streetAddress = rootView.findViewById(id);
      if (streetAddress == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded.
      return new OrderHandoffLocationViewBinding((CardView) rootView, addressHeader,
          directionsIcon, directionsIconContainer, directionsIconLabel, locationMap, logoIcon,
          progressBar, streetAddress);
    }
    // Turns the numeric id into its resource name in package:type/entry form, so the message names
    // the view, for example its street_address entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
