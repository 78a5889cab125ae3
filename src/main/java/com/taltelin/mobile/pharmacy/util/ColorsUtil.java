package com.taltelin.mobile.pharmacy.util;

import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.AttrRes;

/**
 * Colours pharmacy views from attributes of their theme.
 */
public final class ColorsUtil {

    private ColorsUtil() {
    }

    /** Sets the text colour of the view to the colour the theme gives the attribute. */
    public static void setTextViewDrawableColorAttr(TextView textView, @AttrRes int attr) {
        Integer color = resolveColor(textView, attr);
        if (color != null) {
            textView.setTextColor(color);
        }
    }

    /** Sets the background colour of the list to the colour the theme gives the attribute. */
    public static void setListViewDrawableBackgroundColorAttr(View listView, @AttrRes int attr) {
        Integer color = resolveColor(listView, attr);
        if (color != null) {
            listView.setBackgroundColor(color);
        }
    }

    private static Integer resolveColor(View view, @AttrRes int attr) {
        TypedValue value = new TypedValue();
        if (!view.getContext().getTheme().resolveAttribute(attr, value, true)) {
            return null;
        }
        if (value.resourceId != 0) {
            return view.getContext().getColor(value.resourceId);
        }
        return value.data;
    }
}
