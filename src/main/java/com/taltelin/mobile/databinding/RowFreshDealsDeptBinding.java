/*
 * Wraps an inflated fresh-deals department row in an object with typed fields for its image and
 * its count, name, preparation-time and unavailable text views. inflate always inflates without
 * attaching, adds the row to the parent itself when attachToParent is true, and passes it to bind.
 * bind searches for the five ids in a fixed order and builds the binding only when every one is
 * found. For example, if both tv_name and tv_unavailable are missing, the exception names tv_name,
 * because that lookup fails first.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

/**
 * Holds typed references to the views of a fresh deals department row; all are required, so
 * binding fails if any id is absent.
 */
public final class RowFreshDealsDeptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPreparationTime;

  @NonNull
  public final TextView tvUnavailable;

  private RowFreshDealsDeptBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImage,
      @NonNull TextView tvCount, @NonNull TextView tvName, @NonNull TextView tvPreparationTime,
      @NonNull TextView tvUnavailable) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvCount = tvCount;
    this.tvName = tvName;
    this.tvPreparationTime = tvPreparationTime;
    this.tvUnavailable = tvUnavailable;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowFreshDealsDeptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowFreshDealsDeptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the row itself rather than the parent, so bind receives the layout's
    // own root.
    View root = inflater.inflate(R.layout.row_fresh_deals_dept, parent, false);
    if (attachToParent) {
      // parent is allowed to be null only when attachToParent is false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowFreshDealsDeptBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so a missing one can be reported by name.
    int id;
    // Each failed lookup leaves this block early, so only the first missing view is reported.
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = (ImageView) rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = (TextView) rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_preparation_time;
      TextView tvPreparationTime = (TextView) rootView.findViewById(id);
      if (tvPreparationTime == null) {
        break missingId;
      }

      id = R.id.tv_unavailable;
      TextView tvUnavailable = (TextView) rootView.findViewById(id);
      if (tvUnavailable == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout with another root type fails here with
      // ClassCastException.
      return new RowFreshDealsDeptBinding((LinearLayout) rootView, ivImage, tvCount, tvName,
          tvPreparationTime, tvUnavailable);
    }
    // getResourceName turns the numeric id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
