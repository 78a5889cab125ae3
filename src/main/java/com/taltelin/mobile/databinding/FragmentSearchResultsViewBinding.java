/*
 * Wraps the inflated search-results layout so callers reach its paginate loading views,
 * related-tags container and results list through typed final fields instead of repeated id
 * lookups. Both inflate overloads end in bind, which looks up each child by id under the root and
 * builds the holder through the private constructor. getRoot returns that same root for the caller
 * to display or attach. If any required child is absent, bind throws naming that id, so a
 * half-filled instance is never returned.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.design.components.KdsLoadingIndicatorCircular;
import com.taltelin.mobile.R;

public final class FragmentSearchResultsViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout loadingContainerPaginate;

  @NonNull
  public final KdsLoadingIndicatorCircular loadingIconPaginate;

  @NonNull
  public final TextView loadingMessagePaginate;

  @NonNull
  public final FragmentContainerView relatedTagsContainer;

  /**
   * Same object as rootView, because bind assigns the cast root here instead of searching for a
   * child.
   */
  @NonNull
  public final ConstraintLayout searchResults;

  @NonNull
  public final RecyclerView searchResultsView;

  private FragmentSearchResultsViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout loadingContainerPaginate,
      @NonNull KdsLoadingIndicatorCircular loadingIconPaginate,
      @NonNull TextView loadingMessagePaginate, @NonNull FragmentContainerView relatedTagsContainer,
      @NonNull ConstraintLayout searchResults, @NonNull RecyclerView searchResultsView) {
    this.rootView = rootView;
    this.loadingContainerPaginate = loadingContainerPaginate;
    this.loadingIconPaginate = loadingIconPaginate;
    this.loadingMessagePaginate = loadingMessagePaginate;
    this.relatedTagsContainer = relatedTagsContainer;
    this.searchResults = searchResults;
    this.searchResultsView = searchResultsView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchResultsViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent-derived layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchResultsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. A non-null parent still supplies layout params
    // for the root, and attaching happens in the next step; passing true with a null parent fails
    // with a NullPointerException in addView.
    View root = inflater.inflate(R.layout.fragment_search_results_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchResultsViewBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup, so after a break it still holds the id of the view
    // that was not found.
    int id;
    missingId: {
      id = R.id.loading_container_paginate;
      ConstraintLayout loadingContainerPaginate = rootView.findViewById(id);
      if (loadingContainerPaginate == null) {
        break missingId;
      }

      id = R.id.loading_icon_paginate;
      KdsLoadingIndicatorCircular loadingIconPaginate = rootView.findViewById(id);
      if (loadingIconPaginate == null) {
        break missingId;
      }

      id = R.id.loading_message_paginate;
      TextView loadingMessagePaginate = rootView.findViewById(id);
      if (loadingMessagePaginate == null) {
        break missingId;
      }

      id = R.id.related_tags_container;
      FragmentContainerView relatedTagsContainer = rootView.findViewById(id);
      if (relatedTagsContainer == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a layout whose root is not a ConstraintLayout
      // fails here with ClassCastException, not with the missing-view error.
      ConstraintLayout searchResults = (ConstraintLayout) rootView;

      id = R.id.search_results_view;
      RecyclerView searchResultsView = rootView.findViewById(id);
      if (searchResultsView == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as searchResults, so both fields refer
      // to one view.
      return new FragmentSearchResultsViewBinding((ConstraintLayout) rootView,
          loadingContainerPaginate, loadingIconPaginate, loadingMessagePaginate,
          relatedTagsContainer, searchResults, searchResultsView);
    }
    // getResourceName gives the fully qualified package:type/entry form, so a missing results list
    // is reported by its full id name rather than the bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
