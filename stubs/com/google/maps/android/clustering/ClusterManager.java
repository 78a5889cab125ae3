// Stand-in for com.google.maps.android.clustering.ClusterManager (Google Maps Android utility library), written from this app's calls.
package com.google.maps.android.clustering;

import android.content.Context;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.maps.android.MarkerManager;
import com.google.maps.android.clustering.view.ClusterRenderer;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds the items and groups them into clusters by a grid that gets finer as the camera zooms in; its renderer turns
 * the clusters into markers each time the camera comes to rest.
 */
public class ClusterManager<T extends ClusterItem> implements GoogleMap.OnCameraIdleListener, GoogleMap.OnMarkerClickListener {
    /** Grid cells per 256-pixel world tile side; a cell is about 100 pixels wide. */
    private static final double CELLS_PER_TILE = 2.56;

    private final GoogleMap map;
    private final MarkerManager.Collection markers = new MarkerManager.Collection();
    private final List<T> items = new ArrayList<>();
    private ClusterRenderer<T> renderer;
    private OnClusterClickListener<T> clusterClickListener;
    private OnClusterItemClickListener<T> clusterItemClickListener;

    public ClusterManager(Context context, GoogleMap map) {
        this.map = map;
        this.renderer = new DefaultClusterRenderer<>(context, map, this);
    }

    public MarkerManager.Collection getMarkerCollection() { return markers; }

    public void setRenderer(ClusterRenderer<T> renderer) {
        this.renderer = renderer;
        renderer.setOnClusterClickListener(clusterClickListener);
        renderer.setOnClusterItemClickListener(clusterItemClickListener);
    }

    public ClusterRenderer<T> getRenderer() { return renderer; }

    public synchronized void addItem(T item) { items.add(item); }

    public synchronized void addItems(Collection<T> more) { items.addAll(more); }

    public synchronized boolean removeItem(T item) { return items.remove(item); }

    public synchronized void clearItems() { items.clear(); }

    public synchronized Collection<T> getItems() { return Collections.unmodifiableList(new ArrayList<>(items)); }

    /** Groups the items for the current zoom and has the renderer draw them. */
    public void cluster() {
        float zoom = map.getCameraPosition().zoom;
        double cell = 360.0 / (Math.pow(2, zoom) * CELLS_PER_TILE);
        Map<String, List<T>> cells = new LinkedHashMap<>();
        synchronized (this) {
            for (T item : items) {
                LatLng p = item.getPosition();
                String key = Math.floor(p.longitude / cell) + ":" + Math.floor(p.latitude / cell);
                cells.computeIfAbsent(key, k -> new ArrayList<>()).add(item);
            }
        }
        List<Cluster<T>> clusters = new ArrayList<>();
        for (List<T> group : cells.values()) clusters.add(new Group<>(group));
        renderer.onClustersChanged(clusters);
    }

    @Override
    public void onCameraIdle() { cluster(); }

    /** Hands a tap on one of its markers to the renderer's click listeners. */
    @Override
    public boolean onMarkerClick(Marker marker) {
        return markers.getMarkers().contains(marker) && renderer.onMarkerClick(marker);
    }

    public void setOnClusterClickListener(OnClusterClickListener<T> listener) {
        clusterClickListener = listener;
        renderer.setOnClusterClickListener(listener);
    }

    public void setOnClusterItemClickListener(OnClusterItemClickListener<T> listener) {
        clusterItemClickListener = listener;
        renderer.setOnClusterItemClickListener(listener);
    }

    public interface OnClusterClickListener<T extends ClusterItem> {
        boolean onClusterClick(Cluster<T> cluster);
    }

    public interface OnClusterItemClickListener<T extends ClusterItem> {
        boolean onClusterItemClick(T item);
    }

    /** Items of one grid cell, centred on their mean position. */
    private static final class Group<T extends ClusterItem> implements Cluster<T> {
        private final List<T> members;
        private final LatLng position;

        Group(List<T> members) {
            this.members = Collections.unmodifiableList(members);
            double lat = 0, lng = 0;
            for (T item : members) {
                lat += item.getPosition().latitude;
                lng += item.getPosition().longitude;
            }
            position = new LatLng(lat / members.size(), lng / members.size());
        }

        @Override
        public LatLng getPosition() { return position; }

        @Override
        public Collection<T> getItems() { return members; }

        @Override
        public int getSize() { return members.size(); }
    }
}
