/*
 * Binds the personalization option row layout to typed fields. inflate builds the view tree and
 * hands its root to bind, which finds the description text, image and title by id and stores them
 * together with the root. The root itself also serves as listRowLayout, so both fields hold the
 * same RelativeLayout object.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

/**
 * Binding for the personalization option row layout.
 */
public final class PersonalizationOptionRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView: bind assigns the cast root to it rather than searching by id.
   */
  @NonNull
  public final RelativeLayout listRowLayout;

  @NonNull
  public final TextView optionDescription;

  @NonNull
  public final ImageView optionImage;

  @NonNull
  public final TextView optionTitle;

  private PersonalizationOptionRowBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout listRowLayout, @NonNull TextView optionDescription,
      @NonNull ImageView optionImage, @NonNull TextView optionTitle) {
    this.rootView = rootView;
    this.listRowLayout = listRowLayout;
    this.optionDescription = optionDescription;
    this.optionImage = optionImage;
    this.optionTitle = optionTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalizationOptionRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalizationOptionRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build suitable layout params. Attaching
    // happens separately below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.personalization_option_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalizationOptionRowBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing id is reported.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException before any missing id is checked.
      RelativeLayout listRowLayout = (RelativeLayout) rootView;

      id = R.id.option_description;
      TextView optionDescription = rootView.findViewById(id);
      if (optionDescription == null) {
        break missingId;
      }

      id = R.id.option_image;
      ImageView optionImage = rootView.findViewById(id);
      if (optionImage == null) {
        break missingId;
      }

      id = R.id.option_title;
      TextView optionTitle = rootView.findViewById(id);
      if (optionTitle == null) {
        break missingId;
      }

      return new PersonalizationOptionRowBinding((RelativeLayout) rootView, listRowLayout,
          optionDescription, optionImage, optionTitle);
    }
    // Reached only through a break, with id still holding the failed lookup. For example, if
    // option_image is absent, the message names option_image and option_title is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
