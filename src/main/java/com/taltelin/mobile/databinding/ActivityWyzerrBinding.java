/*
 * Holds typed references to the views of R.layout.activity_wyzerr, a screen built around a WebView
 * with a progress bar and app bar. The inflate overloads create the tree and pass its root to
 * bind. bind finds all five child views by id, then casts the root to LinearLayout for getRoot().
 * It throws a NullPointerException naming the first id that is not found.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.taltelin.mobile.R;

public final class ActivityWyzerrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CoordinatorLayout buyManageGiftCardsCoordinatorLayout;

  @NonNull
  public final RelativeLayout contentContainer;

  @NonNull
  public final ProgressBar webviewProgressBar;

  @NonNull
  public final AppBarLayout wyzerrAppBar;

  @NonNull
  public final WebView wyzerrWebview;

  private ActivityWyzerrBinding(@NonNull LinearLayout rootView,
      @NonNull CoordinatorLayout buyManageGiftCardsCoordinatorLayout,
      @NonNull RelativeLayout contentContainer, @NonNull ProgressBar webviewProgressBar,
      @NonNull AppBarLayout wyzerrAppBar, @NonNull WebView wyzerrWebview) {
    this.rootView = rootView;
    this.buyManageGiftCardsCoordinatorLayout = buyManageGiftCardsCoordinatorLayout;
    this.contentContainer = contentContainer;
    this.webviewProgressBar = webviewProgressBar;
    this.wyzerrAppBar = wyzerrAppBar;
    this.wyzerrWebview = wyzerrWebview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWyzerrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWyzerrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root handed to bind is the layout's top view; the optional
    // addView afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_wyzerr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWyzerrBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Every lookup inside this block sets id before searching, so breaking out leaves id pointing
    // at the missing view.
    missingId: {
      id = R.id.buy_manage_gift_cards_coordinator_layout;
      CoordinatorLayout buyManageGiftCardsCoordinatorLayout = rootView.findViewById(id);
      if (buyManageGiftCardsCoordinatorLayout == null) {
        break missingId;
      }

      id = R.id.content_container;
      RelativeLayout contentContainer = rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.webview_progress_bar;
      ProgressBar webviewProgressBar = rootView.findViewById(id);
      if (webviewProgressBar == null) {
        break missingId;
      }

      id = R.id.wyzerr_app_bar;
      AppBarLayout wyzerrAppBar = rootView.findViewById(id);
      if (wyzerrAppBar == null) {
        break missingId;
      }

      id = R.id.wyzerr_webview;
      WebView wyzerrWebview = rootView.findViewById(id);
      if (wyzerrWebview == null) {
        break missingId;
      }

      // Unlike the other bindings, no child is the root itself; the LinearLayout cast happens only
      // here, after all lookups, so a wrong root type fails with ClassCastException only once
      // every id was found.
      return new ActivityWyzerrBinding((LinearLayout) rootView,
          buyManageGiftCardsCoordinatorLayout, contentContainer, webviewProgressBar, wyzerrAppBar,
          wyzerrWebview);
    }
    // The resource name of the failed id, e.g. wyzerr_webview's full name when the WebView is
    // absent, becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
