/*
 * Wraps an inflated last-scan card layout whose root is a CardView, and keeps typed references to
 * its image, title and description views. Both inflate overloads end in bind, and bind can also be
 * called directly on a root inflated elsewhere. bind looks up each child by id in a fixed order.
 * It either returns a fully populated instance or throws with the resource name of the first id it
 * could not find. The instance holds no state beyond these final references.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class CardLastScanBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imageLastScan;

  @NonNull
  public final TextView titleLastScan;

  @NonNull
  public final TextView tvScanDescription;

  private CardLastScanBinding(@NonNull CardView rootView, @NonNull ImageView imageLastScan,
      @NonNull TextView titleLastScan, @NonNull TextView tvScanDescription) {
    this.rootView = rootView;
    this.imageLastScan = imageLastScan;
    this.titleLastScan = titleLastScan;
    this.tvScanDescription = tvScanDescription;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardLastScanBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so the root is inflated without parent
    // layout params and stays detached; true would reach addView on a null parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardLastScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching is requested, so parent only supplies
    // layout params here and the view is added exactly once, below.
    View root = inflater.inflate(R.layout.card_last_scan, parent, false);
    if (attachToParent) {
      // A caller passing true must also pass a non-null parent, since the Nullable parent is
      // dereferenced only on this path.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardLastScanBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      // This id comes from the com.frysfood.mobile R class while title_last_scan uses
      // com.taltelin.mobile.R; both must resolve to ids present in the inflated layout.
      id = com.frysfood.mobile.R.id.image_last_scan;
      ImageView imageLastScan = rootView.findViewById(id);
      if (imageLastScan == null) {
        break missingId;
      }

      // Unlike the ids before and after it, this one is read from the imported R class; whichever
      // class supplies an id, it must match a view inside the inflated layout or the lookup
      // returns null.
      id = R.id.title_last_scan;
      TextView titleLastScan = rootView.findViewById(id);
      if (titleLastScan == null) {
        break missingId;
      }

      id = com.frysfood.mobile.R.id.tv_scan_description;
      TextView tvScanDescription = rootView.findViewById(id);
      if (tvScanDescription == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a CardView; another root type throws
      // ClassCastException here instead of the missing-view exception.
      return new CardLastScanBinding((CardView) rootView, imageLastScan, titleLastScan,
          tvScanDescription);
    }
    // getResourceName turns the numeric id into a package:type/entry string, such as one ending in
    // id/title_last_scan, so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
