/*
 * Binds the single checkbox of a filter dialog option row to a typed field, with the root held as
 * a RelativeLayout. Inflation and wrapping an existing view both go through bind, which throws
 * when the checkbox id is absent.
 */
package com.taltelin.mobile.storefinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.storefinder.R;

/**
 * Container for binding the xml layout views to the proper variables.
 */
public final class StoreLocatorFilterDialogOptionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatCheckBox storeFilterCheckbox;

  private StoreLocatorFilterDialogOptionBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatCheckBox storeFilterCheckbox) {
    this.rootView = rootView;
    this.storeFilterCheckbox = storeFilterCheckbox;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreLocatorFilterDialogOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, leaving the caller to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreLocatorFilterDialogOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here and is done by addView below, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.store_locator_filter_dialog_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreLocatorFilterDialogOptionBinding bind(@NonNull View rootView) {
    // Leaving the labeled block means the view with the current id was not found.
    int id;
    missingId: {
      id = R.id.store_filter_checkbox;
      AppCompatCheckBox storeFilterCheckbox = rootView.findViewById(id);
      if (storeFilterCheckbox == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type fails here
      // with ClassCastException.
      return new StoreLocatorFilterDialogOptionBinding((RelativeLayout) rootView,
          storeFilterCheckbox);
    }
    // Only reached when the checkbox lookup returned null; the message carries the resource name
    // of that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
