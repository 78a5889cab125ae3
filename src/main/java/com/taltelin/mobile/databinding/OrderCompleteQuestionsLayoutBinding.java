/*
 * Gives typed access to the order-complete questions layout: the root LinearLayout, also published
 * as orderCompleteQuestions, and the TextView holding the questions text. Both inflate overloads
 * end in bind. bind requires the root to be a LinearLayout and the text view to exist somewhere
 * beneath it, and otherwise throws.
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

public final class OrderCompleteQuestionsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout orderCompleteQuestions;

  @NonNull
  public final TextView orderCompleteQuestionsText;

  private OrderCompleteQuestionsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout orderCompleteQuestions,
      @NonNull TextView orderCompleteQuestionsText) {
    this.rootView = rootView;
    this.orderCompleteQuestions = orderCompleteQuestions;
    this.orderCompleteQuestionsText = orderCompleteQuestionsText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderCompleteQuestionsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderCompleteQuestionsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view equal to the new root, which bind
    // needs; a true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.order_complete_questions_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderCompleteQuestionsLayoutBinding bind(@NonNull View rootView) {
    // Aliases the root instead of looking it up, so orderCompleteQuestions and getRoot() always
    // return the same object.
    LinearLayout orderCompleteQuestions = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.order_complete_questions_text;
      // findViewById searches rootView and then its descendants, so the text view may sit at any
      // depth below the root.
      TextView orderCompleteQuestionsText = rootView.findViewById(id);
      if (orderCompleteQuestionsText == null) {
        break missingId;
      }

      return new OrderCompleteQuestionsLayoutBinding((LinearLayout) rootView,
          orderCompleteQuestions, orderCompleteQuestionsText);
    }
    // Reached only through the break above, where id still holds order_complete_questions_text, so
    // that name is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
