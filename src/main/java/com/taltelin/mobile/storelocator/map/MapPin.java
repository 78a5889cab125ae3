package com.taltelin.mobile.storelocator.map;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;
import com.taltelin.mobile.store.model.TaltelinStore;

/**
 * A store's pin on the store locator map.
 */
public class MapPin implements ClusterItem {

    private final LatLng position;
    private final TaltelinStore store;
    private final String tag;

    /**
     * @param tag the text the pin is known by, shown as its title
     */
    public MapPin(double latitude, double longitude, @NonNull TaltelinStore store, String tag) {
        this.position = new LatLng(latitude, longitude);
        this.store = store;
        this.tag = tag;
    }

    @Override
    public LatLng getPosition() {
        return position;
    }

    @Override
    public String getTitle() {
        return tag;
    }

    @Override
    public String getSnippet() {
        return store.getVanityName();
    }

    @NonNull
    public TaltelinStore getStore() {
        return store;
    }

    /** The text the pin is known by. */
    public String getTag() {
        return tag;
    }
}
