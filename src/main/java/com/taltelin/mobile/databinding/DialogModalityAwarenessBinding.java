/*
 * Binds a dialog layout with a LinearLayout root and seven children: two buttons, four text views
 * and one icon. Each becomes a final field. Every child id in bind is read from a separate R class
 * named in full, while the layout itself comes from R.layout. inflate produces the root and passes
 * it to bind. bind resolves the children in a fixed order and throws a NullPointerException naming
 * the first id it cannot find, so a returned binding has all seven views.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class DialogModalityAwarenessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView availableModalitiesText;

  @NonNull
  public final Button changeModalityButton;

  @NonNull
  public final Button confirmModalityButton;

  @NonNull
  public final TextView fulfillmentAddress;

  @NonNull
  public final TextView fulfillmentHeader;

  @NonNull
  public final TextView header;

  @NonNull
  public final ImageView modalityIcon;

  /**
   * Private; bind is the only caller and passes only views it has confirmed are present.
   */
  private DialogModalityAwarenessBinding(@NonNull LinearLayout rootView,
      @NonNull TextView availableModalitiesText, @NonNull Button changeModalityButton,
      @NonNull Button confirmModalityButton, @NonNull TextView fulfillmentAddress,
      @NonNull TextView fulfillmentHeader, @NonNull TextView header,
      @NonNull ImageView modalityIcon) {
    this.rootView = rootView;
    this.availableModalitiesText = availableModalitiesText;
    this.changeModalityButton = changeModalityButton;
    this.confirmModalityButton = confirmModalityButton;
    this.fulfillmentAddress = fulfillmentAddress;
    this.fulfillmentHeader = fulfillmentHeader;
    this.header = header;
    this.modalityIcon = modalityIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogModalityAwarenessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogModalityAwarenessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params; the view is attached by addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_modality_awareness, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogModalityAwarenessBinding bind(@NonNull View rootView) {
    // Updated before every lookup so the catch-all error below can name the missing view.
    int id;
    missingId: {
      // findViewById matches on the integer id, so this value must equal the one assigned to the
      // view in the inflated layout. A view of another type under this id fails the implicit cast
      // with ClassCastException.
      id = com.frysfood.mobile.R.id.available_modalities_text;
      TextView availableModalitiesText = rootView.findViewById(id);
      if (availableModalitiesText == null) {
        break missingId;
      }

      id = com.frysfood.mobile.R.id.change_modality_button;
      Button changeModalityButton = rootView.findViewById(id);
      if (changeModalityButton == null) {
        break missingId;
      }

      id = com.frysfood.mobile.R.id.confirm_modality_button;
      Button confirmModalityButton = rootView.findViewById(id);
      if (confirmModalityButton == null) {
        break missingId;
      }

      id = com.frysfood.mobile.R.id.fulfillment_address;
      TextView fulfillmentAddress = rootView.findViewById(id);
      if (fulfillmentAddress == null) {
        break missingId;
      }

      id = com.frysfood.mobile.R.id.fulfillment_header;
      TextView fulfillmentHeader = rootView.findViewById(id);
      if (fulfillmentHeader == null) {
        break missingId;
      }

      // If the hierarchy held two views with this id, findViewById would return the first one met
      // in its search, checking rootView before its children.
      id = com.frysfood.mobile.R.id.header;
      TextView header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = com.frysfood.mobile.R.id.modality_icon;
      ImageView modalityIcon = rootView.findViewById(id);
      if (modalityIcon == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a LinearLayout.
      return new DialogModalityAwarenessBinding((LinearLayout) rootView, availableModalitiesText,
          changeModalityButton, confirmModalityButton, fulfillmentAddress, fulfillmentHeader,
          header, modalityIcon);
    }
    // Example: if change_modality_button and fulfillment_header are both absent, the search stops
    // at the button, so only its resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
