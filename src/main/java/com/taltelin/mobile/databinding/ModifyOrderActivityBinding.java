/*
 * Binds the modify order screen layout: a ConstraintLayout root holding an app bar, a fragment
 * container and an included search toolbar. bind checks the app bar, the fragment container and
 * the search bar in that order. It then hands the search bar view to SearchToolbarBinding.bind, so
 * callers get a nested binding rather than a raw view. Both inflate overloads finish in bind.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.taltelin.mobile.R;

public final class ModifyOrderActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout contentContainerWrapper;

  @NonNull
  public final FragmentContainerView modifyNavHostFragment;

  @NonNull
  public final SearchToolbarBinding searchBar;

  private ModifyOrderActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout contentContainerWrapper,
      @NonNull FragmentContainerView modifyNavHostFragment, @NonNull SearchToolbarBinding searchBar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.contentContainerWrapper = contentContainerWrapper;
    this.modifyNavHostFragment = modifyNavHostFragment;
    this.searchBar = searchBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModifyOrderActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModifyOrderActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so bind gets the layout's root; attachToParent true with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.modify_order_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModifyOrderActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = com.frysfood.mobile.R.id.app_bar_layout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      // contentContainerWrapper is the root itself, not a looked-up child, so it and getRoot()
      // return the same object and it can never be the missing view.
      ConstraintLayout contentContainerWrapper = (ConstraintLayout) rootView;

      id = R.id.modify_nav_host_fragment;
      FragmentContainerView modifyNavHostFragment = rootView.findViewById(id);
      if (modifyNavHostFragment == null) {
        break missingId;
      }

      id = R.id.search_bar;
      // The search bar is fetched as a plain View because its own children are resolved by
      // SearchToolbarBinding.bind on the next step.
      View searchBar = rootView.findViewById(id);
      if (searchBar == null) {
        break missingId;
      }
      SearchToolbarBinding binding_searchBar = SearchToolbarBinding.bind(searchBar);

      return new ModifyOrderActivityBinding((ConstraintLayout) rootView, appBarLayout,
          contentContainerWrapper, modifyNavHostFragment, binding_searchBar);
    }
    // id holds whichever lookup failed first; if both the app bar and the search bar are absent,
    // only app_bar_layout appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
