/*
 * Turns the presc_history_fill_details layout into a binding with its FrameLayout root, a
 * ProgressBar and a RecyclerView. Both inflate overloads pass their result to bind. bind looks up
 * the two ids in order and throws a NullPointerException naming the first one it cannot find.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

/**
 * Holds typed references to the views of the prescription history fill details screen (presc_history_fill_details); all are required.
 */
public final class PrescHistoryFillDetailsBinding implements ViewBinding {
  /**
   * bind casts the view it is given to FrameLayout, so the layout's root must be one.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar prescriptionDetailsProgress;

  @NonNull
  public final RecyclerView phFillDetailsRecycler;

  /**
   * The constructor is private, so instances come only from bind, after both views are found.
   */
  private PrescHistoryFillDetailsBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar prescriptionDetailsProgress, @NonNull RecyclerView phFillDetailsRecycler) {
    this.rootView = rootView;
    this.prescriptionDetailsProgress = prescriptionDetailsProgress;
    this.phFillDetailsRecycler = phFillDetailsRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrescHistoryFillDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrescHistoryFillDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies only layout parameters. attachToParent true relies on addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.presc_history_fill_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrescHistoryFillDetailsBinding bind(@NonNull View rootView) {
    int id;
    // The progress bar is searched first, then the recycler. If the progress bar is missing, id
    // stays R.id.prescription_details_progress and the recycler is never looked up.
    missingId: {
      id = R.id.prescription_details_progress;
      ProgressBar prescriptionDetailsProgress = (ProgressBar) rootView.findViewById(id);
      if (prescriptionDetailsProgress == null) {
        break missingId;
      }

      id = R.id.ph_fill_details_recycler;
      RecyclerView phFillDetailsRecycler = (RecyclerView) rootView.findViewById(id);
      if (phFillDetailsRecycler == null) {
        break missingId;
      }

      // This point is reached only when both lookups returned a view.
      return new PrescHistoryFillDetailsBinding((FrameLayout) rootView, prescriptionDetailsProgress, phFillDetailsRecycler);
    }
    // This line runs only through a break. id names the lookup that failed, reported by its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
