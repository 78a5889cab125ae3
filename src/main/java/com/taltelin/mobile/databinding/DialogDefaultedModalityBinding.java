/*
 * Binds a dialog layout with a LinearLayout root, one button, two text views and one icon, exposed
 * as final typed fields. inflate produces the root and hands it to bind. bind looks up each child
 * in a fixed order and throws a NullPointerException naming the first id it cannot find, so a
 * returned binding never holds a null view.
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

public final class DialogDefaultedModalityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button chooseWayToShopButton;

  @NonNull
  public final TextView detail;

  @NonNull
  public final TextView header;

  @NonNull
  public final ImageView modalityIcon;

  private DialogDefaultedModalityBinding(@NonNull LinearLayout rootView,
      @NonNull Button chooseWayToShopButton, @NonNull TextView detail, @NonNull TextView header,
      @NonNull ImageView modalityIcon) {
    this.rootView = rootView;
    this.chooseWayToShopButton = chooseWayToShopButton;
    this.detail = detail;
    this.header = header;
    this.modalityIcon = modalityIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDefaultedModalityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDefaultedModalityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params; attachToParent true requires a non-null parent
    // for addView.
    View root = inflater.inflate(R.layout.dialog_defaulted_modality, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDefaultedModalityBinding bind(@NonNull View rootView) {
    // Set before each lookup so the error path can report which view was missing.
    int id;
    missingId: {
      // Unlike R.id.detail, this id and those for header and modality_icon are read from a
      // separate R class named in full. findViewById compares integers, so each must equal the id
      // given to the view in this layout.
      id = com.frysfood.mobile.R.id.choose_way_to_shop_button;
      Button chooseWayToShopButton = rootView.findViewById(id);
      if (chooseWayToShopButton == null) {
        break missingId;
      }

      id = R.id.detail;
      TextView detail = rootView.findViewById(id);
      if (detail == null) {
        break missingId;
      }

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

      // Throws ClassCastException if the root is not a LinearLayout.
      return new DialogDefaultedModalityBinding((LinearLayout) rootView, chooseWayToShopButton,
          detail, header, modalityIcon);
    }
    // Example: if the button and detail are found but header is absent, id holds the header id,
    // and modality_icon is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
