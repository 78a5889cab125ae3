/*
 * Holds typed references to the views of the sbg_bag_item_adapter layout, whose root is a
 * ConstraintLayout. Both inflate overloads build the view tree and then call bind, which can also
 * be called directly on an existing root. bind finds each child by id, stops at the first one that
 * is absent, and passes the found views to the private constructor. Every field is final, so one
 * binding always reflects one view tree.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.design.components.KdsPrice;
import com.taltelin.mobile.R;

public final class SbgBagItemAdapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar sbgImagePb;

  @NonNull
  public final ImageView sbgProduceImage;

  @NonNull
  public final ConstraintLayout sbgProduceInfo;

  @NonNull
  public final TextView sbgProductName;

  @NonNull
  public final KdsPrice sbgWeighedPrice;

  private SbgBagItemAdapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar sbgImagePb, @NonNull ImageView sbgProduceImage,
      @NonNull ConstraintLayout sbgProduceInfo, @NonNull TextView sbgProductName,
      @NonNull KdsPrice sbgWeighedPrice) {
    this.rootView = rootView;
    this.sbgImagePb = sbgImagePb;
    this.sbgProduceImage = sbgProduceImage;
    this.sbgProduceInfo = sbgProduceInfo;
    this.sbgProductName = sbgProductName;
    this.sbgWeighedPrice = sbgWeighedPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SbgBagItemAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SbgBagItemAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build the root's layout params from it, while false
    // keeps the root detached. Attaching is done by the next step, which needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.sbg_bag_item_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SbgBagItemAdapterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.sbg_image_pb;
      ProgressBar sbgImagePb = rootView.findViewById(id);
      if (sbgImagePb == null) {
        break missingId;
      }

      id = R.id.sbg_produce_image;
      ImageView sbgProduceImage = rootView.findViewById(id);
      if (sbgProduceImage == null) {
        break missingId;
      }

      ConstraintLayout sbgProduceInfo = (ConstraintLayout) rootView;

      id = R.id.sbg_product_name;
      TextView sbgProductName = rootView.findViewById(id);
      if (sbgProductName == null) {
        break missingId;
      }

      id = R.id.sbg_weighed_price;
      KdsPrice sbgWeighedPrice = rootView.findViewById(id);
      if (sbgWeighedPrice == null) {
        break missingId;
      }

      return new SbgBagItemAdapterBinding((ConstraintLayout) rootView, sbgImagePb,
          sbgProduceImage, sbgProduceInfo, sbgProductName, sbgWeighedPrice);
    }
    // After a break, id still holds the last value assigned, so the message names the first view
    // that was not found. For example, a layout without sbg_product_name reports that id's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
