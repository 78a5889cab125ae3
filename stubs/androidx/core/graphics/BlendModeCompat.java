// Stand-in for androidx.core.graphics.BlendModeCompat (AndroidX core), written from this app's calls.
package androidx.core.graphics;

import android.graphics.BlendMode;

/** The blend modes callers name, each tied to the framework BlendMode it stands for. */
public enum BlendModeCompat {
    SRC_ATOP(BlendMode.SRC_ATOP);

    final BlendMode mode;

    BlendModeCompat(BlendMode mode) {
        this.mode = mode;
    }
}
