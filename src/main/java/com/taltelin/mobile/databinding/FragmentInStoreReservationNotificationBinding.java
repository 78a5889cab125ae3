/*
 * Wraps an inflated card layout in a holder of typed references to its root and four children.
 * inflate produces the view and defers to bind. bind resolves each child by id in a fixed order
 * and returns the holder only if all four are found. Otherwise it reports the first id that came
 * back null through an exception.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class FragmentInStoreReservationNotificationBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView inStoreReservationWidget;

  @NonNull
  public final TextView linkText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView storeIcon;

  @NonNull
  public final TextView storeReservation;

  private FragmentInStoreReservationNotificationBinding(@NonNull CardView rootView,
      @NonNull CardView inStoreReservationWidget, @NonNull TextView linkText,
      @NonNull ProgressBar progressBar, @NonNull ImageView storeIcon,
      @NonNull TextView storeReservation) {
    this.rootView = rootView;
    this.inStoreReservationWidget = inStoreReservationWidget;
    this.linkText = linkText;
    this.progressBar = progressBar;
    this.storeIcon = storeIcon;
    this.storeReservation = storeReservation;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInStoreReservationNotificationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInStoreReservationNotificationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent only for layout params. Attaching is done separately below and
    // needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.fragment_in_store_reservation_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInStoreReservationNotificationBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a CardView throws ClassCastException before
      // any missing child can be reported. This field and rootView end up as the same object.
      CardView inStoreReservationWidget = (CardView) rootView;

      id = R.id.link_text;
      TextView linkText = rootView.findViewById(id);
      if (linkText == null) {
        break missingId;
      }

      // Ids are checked in the order link_text, progress_bar, store_icon, store_reservation. Only
      // the first absent one is reported, even if later ones are also missing.
      id = com.frysfood.mobile.R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.store_icon;
      ImageView storeIcon = rootView.findViewById(id);
      if (storeIcon == null) {
        break missingId;
      }

      id = R.id.store_reservation;
      TextView storeReservation = rootView.findViewById(id);
      if (storeReservation == null) {
        break missingId;
      }

      return new FragmentInStoreReservationNotificationBinding((CardView) rootView,
          inStoreReservationWidget, linkText, progressBar, storeIcon, storeReservation);
    }
    // getResourceName gives the package:type/entry form. So a missing link_text produces "Missing
    // required view with ID: <package>:id/link_text".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
