/*
 * Binds a tile made of a FrameLayout root and one logo image view, either by inflating the tile
 * layout or by wrapping an existing tile root.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class BrandTileBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView brandTileLogo;

  /**
   * bind is the only path that calls this constructor, and only after the logo has been found.
   */
  private BrandTileBinding(@NonNull FrameLayout rootView, @NonNull ImageView brandTileLogo) {
    this.rootView = rootView;
    this.brandTileLogo = brandTileLogo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrandTileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrandTileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params here. The tile root is returned and, when
    // attachToParent is true, added to the parent, which must then be non-null.
    View root = inflater.inflate(R.layout.brand_tile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrandTileBinding bind(@NonNull View rootView) {
    // Look up each required view in order; the first one missing is reported.
    int id;
    // With a single required view, the only id that can reach the exception is brand_tile_logo.
    missingId: {
      id = R.id.brand_tile_logo;
      ImageView brandTileLogo = rootView.findViewById(id);
      if (brandTileLogo == null) {
        break missingId;
      }

      // This throws ClassCastException if the root is not a FrameLayout.
      return new BrandTileBinding((FrameLayout) rootView, brandTileLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
