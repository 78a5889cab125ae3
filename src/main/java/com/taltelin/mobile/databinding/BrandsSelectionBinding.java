/*
 * Holds typed references to a screen with two LinearLayout containers and two header TextViews
 * under a NonFocusingScrollView root. inflate builds the layout and passes the root to bind. bind
 * checks the four ids in order and builds the binding only if all are found, so every public field
 * is non-null and no later lookups happen.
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
import com.taltelin.mobile.components.NonFocusingScrollView;

public final class BrandsSelectionBinding implements ViewBinding {
  @NonNull
  private final NonFocusingScrollView rootView;

  @NonNull
  public final LinearLayout brandsInstalled;

  @NonNull
  public final TextView brandsInstalledHeader;

  @NonNull
  public final LinearLayout brandsNotInstalled;

  @NonNull
  public final TextView brandsNotInstalledHeader;

  private BrandsSelectionBinding(@NonNull NonFocusingScrollView rootView,
      @NonNull LinearLayout brandsInstalled, @NonNull TextView brandsInstalledHeader,
      @NonNull LinearLayout brandsNotInstalled, @NonNull TextView brandsNotInstalledHeader) {
    this.rootView = rootView;
    this.brandsInstalled = brandsInstalled;
    this.brandsInstalledHeader = brandsInstalledHeader;
    this.brandsNotInstalled = brandsNotInstalled;
    this.brandsNotInstalledHeader = brandsNotInstalledHeader;
  }

  @Override
  @NonNull
  public NonFocusingScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BrandsSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrandsSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns this layout's root, which bind casts. A requested attach
    // is done afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.brands_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrandsSelectionBinding bind(@NonNull View rootView) {
    // Look up each required view in order; the first one missing is reported.
    int id;
    // Containers and headers are checked alternately. If brands_installed_header and
    // brands_not_installed are both absent, the header is reported because it is searched first.
    missingId: {
      id = com.frysfood.mobile.R.id.brands_installed;
      LinearLayout brandsInstalled = rootView.findViewById(id);
      if (brandsInstalled == null) {
        break missingId;
      }

      id = com.frysfood.mobile.R.id.brands_installed_header;
      TextView brandsInstalledHeader = rootView.findViewById(id);
      if (brandsInstalledHeader == null) {
        break missingId;
      }

      id = com.frysfood.mobile.R.id.brands_not_installed;
      LinearLayout brandsNotInstalled = rootView.findViewById(id);
      if (brandsNotInstalled == null) {
        break missingId;
      }

      id = com.frysfood.mobile.R.id.brands_not_installed_header;
      TextView brandsNotInstalledHeader = rootView.findViewById(id);
      if (brandsNotInstalledHeader == null) {
        break missingId;
      }

      // The root must be a NonFocusingScrollView, so a plain ScrollView root makes this cast throw
      // ClassCastException.
      return new BrandsSelectionBinding((NonFocusingScrollView) rootView, brandsInstalled,
          brandsInstalledHeader, brandsNotInstalled, brandsNotInstalledHeader);
    }
    // This is reached only through a break, with id holding the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
