/*
 * Wraps the app_feedback layout, whose root is itself a WebView, so the binding holds that one
 * view twice: as the root and as appFeedbackWebview.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

/**
 * This class contains direct references to all the views (by referring to their IDs) present
 * in app_feedback.xml.
 */
public final class AppFeedbackBinding implements ViewBinding {
  @NonNull
  private final WebView rootView;

  @NonNull
  public final WebView appFeedbackWebview;

  private AppFeedbackBinding(@NonNull WebView rootView, @NonNull WebView appFeedbackWebview) {
    this.rootView = rootView;
    this.appFeedbackWebview = appFeedbackWebview;
  }

  @Override
  @NonNull
  public WebView getRoot() {
    return rootView;
  }

  @NonNull
  public static AppFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppFeedbackBinding bind(@NonNull View rootView) {
    // This explicit check throws a NullPointerException naming rootView before the cast, because
    // no lookup here would fail on null first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No ID lookup is needed because the root is the WebView itself; a root of any other type
    // fails with a ClassCastException.
    WebView appFeedbackWebview = (WebView) rootView;

    return new AppFeedbackBinding((WebView) rootView, appFeedbackWebview);
  }
}
