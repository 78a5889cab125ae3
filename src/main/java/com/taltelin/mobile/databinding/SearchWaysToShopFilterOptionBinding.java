/*
 * Binds the search_ways_to_shop_filter_option layout: a ConstraintLayout root holding a checkbox,
 * an icon and a name label. inflate builds the tree and hands its root to bind. bind looks up the
 * three children in a fixed order and returns a binding holding them, or throws an exception
 * naming the first ID it could not find.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class SearchWaysToShopFilterOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox filterCheckbox;

  @NonNull
  public final ImageView filterIcon;

  @NonNull
  public final TextView optionName;

  private SearchWaysToShopFilterOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox filterCheckbox, @NonNull ImageView filterIcon,
      @NonNull TextView optionName) {
    this.rootView = rootView;
    this.filterCheckbox = filterCheckbox;
    this.filterIcon = filterIcon;
    this.optionName = optionName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchWaysToShopFilterOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchWaysToShopFilterOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the root is attached by hand afterwards, so bind always
    // receives the inflated root itself, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.search_ways_to_shop_filter_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchWaysToShopFilterOptionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The checkbox and icon IDs come from the other package's R class, while option_name uses
      // this package's R, so each constant must match the class that defines it in the layout.
      id = com.frysfood.mobile.R.id.filter_checkbox;
      CheckBox filterCheckbox = rootView.findViewById(id);
      if (filterCheckbox == null) {
        break missingId;
      }

      id = com.frysfood.mobile.R.id.filter_icon;
      ImageView filterIcon = rootView.findViewById(id);
      if (filterIcon == null) {
        break missingId;
      }

      id = R.id.option_name;
      TextView optionName = rootView.findViewById(id);
      if (optionName == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other type throws ClassCastException before
      // a binding exists.
      return new SearchWaysToShopFilterOptionBinding((ConstraintLayout) rootView, filterCheckbox,
          filterIcon, optionName);
    }
    // If filter_checkbox is found but filter_icon is not, id was last set to filter_icon, so that
    // resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
