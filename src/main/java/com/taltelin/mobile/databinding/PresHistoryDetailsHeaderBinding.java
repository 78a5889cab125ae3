/*
 * Turns the pres_history_details_header layout into a binding with its LinearLayout root and one
 * TextView. Both inflate overloads end in bind, which throws a NullPointerException naming
 * ph_details_header if that view is absent.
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
 * Holds typed references to the views of the prescription history details header (pres_history_details_header); all are required.
 */
public final class PresHistoryDetailsHeaderBinding implements ViewBinding {
  /**
   * bind casts the view it is given to LinearLayout, so the header's root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView phDetailsHeader;

  private PresHistoryDetailsHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView phDetailsHeader) {
    this.rootView = rootView;
    this.phDetailsHeader = phDetailsHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PresHistoryDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PresHistoryDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only for layout parameters; addView below does any attaching and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.pres_history_details_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PresHistoryDetailsHeaderBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, the throw below can only report ph_details_header. A view of another type
    // under that id throws ClassCastException at the cast instead.
    missingId: {
      id = R.id.ph_details_header;
      TextView phDetailsHeader = (TextView) rootView.findViewById(id);
      if (phDetailsHeader == null) {
        break missingId;
      }

      return new PresHistoryDetailsHeaderBinding((LinearLayout) rootView, phDetailsHeader);
    }
    // This line is reached only after the break above. It turns the id into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
