/*
 * Wraps the fragment_qualtrics_feedback layout, a FrameLayout root with one WebView child. Both
 * inflate overloads end in bind.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

/**
 * Binds the feedback survey screen: the web view the survey page loads in.
 */
public final class FragmentQualtricsFeedbackBinding implements ViewBinding {
  /**
   * bind casts the view it is given to FrameLayout, so the layout's root must be one.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WebView feedbackWebview;

  private FragmentQualtricsFeedbackBinding(@NonNull FrameLayout rootView,
      @NonNull WebView feedbackWebview) {
    this.rootView = rootView;
    this.feedbackWebview = feedbackWebview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQualtricsFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQualtricsFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; addView below does any attaching and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_qualtrics_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQualtricsFeedbackBinding bind(@NonNull View rootView) {
    // bind works in one step: it casts the root and passes the feedback_webview lookup result
    // directly to the constructor, with no presence check and no named error.
    return new FragmentQualtricsFeedbackBinding((FrameLayout) rootView,
        rootView.findViewById(R.id.feedback_webview));
  }
}
