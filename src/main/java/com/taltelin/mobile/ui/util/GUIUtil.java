package com.taltelin.mobile.ui.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

/**
 * Small helpers for messages, the soft keyboard, sizes and optional fields of a screen.
 */
public final class GUIUtil {

  private GUIUtil() {
  }

  /**
   * Shows the message as a long toast; a null context shows nothing.
   */
  public static void displayMessage(@Nullable final Context context, @Nullable final CharSequence message) {
    if (context != null && !TextUtils.isEmpty(message)) {
      Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }
  }

  /**
   * Shows the string resource as a long toast.
   */
  public static void displayMessage(@Nullable final Context context, @StringRes final int messageId) {
    if (context != null) {
      displayMessage(context, context.getString(messageId));
    }
  }

  /**
   * Converts density independent pixels to whole pixels for the context's display.
   */
  public static int dpToPx(final Context context, final int dp) {
    return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
        context.getResources().getDisplayMetrics()));
  }

  /**
   * The display's width in density independent pixels.
   */
  public static int getWidthDp(final Context context) {
    final DisplayMetrics metrics = context.getResources().getDisplayMetrics();
    return Math.round(metrics.widthPixels / metrics.density);
  }

  /**
   * Hides the soft keyboard that the view's window shows, if any.
   */
  public static void hideSoftKeyboard(@Nullable final View view) {
    if (view == null) {
      return;
    }
    final InputMethodManager imm =
        (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    if (imm != null) {
      imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
  }

  /**
   * Hides the soft keyboard shown for the child of the root with the given id.
   */
  public static void hideSoftKeyboard(@Nullable final View root, final int fieldId) {
    if (root != null) {
      final View field = root.findViewById(fieldId);
      hideSoftKeyboard(field != null ? field : root);
    }
  }

  /**
   * Focuses the view and shows the soft keyboard for it.
   */
  public static void showSoftKeyboard(@Nullable final View view) {
    if (view == null) {
      return;
    }
    view.requestFocus();
    final InputMethodManager imm =
        (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    if (imm != null) {
      imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }
  }

  /**
   * Sets the text of the root's TextView with the given id, when the root holds one.
   */
  public static void setTextInFieldIfExists(@Nullable final View root, final int fieldId,
      @Nullable final CharSequence text) {
    if (root != null) {
      final View field = root.findViewById(fieldId);
      if (field instanceof TextView) {
        ((TextView) field).setText(text);
      }
    }
  }

  /**
   * Hides (GONE) the root's views with the given ids when the value is null or empty, shows them
   * otherwise.
   */
  public static void hideViewsIfFieldEmpty(@Nullable final View root, @Nullable final CharSequence value,
      final int... viewIds) {
    hideViewsConditionally(root, TextUtils.isEmpty(value), viewIds);
  }

  /**
   * Hides (GONE) the root's views with the given ids when hide is true, shows them otherwise.
   */
  public static void hideViewsConditionally(@Nullable final View root, final boolean hide,
      final int... viewIds) {
    if (root == null) {
      return;
    }
    for (final int id : viewIds) {
      final View view = root.findViewById(id);
      if (view != null) {
        view.setVisibility(hide ? View.GONE : View.VISIBLE);
      }
    }
  }
}
