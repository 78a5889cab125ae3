/*
 * Binds the card layout's views to typed final fields so callers reach them without repeated
 * lookups. Either inflate overload creates the layout and hands its root to bind. bind looks up
 * each child by id in a fixed order and builds the instance only when every one is found;
 * otherwise it throws, naming the first absent id. The root must itself be a LinearLayout, and it
 * is exposed both through getRoot and as the container field.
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
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class FragmentModalityCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton expandDrawerIcon;

  @NonNull
  public final TextView fulfillmentText;

  @NonNull
  public final LinearLayout modalityCardContainer;

  @NonNull
  public final TextView modalityText;

  @NonNull
  public final ImageView modalityTypeIcon;

  private FragmentModalityCardBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton expandDrawerIcon, @NonNull TextView fulfillmentText,
      @NonNull LinearLayout modalityCardContainer, @NonNull TextView modalityText,
      @NonNull ImageView modalityTypeIcon) {
    this.rootView = rootView;
    this.expandDrawerIcon = expandDrawerIcon;
    this.fulfillmentText = fulfillmentText;
    this.modalityCardContainer = modalityCardContainer;
    this.modalityText = modalityText;
    this.modalityTypeIcon = modalityTypeIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentModalityCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentModalityCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than the parent, which
    // is the view bind needs, while the parent can still supply layout params; attaching is then
    // done by hand. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_modality_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentModalityCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = com.frysfood.mobile.R.id.expand_drawer_icon;
      ImageButton expandDrawerIcon = rootView.findViewById(id);
      if (expandDrawerIcon == null) {
        break missingId;
      }

      id = com.frysfood.mobile.R.id.fulfillment_text;
      TextView fulfillmentText = rootView.findViewById(id);
      if (fulfillmentText == null) {
        break missingId;
      }

      // The container is the root itself, not a child, so there is no lookup or null check; a root
      // that is not a LinearLayout fails here with a ClassCastException.
      LinearLayout modalityCardContainer = (LinearLayout) rootView;

      id = com.frysfood.mobile.R.id.modality_text;
      TextView modalityText = rootView.findViewById(id);
      if (modalityText == null) {
        break missingId;
      }

      id = com.frysfood.mobile.R.id.modality_type_icon;
      ImageView modalityTypeIcon = rootView.findViewById(id);
      if (modalityTypeIcon == null) {
        break missingId;
      }

      return new FragmentModalityCardBinding((LinearLayout) rootView, expandDrawerIcon,
          fulfillmentText, modalityCardContainer, modalityText, modalityTypeIcon);
    }
    // Reached only through a break, so id holds the lookup that returned null; for example, a
    // layout lacking the modality text gives a message ending with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
