/*
 * Wraps a ConstraintLayout-rooted layout, and through bottomBase it nests the binding of an
 * included base layout. inflate creates the view and calls bind. bind first finds the included
 * view and binds it with FragmentModalityBottomsheetBaseBinding.bind. It then resolves eight more
 * children by id and casts the root midway. Every lookup must succeed, and the first null one ends
 * the call with an exception naming its id.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class FragmentModalityBottomsheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Built from the included bottom_base view, not from this layout's root. Its fields therefore
   * refer to views inside that subtree.
   */
  @NonNull
  public final FragmentModalityBottomsheetBaseBinding bottomBase;

  @NonNull
  public final Button changeLocationButton;

  @NonNull
  public final ImageButton chevronMark;

  @NonNull
  public final Button makeReservationButton;

  /**
   * This is the same object as rootView, because bind casts the root once and passes it in twice.
   */
  @NonNull
  public final ConstraintLayout modalityBottomSheet;

  @NonNull
  public final RecyclerView modalityRecyclerView;

  @NonNull
  public final TextView peekHintText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView shoppingAtText;

  @NonNull
  public final ImageView shoppingImage;

  private FragmentModalityBottomsheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentModalityBottomsheetBaseBinding bottomBase,
      @NonNull Button changeLocationButton, @NonNull ImageButton chevronMark,
      @NonNull Button makeReservationButton, @NonNull ConstraintLayout modalityBottomSheet,
      @NonNull RecyclerView modalityRecyclerView, @NonNull TextView peekHintText,
      @NonNull ProgressBar progressBar, @NonNull TextView shoppingAtText,
      @NonNull ImageView shoppingImage) {
    this.rootView = rootView;
    this.bottomBase = bottomBase;
    this.changeLocationButton = changeLocationButton;
    this.chevronMark = chevronMark;
    this.makeReservationButton = makeReservationButton;
    this.modalityBottomSheet = modalityBottomSheet;
    this.modalityRecyclerView = modalityRecyclerView;
    this.peekHintText = peekHintText;
    this.progressBar = progressBar;
    this.shoppingAtText = shoppingAtText;
    this.shoppingImage = shoppingImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentModalityBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentModalityBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only provides layout params. Attachment happens below if requested, and
    // parent must not be null in that case.
    View root = inflater.inflate(R.layout.fragment_modality_bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentModalityBottomsheetBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // bottom_base is looked up first. Its failure, or a failure inside the base binding's own
      // bind, is raised before any of the eight later lookups run.
      id = com.frysfood.mobile.R.id.bottom_base;
      View bottomBase = rootView.findViewById(id);
      if (bottomBase == null) {
        break missingId;
      }
      // The base bind receives the included view, so its findViewById calls search only that
      // subtree. It also casts that view to ConstraintLayout, so the included root must be one.
      FragmentModalityBottomsheetBaseBinding binding_bottomBase = FragmentModalityBottomsheetBaseBinding.bind(bottomBase);

      id = com.frysfood.mobile.R.id.change_location_button;
      Button changeLocationButton = rootView.findViewById(id);
      if (changeLocationButton == null) {
        break missingId;
      }

      id = com.frysfood.mobile.R.id.chevron_mark;
      ImageButton chevronMark = rootView.findViewById(id);
      if (chevronMark == null) {
        break missingId;
      }

      id = com.frysfood.mobile.R.id.make_reservation_button;
      Button makeReservationButton = rootView.findViewById(id);
      if (makeReservationButton == null) {
        break missingId;
      }

      // The root cast happens after the three button lookups. A wrong root type therefore surfaces
      // only once bottom_base and all three buttons are found.
      ConstraintLayout modalityBottomSheet = (ConstraintLayout) rootView;

      id = com.frysfood.mobile.R.id.modality_recycler_view;
      RecyclerView modalityRecyclerView = rootView.findViewById(id);
      if (modalityRecyclerView == null) {
        break missingId;
      }

      id = com.frysfood.mobile.R.id.peek_hint_text;
      TextView peekHintText = rootView.findViewById(id);
      if (peekHintText == null) {
        break missingId;
      }

      // findViewById returns a match from this layout's own tree. The same id name used in another
      // layout does not interfere, because each bind searches only its own root.
      id = com.frysfood.mobile.R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = com.frysfood.mobile.R.id.shopping_at_text;
      TextView shoppingAtText = rootView.findViewById(id);
      if (shoppingAtText == null) {
        break missingId;
      }

      id = com.frysfood.mobile.R.id.shopping_image;
      ImageView shoppingImage = rootView.findViewById(id);
      if (shoppingImage == null) {
        break missingId;
      }

      return new FragmentModalityBottomsheetBinding((ConstraintLayout) rootView, binding_bottomBase,
          changeLocationButton, chevronMark, makeReservationButton,
          modalityBottomSheet, modalityRecyclerView, peekHintText, progressBar,
          shoppingAtText, shoppingImage);
    }
    // id is the one lookup that came back null. For example, if every view through peek_hint_text
    // is found but progress_bar is absent, the message names progress_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
