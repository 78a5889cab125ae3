/*
 * Binds a layout whose root is a CardView holding one required ImageView. The inflate overloads
 * create the tree and pass its root to bind. bind looks up the image, reuses the root as
 * homeBannerEspotRoot, and throws a NullPointerException naming the resource when the image is
 * absent.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class HomeScreenEspotFragmentBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView homeBannerEspotImage;

  @NonNull
  public final CardView homeBannerEspotRoot;

  private HomeScreenEspotFragmentBinding(@NonNull CardView rootView,
      @NonNull ImageView homeBannerEspotImage, @NonNull CardView homeBannerEspotRoot) {
    this.rootView = rootView;
    this.homeBannerEspotImage = homeBannerEspotImage;
    this.homeBannerEspotRoot = homeBannerEspotRoot;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeScreenEspotFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeScreenEspotFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so inflate returns the inflated root itself; attaching happens
    // separately through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.home_screen_espot_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeScreenEspotFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // This ID comes from a different package's R class than the layout reference in inflate;
      // findViewById matches on the numeric value alone.
      id = com.frysfood.mobile.R.id.home_banner_espot_image;
      ImageView homeBannerEspotImage = rootView.findViewById(id);
      if (homeBannerEspotImage == null) {
        break missingId;
      }

      // No lookup is needed because the root itself is the card, so a root of another type fails
      // here with ClassCastException.
      CardView homeBannerEspotRoot = (CardView) rootView;

      return new HomeScreenEspotFragmentBinding((CardView) rootView, homeBannerEspotImage,
          homeBannerEspotRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
