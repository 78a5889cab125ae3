/*
 * Binds an FAQ entry layout that holds a question label and a details label under a LinearLayout
 * root. bind looks up the details view first, then the question, and builds the binding only when
 * both exist.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class FaqRvItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView faqDetails;

  @NonNull
  public final TextView faqQuestion;

  private FaqRvItemBinding(@NonNull LinearLayout rootView, @NonNull TextView faqDetails,
      @NonNull TextView faqQuestion) {
    this.rootView = rootView;
    this.faqDetails = faqDetails;
    this.faqQuestion = faqQuestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FaqRvItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is false so that a parent only supplies layout params. A true attachToParent then
   * adds the view manually, which needs a non-null parent.
   */
  @NonNull
  public static FaqRvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.faq_rv_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FaqRvItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // id is updated before each lookup, so at the break it names exactly the view that was not
    // found.
    missingId: {
      id = R.id.faq_details;
      TextView faqDetails = rootView.findViewById(R.id.faq_details);
      if (faqDetails == null) {
        break missingId;
      }

      id = R.id.faq_question;
      TextView faqQuestion = rootView.findViewById(R.id.faq_question);
      if (faqQuestion == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after both labels are found, so a root of another type
      // throws ClassCastException here rather than earlier.
      return new FaqRvItemBinding((LinearLayout) rootView, faqDetails, faqQuestion);
    }
    // Example: if both labels are absent, only faq_details is reported, because its lookup runs
    // first and breaks out before faq_question is tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
