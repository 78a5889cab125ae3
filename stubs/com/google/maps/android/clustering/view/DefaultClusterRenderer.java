// Stand-in for com.google.maps.android.clustering.view.DefaultClusterRenderer (Google Maps Android utility library), written from this app's calls.
package com.google.maps.android.clustering.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.MarkerManager;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * Draws a cluster of at least {@link #getMinClusterSize()} items as one round marker in {@link #getColor(int)}, and
 * every other item as its own marker; each redraw replaces the markers of the last one.
 */
public class DefaultClusterRenderer<T extends ClusterItem> implements ClusterRenderer<T> {
    private final Context context;
    private final GoogleMap map;
    private final MarkerManager.Collection markers;
    private final Map<T, Marker> itemMarkers = new HashMap<>();
    private final Map<Marker, T> markerItems = new HashMap<>();
    private final Map<Marker, Cluster<T>> markerClusters = new HashMap<>();
    private ClusterManager.OnClusterClickListener<T> clusterClickListener;
    private ClusterManager.OnClusterItemClickListener<T> clusterItemClickListener;

    public DefaultClusterRenderer(Context context, GoogleMap map, ClusterManager<T> clusterManager) {
        this.context = context;
        this.map = map;
        this.markers = clusterManager.getMarkerCollection();
    }

    @Override
    public void onClustersChanged(Collection<? extends Cluster<T>> clusters) {
        // Each redraw here removes all old markers and adds the new ones at once on the calling
        // thread, whereas the library works out the changes on a background thread and animates
        // them.
        markers.clear();
        itemMarkers.clear();
        markerItems.clear();
        markerClusters.clear();
        for (Cluster<T> cluster : clusters) {
            if (shouldRenderAsCluster(cluster)) {
                MarkerOptions options = new MarkerOptions().position(cluster.getPosition());
                onBeforeClusterRendered(cluster, options);
                Marker marker = map.addMarker(options);
                markers.add(marker);
                markerClusters.put(marker, cluster);
                onClusterRendered(cluster, marker);
            } else {
                for (T item : cluster.getItems()) {
                    MarkerOptions options = new MarkerOptions().position(item.getPosition())
                            .title(item.getTitle()).snippet(item.getSnippet());
                    onBeforeClusterItemRendered(item, options);
                    Marker marker = map.addMarker(options);
                    markers.add(marker);
                    itemMarkers.put(item, marker);
                    markerItems.put(marker, item);
                    onClusterItemRendered(item, marker);
                }
            }
        }
    }

    protected int getMinClusterSize() { return 4; }

    protected boolean shouldRenderAsCluster(Cluster<T> cluster) { return cluster.getSize() >= getMinClusterSize(); }

    /**
     * The cluster size is ignored here and one fixed colour comes back, whereas the library's
     * default shifts the hue with the cluster size.
     */
    protected int getColor(int clusterSize) { return Color.rgb(0x00, 0x99, 0xcc); }

    /** A round badge in the cluster colour with the item count on it. */
    protected void onBeforeClusterRendered(Cluster<T> cluster, MarkerOptions markerOptions) {
        float density = context.getResources().getDisplayMetrics().density;
        int size = Math.max(1, (int) (40 * density));
        Bitmap badge = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(badge);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(getColor(cluster.getSize()));
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(14 * density);
        // The exact item count is drawn here, whereas the library's default rounds larger counts
        // down to buckets shown with a plus, such as "10+".
        canvas.drawText(String.valueOf(cluster.getSize()), size / 2f, size / 2f - (paint.ascent() + paint.descent()) / 2, paint);
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(badge));
    }

    protected void onClusterRendered(Cluster<T> cluster, Marker marker) {}

    protected void onBeforeClusterItemRendered(T item, MarkerOptions markerOptions) {}

    protected void onClusterItemRendered(T clusterItem, Marker marker) {}

    public Marker getMarker(T clusterItem) { return itemMarkers.get(clusterItem); }

    public T getClusterItem(Marker marker) { return markerItems.get(marker); }

    public Cluster<T> getCluster(Marker marker) { return markerClusters.get(marker); }

    @Override
    public void setOnClusterClickListener(ClusterManager.OnClusterClickListener<T> listener) { clusterClickListener = listener; }

    @Override
    public void setOnClusterItemClickListener(ClusterManager.OnClusterItemClickListener<T> listener) {
        clusterItemClickListener = listener;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        Cluster<T> cluster = markerClusters.get(marker);
        if (cluster != null) return clusterClickListener != null && clusterClickListener.onClusterClick(cluster);
        T item = markerItems.get(marker);
        return item != null && clusterItemClickListener != null && clusterItemClickListener.onClusterItemClick(item);
    }
}
