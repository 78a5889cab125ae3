package com.taltelin.mobile.store.utils;

import com.taltelin.mobile.store.model.Location;

/**
 * Additional Location functionality.
 * 
 */
public class LocationUtils {

    /**
     * Formats a location as text.
     * 
     * @param l
     *            the location to format
     * @return a String representation of the geo-location in "long: ...lat: ..." format
     */

    public static String toString(Location l) {
        // No separator goes between the values. For example, longitude -84.5 and latitude 39.1
        // give "long: -84.5lat: 39.1".
        StringBuffer buf = new StringBuffer();
        buf.append("long: ");
        buf.append(l.getLongitude());
        buf.append("lat: ");
        buf.append(l.getLatitude());
        return buf.toString();
    }

}
