/*
 * Binds the signed-out home screen, whose LinearLayout root holds seven FrameLayout slots and a
 * StoreIndicatorView. inflate creates the tree and passes its root to bind, which finds all eight
 * children by id in a fixed order and then builds the holder through the private constructor. A
 * missing child ends binding with a NullPointerException naming its id, so callers can rely on
 * every field being non-null. getRoot returns the LinearLayout for the caller to display.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;
import com.taltelin.mobile.storeindicator.StoreIndicatorView;

public final class FragmentSignOutHomeScreenBinding implements ViewBinding {
  /**
   * Unlike most bindings alongside it, this root is a LinearLayout, which getRoot returns with
   * that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout browseSpecialSavingsFragment;

  @NonNull
  public final FrameLayout importantMessage;

  @NonNull
  public final FrameLayout pharmacyFragment;

  @NonNull
  public final FrameLayout shopYourFavoriteFragment;

  @NonNull
  public final FrameLayout shopYourWayFragment;

  @NonNull
  public final FrameLayout signinAndCreateAccountFragment;

  /**
   * The only child held as a custom view type; every other field is a plain FrameLayout.
   */
  @NonNull
  public final StoreIndicatorView storeIndicator;

  @NonNull
  public final FrameLayout viewpagerHeroImages;

  private FragmentSignOutHomeScreenBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout browseSpecialSavingsFragment, @NonNull FrameLayout importantMessage,
      @NonNull FrameLayout pharmacyFragment, @NonNull FrameLayout shopYourFavoriteFragment,
      @NonNull FrameLayout shopYourWayFragment, @NonNull FrameLayout signinAndCreateAccountFragment,
      @NonNull StoreIndicatorView storeIndicator, @NonNull FrameLayout viewpagerHeroImages) {
    this.rootView = rootView;
    this.browseSpecialSavingsFragment = browseSpecialSavingsFragment;
    this.importantMessage = importantMessage;
    this.pharmacyFragment = pharmacyFragment;
    this.shopYourFavoriteFragment = shopYourFavoriteFragment;
    this.shopYourWayFragment = shopYourWayFragment;
    this.signinAndCreateAccountFragment = signinAndCreateAccountFragment;
    this.storeIndicator = storeIndicator;
    this.viewpagerHeroImages = viewpagerHeroImages;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignOutHomeScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignOutHomeScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; with a parent given it only builds layout params, and
    // addView below attaches when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_sign_out_home_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignOutHomeScreenBinding bind(@NonNull View rootView) {
    int id;
    // Children are resolved top to bottom in field order; the first null result breaks out,
    // leaving id set to that view's id.
    missingId: {
      id = R.id.browse_special_savings_fragment;
      FrameLayout browseSpecialSavingsFragment = rootView.findViewById(id);
      if (browseSpecialSavingsFragment == null) {
        break missingId;
      }

      id = R.id.important_message;
      FrameLayout importantMessage = rootView.findViewById(id);
      if (importantMessage == null) {
        break missingId;
      }

      id = R.id.pharmacy_fragment;
      FrameLayout pharmacyFragment = rootView.findViewById(id);
      if (pharmacyFragment == null) {
        break missingId;
      }

      id = R.id.shop_your_favorite_fragment;
      FrameLayout shopYourFavoriteFragment = rootView.findViewById(id);
      if (shopYourFavoriteFragment == null) {
        break missingId;
      }

      id = R.id.shop_your_way_fragment;
      FrameLayout shopYourWayFragment = rootView.findViewById(id);
      if (shopYourWayFragment == null) {
        break missingId;
      }

      id = R.id.signin_and_create_account_fragment;
      FrameLayout signinAndCreateAccountFragment = rootView.findViewById(id);
      if (signinAndCreateAccountFragment == null) {
        break missingId;
      }

      // The store indicator id is taken from a different R class than the other ids in this
      // method.
      id = com.frysfood.mobile.R.id.store_indicator;
      StoreIndicatorView storeIndicator = rootView.findViewById(id);
      if (storeIndicator == null) {
        break missingId;
      }

      id = R.id.viewpager_hero_images;
      FrameLayout viewpagerHeroImages = rootView.findViewById(id);
      if (viewpagerHeroImages == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; anything else throws
      // ClassCastException instead of the missing-view exception.
      return new FragmentSignOutHomeScreenBinding((LinearLayout) rootView,
          browseSpecialSavingsFragment, importantMessage, pharmacyFragment,
          shopYourFavoriteFragment, shopYourWayFragment, signinAndCreateAccountFragment,
          storeIndicator, viewpagerHeroImages);
    }
    // Resolves the failed id to its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
