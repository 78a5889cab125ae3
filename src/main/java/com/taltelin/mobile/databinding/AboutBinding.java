/*
 * View binding for the About layout. inflate() builds the view tree from its layout resource, and
 * bind() looks up thirteen child views by id, casts each to its widget type and wraps them with
 * the ConstraintLayout root. Callers use inflate() when creating the layout, or bind() on a view
 * that is already inflated; both paths end in the same lookups. Lookup stops at the first missing
 * view and throws with that id's resource name, so every public field is non-null once an instance
 * exists.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class AboutBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot(). bind() assumes the view it receives is a
   * ConstraintLayout and casts it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView aboutBannerLogo;

  @NonNull
  public final TextView aboutCompanyName;

  @NonNull
  public final TextView aboutCopyright;

  @NonNull
  public final Button aboutCreditsButton;

  @NonNull
  public final Button aboutCustomerSupportButton;

  @NonNull
  public final TextView aboutEnvironment;

  /**
   * The barriers are ConstraintLayout helpers rather than content views, but they are bound like
   * the other views and must be present in the layout.
   */
  @NonNull
  public final Barrier aboutLogoBarrier;

  @NonNull
  public final Barrier aboutLogoHorizontalBarrier;

  @NonNull
  public final Button aboutPharmacyPrivacyNoticeButton;

  @NonNull
  public final Button aboutPrivacyPolicyButton;

  @NonNull
  public final Button aboutTermsAndConditionsButton;

  @NonNull
  public final TextView appVersion;

  @NonNull
  public final TextView buildNumber;

  /**
   * Private, so instances come only from bind(), which guarantees that every argument was found.
   */
  private AboutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView aboutBannerLogo,
      @NonNull TextView aboutCompanyName, @NonNull TextView aboutCopyright,
      @NonNull Button aboutCreditsButton, @NonNull Button aboutCustomerSupportButton,
      @NonNull TextView aboutEnvironment, @NonNull Barrier aboutLogoBarrier,
      @NonNull Barrier aboutLogoHorizontalBarrier, @NonNull Button aboutPharmacyPrivacyNoticeButton,
      @NonNull Button aboutPrivacyPolicyButton, @NonNull Button aboutTermsAndConditionsButton,
      @NonNull TextView appVersion, @NonNull TextView buildNumber) {
    this.rootView = rootView;
    this.aboutBannerLogo = aboutBannerLogo;
    this.aboutCompanyName = aboutCompanyName;
    this.aboutCopyright = aboutCopyright;
    this.aboutCreditsButton = aboutCreditsButton;
    this.aboutCustomerSupportButton = aboutCustomerSupportButton;
    this.aboutEnvironment = aboutEnvironment;
    this.aboutLogoBarrier = aboutLogoBarrier;
    this.aboutLogoHorizontalBarrier = aboutLogoHorizontalBarrier;
    this.aboutPharmacyPrivacyNoticeButton = aboutPharmacyPrivacyNoticeButton;
    this.aboutPrivacyPolicyButton = aboutPrivacyPolicyButton;
    this.aboutTermsAndConditionsButton = aboutTermsAndConditionsButton;
    this.appVersion = appVersion;
    this.buildNumber = buildNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the caller must add getRoot() to a view hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attach set to false even when attaching is requested, so inflate returns the
    // layout's own root rather than the parent. Parent still supplies the layout params.
    View root = inflater.inflate(R.layout.about, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutBinding bind(@NonNull View rootView) {
    // Tracks the id of the view being looked up, so a missing one can be reported by name.
    int id;
    // Labeled block: each lookup sets id first and breaks out on null, so the code after the block
    // knows which id failed. Reaching the return means all thirteen views were found.
    missingId: {
      // The first missing view decides the error. For example, if both about_copyright and
      // build_number are absent, only about_copyright is reported, because it is checked earlier.
      id = R.id.about_banner_logo;
      ImageView aboutBannerLogo = (ImageView) rootView.findViewById(id);
      if (aboutBannerLogo == null) {
        break missingId;
      }

      id = R.id.about_company_name;
      TextView aboutCompanyName = (TextView) rootView.findViewById(id);
      if (aboutCompanyName == null) {
        break missingId;
      }

      id = R.id.about_copyright;
      TextView aboutCopyright = (TextView) rootView.findViewById(id);
      if (aboutCopyright == null) {
        break missingId;
      }

      id = R.id.about_credits_button;
      Button aboutCreditsButton = (Button) rootView.findViewById(id);
      if (aboutCreditsButton == null) {
        break missingId;
      }

      id = R.id.about_customer_support_button;
      Button aboutCustomerSupportButton = (Button) rootView.findViewById(id);
      if (aboutCustomerSupportButton == null) {
        break missingId;
      }

      id = R.id.about_environment;
      TextView aboutEnvironment = (TextView) rootView.findViewById(id);
      if (aboutEnvironment == null) {
        break missingId;
      }

      id = R.id.about_logo_barrier;
      Barrier aboutLogoBarrier = (Barrier) rootView.findViewById(id);
      if (aboutLogoBarrier == null) {
        break missingId;
      }

      id = R.id.about_logo_horizontal_barrier;
      Barrier aboutLogoHorizontalBarrier = (Barrier) rootView.findViewById(id);
      if (aboutLogoHorizontalBarrier == null) {
        break missingId;
      }

      id = R.id.about_pharmacy_privacy_notice_button;
      Button aboutPharmacyPrivacyNoticeButton = (Button) rootView.findViewById(id);
      if (aboutPharmacyPrivacyNoticeButton == null) {
        break missingId;
      }

      id = R.id.about_privacy_policy_button;
      Button aboutPrivacyPolicyButton = (Button) rootView.findViewById(id);
      if (aboutPrivacyPolicyButton == null) {
        break missingId;
      }

      id = R.id.about_terms_and_conditions_button;
      Button aboutTermsAndConditionsButton = (Button) rootView.findViewById(id);
      if (aboutTermsAndConditionsButton == null) {
        break missingId;
      }

      id = R.id.app_version;
      TextView appVersion = (TextView) rootView.findViewById(id);
      if (appVersion == null) {
        break missingId;
      }

      id = R.id.build_number;
      TextView buildNumber = (TextView) rootView.findViewById(id);
      if (buildNumber == null) {
        break missingId;
      }

      // The cast of rootView to ConstraintLayout throws ClassCastException if the view passed to
      // bind() has a different root type.
      return new AboutBinding((ConstraintLayout) rootView, aboutBannerLogo, aboutCompanyName,
          aboutCopyright, aboutCreditsButton, aboutCustomerSupportButton, aboutEnvironment,
          aboutLogoBarrier, aboutLogoHorizontalBarrier, aboutPharmacyPrivacyNoticeButton,
          aboutPrivacyPolicyButton, aboutTermsAndConditionsButton, appVersion, buildNumber);
    }
    // getResourceName turns the integer id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // An exception is thrown instead of returning null, so callers never receive a partly bound
    // object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
