/*
 * Holds typed references to a layout's root and six of its views.
 * FragmentModalityBottomsheetBinding builds one of these from its included bottom_base view. As in
 * the other holders, inflate produces the view and calls bind. bind walks the ids in a fixed
 * order, casting the root midway, and returns the holder or throws for the first id it cannot
 * find.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class FragmentModalityBottomsheetBaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class under bottom_rectangle is accepted without a narrowing
   * cast.
   */
  @NonNull
  public final View bottomRectangle;

  @NonNull
  public final TextView bottomTitle;

  /**
   * This is the root itself; bind assigns the same cast root to both this field and rootView.
   */
  @NonNull
  public final ConstraintLayout constraintContainer;

  @NonNull
  public final CardView modalityCardCell;

  @NonNull
  public final ConstraintLayout modalityCardContainer;

  @NonNull
  public final ImageView modalityImage;

  @NonNull
  public final TextView modalityTitle;

  private FragmentModalityBottomsheetBaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomRectangle, @NonNull TextView bottomTitle,
      @NonNull ConstraintLayout constraintContainer, @NonNull CardView modalityCardCell,
      @NonNull ConstraintLayout modalityCardContainer, @NonNull ImageView modalityImage,
      @NonNull TextView modalityTitle) {
    this.rootView = rootView;
    this.bottomRectangle = bottomRectangle;
    this.bottomTitle = bottomTitle;
    this.constraintContainer = constraintContainer;
    this.modalityCardCell = modalityCardCell;
    this.modalityCardContainer = modalityCardContainer;
    this.modalityImage = modalityImage;
    this.modalityTitle = modalityTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentModalityBottomsheetBaseBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentModalityBottomsheetBaseBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params here. The view is added to the parent below
    // when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_modality_bottomsheet_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentModalityBottomsheetBaseBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.bottom_rectangle;
      View bottomRectangle = rootView.findViewById(id);
      if (bottomRectangle == null) {
        break missingId;
      }

      id = R.id.bottom_title;
      TextView bottomTitle = rootView.findViewById(id);
      if (bottomTitle == null) {
        break missingId;
      }

      // The root cast sits between lookups. If bottom_rectangle and bottom_title are found but the
      // root is not a ConstraintLayout, ClassCastException is thrown before any of the four
      // remaining ids is checked.
      ConstraintLayout constraintContainer = (ConstraintLayout) rootView;

      id = com.frysfood.mobile.R.id.modality_card_cell;
      // findViewById searches the whole subtree from the root, so nested views need no
      // intermediate lookup through their containers.
      CardView modalityCardCell = rootView.findViewById(id);
      if (modalityCardCell == null) {
        break missingId;
      }

      id = com.frysfood.mobile.R.id.modality_card_container;
      ConstraintLayout modalityCardContainer = rootView.findViewById(id);
      if (modalityCardContainer == null) {
        break missingId;
      }

      id = com.frysfood.mobile.R.id.modality_image;
      ImageView modalityImage = rootView.findViewById(id);
      if (modalityImage == null) {
        break missingId;
      }

      id = com.frysfood.mobile.R.id.modality_title;
      TextView modalityTitle = rootView.findViewById(id);
      if (modalityTitle == null) {
        break missingId;
      }

      return new FragmentModalityBottomsheetBaseBinding((ConstraintLayout) rootView,
          bottomRectangle, bottomTitle, constraintContainer, modalityCardCell,
          modalityCardContainer, modalityImage, modalityTitle);
    }
    // id is whichever lookup last came back null. That id is resolved to its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
