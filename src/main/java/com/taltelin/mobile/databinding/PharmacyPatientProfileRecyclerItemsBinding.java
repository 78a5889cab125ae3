/*
 * Binds the recycler-items layout, a FrameLayout root holding a RecyclerView and an image-and-text
 * group, to four typed fields. Inflation always runs through bind. bind checks the ids in a fixed
 * order and either returns an instance whose fields are all non-null or throws naming the first
 * missing id.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

/**
 * com.taltelin.mobile implementation of {@link ViewBinding}
 * for the pharmacy_patient_profile_recycler_items.xml layout.
 * <p>
 * This class holds references to views defined within that XML file.
 */
public final class PharmacyPatientProfileRecyclerItemsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView allItemsId;

  @NonNull
  public final LinearLayout noItemsId;

  @NonNull
  public final ImageView noItemsImageId;

  @NonNull
  public final TextView noItemsTextId;

  private PharmacyPatientProfileRecyclerItemsBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView allItemsId, @NonNull LinearLayout noItemsId,
      @NonNull ImageView noItemsImageId, @NonNull TextView noItemsTextId) {
    this.rootView = rootView;
    this.allItemsId = allItemsId;
    this.noItemsId = noItemsId;
    this.noItemsImageId = noItemsImageId;
    this.noItemsTextId = noItemsTextId;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PharmacyPatientProfileRecyclerItemsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PharmacyPatientProfileRecyclerItemsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent only supplies layout params. Attaching happens through
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.pharmacy_patient_profile_recycler_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PharmacyPatientProfileRecyclerItemsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any null lookup breaks here, skipping the constructor call and falling through to the throw
    // with id set to that lookup.
    missingId: {
      id = R.id.allItemsId;
      RecyclerView allItemsId = rootView.findViewById(id);
      if (allItemsId == null) {
        break missingId;
      }

      id = R.id.noItemsId;
      LinearLayout noItemsId = rootView.findViewById(id);
      if (noItemsId == null) {
        break missingId;
      }

      id = R.id.noItemsImageId;
      ImageView noItemsImageId = rootView.findViewById(id);
      if (noItemsImageId == null) {
        break missingId;
      }

      id = R.id.noItemsTextId;
      TextView noItemsTextId = rootView.findViewById(id);
      if (noItemsTextId == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a layout whose root is another type fails here with
      // ClassCastException.
      return new PharmacyPatientProfileRecyclerItemsBinding((FrameLayout) rootView, allItemsId,
          noItemsId, noItemsImageId, noItemsTextId);
    }
    // If allItemsId resolves but noItemsId does not, id equals R.id.noItemsId. The message then
    // carries that id's full resource name, taken from rootView's Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
