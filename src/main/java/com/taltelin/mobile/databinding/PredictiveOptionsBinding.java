/*
 * Binds the predictive_options layout, a NestedScrollView containing a FrameLayout, a LinearLayout
 * container, a RecyclerView for previous searches and a second RecyclerView, to typed fields. bind
 * looks up the four children by id in order and stops at the first missing one. It then reuses the
 * root as the scrollview field, so getRoot and scrollview return the same NestedScrollView.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class PredictiveOptionsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FrameLayout categoryList;

  @NonNull
  public final LinearLayout homeSearchPreviousSearchesContainer;

  @NonNull
  public final RecyclerView homeSearchPreviousSearchesRecycler;

  @NonNull
  public final RecyclerView predictiveOptions;

  /**
   * No id lookup backs this field; it is the root itself.
   */
  @NonNull
  public final NestedScrollView scrollview;

  private PredictiveOptionsBinding(@NonNull NestedScrollView rootView,
      @NonNull FrameLayout categoryList,
      @NonNull LinearLayout homeSearchPreviousSearchesContainer,
      @NonNull RecyclerView homeSearchPreviousSearchesRecycler,
      @NonNull RecyclerView predictiveOptions, @NonNull NestedScrollView scrollview) {
    this.rootView = rootView;
    this.categoryList = categoryList;
    this.homeSearchPreviousSearchesContainer = homeSearchPreviousSearchesContainer;
    this.homeSearchPreviousSearchesRecycler = homeSearchPreviousSearchesRecycler;
    this.predictiveOptions = predictiveOptions;
    this.scrollview = scrollview;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PredictiveOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout inflates without parent layout parameters, so the caller sets
    // them when adding the root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PredictiveOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.predictive_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PredictiveOptionsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Four lookups give four possible error ids. For example, if only
    // home_search_previous_searches_recycler is absent, the first two lookups pass and the third
    // breaks out with that id.
    missingId: {
      FrameLayout categoryList = rootView.findViewById(R.id.category_list);
      if (categoryList == null) {
        id = R.id.category_list;
        break missingId;
      }

      LinearLayout homeSearchPreviousSearchesContainer = rootView.findViewById(R.id.home_search_previous_searches_container);
      if (homeSearchPreviousSearchesContainer == null) {
        id = R.id.home_search_previous_searches_container;
        break missingId;
      }

      RecyclerView homeSearchPreviousSearchesRecycler = rootView.findViewById(R.id.home_search_previous_searches_recycler);
      if (homeSearchPreviousSearchesRecycler == null) {
        id = R.id.home_search_previous_searches_recycler;
        break missingId;
      }

      RecyclerView predictiveOptions = rootView.findViewById(R.id.predictive_options);
      if (predictiveOptions == null) {
        id = R.id.predictive_options;
        break missingId;
      }

      // The cast comes only after every lookup passes, so a missing child is reported before a
      // wrong root type; a root that is not a NestedScrollView throws ClassCastException here.
      NestedScrollView scrollview = (NestedScrollView) rootView;

      // rootView and scrollview receive the same reference, cast twice.
      return new PredictiveOptionsBinding((NestedScrollView) rootView, categoryList,
          homeSearchPreviousSearchesContainer, homeSearchPreviousSearchesRecycler,
          predictiveOptions, scrollview);
    }
    // Only a break reaches this point, so id is always assigned; the message joins the fixed
    // prefix with the resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
