/*
 * Holds typed references to the views of the item fallout layout: a ConstraintLayout root with an
 * error text, a progress bar, a RecyclerView and a ModifyToolbar. Callers either inflate the
 * layout through one of the two inflate overloads or pass an already inflated view to bind. Both
 * paths end in bind, which looks each child up by id and throws as soon as one is absent. Once
 * built, the binding's fields are final and keep pointing at the same views.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;
import com.taltelin.mobile.modifyorder.view.ModifyToolbar;

public final class ModifyItemFalloutFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView instacartFalloutError;

  @NonNull
  public final ProgressBar instacartFalloutProgress;

  @NonNull
  public final RecyclerView instacartFalloutRecycler;

  @NonNull
  public final ModifyToolbar modifyFalloutToolbar;

  private ModifyItemFalloutFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView instacartFalloutError, @NonNull ProgressBar instacartFalloutProgress,
      @NonNull RecyclerView instacartFalloutRecycler, @NonNull ModifyToolbar modifyFalloutToolbar) {
    this.rootView = rootView;
    this.instacartFalloutError = instacartFalloutError;
    this.instacartFalloutProgress = instacartFalloutProgress;
    this.instacartFalloutRecycler = instacartFalloutRecycler;
    this.modifyFalloutToolbar = modifyFalloutToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModifyItemFalloutFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means no parent layout params are applied to the root, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModifyItemFalloutFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false so the returned view is the layout's own
    // root, which bind needs; attaching is done by hand below. Passing attachToParent true with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.modify_item_fallout_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModifyItemFalloutFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in the listed order, so when several views are missing the exception names only
    // the earliest one, for example the error text rather than the recycler.
    missingId: {
      id = com.frysfood.mobile.R.id.instacart_fallout_error;
      TextView instacartFalloutError = rootView.findViewById(id);
      if (instacartFalloutError == null) {
        break missingId;
      }

      id = com.frysfood.mobile.R.id.instacart_fallout_progress;
      ProgressBar instacartFalloutProgress = rootView.findViewById(id);
      if (instacartFalloutProgress == null) {
        break missingId;
      }

      id = com.frysfood.mobile.R.id.instacart_fallout_recycler;
      RecyclerView instacartFalloutRecycler = rootView.findViewById(id);
      if (instacartFalloutRecycler == null) {
        break missingId;
      }

      id = com.frysfood.mobile.R.id.modify_fallout_toolbar;
      ModifyToolbar modifyFalloutToolbar = rootView.findViewById(id);
      if (modifyFalloutToolbar == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; a different root type throws
      // ClassCastException instead of the missing-view error.
      return new ModifyItemFalloutFragmentBinding((ConstraintLayout) rootView, instacartFalloutError,
          instacartFalloutProgress, instacartFalloutRecycler, modifyFalloutToolbar);
    }
    // Reached only through a break; the numeric id is turned into its full package:type/entry
    // resource name so the message shows which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
