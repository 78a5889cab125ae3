// Plain stand-in for com.google.android.gms.maps.CameraUpdateFactory (Google Maps, a service that is not rebuilt).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

/** Makes camera moves. */
public final class CameraUpdateFactory {
    /**
     * Unlike Google Maps, whose CameraUpdateFactory throws until the Maps SDK is initialized,
     * these calls work at once.
     */
    private CameraUpdateFactory() {}

    public static CameraUpdate newLatLng(LatLng target) {
        return new CameraUpdate(c -> new CameraPosition(target, c.zoom, c.tilt, c.bearing));
    }

    public static CameraUpdate newLatLngZoom(LatLng target, float zoom) {
        return new CameraUpdate(c -> new CameraPosition(target, zoom, c.tilt, c.bearing));
    }

    public static CameraUpdate newCameraPosition(CameraPosition position) {
        return new CameraUpdate(c -> position);
    }

    public static CameraUpdate zoomTo(float zoom) {
        return new CameraUpdate(c -> new CameraPosition(c.target, zoom, c.tilt, c.bearing));
    }
}
