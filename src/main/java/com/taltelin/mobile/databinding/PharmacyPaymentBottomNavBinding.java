/*
 * Binds the payment bottom-navigation layout to typed references for its BottomBar container,
 * continue button and two price and summary text views, under a LinearLayout root. The inflate
 * overloads create the view tree and pass it to bind. bind resolves the four ids one after another
 * and builds the instance only when every lookup succeeds. Otherwise it throws with the name of
 * the first missing id.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;
import com.taltelin.mobile.ui.navigation.bottom.BottomBar;

/**
 * com.taltelin.mobile implementation of {@link ViewBinding}
 * for the pharmacy_payment_bottom_nav.xml layout.
 * <p>
 * This class holds references to views defined within that XML file.
 */
public final class PharmacyPaymentBottomNavBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A BottomBar from the bottom-navigation package, found by id like any other child view.
   */
  @NonNull
  public final BottomBar pharmacyBottomContinueButtonContainer;

  @NonNull
  public final Button pharmacyRefillPayNowContinueButton;

  @NonNull
  public final TextView pharmacyRxCartTotalPrice;

  @NonNull
  public final TextView pharmacyRxcartFooterSummary;

  private PharmacyPaymentBottomNavBinding(@NonNull LinearLayout rootView,
      @NonNull BottomBar pharmacyBottomContinueButtonContainer,
      @NonNull Button pharmacyRefillPayNowContinueButton,
      @NonNull TextView pharmacyRxCartTotalPrice, @NonNull TextView pharmacyRxcartFooterSummary) {
    this.rootView = rootView;
    this.pharmacyBottomContinueButtonContainer = pharmacyBottomContinueButtonContainer;
    this.pharmacyRefillPayNowContinueButton = pharmacyRefillPayNowContinueButton;
    this.pharmacyRxCartTotalPrice = pharmacyRxCartTotalPrice;
    this.pharmacyRxcartFooterSummary = pharmacyRxcartFooterSummary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PharmacyPaymentBottomNavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PharmacyPaymentBottomNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView call below, so the parent is used only for layout params.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.pharmacy_payment_bottom_nav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PharmacyPaymentBottomNavBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every break from this labeled block skips the return and leads to the throw. At that point
    // id still holds whichever lookup came back null.
    missingId: {
      id = R.id.pharmacy_bottom_continue_button_container;
      BottomBar pharmacyBottomContinueButtonContainer = rootView.findViewById(id);
      if (pharmacyBottomContinueButtonContainer == null) {
        break missingId;
      }

      id = R.id.pharmacy_refill_pay_now_continue_button;
      Button pharmacyRefillPayNowContinueButton = rootView.findViewById(id);
      if (pharmacyRefillPayNowContinueButton == null) {
        break missingId;
      }

      // This id and the next come from com.frysfood.mobile.R, not com.taltelin.mobile.R; changing
      // either class changes which views this lookup can find.
      id = com.frysfood.mobile.R.id.pharmacy_rx_cart_total_price;
      TextView pharmacyRxCartTotalPrice = rootView.findViewById(id);
      if (pharmacyRxCartTotalPrice == null) {
        break missingId;
      }

      id = com.frysfood.mobile.R.id.pharmacy_rxcart_footer_summary;
      TextView pharmacyRxcartFooterSummary = rootView.findViewById(id);
      if (pharmacyRxcartFooterSummary == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout. Otherwise ClassCastException is thrown
      // here, after all four views were found.
      return new PharmacyPaymentBottomNavBinding((LinearLayout) rootView,
          pharmacyBottomContinueButtonContainer, pharmacyRefillPayNowContinueButton,
          pharmacyRxCartTotalPrice, pharmacyRxcartFooterSummary);
    }
    // If the total-price lookup is the one that fails, id holds the value taken from the other R
    // class. getResourceName still resolves it through rootView's Resources to a
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
