/*
 * Holds typed references to the views of the preferred-subs search layout, so callers reach them
 * without their own id lookups. Callers get an instance from inflate, which inflates the layout
 * and can attach it, or from bind on a tree that is already inflated. Both paths end in bind,
 * which looks up seven child views by id in a fixed order and builds the holder. Every field is
 * final and set once in the private constructor, so an instance exists only with all seven views
 * found. A missing view makes bind throw NullPointerException naming the first absent id.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.design.components.KdsLoadingIndicatorCircular;
import com.taltelin.design.components.KdsMessage;
import com.taltelin.mobile.R;

public final class PreferredSubsSearchFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind fills it by casting the inflated root to ConstraintLayout, so a
   * layout whose top element is another type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final KdsMessage kdsMessage;

  @NonNull
  public final TextView preferredSubResultsByTextView;

  @NonNull
  public final TextView preferredSubSearchEmptyView;

  @NonNull
  public final KdsLoadingIndicatorCircular preferredSubSearchLoadingView;

  @NonNull
  public final RecyclerView preferredSubSearchResults;

  @NonNull
  public final TextView preferredSubSortTextView;

  @NonNull
  public final View preferredSubsDividerTop;

  /**
   * Private, so instances come only from bind after every lookup has succeeded. It stores the
   * references as given and checks none of them.
   */
  private PreferredSubsSearchFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull KdsMessage kdsMessage, @NonNull TextView preferredSubResultsByTextView,
      @NonNull TextView preferredSubSearchEmptyView,
      @NonNull KdsLoadingIndicatorCircular preferredSubSearchLoadingView,
      @NonNull RecyclerView preferredSubSearchResults, @NonNull TextView preferredSubSortTextView,
      @NonNull View preferredSubsDividerTop) {
    this.rootView = rootView;
    this.kdsMessage = kdsMessage;
    this.preferredSubResultsByTextView = preferredSubResultsByTextView;
    this.preferredSubSearchEmptyView = preferredSubSearchEmptyView;
    this.preferredSubSearchLoadingView = preferredSubSearchLoadingView;
    this.preferredSubSearchResults = preferredSubSearchResults;
    this.preferredSubSortTextView = preferredSubSortTextView;
    this.preferredSubsDividerTop = preferredSubsDividerTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreferredSubsSearchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params for the root, and the
    // root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreferredSubsSearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater use parent only to build layout params for the root.
    // Attaching is done below, so root stays the layout's own root rather than the parent that
    // inflate returns when it attaches.
    View root = inflater.inflate(R.layout.preferred_subs_search_fragment, parent, false);
    if (attachToParent) {
      // parent must be non-null on this branch. The one-argument overload passes false, so it
      // never reaches this line.
      parent.addView(root);
    }
    // Binding runs after the attach, so a missing view throws while the root is already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static PreferredSubsSearchFragmentBinding bind(@NonNull View rootView) {
    // Breaking out of missingId leaves id set to the view that was not found.
    int id;
    missingId: {
      // Lookups follow the constructor's parameter order. findViewById searches the root and its
      // descendants and returns the first match, so a duplicated id resolves to the earlier view
      // in the tree.
      id = R.id.kdsMessage;
      KdsMessage kdsMessage = rootView.findViewById(id);
      if (kdsMessage == null) {
        break missingId;
      }

      // These ids come from the com.frysfood.mobile R class while the layout and kdsMessage id
      // come from com.taltelin.mobile.R, so both must resolve to the same ids.
      id = com.frysfood.mobile.R.id.preferred_sub_results_by_text_view;
      TextView preferredSubResultsByTextView = rootView.findViewById(id);
      if (preferredSubResultsByTextView == null) {
        break missingId;
      }

      id = com.frysfood.mobile.R.id.preferred_sub_search_empty_view;
      TextView preferredSubSearchEmptyView = rootView.findViewById(id);
      if (preferredSubSearchEmptyView == null) {
        break missingId;
      }

      id = com.frysfood.mobile.R.id.preferred_sub_search_loading_view;
      KdsLoadingIndicatorCircular preferredSubSearchLoadingView = rootView.findViewById(id);
      if (preferredSubSearchLoadingView == null) {
        break missingId;
      }

      id = com.frysfood.mobile.R.id.preferred_sub_search_results;
      RecyclerView preferredSubSearchResults = rootView.findViewById(id);
      if (preferredSubSearchResults == null) {
        break missingId;
      }

      id = com.frysfood.mobile.R.id.preferred_sub_sort_text_view;
      TextView preferredSubSortTextView = rootView.findViewById(id);
      if (preferredSubSortTextView == null) {
        break missingId;
      }

      id = com.frysfood.mobile.R.id.preferred_subs_divider_top;
      View preferredSubsDividerTop = rootView.findViewById(id);
      if (preferredSubsDividerTop == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view. The cast still throws ClassCastException
      // if the layout's root is not a ConstraintLayout.
      return new PreferredSubsSearchFragmentBinding((ConstraintLayout) rootView, kdsMessage,
          preferredSubResultsByTextView, preferredSubSearchEmptyView,
          preferredSubSearchLoadingView, preferredSubSearchResults, preferredSubSortTextView,
          preferredSubsDividerTop);
    }
    // For example, if the sort text view is absent, id still holds preferred_sub_sort_text_view.
    // getResourceName turns it into its package:type/name string, and that string ends the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
