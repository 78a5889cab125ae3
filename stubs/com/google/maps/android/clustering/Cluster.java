// Stand-in for com.google.maps.android.clustering.Cluster (Google Maps Android utility library), written from this app's calls.
package com.google.maps.android.clustering;

import com.google.android.gms.maps.model.LatLng;
import java.util.Collection;

/** Items drawn together as one marker. */
public interface Cluster<T extends ClusterItem> {
    LatLng getPosition();

    Collection<T> getItems();

    int getSize();
}
