/*
 * Typed references to the views of activity_card_management. inflate creates the layout and hands
 * its root to bind. bind looks up the cards' container, the message and the title in that order.
 * It either returns a binding holding all three or throws for the first one missing.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

/**
 * Binds activity_card_management: the title, the message and the cards' container.
 */
public final class ActivityCardManagementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cardManagementCards;

  @NonNull
  public final TextView cardManagementMessage;

  @NonNull
  public final TextView cardManagementTitle;

  private ActivityCardManagementBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cardManagementCards, @NonNull TextView cardManagementMessage,
      @NonNull TextView cardManagementTitle) {
    this.rootView = rootView;
    this.cardManagementCards = cardManagementCards;
    this.cardManagementMessage = cardManagementMessage;
    this.cardManagementTitle = cardManagementTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCardManagementBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params have nothing to be generated against and are
    // dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCardManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind receives the layout's own root. With attachToParent
    // true, the parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.activity_card_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCardManagementBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so the exception after the block can name the first
    // view not found.
    int id;
    missingId: {
      id = R.id.card_management_cards;
      LinearLayout cardManagementCards = rootView.findViewById(id);
      if (cardManagementCards == null) {
        break missingId;
      }

      id = R.id.card_management_message;
      TextView cardManagementMessage = rootView.findViewById(id);
      if (cardManagementMessage == null) {
        break missingId;
      }

      id = R.id.card_management_title;
      TextView cardManagementTitle = rootView.findViewById(id);
      if (cardManagementTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityCardManagementBinding((LinearLayout) rootView, cardManagementCards,
          cardManagementMessage, cardManagementTitle);
    }
    // Reached only through a break. For example, a missing message view gives "Missing required
    // view with ID: " followed by that id's full resource name, including its package and type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
