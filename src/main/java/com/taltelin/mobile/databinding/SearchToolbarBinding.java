/*
 * Binds the search_toolbar layout: inflate builds the view tree and passes its root to bind, which
 * finds five required children by ID. bind keeps those children in public final fields alongside
 * the LinearLayout root. Callers either inflate a new tree or call bind on a tree already
 * inflated; both paths end in bind, so the same lookups and the same failure apply. Once built, an
 * instance holds fixed references and never searches the tree again.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class SearchToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView modifyScan;

  @NonNull
  public final TextView modifySearch;

  @NonNull
  public final Toolbar modifySearchToolbar;

  @NonNull
  public final ImageView searchImage;

  @NonNull
  public final RelativeLayout toolbarContainer;

  private SearchToolbarBinding(@NonNull LinearLayout rootView, @NonNull ImageView modifyScan,
      @NonNull TextView modifySearch, @NonNull Toolbar modifySearchToolbar,
      @NonNull ImageView searchImage, @NonNull RelativeLayout toolbarContainer) {
    this.rootView = rootView;
    this.modifyScan = modifyScan;
    this.modifySearch = modifySearch;
    this.modifySearchToolbar = modifySearchToolbar;
    this.searchImage = searchImage;
    this.toolbarContainer = toolbarContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params suited to parent, yet still
    // return the inflated root rather than parent. Attaching by hand afterwards keeps that root as
    // what bind receives. When attachToParent is true, parent must be non-null because addView is
    // called on it.
    View root = inflater.inflate(R.layout.search_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchToolbarBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Some IDs come from com.frysfood.mobile.R and others from com.taltelin.mobile.R; each lookup
      // must use the class that defines that ID in the inflated layout.
      id = com.frysfood.mobile.R.id.modify_scan;
      ImageView modifyScan = rootView.findViewById(id);
      if (modifyScan == null) {
        break missingId;
      }

      id = com.frysfood.mobile.R.id.modify_search;
      TextView modifySearch = rootView.findViewById(id);
      if (modifySearch == null) {
        break missingId;
      }

      id = com.frysfood.mobile.R.id.modify_search_toolbar;
      Toolbar modifySearchToolbar = rootView.findViewById(id);
      if (modifySearchToolbar == null) {
        break missingId;
      }

      id = com.frysfood.mobile.R.id.searchImage;
      ImageView searchImage = rootView.findViewById(id);
      if (searchImage == null) {
        break missingId;
      }

      id = R.id.toolbar_container;
      RelativeLayout toolbarContainer = rootView.findViewById(id);
      if (toolbarContainer == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type makes this cast throw
      // ClassCastException.
      return new SearchToolbarBinding((LinearLayout) rootView, modifyScan, modifySearch,
          modifySearchToolbar, searchImage, toolbarContainer);
    }
    // id still holds the ID whose lookup failed, because each step assigns id before searching.
    // For example, if modify_search is absent, the block is left right after its assignment, and
    // that resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
