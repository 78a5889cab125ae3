// Plain stand-in for com.google.android.gms.maps.model.BitmapDescriptorFactory (Google Maps, a service that is not rebuilt).
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

/** Makes marker images. */
public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {}

    public static BitmapDescriptor fromResource(int resourceId) { return new BitmapDescriptor(null, resourceId); }

    public static BitmapDescriptor fromBitmap(Bitmap image) { return new BitmapDescriptor(image, 0); }

    /** The default marker image. */
    public static BitmapDescriptor defaultMarker() { return new BitmapDescriptor(null, 0); }
}
