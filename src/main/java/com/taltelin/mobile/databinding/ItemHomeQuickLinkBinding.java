/*
 * Binds a quick-link card: a CardView root with an icon ImageView and two TextViews for header and
 * details. inflate builds the card and calls bind, which checks the icon, then the details, then
 * the header. bind throws a NullPointerException naming the first one that is absent.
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

public final class ItemHomeQuickLinkBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView quickLickIcon;

  @NonNull
  public final TextView quickLinkDetails;

  @NonNull
  public final TextView quickLinkHeader;

  private ItemHomeQuickLinkBinding(@NonNull CardView rootView, @NonNull ImageView quickLickIcon,
      @NonNull TextView quickLinkDetails, @NonNull TextView quickLinkHeader) {
    this.rootView = rootView;
    this.quickLickIcon = quickLickIcon;
    this.quickLinkDetails = quickLinkDetails;
    this.quickLinkHeader = quickLinkHeader;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeQuickLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeQuickLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the card itself; attachToParent true requires a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.item_home_quick_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeQuickLinkBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // All three IDs here are read from an R class in a different package than the layout ID;
      // findViewById compares only the integer values.
      id = com.frysfood.mobile.R.id.quick_lick_icon;
      ImageView quickLickIcon = rootView.findViewById(id);
      if (quickLickIcon == null) {
        break missingId;
      }

      id = com.frysfood.mobile.R.id.quick_link_details;
      TextView quickLinkDetails = rootView.findViewById(id);
      if (quickLinkDetails == null) {
        break missingId;
      }

      id = com.frysfood.mobile.R.id.quick_link_header;
      TextView quickLinkHeader = rootView.findViewById(id);
      if (quickLinkHeader == null) {
        break missingId;
      }

      // This cast happens only after every child is found, so a wrong root type surfaces as
      // ClassCastException once all three lookups have succeeded.
      return new ItemHomeQuickLinkBinding((CardView) rootView, quickLickIcon, quickLinkDetails,
          quickLinkHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
