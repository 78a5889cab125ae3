/*
 * Inflates the modify_add_items_tabbed_fragment layout, or takes a root inflated elsewhere, and
 * collects its TabLayout, ModifyToolbar and ViewPager2 children into one object with final public
 * fields. Both inflate overloads end in bind, which looks up each child by id and either builds
 * the binding or throws a NullPointerException naming the first id it could not find.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.taltelin.mobile.R;
import com.taltelin.mobile.modifyorder.view.ModifyToolbar;

public final class ModifyAddItemsTabbedFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout modifyAddItemsTabs;

  @NonNull
  public final ModifyToolbar modifyAddItemsToolbar;

  @NonNull
  public final ViewPager2 modifyAddItemsViewPager;

  private ModifyAddItemsTabbedFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout modifyAddItemsTabs, @NonNull ModifyToolbar modifyAddItemsToolbar,
      @NonNull ViewPager2 modifyAddItemsViewPager) {
    this.rootView = rootView;
    this.modifyAddItemsTabs = modifyAddItemsTabs;
    this.modifyAddItemsToolbar = modifyAddItemsToolbar;
    this.modifyAddItemsViewPager = modifyAddItemsViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container type to build LayoutParams from, so the root
   * element's layout_ attributes take no effect here.
   */
  @NonNull
  public static ModifyAddItemsTabbedFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModifyAddItemsTabbedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build LayoutParams for the parent's type without
    // attaching; a true attachToParent needs a non-null parent, since addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.modify_add_items_tabbed_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModifyAddItemsTabbedFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // A break from this labeled block skips the return and reaches the exception, with id still
    // holding the lookup that failed.
    missingId: {
      id = com.frysfood.mobile.R.id.modify_add_items_tabs;
      TabLayout modifyAddItemsTabs = rootView.findViewById(com.frysfood.mobile.R.id.modify_add_items_tabs);
      if (modifyAddItemsTabs == null) {
        break missingId;
      }

      id = com.frysfood.mobile.R.id.modify_add_items_toolbar;
      ModifyToolbar modifyAddItemsToolbar = rootView.findViewById(com.frysfood.mobile.R.id.modify_add_items_toolbar);
      if (modifyAddItemsToolbar == null) {
        break missingId;
      }

      id = com.frysfood.mobile.R.id.modify_add_items_view_pager;
      ViewPager2 modifyAddItemsViewPager = rootView.findViewById(com.frysfood.mobile.R.id.modify_add_items_view_pager);
      if (modifyAddItemsViewPager == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here, not the missing-view exception.
      return new ModifyAddItemsTabbedFragmentBinding((LinearLayout) rootView, modifyAddItemsTabs,
          modifyAddItemsToolbar, modifyAddItemsViewPager);
    }
    // getResourceName expands the int id into its "package:type/entry" name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
