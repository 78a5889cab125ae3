// Plain stand-in for com.google.android.gms.ads.identifier.AdvertisingIdClient (Google Play services advertising id, a service that is not rebuilt): with no Play services it has no id to give and fails as the real one does there.
package com.google.android.gms.ads.identifier;

import android.content.Context;
import java.io.IOException;

/** Reads the device's advertising id. */
public class AdvertisingIdClient {
    private AdvertisingIdClient() {}

    public static Info getAdvertisingIdInfo(Context context) throws IOException {
        throw new IOException("Google Play services is not available");
    }

    /** An advertising id and whether ad tracking is limited. */
    public static final class Info {
        private final String id;
        private final boolean limitAdTracking;

        public Info(String id, boolean limitAdTracking) {
            this.id = id;
            this.limitAdTracking = limitAdTracking;
        }

        public String getId() { return id; }

        public boolean isLimitAdTrackingEnabled() { return limitAdTracking; }
    }
}
