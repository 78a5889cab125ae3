// Plain stand-in for com.adobe.mobile.Visitor (Adobe Mobile, a service that is not rebuilt): no visitor id service is reached, so there is no id and URLs pass through unchanged.
package com.adobe.mobile;

/** Adobe visitor identity. */
public final class Visitor {
    private Visitor() {}

    /** The URL with the visitor's ids appended; with no id, the URL as given. */
    public static String appendToURL(String url) { return url; }

    /** Null: no Marketing Cloud id was ever issued here. */
    public static String getMarketingCloudId() { return null; }
}
