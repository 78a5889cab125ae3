// Stand-in for androidx.core.graphics.BlendModeColorFilterCompat (AndroidX core), written from this app's calls.
package androidx.core.graphics;

import android.graphics.BlendModeColorFilter;
import android.graphics.ColorFilter;

public class BlendModeColorFilterCompat {
    private BlendModeColorFilterCompat() {
    }

    public static ColorFilter createBlendModeColorFilterCompat(int color, BlendModeCompat blendModeCompat) {
        return new BlendModeColorFilter(color, blendModeCompat.mode);
    }
}
