/*
 * View-binding holder for a frequently-asked-questions screen: seven question TextViews and seven
 * answer TextViews inside a NestedScrollView root. inflate builds the view tree without attaching
 * it, adds it to the parent only if asked, then calls bind. bind looks up all fourteen text views
 * by id, answers one to seven first and then questions one to seven. It passes them to the private
 * constructor only when every lookup succeeds. The first view it cannot find stops the lookups and
 * raises a NullPointerException naming that view's resource.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class AppFaqBestCustomerConnectBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Answer and question fields pair up by their number, so the number is all that links an answer
   * to its question.
   */
  @NonNull
  public final TextView faqBestCustomerConnectAnswer1TextId;

  @NonNull
  public final TextView faqBestCustomerConnectAnswer2TextId;

  @NonNull
  public final TextView faqBestCustomerConnectAnswer3TextId;

  @NonNull
  public final TextView faqBestCustomerConnectAnswer4TextId;

  @NonNull
  public final TextView faqBestCustomerConnectAnswer5TextId;

  @NonNull
  public final TextView faqBestCustomerConnectAnswer6TextId;

  @NonNull
  public final TextView faqBestCustomerConnectAnswer7TextId;

  @NonNull
  public final TextView faqBestCustomerConnectQuestion1TextId;

  @NonNull
  public final TextView faqBestCustomerConnectQuestion2TextId;

  @NonNull
  public final TextView faqBestCustomerConnectQuestion3TextId;

  @NonNull
  public final TextView faqBestCustomerConnectQuestion4TextId;

  @NonNull
  public final TextView faqBestCustomerConnectQuestion5TextId;

  @NonNull
  public final TextView faqBestCustomerConnectQuestion6TextId;

  @NonNull
  public final TextView faqBestCustomerConnectQuestion7TextId;

  /**
   * Private, so the only instances come from bind, after all fourteen views have been found.
   */
  private AppFaqBestCustomerConnectBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView faqBestCustomerConnectAnswer1TextId,
      @NonNull TextView faqBestCustomerConnectAnswer2TextId,
      @NonNull TextView faqBestCustomerConnectAnswer3TextId,
      @NonNull TextView faqBestCustomerConnectAnswer4TextId,
      @NonNull TextView faqBestCustomerConnectAnswer5TextId,
      @NonNull TextView faqBestCustomerConnectAnswer6TextId,
      @NonNull TextView faqBestCustomerConnectAnswer7TextId,
      @NonNull TextView faqBestCustomerConnectQuestion1TextId,
      @NonNull TextView faqBestCustomerConnectQuestion2TextId,
      @NonNull TextView faqBestCustomerConnectQuestion3TextId,
      @NonNull TextView faqBestCustomerConnectQuestion4TextId,
      @NonNull TextView faqBestCustomerConnectQuestion5TextId,
      @NonNull TextView faqBestCustomerConnectQuestion6TextId,
      @NonNull TextView faqBestCustomerConnectQuestion7TextId) {
    this.rootView = rootView;
    this.faqBestCustomerConnectAnswer1TextId = faqBestCustomerConnectAnswer1TextId;
    this.faqBestCustomerConnectAnswer2TextId = faqBestCustomerConnectAnswer2TextId;
    this.faqBestCustomerConnectAnswer3TextId = faqBestCustomerConnectAnswer3TextId;
    this.faqBestCustomerConnectAnswer4TextId = faqBestCustomerConnectAnswer4TextId;
    this.faqBestCustomerConnectAnswer5TextId = faqBestCustomerConnectAnswer5TextId;
    this.faqBestCustomerConnectAnswer6TextId = faqBestCustomerConnectAnswer6TextId;
    this.faqBestCustomerConnectAnswer7TextId = faqBestCustomerConnectAnswer7TextId;
    this.faqBestCustomerConnectQuestion1TextId = faqBestCustomerConnectQuestion1TextId;
    this.faqBestCustomerConnectQuestion2TextId = faqBestCustomerConnectQuestion2TextId;
    this.faqBestCustomerConnectQuestion3TextId = faqBestCustomerConnectQuestion3TextId;
    this.faqBestCustomerConnectQuestion4TextId = faqBestCustomerConnectQuestion4TextId;
    this.faqBestCustomerConnectQuestion5TextId = faqBestCustomerConnectQuestion5TextId;
    this.faqBestCustomerConnectQuestion6TextId = faqBestCustomerConnectQuestion6TextId;
    this.faqBestCustomerConnectQuestion7TextId = faqBestCustomerConnectQuestion7TextId;
  }

  /**
   * Returns the NestedScrollView that bind cast the inflated root to.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AppFaqBestCustomerConnectBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root stays detached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppFaqBestCustomerConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching is wanted, because inflate would then return
    // the parent instead of the layout root that bind expects. addView below does the attaching.
    // parent must not be null when attachToParent is true, or addView cannot be called.
    View root = inflater.inflate(R.layout.app_faq_best_customer_connect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppFaqBestCustomerConnectBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // The order of the lookups decides which view the message names. For example, if answer 4 and
    // question 2 are both missing, answers 1 to 3 are found, id is set to answer 4's id,
    // findViewById returns null, and the break skips the rest. The thrown message then names only
    // answer 4; question 2 surfaces only after answer 4 is restored.
    missingId: {
      id = R.id.faq_best_customer_connect_answer_1_text_id;
      TextView faqBestCustomerConnectAnswer1TextId = rootView.findViewById(R.id.faq_best_customer_connect_answer_1_text_id);
      if (faqBestCustomerConnectAnswer1TextId == null) {
        break missingId;
      }

      id = R.id.faq_best_customer_connect_answer_2_text_id;
      TextView faqBestCustomerConnectAnswer2TextId = rootView.findViewById(R.id.faq_best_customer_connect_answer_2_text_id);
      if (faqBestCustomerConnectAnswer2TextId == null) {
        break missingId;
      }

      id = R.id.faq_best_customer_connect_answer_3_text_id;
      TextView faqBestCustomerConnectAnswer3TextId = rootView.findViewById(R.id.faq_best_customer_connect_answer_3_text_id);
      if (faqBestCustomerConnectAnswer3TextId == null) {
        break missingId;
      }

      id = R.id.faq_best_customer_connect_answer_4_text_id;
      TextView faqBestCustomerConnectAnswer4TextId = rootView.findViewById(R.id.faq_best_customer_connect_answer_4_text_id);
      if (faqBestCustomerConnectAnswer4TextId == null) {
        break missingId;
      }

      id = R.id.faq_best_customer_connect_answer_5_text_id;
      TextView faqBestCustomerConnectAnswer5TextId = rootView.findViewById(R.id.faq_best_customer_connect_answer_5_text_id);
      if (faqBestCustomerConnectAnswer5TextId == null) {
        break missingId;
      }

      id = R.id.faq_best_customer_connect_answer_6_text_id;
      TextView faqBestCustomerConnectAnswer6TextId = rootView.findViewById(R.id.faq_best_customer_connect_answer_6_text_id);
      if (faqBestCustomerConnectAnswer6TextId == null) {
        break missingId;
      }

      id = R.id.faq_best_customer_connect_answer_7_text_id;
      TextView faqBestCustomerConnectAnswer7TextId = rootView.findViewById(R.id.faq_best_customer_connect_answer_7_text_id);
      if (faqBestCustomerConnectAnswer7TextId == null) {
        break missingId;
      }

      // Questions are checked only after all seven answers are found, so a missing question is
      // reported only when no answer is missing.
      id = R.id.faq_best_customer_connect_question_1_text_id;
      TextView faqBestCustomerConnectQuestion1TextId = rootView.findViewById(R.id.faq_best_customer_connect_question_1_text_id);
      if (faqBestCustomerConnectQuestion1TextId == null) {
        break missingId;
      }

      id = R.id.faq_best_customer_connect_question_2_text_id;
      TextView faqBestCustomerConnectQuestion2TextId = rootView.findViewById(R.id.faq_best_customer_connect_question_2_text_id);
      if (faqBestCustomerConnectQuestion2TextId == null) {
        break missingId;
      }

      id = R.id.faq_best_customer_connect_question_3_text_id;
      TextView faqBestCustomerConnectQuestion3TextId = rootView.findViewById(R.id.faq_best_customer_connect_question_3_text_id);
      if (faqBestCustomerConnectQuestion3TextId == null) {
        break missingId;
      }

      id = R.id.faq_best_customer_connect_question_4_text_id;
      TextView faqBestCustomerConnectQuestion4TextId = rootView.findViewById(R.id.faq_best_customer_connect_question_4_text_id);
      if (faqBestCustomerConnectQuestion4TextId == null) {
        break missingId;
      }

      id = R.id.faq_best_customer_connect_question_5_text_id;
      TextView faqBestCustomerConnectQuestion5TextId = rootView.findViewById(R.id.faq_best_customer_connect_question_5_text_id);
      if (faqBestCustomerConnectQuestion5TextId == null) {
        break missingId;
      }

      id = R.id.faq_best_customer_connect_question_6_text_id;
      TextView faqBestCustomerConnectQuestion6TextId = rootView.findViewById(R.id.faq_best_customer_connect_question_6_text_id);
      if (faqBestCustomerConnectQuestion6TextId == null) {
        break missingId;
      }

      id = R.id.faq_best_customer_connect_question_7_text_id;
      TextView faqBestCustomerConnectQuestion7TextId = rootView.findViewById(R.id.faq_best_customer_connect_question_7_text_id);
      if (faqBestCustomerConnectQuestion7TextId == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. The root must really be a
      // NestedScrollView, or this cast throws ClassCastException rather than the missing-view
      // error.
      return new AppFaqBestCustomerConnectBinding((NestedScrollView) rootView,
          faqBestCustomerConnectAnswer1TextId, faqBestCustomerConnectAnswer2TextId,
          faqBestCustomerConnectAnswer3TextId, faqBestCustomerConnectAnswer4TextId,
          faqBestCustomerConnectAnswer5TextId, faqBestCustomerConnectAnswer6TextId,
          faqBestCustomerConnectAnswer7TextId, faqBestCustomerConnectQuestion1TextId,
          faqBestCustomerConnectQuestion2TextId, faqBestCustomerConnectQuestion3TextId,
          faqBestCustomerConnectQuestion4TextId, faqBestCustomerConnectQuestion5TextId,
          faqBestCustomerConnectQuestion6TextId, faqBestCustomerConnectQuestion7TextId);
    }
    // id still holds the value set just before the failed lookup. getResourceName turns it into
    // its package:type/name form for the message. The exception is a NullPointerException, so
    // callers see a missing view the same way they would see a null dereference.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
