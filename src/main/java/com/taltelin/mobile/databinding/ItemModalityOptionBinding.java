/*
 * Binds a ConstraintLayout row of four TextViews: two address lines, a distance and a title.
 * inflate creates the row and passes it to bind, which looks the children up in that order. bind
 * throws a NullPointerException naming the first absent child, and it casts the root only after
 * all four are found.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class ItemModalityOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView address1;

  @NonNull
  public final TextView address2;

  @NonNull
  public final TextView distance;

  @NonNull
  public final TextView title;

  private ItemModalityOptionBinding(@NonNull ConstraintLayout rootView, @NonNull TextView address1,
      @NonNull TextView address2, @NonNull TextView distance, @NonNull TextView title) {
    this.rootView = rootView;
    this.address1 = address1;
    this.address2 = address2;
    this.distance = distance;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemModalityOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemModalityOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflated row is what bind receives; addView then attaches it,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_modality_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemModalityOptionBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The address and distance IDs come from an R class in a different package than the layout
      // ID, and the title ID comes from the androidx.work R class. Lookups match on the integer
      // value only.
      id = com.frysfood.mobile.R.id.address1;
      TextView address1 = rootView.findViewById(id);
      if (address1 == null) {
        break missingId;
      }

      id = com.frysfood.mobile.R.id.address2;
      TextView address2 = rootView.findViewById(id);
      if (address2 == null) {
        break missingId;
      }

      id = com.frysfood.mobile.R.id.distance;
      TextView distance = rootView.findViewById(id);
      if (distance == null) {
        break missingId;
      }

      id = androidx.work.R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ItemModalityOptionBinding((ConstraintLayout) rootView, address1, address2,
          distance, title);
    }
    // getResourceName resolves the failed integer ID through this view's Resources, so the message
    // shows the full package-qualified name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
