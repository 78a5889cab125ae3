/*
 * Holds typed references to the views of R.layout.add_to_order_toast, whose root must be a
 * RelativeLayout. The root also serves as addToOrderToast. The inflate overloads create the tree
 * and pass its root to bind. bind looks up the title, content, add-order text and close icon by
 * id, and throws a NullPointerException naming the first id it cannot find.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class AddToOrderToastBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout addToOrderToast;

  @NonNull
  public final TextView modifyToastAddOrder;

  @NonNull
  public final ImageView modifyToastClose;

  @NonNull
  public final TextView modifyToastContent;

  @NonNull
  public final TextView modifyToastTitle;

  private AddToOrderToastBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout addToOrderToast, @NonNull TextView modifyToastAddOrder,
      @NonNull ImageView modifyToastClose, @NonNull TextView modifyToastContent,
      @NonNull TextView modifyToastTitle) {
    this.rootView = rootView;
    this.addToOrderToast = addToOrderToast;
    this.modifyToastAddOrder = modifyToastAddOrder;
    this.modifyToastClose = modifyToastClose;
    this.modifyToastContent = modifyToastContent;
    this.modifyToastTitle = modifyToastTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddToOrderToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddToOrderToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets the toast layout's root; a true attachToParent then adds
    // it to parent, which must not be null.
    View root = inflater.inflate(R.layout.add_to_order_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddToOrderToastBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      // The cast is the first step, so a root that is not a RelativeLayout throws
      // ClassCastException before any id is looked up.
      RelativeLayout addToOrderToast = (RelativeLayout) rootView;

      id = R.id.modify_toast_add_order;
      TextView modifyToastAddOrder = rootView.findViewById(id);
      if (modifyToastAddOrder == null) {
        break missingId;
      }

      id = R.id.modify_toast_close;
      ImageView modifyToastClose = rootView.findViewById(id);
      if (modifyToastClose == null) {
        break missingId;
      }

      id = R.id.modify_toast_content;
      TextView modifyToastContent = rootView.findViewById(id);
      if (modifyToastContent == null) {
        break missingId;
      }

      id = R.id.modify_toast_title;
      TextView modifyToastTitle = rootView.findViewById(id);
      if (modifyToastTitle == null) {
        break missingId;
      }

      // rootView and addToOrderToast are both the cast root, so getRoot() returns the same object
      // as the addToOrderToast field.
      return new AddToOrderToastBinding((RelativeLayout) rootView, addToOrderToast,
          modifyToastAddOrder, modifyToastClose, modifyToastContent, modifyToastTitle);
    }
    // Turns the id left by the failed lookup into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
