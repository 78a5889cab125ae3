/*
 * Holds the container, two icons and name text of the related tags button layout. inflate and bind
 * both feed into bind, which looks up the four views in a fixed order and constructs the holder.
 * The first absent id ends binding with a NullPointerException that names it. The root and
 * relatedTagsContainer are both ConstraintLayouts, but the container is looked up by its own id.
 * findViewById also matches the root itself, so the two fields are one object only when the root
 * carries that id.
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
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class RelatedTagsButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout relatedTagsContainer;

  @NonNull
  public final ImageView relatedTagsCrossIcon;

  @NonNull
  public final TextView relatedTagsName;

  @NonNull
  public final ImageView relatedTagsPlusIcon;

  /**
   * Private, so every instance comes from bind with all four views already found. Fields are
   * assigned as given, without checks.
   */
  private RelatedTagsButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout relatedTagsContainer, @NonNull ImageView relatedTagsCrossIcon,
      @NonNull TextView relatedTagsName, @NonNull ImageView relatedTagsPlusIcon) {
    this.rootView = rootView;
    this.relatedTagsContainer = relatedTagsContainer;
    this.relatedTagsCrossIcon = relatedTagsCrossIcon;
    this.relatedTagsName = relatedTagsName;
    this.relatedTagsPlusIcon = relatedTagsPlusIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RelatedTagsButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RelatedTagsButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets layout params from parent without being attached. addView below does the
    // attaching, so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.related_tags_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RelatedTagsButtonBinding bind(@NonNull View rootView) {
    // Breaking out of missingId leaves id set to the view that was not found.
    int id;
    missingId: {
      // Lookups run container, cross icon, name, plus icon. When several views are missing, the
      // message names the earliest of these.
      id = R.id.related_tags_container;
      ConstraintLayout relatedTagsContainer = rootView.findViewById(id);
      if (relatedTagsContainer == null) {
        break missingId;
      }

      id = R.id.related_tags_cross_icon;
      ImageView relatedTagsCrossIcon = rootView.findViewById(id);
      if (relatedTagsCrossIcon == null) {
        break missingId;
      }

      id = R.id.related_tags_name;
      TextView relatedTagsName = rootView.findViewById(id);
      if (relatedTagsName == null) {
        break missingId;
      }

      // For example, if only the plus icon is absent, the three earlier lookups pass, id becomes
      // related_tags_plus_icon, and the break carries that id to the message.
      id = R.id.related_tags_plus_icon;
      ImageView relatedTagsPlusIcon = rootView.findViewById(id);
      if (relatedTagsPlusIcon == null) {
        break missingId;
      }

      // Reached only when all four views exist. The root cast throws ClassCastException if the
      // layout's top element is not a ConstraintLayout.
      return new RelatedTagsButtonBinding((ConstraintLayout) rootView, relatedTagsContainer,
          relatedTagsCrossIcon, relatedTagsName, relatedTagsPlusIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
