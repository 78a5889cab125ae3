/*
 * Binds a search filter menu item, with a ConstraintLayout root, to its single KdsBadgeIcon.
 * inflate creates the view and hands it to bind, which finds the badge by id and throws when it is
 * absent, so a built instance always holds the badge.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.design.components.KdsBadgeIcon;
import com.taltelin.mobile.R;

public final class SearchFilterMenuItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id under the root and never null once constructed.
   */
  @NonNull
  public final KdsBadgeIcon menuFilterBadge;

  private SearchFilterMenuItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull KdsBadgeIcon menuFilterBadge) {
    this.rootView = rootView;
    this.menuFilterBadge = menuFilterBadge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchFilterMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchFilterMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout parameters, and adding to it waits for the flag check. A true
    // flag with a null parent throws from addView.
    View root = inflater.inflate(R.layout.search_filter_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchFilterMenuItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // With only one lookup, any exception here always names the badge id.
    missingId: {
      id = R.id.menu_filter_badge;
      KdsBadgeIcon menuFilterBadge = rootView.findViewById(id);
      if (menuFilterBadge == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or ClassCastException is thrown.
      return new SearchFilterMenuItemBinding((ConstraintLayout) rootView, menuFilterBadge);
    }
    // Converts the badge's numeric id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
