// Plain stand-in for com.adobe.mobile.Analytics (Adobe Mobile, a service that is not rebuilt): no tracking server is reached, so there is no tracking id.
package com.adobe.mobile;

/** Adobe analytics. */
public final class Analytics {
    private Analytics() {}

    /** Null: no tracking identifier was ever issued here. */
    public static String getTrackingIdentifier() { return null; }
}
