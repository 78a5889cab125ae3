/*
 * Binds the whats_next_layout screen: a ConstraintLayout with a guideline, a main text, and two
 * image-and-text pairs, each with a title and a body. inflate creates the tree and passes it to
 * bind. bind fetches all eight children in a fixed order before building the object through the
 * private constructor, so an instance exists only when every child was found. Callers then fill
 * the pairs through the public fields. The guideline is exposed too, although it is a layout
 * helper rather than something shown.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class WhatsNextLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guideline is a ConstraintLayout helper that other children are constrained to. It draws
   * nothing, but it can be moved at runtime through this reference.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView whatsNextImageOne;

  @NonNull
  public final ImageView whatsNextImageTwo;

  @NonNull
  public final TextView whatsNextMainText;

  @NonNull
  public final TextView whatsNextTextOne;

  @NonNull
  public final TextView whatsNextTextOneTitle;

  @NonNull
  public final TextView whatsNextTextTwo;

  @NonNull
  public final TextView whatsNextTextTwoTitle;

  private WhatsNextLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline,
      @NonNull ImageView whatsNextImageOne, @NonNull ImageView whatsNextImageTwo,
      @NonNull TextView whatsNextMainText, @NonNull TextView whatsNextTextOne,
      @NonNull TextView whatsNextTextOneTitle, @NonNull TextView whatsNextTextTwo,
      @NonNull TextView whatsNextTextTwoTitle) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.whatsNextImageOne = whatsNextImageOne;
    this.whatsNextImageTwo = whatsNextImageTwo;
    this.whatsNextMainText = whatsNextMainText;
    this.whatsNextTextOne = whatsNextTextOne;
    this.whatsNextTextOneTitle = whatsNextTextOneTitle;
    this.whatsNextTextTwo = whatsNextTextTwo;
    this.whatsNextTextTwoTitle = whatsNextTextTwoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WhatsNextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WhatsNextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root from the parent's
    // layout params without adding it. Attaching then happens once, below, and only on request.
    View root = inflater.inflate(R.layout.whats_next_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WhatsNextLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in the same order as the fields, so if two children are missing, only the first
    // in this order is reported. Example: with whats_next_text_one and whats_next_text_two both
    // absent, id holds whats_next_text_one's value when the block exits, and that name appears in
    // the message.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.whats_next_image_one;
      ImageView whatsNextImageOne = rootView.findViewById(id);
      if (whatsNextImageOne == null) {
        break missingId;
      }

      id = R.id.whats_next_image_two;
      ImageView whatsNextImageTwo = rootView.findViewById(id);
      if (whatsNextImageTwo == null) {
        break missingId;
      }

      id = R.id.whats_next_main_text;
      TextView whatsNextMainText = rootView.findViewById(id);
      if (whatsNextMainText == null) {
        break missingId;
      }

      id = R.id.whats_next_text_one;
      TextView whatsNextTextOne = rootView.findViewById(id);
      if (whatsNextTextOne == null) {
        break missingId;
      }

      id = R.id.whats_next_text_one_title;
      TextView whatsNextTextOneTitle = rootView.findViewById(id);
      if (whatsNextTextOneTitle == null) {
        break missingId;
      }

      id = R.id.whats_next_text_two;
      TextView whatsNextTextTwo = rootView.findViewById(id);
      if (whatsNextTextTwo == null) {
        break missingId;
      }

      id = R.id.whats_next_text_two_title;
      TextView whatsNextTextTwoTitle = rootView.findViewById(id);
      if (whatsNextTextTwoTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast needs a ConstraintLayout root.
      return new WhatsNextLayoutBinding((ConstraintLayout) rootView, guideline, whatsNextImageOne,
          whatsNextImageTwo, whatsNextMainText, whatsNextTextOne, whatsNextTextOneTitle,
          whatsNextTextTwo, whatsNextTextTwoTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
