/*
 * Binds the returns_seller_result layout, which has a LinearLayout root containing a header, a
 * subheader, a seller name, body copy, and an image. The inflate overloads inflate the layout and
 * hand the root to bind. bind looks up the five children in turn and builds the binding only when
 * every one is present, otherwise throwing with the missing id's resource name. getRoot returns
 * the root as a LinearLayout.
 */
package com.taltelin.mobile.returns.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.returns.view.R;

/**
 * View binding for the returns seller result layout.
 */
public final class ReturnsSellerResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView resultCopy;

  @NonNull
  public final TextView resultHeader;

  @NonNull
  public final ImageView resultImage;

  @NonNull
  public final TextView resultSellerName;

  @NonNull
  public final TextView resultSubheader;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ReturnsSellerResultBinding(@NonNull LinearLayout rootView, @NonNull TextView resultCopy,
      @NonNull TextView resultHeader, @NonNull ImageView resultImage,
      @NonNull TextView resultSellerName, @NonNull TextView resultSubheader) {
    this.rootView = rootView;
    this.resultCopy = resultCopy;
    this.resultHeader = resultHeader;
    this.resultImage = resultImage;
    this.resultSellerName = resultSellerName;
    this.resultSubheader = resultSubheader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReturnsSellerResultBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without parent-generated layout params until the caller adds
    // it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReturnsSellerResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches manually below, so bind receives the
    // inflated root rather than the parent.
    View root = inflater.inflate(R.layout.returns_seller_result, parent, false);
    if (attachToParent) {
      // attachToParent set to true needs a non-null parent; with null, this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReturnsSellerResultBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Checks follow the order header copy, header, image, seller name, subheader, and the first
    // missing view in that order is the one reported; for example, if result_image and
    // result_subheader are both absent, result_image is named.
    missingId: {
      id = R.id.result_copy;
      TextView resultCopy = rootView.findViewById(id);
      if (resultCopy == null) {
        break missingId;
      }

      id = R.id.result_header;
      TextView resultHeader = rootView.findViewById(id);
      if (resultHeader == null) {
        break missingId;
      }

      id = R.id.result_image;
      // The view matched by this id must be an ImageView, or the assignment fails with
      // ClassCastException.
      ImageView resultImage = rootView.findViewById(id);
      if (resultImage == null) {
        break missingId;
      }

      id = R.id.result_seller_name;
      TextView resultSellerName = rootView.findViewById(id);
      if (resultSellerName == null) {
        break missingId;
      }

      id = R.id.result_subheader;
      TextView resultSubheader = rootView.findViewById(id);
      if (resultSubheader == null) {
        break missingId;
      }

      // Requires the layout's root to be a LinearLayout; any other root type makes this cast throw
      // ClassCastException.
      return new ReturnsSellerResultBinding((LinearLayout) rootView, resultCopy, resultHeader,
          resultImage, resultSellerName, resultSubheader);
    }
    // Converts the id left by the failed lookup into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
