/*
 * Binds a search filter section header, with a ConstraintLayout root, to its divider, header text,
 * arrow image and selected-count text. inflate always ends in bind. bind finds the four children
 * by id in order and throws with the first one missing, so every field of a built instance is set.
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

import com.taltelin.design.components.KdsDivider;
import com.taltelin.mobile.R;

public final class SearchFilterHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final KdsDivider divider;

  @NonNull
  public final TextView header;

  @NonNull
  public final ImageView headerArrow;

  @NonNull
  public final TextView selectedCount;

  private SearchFilterHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull KdsDivider divider, @NonNull TextView header, @NonNull ImageView headerArrow,
      @NonNull TextView selectedCount) {
    this.rootView = rootView;
    this.divider = divider;
    this.header = header;
    this.headerArrow = headerArrow;
    this.selectedCount = selectedCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchFilterHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the full form with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchFilterHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout parameters. Attaching, if requested, is a separate
    // step, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.search_filter_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchFilterHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups go divider, header, arrow, count. With the header and count both absent, the message
    // names the header.
    missingId: {
      id = R.id.divider;
      KdsDivider divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = com.frysfood.mobile.R.id.header;
      TextView header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.header_arrow;
      ImageView headerArrow = rootView.findViewById(id);
      if (headerArrow == null) {
        break missingId;
      }

      id = R.id.selected_count;
      TextView selectedCount = rootView.findViewById(id);
      if (selectedCount == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, and another root type throws ClassCastException.
      return new SearchFilterHeaderBinding((ConstraintLayout) rootView, divider, header,
          headerArrow, selectedCount);
    }
    // id keeps the value of the failed lookup, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
