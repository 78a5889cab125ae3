/*
 * Binds the order-review screen layout to six typed views: a Group, two header and description
 * texts, a RecyclerView, a toolbar and a loading indicator. inflate builds the tree and optionally
 * attaches it, then passes the root to bind. bind throws a NullPointerException naming the first
 * id it cannot find; otherwise it returns a holder of final references rooted at a
 * ConstraintLayout.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.design.components.KdsLoadingIndicatorCircular;
import com.taltelin.mobile.R;
import com.taltelin.mobile.modifyorder.view.ModifyToolbar;

public final class ModifyReviewFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group is held like any other view; which views it covers is set by the
   * layout, not here.
   */
  @NonNull
  public final Group emptyView;

  @NonNull
  public final TextView emptyViewDescription;

  @NonNull
  public final TextView emptyViewHeader;

  @NonNull
  public final RecyclerView modifyReviewRecyclerView;

  @NonNull
  public final ModifyToolbar modifyReviewToolbar;

  @NonNull
  public final KdsLoadingIndicatorCircular startModifyLoadingIndicator;

  /**
   * The constructor is private and only stores references, so bind is the only way to obtain an
   * instance.
   */
  private ModifyReviewFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group emptyView, @NonNull TextView emptyViewDescription,
      @NonNull TextView emptyViewHeader, @NonNull RecyclerView modifyReviewRecyclerView,
      @NonNull ModifyToolbar modifyReviewToolbar,
      @NonNull KdsLoadingIndicatorCircular startModifyLoadingIndicator) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.emptyViewDescription = emptyViewDescription;
    this.emptyViewHeader = emptyViewHeader;
    this.modifyReviewRecyclerView = modifyReviewRecyclerView;
    this.modifyReviewToolbar = modifyReviewToolbar;
    this.startModifyLoadingIndicator = startModifyLoadingIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModifyReviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModifyReviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root instead of the parent, and the parent still supplies
    // layout params. When attachToParent is true, parent must be non-null because addView is
    // called on it.
    View root = inflater.inflate(R.layout.modify_review_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * This method runs six lookups in field order and stops at the first miss. For example, if the
   * recycler view and the toolbar were both absent, only the recycler view's id, the fourth
   * lookup, appears in the exception.
   */
  @NonNull
  public static ModifyReviewFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The ids are taken from both com.frysfood.mobile.R and com.taltelin.mobile.R; each one must
      // match an id present in the inflated layout.
      id = com.frysfood.mobile.R.id.emptyView;
      Group emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      // This id and the next come from this module's own R class, while the lookups around them
      // use the fully qualified one.
      id = R.id.empty_view_description;
      TextView emptyViewDescription = rootView.findViewById(id);
      if (emptyViewDescription == null) {
        break missingId;
      }

      id = R.id.empty_view_header;
      TextView emptyViewHeader = rootView.findViewById(id);
      if (emptyViewHeader == null) {
        break missingId;
      }

      id = com.frysfood.mobile.R.id.modify_review_recycler_view;
      RecyclerView modifyReviewRecyclerView = rootView.findViewById(id);
      if (modifyReviewRecyclerView == null) {
        break missingId;
      }

      id = com.frysfood.mobile.R.id.modify_review_toolbar;
      ModifyToolbar modifyReviewToolbar = rootView.findViewById(id);
      if (modifyReviewToolbar == null) {
        break missingId;
      }

      id = com.frysfood.mobile.R.id.start_modify_loading_indicator;
      KdsLoadingIndicatorCircular startModifyLoadingIndicator = rootView.findViewById(id);
      if (startModifyLoadingIndicator == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout, otherwise a ClassCastException
      // is thrown here.
      return new ModifyReviewFragmentBinding((ConstraintLayout) rootView, emptyView,
          emptyViewDescription, emptyViewHeader, modifyReviewRecyclerView, modifyReviewToolbar,
          startModifyLoadingIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
