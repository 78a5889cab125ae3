/*
 * Gives typed access to the views of a returns_select_returnable_item row: an icon, an
 * ineligibility tag, a description, an image, and the root container. Both inflate overloads
 * inflate the layout without letting the inflater attach it, optionally add it to the parent, and
 * then call bind. bind resolves the four children by id, reuses the root as listItemContainer, and
 * throws with the resource name of the first id it cannot find.
 */
package com.taltelin.mobile.returns.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.design.components.KdsTags;
import com.taltelin.mobile.returns.view.R;

/**
 * View binding for the select returnables item.
 */
public final class ReturnsSelectReturnableItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView clickableIcon;

  @NonNull
  public final KdsTags ineligibleTag;

  /**
   * Holds the root view cast to ConstraintLayout, so it is the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout listItemContainer;

  @NonNull
  public final TextView productDescription;

  @NonNull
  public final ImageView productImage;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded.
   */
  private ReturnsSelectReturnableItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView clickableIcon, @NonNull KdsTags ineligibleTag,
      @NonNull ConstraintLayout listItemContainer, @NonNull TextView productDescription,
      @NonNull ImageView productImage) {
    this.rootView = rootView;
    this.clickableIcon = clickableIcon;
    this.ineligibleTag = ineligibleTag;
    this.listItemContainer = listItemContainer;
    this.productDescription = productDescription;
    this.productImage = productImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReturnsSelectReturnableItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must give the root layout params before adding it
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReturnsSelectReturnableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps attachment under this method's control; a non-null parent still shapes
    // the generated layout params.
    View root = inflater.inflate(R.layout.returns_select_returnable_item, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReturnsSelectReturnableItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups run in a fixed order, so when several views are missing, the one checked first is
    // reported; for example, if both ineligible_tag and product_image are absent, the message
    // names ineligible_tag.
    missingId: {
      id = R.id.clickable_icon;
      ImageView clickableIcon = rootView.findViewById(id);
      if (clickableIcon == null) {
        break missingId;
      }

      id = R.id.ineligible_tag;
      // The matched view must be a KdsTags, or the generic findViewById result fails its cast.
      KdsTags ineligibleTag = rootView.findViewById(id);
      if (ineligibleTag == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      ConstraintLayout listItemContainer = (ConstraintLayout) rootView;

      id = R.id.product_description;
      TextView productDescription = rootView.findViewById(id);
      if (productDescription == null) {
        break missingId;
      }

      id = R.id.product_image;
      ImageView productImage = rootView.findViewById(id);
      if (productImage == null) {
        break missingId;
      }

      return new ReturnsSelectReturnableItemBinding((ConstraintLayout) rootView, clickableIcon,
          ineligibleTag, listItemContainer, productDescription, productImage);
    }
    // id still holds the value of the lookup that broke out of the block, which gives the message
    // its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
