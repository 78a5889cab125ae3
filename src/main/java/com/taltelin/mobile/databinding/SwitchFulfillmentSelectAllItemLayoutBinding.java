/*
 * Binds the switch fulfillment select-all layout, a FrameLayout holding one checkbox. Both inflate
 * overloads build the view tree and pass it to bind. bind looks the checkbox up by id and returns
 * the binding, or throws a NullPointerException naming the id when the checkbox is absent.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class SwitchFulfillmentSelectAllItemLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox selectAllItemsToMove;

  /**
   * Private so that instances only come from bind, after the checkbox is known to be present.
   */
  private SwitchFulfillmentSelectAllItemLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull CheckBox selectAllItemsToMove) {
    this.rootView = rootView;
    this.selectAllItemsToMove = selectAllItemsToMove;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitchFulfillmentSelectAllItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwitchFulfillmentSelectAllItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only. The view is added below when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.switch_fulfillment_select_all_item_layout, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwitchFulfillmentSelectAllItemLayoutBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    missingId: {
      // id is set before the lookup so that the error below can name this view if it is missing.
      id = com.frysfood.mobile.R.id.select_all_items_to_move;
      CheckBox selectAllItemsToMove = rootView.findViewById(id);
      if (selectAllItemsToMove == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new SwitchFulfillmentSelectAllItemLayoutBinding((FrameLayout) rootView,
          selectAllItemsToMove);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
