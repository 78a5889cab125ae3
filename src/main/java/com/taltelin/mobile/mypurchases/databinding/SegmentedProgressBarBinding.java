/*
 * Binds the segmented progress bar layout: a ConstraintLayout root with a ProgressBar child whose
 * id is progress. The public root field and getRoot return the same ConstraintLayout. bind throws,
 * naming the progress id, when that child is absent.
 */
package com.taltelin.mobile.mypurchases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.mypurchases.R;

public final class SegmentedProgressBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ConstraintLayout root;

  private SegmentedProgressBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progress, @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.progress = progress;
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SegmentedProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SegmentedProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives matching layout params. The caller's flag
    // alone decides the addView.
    View root = inflater.inflate(R.layout.segmented_progress_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SegmentedProgressBarBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so the error after the block can name the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      // The root is cast only after the progress child is found, so a missing child is reported
      // before any wrong root type.
      ConstraintLayout root = (ConstraintLayout) rootView;

      return new SegmentedProgressBarBinding((ConstraintLayout) rootView, progress, root);
    }
    // If the child is absent the message reads "Missing required view with ID:
    // <package>:id/progress".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
