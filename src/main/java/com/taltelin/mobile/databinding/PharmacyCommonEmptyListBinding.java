/*
 * Binds a layout of an image and a text message inside a LinearLayout to typed fields. inflate
 * builds the tree and hands it to bind, which reuses the root as the empty field, finds the image
 * and text by ID, and builds the binding through the private constructor. getRoot and empty return
 * the same view.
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

public final class PharmacyCommonEmptyListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because bind assigns the root to it without a lookup.
   */
  @NonNull
  public final LinearLayout empty;

  @NonNull
  public final ImageView imageViewNoItemsFound;

  @NonNull
  public final TextView textViewNoRefillsMessage;

  private PharmacyCommonEmptyListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout empty, @NonNull ImageView imageViewNoItemsFound,
      @NonNull TextView textViewNoRefillsMessage) {
    this.rootView = rootView;
    this.empty = empty;
    this.imageViewNoItemsFound = imageViewNoItemsFound;
    this.textViewNoRefillsMessage = textViewNoRefillsMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PharmacyCommonEmptyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PharmacyCommonEmptyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here, and adding to it happens after inflation
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.pharmacy_common_empty_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PharmacyCommonEmptyListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so a missing view can be reported by name.
    int id;
    // The root cast comes first and cannot break. The image is checked before the text, so if both
    // are missing only the image's ID is reported.
    missingId: {
      LinearLayout empty = (LinearLayout) rootView;

      id = R.id.imageView_noItemsFound;
      ImageView imageViewNoItemsFound = rootView.findViewById(id);
      if (imageViewNoItemsFound == null) {
        break missingId;
      }

      id = R.id.textViewNoRefillsMessage;
      TextView textViewNoRefillsMessage = rootView.findViewById(id);
      if (textViewNoRefillsMessage == null) {
        break missingId;
      }

      return new PharmacyCommonEmptyListBinding((LinearLayout) rootView, empty,
          imageViewNoItemsFound, textViewNoRefillsMessage);
    }
    // Only a break reaches this line, with id naming the first view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
