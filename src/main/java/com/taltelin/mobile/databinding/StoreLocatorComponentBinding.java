/*
 * Binds the store_locator_component layout: a LinearLayout root holding a RelativeLayout search
 * section, an ImageButton and an EditText. inflate builds the tree and passes its root to bind.
 * bind looks up the three children in order and returns a binding holding them, or throws an
 * exception naming the first ID it could not find. No listeners or text are set here.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class StoreLocatorComponentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Searched from the root like the other two fields, so it may sit anywhere in the tree rather
   * than only as a direct child.
   */
  @NonNull
  public final RelativeLayout storeComponentSearchSection;

  @NonNull
  public final ImageButton storeSearchButton;

  /**
   * Typed as EditText; the binding reads no text from it, and callers use this reference directly.
   */
  @NonNull
  public final EditText storeSearchText;

  private StoreLocatorComponentBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout storeComponentSearchSection,
      @NonNull ImageButton storeSearchButton, @NonNull EditText storeSearchText) {
    this.rootView = rootView;
    this.storeComponentSearchSection = storeComponentSearchSection;
    this.storeSearchButton = storeSearchButton;
    this.storeSearchText = storeSearchText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreLocatorComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreLocatorComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent shapes only layout params; the root is attached manually so bind receives it, which
    // makes a non-null parent required when attachToParent is true.
    View root = inflater.inflate(R.layout.store_locator_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreLocatorComponentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // All IDs here come from com.taltelin.mobile.R; the first absent one ends the lookups.
      id = R.id.store_component_search_section;
      RelativeLayout storeComponentSearchSection = rootView.findViewById(id);
      if (storeComponentSearchSection == null) {
        break missingId;
      }

      id = R.id.store_search_button;
      ImageButton storeSearchButton = rootView.findViewById(id);
      if (storeSearchButton == null) {
        break missingId;
      }

      id = R.id.store_search_text;
      EditText storeSearchText = rootView.findViewById(id);
      if (storeSearchText == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root or it throws ClassCastException.
      return new StoreLocatorComponentBinding((LinearLayout) rootView,
          storeComponentSearchSection, storeSearchButton, storeSearchText);
    }
    // If store_search_button is missing, the lookup for store_search_text never runs and id still
    // names the button, so the message points at the button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
