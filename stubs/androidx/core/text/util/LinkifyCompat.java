// Stand-in for androidx.core.text.util.LinkifyCompat (AndroidX core), written from this app's calls.
package androidx.core.text.util;

import android.text.util.Linkify;
import android.widget.TextView;

public final class LinkifyCompat {
    private LinkifyCompat() {
    }

    public static boolean addLinks(TextView text, int mask) {
        return Linkify.addLinks(text, mask);
    }
}
