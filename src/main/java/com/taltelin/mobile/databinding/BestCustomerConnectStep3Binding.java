/*
 * Links the third step section, under a ConstraintLayout root, to typed fields: two image views,
 * two guidelines and four text views. inflate creates the section and passes its root to bind, and
 * the how-it-works binding calls bind directly on the section it finds. bind checks eight ids one
 * after another. It either returns a fully populated binding or throws NullPointerException naming
 * the first id not found, and the fields are set once, in the private constructor.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class BestCustomerConnectStep3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnFaq;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final ImageView ivEnjoyTheContent;

  @NonNull
  public final TextView tcCustomerService;

  @NonNull
  public final TextView tvEnjoyTheBonusContent;

  @NonNull
  public final TextView tvHereToHelp;

  @NonNull
  public final TextView tvStep1;

  private BestCustomerConnectStep3Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnFaq, @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull ImageView ivEnjoyTheContent, @NonNull TextView tcCustomerService,
      @NonNull TextView tvEnjoyTheBonusContent, @NonNull TextView tvHereToHelp,
      @NonNull TextView tvStep1) {
    this.rootView = rootView;
    this.btnFaq = btnFaq;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.ivEnjoyTheContent = ivEnjoyTheContent;
    this.tcCustomerService = tcCustomerService;
    this.tvEnjoyTheBonusContent = tvEnjoyTheBonusContent;
    this.tvHereToHelp = tvHereToHelp;
    this.tvStep1 = tvStep1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BestCustomerConnectStep3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BestCustomerConnectStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the inflater returns the section root rather than the parent,
    // which bind needs. A true attachToParent then adds the root to the parent, which must be
    // non-null.
    View root = inflater.inflate(R.layout.best_customer_connect_step_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BestCustomerConnectStep3Binding bind(@NonNull View rootView) {
    // Look up each required view in order; the first one missing is reported.
    int id;
    // Order matters only for the error: if btn_faq and tv_here_to_help are both missing, only
    // btn_faq is reported, because the break happens on the first lookup.
    missingId: {
      id = com.frysfood.mobile.R.id.btn_faq;
      ImageView btnFaq = rootView.findViewById(id);
      if (btnFaq == null) {
        break missingId;
      }

      id = R.id.guideline_end;
      Guideline guidelineEnd = rootView.findViewById(id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = rootView.findViewById(id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.iv_enjoy_the_content;
      ImageView ivEnjoyTheContent = rootView.findViewById(id);
      if (ivEnjoyTheContent == null) {
        break missingId;
      }

      id = com.frysfood.mobile.R.id.tc_customer_service;
      TextView tcCustomerService = rootView.findViewById(id);
      if (tcCustomerService == null) {
        break missingId;
      }

      id = R.id.tv_enjoy_the_bonus_content;
      TextView tvEnjoyTheBonusContent = rootView.findViewById(id);
      if (tvEnjoyTheBonusContent == null) {
        break missingId;
      }

      id = R.id.tv_here_to_help;
      TextView tvHereToHelp = rootView.findViewById(id);
      if (tvHereToHelp == null) {
        break missingId;
      }

      // This section reuses the tv_step_1 id that also appears in the first step section; the
      // search is limited to this root, so it binds the text view here.
      id = R.id.tv_step_1;
      TextView tvStep1 = rootView.findViewById(id);
      if (tvStep1 == null) {
        break missingId;
      }

      // The cast assumes the section root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new BestCustomerConnectStep3Binding((ConstraintLayout) rootView, btnFaq, guidelineEnd,
          guidelineStart, ivEnjoyTheContent, tcCustomerService, tvEnjoyTheBonusContent,
          tvHereToHelp, tvStep1);
    }
    // id still holds the value assigned just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
