/*
 * View-binding holder for the substitution-modification header layout. inflate builds the view
 * tree detached, adds it to the parent only when asked, then calls bind. bind looks up each
 * required child by id and passes them to the private constructor. It stops at the first view it
 * cannot find and throws a NullPointerException naming that view's resource, so a binding has
 * either every field set or does not exist. The root LinearLayout is also stored as the header
 * field, so the two refer to the same object.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class AllowSubstitutionsModificationHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton allowSubstitutesInfoImg;

  @NonNull
  public final LinearLayout allowSubstitutionsHeader;

  @NonNull
  public final ImageView modificationAddItemsIcon;

  @NonNull
  public final ConstraintLayout modificationAddItemsLayout;

  @NonNull
  public final ImageView modificationAllowSubsIcon;

  @NonNull
  public final TextView modificationAllowSubsLabel;

  @NonNull
  public final TextView modificationLabel;

  @NonNull
  public final View modificationReviewDivider;

  @NonNull
  public final ConstraintLayout modificationSubItemsLayout;

  @NonNull
  public final ImageButton modifyAddItemsButton;

  @NonNull
  public final SwitchCompat switchAllowAllSubstitutes;

  /**
   * Private, so the only instances come from bind, after each view has been checked for null.
   */
  private AllowSubstitutionsModificationHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton allowSubstitutesInfoImg, @NonNull LinearLayout allowSubstitutionsHeader,
      @NonNull ImageView modificationAddItemsIcon,
      @NonNull ConstraintLayout modificationAddItemsLayout,
      @NonNull ImageView modificationAllowSubsIcon,
      @NonNull TextView modificationAllowSubsLabel, @NonNull TextView modificationLabel,
      @NonNull View modificationReviewDivider,
      @NonNull ConstraintLayout modificationSubItemsLayout,
      @NonNull ImageButton modifyAddItemsButton,
      @NonNull SwitchCompat switchAllowAllSubstitutes) {
    this.rootView = rootView;
    this.allowSubstitutesInfoImg = allowSubstitutesInfoImg;
    this.allowSubstitutionsHeader = allowSubstitutionsHeader;
    this.modificationAddItemsIcon = modificationAddItemsIcon;
    this.modificationAddItemsLayout = modificationAddItemsLayout;
    this.modificationAllowSubsIcon = modificationAllowSubsIcon;
    this.modificationAllowSubsLabel = modificationAllowSubsLabel;
    this.modificationLabel = modificationLabel;
    this.modificationReviewDivider = modificationReviewDivider;
    this.modificationSubItemsLayout = modificationSubItemsLayout;
    this.modifyAddItemsButton = modifyAddItemsButton;
    this.switchAllowAllSubstitutes = switchAllowAllSubstitutes;
  }

  /**
   * Returns the LinearLayout the layout was inflated as, the same object as
   * allowSubstitutionsHeader.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AllowSubstitutionsModificationHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays unattached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllowSubstitutionsModificationHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent,
    // which bind needs; attaching happens afterwards with addView. When attachToParent is true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.allow_substitutions_modification_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllowSubstitutionsModificationHeaderBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // id is set before every lookup, so after a break it holds the id that was not found. For
    // example, if modification_label is absent, the first five lookups succeed, id is set to
    // modification_label, findViewById returns null, and the thrown message names that id.
    missingId: {
      id = com.frysfood.mobile.R.id.allow_substitutes_info_img;
      ImageButton allowSubstitutesInfoImg = rootView.findViewById(com.frysfood.mobile.R.id.allow_substitutes_info_img);
      if (allowSubstitutesInfoImg == null) {
        break missingId;
      }

      // The header is the root itself and needs no lookup; a root that is not a LinearLayout fails
      // here with a ClassCastException, not the missing-view error.
      LinearLayout allowSubstitutionsHeader = (LinearLayout) rootView;

      id = R.id.modification_add_items_icon;
      ImageView modificationAddItemsIcon = rootView.findViewById(R.id.modification_add_items_icon);
      if (modificationAddItemsIcon == null) {
        break missingId;
      }

      id = com.frysfood.mobile.R.id.modification_add_items_layout;
      ConstraintLayout modificationAddItemsLayout = rootView.findViewById(com.frysfood.mobile.R.id.modification_add_items_layout);
      if (modificationAddItemsLayout == null) {
        break missingId;
      }

      id = R.id.modification_allow_subs_icon;
      ImageView modificationAllowSubsIcon = rootView.findViewById(R.id.modification_allow_subs_icon);
      if (modificationAllowSubsIcon == null) {
        break missingId;
      }

      id = R.id.modification_allow_subs_label;
      TextView modificationAllowSubsLabel = rootView.findViewById(R.id.modification_allow_subs_label);
      if (modificationAllowSubsLabel == null) {
        break missingId;
      }

      id = R.id.modification_label;
      TextView modificationLabel = rootView.findViewById(R.id.modification_label);
      if (modificationLabel == null) {
        break missingId;
      }

      id = R.id.modification_review_divider;
      View modificationReviewDivider = rootView.findViewById(R.id.modification_review_divider);
      if (modificationReviewDivider == null) {
        break missingId;
      }

      id = R.id.modification_sub_items_layout;
      ConstraintLayout modificationSubItemsLayout = rootView.findViewById(R.id.modification_sub_items_layout);
      if (modificationSubItemsLayout == null) {
        break missingId;
      }

      id = com.frysfood.mobile.R.id.modify_add_items_button;
      ImageButton modifyAddItemsButton = rootView.findViewById(com.frysfood.mobile.R.id.modify_add_items_button);
      if (modifyAddItemsButton == null) {
        break missingId;
      }

      id = com.frysfood.mobile.R.id.switch_allow_all_substitutes;
      SwitchCompat switchAllowAllSubstitutes = rootView.findViewById(com.frysfood.mobile.R.id.switch_allow_all_substitutes);
      if (switchAllowAllSubstitutes == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded, so every argument is non-null.
      return new AllowSubstitutionsModificationHeaderBinding((LinearLayout) rootView,
          allowSubstitutesInfoImg, allowSubstitutionsHeader, modificationAddItemsIcon,
          modificationAddItemsLayout, modificationAllowSubsIcon, modificationAllowSubsLabel,
          modificationLabel, modificationReviewDivider, modificationSubItemsLayout,
          modifyAddItemsButton, switchAllowAllSubstitutes);
    }
    // getResourceName expands the int id into its full package:type/name form, so the message says
    // which view is missing rather than printing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
