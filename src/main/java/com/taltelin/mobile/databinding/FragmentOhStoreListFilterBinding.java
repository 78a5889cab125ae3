/*
 * Holds references to the four controls of the fragment_oh_store_list_filter layout, whose root is
 * a ConstraintLayout. The inflate overloads inflate the layout without attaching it, add it to a
 * parent on request, and then call bind. bind finds the apply and clear buttons, the checkbox and
 * the info text in that order, and throws naming the first missing ID. Once built, the binding
 * only exposes these references and does no work of its own.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class FragmentOhStoreListFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnApply;

  @NonNull
  public final Button btnClear;

  @NonNull
  public final CheckBox cbOnlyOrderAhead;

  @NonNull
  public final TextView tvInfo;

  private FragmentOhStoreListFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnApply, @NonNull Button btnClear, @NonNull CheckBox cbOnlyOrderAhead,
      @NonNull TextView tvInfo) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.btnClear = btnClear;
    this.cbOnlyOrderAhead = cbOnlyOrderAhead;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOhStoreListFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOhStoreListFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the layout root; the view is added to the parent below
    // only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_oh_store_list_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOhStoreListFilterBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks to the throw after the block, with the ID variable already set to the
    // failing lookup.
    missingId: {
      id = R.id.btn_apply;
      Button btnApply = rootView.findViewById(id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.btn_clear;
      Button btnClear = rootView.findViewById(id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.cb_only_order_ahead;
      CheckBox cbOnlyOrderAhead = rootView.findViewById(id);
      if (cbOnlyOrderAhead == null) {
        break missingId;
      }

      // Searches only within this root's subtree, so another layout using the same tv_info ID does
      // not interfere.
      id = R.id.tv_info;
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentOhStoreListFilterBinding((ConstraintLayout) rootView, btnApply, btnClear,
          cbOnlyOrderAhead, tvInfo);
    }
    // getResourceName turns the integer ID into a name ending in id/ plus the entry, for example
    // id/btn_clear.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
