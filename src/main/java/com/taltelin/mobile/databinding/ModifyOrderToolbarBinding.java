/*
 * Binds a toolbar layout whose root is itself a Toolbar containing one search input. bind checks
 * for the search input, then reuses the root as preferredSubsToolbar. As a result, getRoot() and
 * that field return the same Toolbar.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.taltelin.design.components.input.KdsSearchInput;
import com.taltelin.mobile.R;

public final class ModifyOrderToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final KdsSearchInput findSubSearchBar;

  @NonNull
  public final Toolbar preferredSubsToolbar;

  private ModifyOrderToolbarBinding(@NonNull Toolbar rootView,
      @NonNull KdsSearchInput findSubSearchBar, @NonNull Toolbar preferredSubsToolbar) {
    this.rootView = rootView;
    this.findSubSearchBar = findSubSearchBar;
    this.preferredSubsToolbar = preferredSubsToolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ModifyOrderToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModifyOrderToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so bind receives the Toolbar root; attachToParent true
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.modify_order_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModifyOrderToolbarBinding bind(@NonNull View rootView) {
    // There is only a single required child, so a plain null check takes the place of a labelled
    // block.
    int id = com.frysfood.mobile.R.id.find_sub_search_bar;
    KdsSearchInput findSubSearchBar = rootView.findViewById(id);
    if (findSubSearchBar == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // No lookup is done here; the cast succeeds only when the layout root is a Toolbar, otherwise
    // ClassCastException is thrown after the search input has already been found.
    Toolbar preferredSubsToolbar = (Toolbar) rootView;
    return new ModifyOrderToolbarBinding((Toolbar) rootView, findSubSearchBar, preferredSubsToolbar);
  }
}
