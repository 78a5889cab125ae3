/*
 * Binds the cart review screen. Its root ConstraintLayout holds a RecyclerView, a default progress
 * bar, an empty-state group with its header and description texts, an error frame and a loading
 * animation frame. inflate always ends in bind, which looks up seven children by ID in a fixed
 * order and builds the object only when all are found; otherwise it throws naming the first
 * missing ID. mainContainer is not looked up, because it is the root itself.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

/**
 * Gives typed, final access to one bound cart review tree; the only way to create an instance is
 * bind.
 */
public final class NewCartReviewFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView cartReviewRecyclerView;

  @NonNull
  public final ProgressBar defaultLoading;

  /**
   * This is a ConstraintLayout Group, a helper that applies its visibility to the views it
   * references, not a container that draws them.
   */
  @NonNull
  public final Group emptyView;

  @NonNull
  public final TextView emptyViewDescription;

  @NonNull
  public final TextView emptyViewHeader;

  @NonNull
  public final FrameLayout errorView;

  @NonNull
  public final FrameLayout loadingAnimationView;

  /**
   * This is the same object as rootView, because bind casts the root into it.
   */
  @NonNull
  public final ConstraintLayout mainContainer;

  private NewCartReviewFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView cartReviewRecyclerView, @NonNull ProgressBar defaultLoading,
      @NonNull Group emptyView, @NonNull TextView emptyViewDescription,
      @NonNull TextView emptyViewHeader, @NonNull FrameLayout errorView,
      @NonNull FrameLayout loadingAnimationView, @NonNull ConstraintLayout mainContainer) {
    this.rootView = rootView;
    this.cartReviewRecyclerView = cartReviewRecyclerView;
    this.defaultLoading = defaultLoading;
    this.emptyView = emptyView;
    this.emptyViewDescription = emptyViewDescription;
    this.emptyViewHeader = emptyViewHeader;
    this.errorView = errorView;
    this.loadingAnimationView = loadingAnimationView;
    this.mainContainer = mainContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewCartReviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewCartReviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.new_cart_review_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewCartReviewFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup is checked immediately. The first null one records its ID and breaks out, so the
    // constructor runs only when all seven views exist. If, for instance, both the error and
    // loading frames are missing, only the error frame's ID is reported.
    missingId: {
      RecyclerView cartReviewRecyclerView = rootView.findViewById(com.frysfood.mobile.R.id.cart_review_recycler_view);
      if (cartReviewRecyclerView == null) {
        id = com.frysfood.mobile.R.id.cart_review_recycler_view;
        break missingId;
      }
      ProgressBar defaultLoading = rootView.findViewById(com.frysfood.mobile.R.id.default_loading);
      if (defaultLoading == null) {
        id = com.frysfood.mobile.R.id.default_loading;
        break missingId;
      }
      // The ID here is the camel-case emptyView, unlike the underscore style of the other IDs, so
      // the layout must declare exactly that name.
      Group emptyView = rootView.findViewById(com.frysfood.mobile.R.id.emptyView);
      if (emptyView == null) {
        id = com.frysfood.mobile.R.id.emptyView;
        break missingId;
      }
      TextView emptyViewDescription = rootView.findViewById(R.id.empty_view_description);
      if (emptyViewDescription == null) {
        id = R.id.empty_view_description;
        break missingId;
      }
      TextView emptyViewHeader = rootView.findViewById(R.id.empty_view_header);
      if (emptyViewHeader == null) {
        id = R.id.empty_view_header;
        break missingId;
      }
      FrameLayout errorView = rootView.findViewById(com.frysfood.mobile.R.id.error_view);
      if (errorView == null) {
        id = com.frysfood.mobile.R.id.error_view;
        break missingId;
      }
      FrameLayout loadingAnimationView = rootView.findViewById(com.frysfood.mobile.R.id.loading_animation_view);
      if (loadingAnimationView == null) {
        id = com.frysfood.mobile.R.id.loading_animation_view;
        break missingId;
      }
      // The root is cast after all lookups, so a non-ConstraintLayout root throws
      // ClassCastException only when no child is missing.
      ConstraintLayout mainContainer = (ConstraintLayout) rootView;
      return new NewCartReviewFragmentBinding((ConstraintLayout) rootView,
          cartReviewRecyclerView, defaultLoading, emptyView, emptyViewDescription, emptyViewHeader,
          errorView, loadingAnimationView, mainContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
