/*
 * Typed references to the fragment_feedback_card views. inflate creates the layout, and bind
 * collects the card, the message box and its text, the two answer containers and the comment
 * container into one binding. findViewById searches the whole tree under the root, so each view is
 * found at whatever depth the layout places it.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

/**
 * Binds the feedback card: the card, its message box with the message and the positive and
 * negative answers, and the comment container.
 */
public final class FragmentFeedbackCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView feedbackCard;

  @NonNull
  public final LinearLayout feedbackCommentContainer;

  @NonNull
  public final LinearLayout feedbackContainerNegative;

  @NonNull
  public final LinearLayout feedbackContainerPositive;

  @NonNull
  public final TextView feedbackText;

  @NonNull
  public final LinearLayout feedbackTextBox;

  /**
   * Takes the root and then the six views in the alphabetical order of their ids.
   */
  private FragmentFeedbackCardBinding(@NonNull LinearLayout rootView, @NonNull CardView feedbackCard,
      @NonNull LinearLayout feedbackCommentContainer, @NonNull LinearLayout feedbackContainerNegative,
      @NonNull LinearLayout feedbackContainerPositive, @NonNull TextView feedbackText,
      @NonNull LinearLayout feedbackTextBox) {
    this.rootView = rootView;
    this.feedbackCard = feedbackCard;
    this.feedbackCommentContainer = feedbackCommentContainer;
    this.feedbackContainerNegative = feedbackContainerNegative;
    this.feedbackContainerPositive = feedbackContainerPositive;
    this.feedbackText = feedbackText;
    this.feedbackTextBox = feedbackTextBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedbackCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout params are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedbackCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Created without attaching, so the parent only lends layout params; when attaching is asked
    // for, it happens once, right after.
    View root = inflater.inflate(R.layout.fragment_feedback_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedbackCardBinding bind(@NonNull View rootView) {
    // The six lookups run left to right within one expression, and each result is stored as found.
    // The root is cast to LinearLayout, which throws ClassCastException for any other root type.
    return new FragmentFeedbackCardBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.feedback_card),
        rootView.findViewById(R.id.feedback_comment_container),
        rootView.findViewById(R.id.feedback_container_negative),
        rootView.findViewById(R.id.feedback_container_positive),
        rootView.findViewById(R.id.feedback_text),
        rootView.findViewById(R.id.feedback_text_box));
  }
}
