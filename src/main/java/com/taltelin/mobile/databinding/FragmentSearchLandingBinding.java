/*
 * Gives typed access to the search landing layout. inflate builds R.layout.fragment_search_landing
 * and passes its root to bind, which finds the child views by id and uses the root itself as the
 * scroll view. If any child is missing, bind throws a NullPointerException naming the first id it
 * could not find.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class FragmentSearchLandingBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FrameLayout categoriesFragmentContainer;

  @NonNull
  public final TextView predictiveSearchNoResults;

  @NonNull
  public final TextView predictiveSearchNoResultsHeader;

  /**
   * Refers to the same object as rootView; bind takes it from the root by a cast, not by an id
   * lookup.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RecyclerView searchItems;

  private FragmentSearchLandingBinding(@NonNull NestedScrollView rootView,
      @NonNull FrameLayout categoriesFragmentContainer,
      @NonNull TextView predictiveSearchNoResults,
      @NonNull TextView predictiveSearchNoResultsHeader, @NonNull NestedScrollView scrollView,
      @NonNull RecyclerView searchItems) {
    this.rootView = rootView;
    this.categoriesFragmentContainer = categoriesFragmentContainer;
    this.predictiveSearchNoResults = predictiveSearchNoResults;
    this.predictiveSearchNoResultsHeader = predictiveSearchNoResultsHeader;
    this.scrollView = scrollView;
    this.searchItems = searchItems;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchLandingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here; attachToRoot stays false so the inflated root, not
    // the parent, comes back.
    View root = inflater.inflate(R.layout.fragment_search_landing, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchLandingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it holding the failing id.
    missingId: {
      id = R.id.categoriesFragmentContainer;
      FrameLayout categoriesFragmentContainer = rootView.findViewById(id);
      if (categoriesFragmentContainer == null) {
        break missingId;
      }

      id = R.id.predictive_search_no_results;
      TextView predictiveSearchNoResults = rootView.findViewById(id);
      if (predictiveSearchNoResults == null) {
        break missingId;
      }

      id = R.id.predictive_search_no_results_header;
      TextView predictiveSearchNoResultsHeader = rootView.findViewById(id);
      if (predictiveSearchNoResultsHeader == null) {
        break missingId;
      }

      // The root must be a NestedScrollView, or this cast throws ClassCastException before
      // searchItems is checked. No id is assigned here, so this step can never be reported as a
      // missing view.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.searchItems;
      RecyclerView searchItems = rootView.findViewById(id);
      if (searchItems == null) {
        break missingId;
      }

      return new FragmentSearchLandingBinding((NestedScrollView) rootView,
          categoriesFragmentContainer, predictiveSearchNoResults,
          predictiveSearchNoResultsHeader, scrollView, searchItems);
    }
    // id still holds the id of the lookup that broke out, because only lookups can leave the block
    // early.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
