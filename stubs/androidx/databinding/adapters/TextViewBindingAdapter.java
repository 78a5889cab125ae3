// Stand-in for androidx.databinding.adapters.TextViewBindingAdapter (AndroidX data binding adapters), written from this app's calls.
package androidx.databinding.adapters;

import android.text.Spanned;
import android.widget.TextView;

public class TextViewBindingAdapter {
    private TextViewBindingAdapter() {
    }

    /** Sets the text unless the view already shows the same characters (so the cursor and spans stay). */
    public static void setText(TextView view, CharSequence text) {
        final CharSequence oldText = view.getText();
        if (text == oldText || (text == null && oldText.length() == 0)) return;
        if (text instanceof Spanned) {
            if (text.equals(oldText)) return;
        } else if (!haveContentsChanged(text, oldText)) {
            return;
        }
        view.setText(text);
    }

    private static boolean haveContentsChanged(CharSequence str1, CharSequence str2) {
        if ((str1 == null) != (str2 == null)) return true;
        if (str1 == null) return false;
        int length = str1.length();
        if (length != str2.length()) return true;
        for (int i = 0; i < length; i++) {
            if (str1.charAt(i) != str2.charAt(i)) return true;
        }
        return false;
    }
}
