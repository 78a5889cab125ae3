/*
 * Looks up the views of a navigation item row (badge, icon and title) and holds them for direct
 * access. inflate creates the row and then calls bind, which finds each required child by id and
 * fails with the resource name of the first one that is missing. The root itself is typed as a
 * ConstraintLayout and is also exposed as bottomNavContainer.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class RowNavItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomNavContainer;

  @NonNull
  public final TextView itemBadge;

  @NonNull
  public final ImageView itemIcon;

  @NonNull
  public final TextView itemTitle;

  private RowNavItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomNavContainer, @NonNull TextView itemBadge,
      @NonNull ImageView itemIcon, @NonNull TextView itemTitle) {
    this.rootView = rootView;
    this.bottomNavContainer = bottomNavContainer;
    this.itemBadge = itemBadge;
    this.itemIcon = itemIcon;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowNavItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowNavItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed to the inflater, and attachment is done by hand below, so the root
    // still gets parent layout params.
    View root = inflater.inflate(R.layout.row_nav_item, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowNavItemBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so a break reports exactly which view was not found.
    missingId: {
      // The root itself becomes bottomNavContainer; a root that is not a ConstraintLayout throws
      // ClassCastException.
      ConstraintLayout bottomNavContainer = (ConstraintLayout) rootView;

      id = R.id.item_badge;
      TextView itemBadge = rootView.findViewById(id);
      if (itemBadge == null) {
        break missingId;
      }

      id = R.id.item_icon;
      ImageView itemIcon = rootView.findViewById(id);
      if (itemIcon == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = rootView.findViewById(id);
      if (itemTitle == null) {
        break missingId;
      }

      return new RowNavItemBinding((ConstraintLayout) rootView, bottomNavContainer, itemBadge,
          itemIcon, itemTitle);
    }
    // Example: if item_icon is absent, the badge lookup succeeds, the break leaves id at
    // item_icon, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
