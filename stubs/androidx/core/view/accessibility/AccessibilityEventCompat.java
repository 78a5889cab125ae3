// Stand-in for androidx.core.view.accessibility.AccessibilityEventCompat (AndroidX core), written from this app's calls.
package androidx.core.view.accessibility;

import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityRecord;

public final class AccessibilityEventCompat {
    private AccessibilityEventCompat() {
    }

    /** The event as a record, so its source view can be set. */
    @Deprecated
    public static AccessibilityRecord asRecord(AccessibilityEvent event) {
        return event;
    }
}
