/*
 * Binds one modality list row: a ConstraintLayout root holding a card, an inner container, an
 * image, a title and fee and time-frame texts. inflate produces the row and bind looks up all six
 * children in declaration order, stopping at the first missing one. Callers then set text and
 * images on the stored references without further lookups.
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

public final class ModalityItemRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView modalityCardCell;

  @NonNull
  public final ConstraintLayout modalityCardContainer;

  @NonNull
  public final TextView modalityDetailsFee;

  @NonNull
  public final TextView modalityDetailsTimeFrame;

  @NonNull
  public final ImageView modalityImage;

  @NonNull
  public final TextView modalityTitle;

  private ModalityItemRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView modalityCardCell, @NonNull ConstraintLayout modalityCardContainer,
      @NonNull TextView modalityDetailsFee, @NonNull TextView modalityDetailsTimeFrame,
      @NonNull ImageView modalityImage, @NonNull TextView modalityTitle) {
    this.rootView = rootView;
    this.modalityCardCell = modalityCardCell;
    this.modalityCardContainer = modalityCardContainer;
    this.modalityDetailsFee = modalityDetailsFee;
    this.modalityDetailsTimeFrame = modalityDetailsTimeFrame;
    this.modalityImage = modalityImage;
    this.modalityTitle = modalityTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModalityItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModalityItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the row root; attaching is left to the flag
    // below.
    View root = inflater.inflate(R.layout.modality_item_row, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModalityItemRowBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block to report its resource name.
    int id;
    missingId: {
      // All six ids come from the second package's R class, not the R imported at the top; each
      // must match an id in the inflated row, or the lookup returns null and binding stops.
      id = com.frysfood.mobile.R.id.modality_card_cell;
      CardView modalityCardCell = rootView.findViewById(id);
      if (modalityCardCell == null) {
        break missingId;
      }

      id = com.frysfood.mobile.R.id.modality_card_container;
      ConstraintLayout modalityCardContainer = rootView.findViewById(id);
      if (modalityCardContainer == null) {
        break missingId;
      }

      id = com.frysfood.mobile.R.id.modality_details_fee;
      TextView modalityDetailsFee = rootView.findViewById(id);
      if (modalityDetailsFee == null) {
        break missingId;
      }

      id = com.frysfood.mobile.R.id.modality_details_time_frame;
      TextView modalityDetailsTimeFrame = rootView.findViewById(id);
      if (modalityDetailsTimeFrame == null) {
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

      // The cast requires a ConstraintLayout root, or it throws ClassCastException after all six
      // lookups succeed.
      return new ModalityItemRowBinding((ConstraintLayout) rootView, modalityCardCell,
          modalityCardContainer, modalityDetailsFee, modalityDetailsTimeFrame, modalityImage,
          modalityTitle);
    }
    // With modality_image absent, for example, the first four lookups succeed, id holds the
    // modality_image id, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
