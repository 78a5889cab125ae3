/*
 * Binds the whats_next_button layout, whose root is a CardView with one name TextView. inflate
 * creates the tree, attaches it to the parent only when asked, and passes it to bind. bind looks
 * up the single child and throws NullPointerException naming the id if it is absent.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class WhatsNextButtonBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView whatsNextName;

  private WhatsNextButtonBinding(@NonNull CardView rootView, @NonNull TextView whatsNextName) {
    this.rootView = rootView;
    this.whatsNextName = whatsNextName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static WhatsNextButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WhatsNextButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even with a parent, so the result is always the card itself; the
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.whats_next_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WhatsNextButtonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.whats_next_name;
      TextView whatsNextName = rootView.findViewById(id);
      if (whatsNextName == null) {
        break missingId;
      }

      // The root passed in must be a CardView, or the cast throws ClassCastException.
      return new WhatsNextButtonBinding((CardView) rootView, whatsNextName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
