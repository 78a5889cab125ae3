/*
 * Binds the sbg_leave_behind_product_view layout, a FrameLayout root with a LinearLayout, an
 * ImageView and a container that gets a binding of its own. bind is reached from either inflate
 * overload. It finds the direct views by id and uses the root as sbgProductBackground. It then
 * hands the container view to SbgProductViewBinding.bind, so that layout's views are reached
 * through sbgProductViewContainer.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class SbgLeaveBehindProductViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout productLeaveBehind;

  @NonNull
  public final ImageView productLeaveBehindImage;

  @NonNull
  public final FrameLayout sbgProductBackground;

  /**
   * This field holds a binding object rather than a View, so the nested layout's children are
   * reached through its fields.
   */
  @NonNull
  public final SbgProductViewBinding sbgProductViewContainer;

  private SbgLeaveBehindProductViewBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout productLeaveBehind, @NonNull ImageView productLeaveBehindImage,
      @NonNull FrameLayout sbgProductBackground,
      @NonNull SbgProductViewBinding sbgProductViewContainer) {
    this.rootView = rootView;
    this.productLeaveBehind = productLeaveBehind;
    this.productLeaveBehindImage = productLeaveBehindImage;
    this.sbgProductBackground = sbgProductBackground;
    this.sbgProductViewContainer = sbgProductViewContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SbgLeaveBehindProductViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SbgLeaveBehindProductViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sbg_leave_behind_product_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SbgLeaveBehindProductViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // These ids come from com.frysfood.mobile.R while the container id uses com.taltelin.mobile.R;
      // each must match the inflated layout.
      id = com.frysfood.mobile.R.id.product_leave_behind;
      LinearLayout productLeaveBehind = rootView.findViewById(id);
      if (productLeaveBehind == null) {
        break missingId;
      }

      id = com.frysfood.mobile.R.id.product_leave_behind_image;
      ImageView productLeaveBehindImage = rootView.findViewById(id);
      if (productLeaveBehindImage == null) {
        break missingId;
      }

      // The root doubles as this field, so no lookup is made; the cast assumes the layout root is
      // a FrameLayout.
      FrameLayout sbgProductBackground = (FrameLayout) rootView;

      id = R.id.sbg_product_view_container;
      // It is typed as a plain View because it is only passed on to the nested bind and is not
      // stored.
      View sbgProductViewContainer = rootView.findViewById(id);
      if (sbgProductViewContainer == null) {
        break missingId;
      }
      // This runs after the null check, so the nested bind never receives null. An exception
      // thrown by the nested bind propagates out directly instead of producing this block's
      // missing-id message.
      SbgProductViewBinding binding_sbgProductViewContainer = SbgProductViewBinding.bind(sbgProductViewContainer);

      return new SbgLeaveBehindProductViewBinding((FrameLayout) rootView, productLeaveBehind,
          productLeaveBehindImage, sbgProductBackground, binding_sbgProductViewContainer);
    }
    // Only a break reaches this point. For example, if product_leave_behind_image is absent, id is
    // left at that value, and the nested bind never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
