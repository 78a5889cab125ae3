// Stand-in for com.google.maps.android.clustering.ClusterItem (Google Maps Android utility library), written from this app's calls.
package com.google.maps.android.clustering;

import com.google.android.gms.maps.model.LatLng;

/** Something placed on the map that may be drawn as part of a cluster. */
public interface ClusterItem {
    LatLng getPosition();

    default String getTitle() { return null; }

    default String getSnippet() { return null; }
}
