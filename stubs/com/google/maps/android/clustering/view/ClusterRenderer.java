// Stand-in for com.google.maps.android.clustering.view.ClusterRenderer (Google Maps Android utility library), written from this app's calls.
package com.google.maps.android.clustering.view;

import com.google.android.gms.maps.model.Marker;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;
import java.util.Collection;

/** Draws clusters as markers. */
public interface ClusterRenderer<T extends ClusterItem> {
    void onClustersChanged(Collection<? extends Cluster<T>> clusters);

    void setOnClusterClickListener(ClusterManager.OnClusterClickListener<T> listener);

    void setOnClusterItemClickListener(ClusterManager.OnClusterItemClickListener<T> listener);

    /** Hands a tap on a marker it drew to the click listeners; false when the marker is not its own. */
    boolean onMarkerClick(Marker marker);
}
