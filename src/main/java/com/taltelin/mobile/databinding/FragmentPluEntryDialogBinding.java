/*
 * Holds references to the views of the fragment_plu_entry_dialog layout: two buttons, a hint text
 * and a KdsGenericInput field. The inflate overloads inflate the layout unattached, optionally add
 * it to a parent, and then hand the root to bind. bind looks up the four views in a fixed order,
 * and the first absent one ends binding with an exception naming its ID. The root is expected to
 * be a ConstraintLayout and is returned by getRoot.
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

import com.taltelin.design.components.input.KdsGenericInput;
import com.taltelin.mobile.R;

public final class FragmentPluEntryDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button pluEntryCancelButton;

  @NonNull
  public final TextView pluEntryHint;

  /**
   * Typed as the design library's KdsGenericInput, so the layout must declare that class under
   * plu_input; findViewById's generic return assigns without an explicit cast.
   */
  @NonNull
  public final KdsGenericInput pluInput;

  @NonNull
  public final Button pluLookUpButton;

  private FragmentPluEntryDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button pluEntryCancelButton, @NonNull TextView pluEntryHint,
      @NonNull KdsGenericInput pluInput, @NonNull Button pluLookUpButton) {
    this.rootView = rootView;
    this.pluEntryCancelButton = pluEntryCancelButton;
    this.pluEntryHint = pluEntryHint;
    this.pluInput = pluInput;
    this.pluLookUpButton = pluLookUpButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPluEntryDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPluEntryDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the layout root that bind expects rather
    // than the parent.
    View root = inflater.inflate(R.layout.fragment_plu_entry_dialog, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPluEntryDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step records its ID before the lookup, so that the error message after the block can
      // name whichever view was missing.
      id = R.id.plu_entry_cancel_button;
      Button pluEntryCancelButton = rootView.findViewById(id);
      if (pluEntryCancelButton == null) {
        break missingId;
      }

      id = R.id.plu_entry_hint;
      TextView pluEntryHint = rootView.findViewById(id);
      if (pluEntryHint == null) {
        break missingId;
      }

      id = R.id.plu_input;
      KdsGenericInput pluInput = rootView.findViewById(id);
      if (pluInput == null) {
        break missingId;
      }

      id = R.id.plu_look_up_button;
      Button pluLookUpButton = rootView.findViewById(id);
      if (pluLookUpButton == null) {
        break missingId;
      }

      // Reached only when all four lookups returned views; a root that is not a ConstraintLayout
      // fails the cast here.
      return new FragmentPluEntryDialogBinding((ConstraintLayout) rootView, pluEntryCancelButton,
          pluEntryHint, pluInput, pluLookUpButton);
    }
    // Only the first missing view is reported, because the block exits at the first null lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
