/*
 * Binds the modify_failed_to_load layout: inflate creates it, and bind finds the refresh Button
 * and the TextView by id, throwing a NullPointerException that names the first missing id. The
 * ConstraintLayout root is stored twice, as the private root and as modifyFailedToLoadLayout, with
 * no lookup for the latter.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class ModifyFailedToLoadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnModifyFailedRefresh;

  /**
   * Always the same object getRoot returns, since bind assigns the cast root instead of searching
   * for a view.
   */
  @NonNull
  public final ConstraintLayout modifyFailedToLoadLayout;

  @NonNull
  public final TextView tvModifyFailedText;

  private ModifyFailedToLoadBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnModifyFailedRefresh, @NonNull ConstraintLayout modifyFailedToLoadLayout,
      @NonNull TextView tvModifyFailedText) {
    this.rootView = rootView;
    this.btnModifyFailedRefresh = btnModifyFailedRefresh;
    this.modifyFailedToLoadLayout = modifyFailedToLoadLayout;
    this.tvModifyFailedText = tvModifyFailedText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModifyFailedToLoadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModifyFailedToLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.modify_failed_to_load, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModifyFailedToLoadBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btnModifyFailedRefresh;
      Button btnModifyFailedRefresh = rootView.findViewById(R.id.btnModifyFailedRefresh);
      if (btnModifyFailedRefresh == null) {
        break missingId;
      }

      // The root view itself is the modify_failed_to_load_layout.
      ConstraintLayout modifyFailedToLoadLayout = (ConstraintLayout) rootView;

      // No id is recorded for modifyFailedToLoadLayout, so a root of the wrong type fails with
      // ClassCastException at the cast above, before this lookup and outside the missing-id path.
      id = R.id.tvModifyFailedText;
      TextView tvModifyFailedText = rootView.findViewById(R.id.tvModifyFailedText);
      if (tvModifyFailedText == null) {
        break missingId;
      }

      // The root is cast a second time here; both casts convert the same reference, so they
      // succeed or fail together.
      return new ModifyFailedToLoadBinding((ConstraintLayout) rootView, btnModifyFailedRefresh,
          modifyFailedToLoadLayout, tvModifyFailedText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
