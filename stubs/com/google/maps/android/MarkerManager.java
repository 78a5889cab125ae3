// Stand-in for com.google.maps.android.MarkerManager (Google Maps Android utility library), written from this app's calls.
package com.google.maps.android;

import com.google.android.gms.maps.model.Marker;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Groups of markers on one map. */
public class MarkerManager {
    /** One group of markers. */
    public static class Collection {
        private final List<Marker> markers = new ArrayList<>();

        public java.util.Collection<Marker> getMarkers() { return Collections.unmodifiableList(new ArrayList<>(markers)); }

        public void add(Marker marker) { markers.add(marker); }

        public boolean remove(Marker marker) {
            boolean had = markers.remove(marker);
            if (had) marker.remove();
            return had;
        }

        public void clear() {
            for (Marker m : markers) m.remove();
            markers.clear();
        }
    }
}
