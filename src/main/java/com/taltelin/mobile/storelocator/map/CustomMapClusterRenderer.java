/*
 * Renders store pins for a clustered Google map. Each pin's icon is decoded from the store type's
 * small-pin or fuel-pin resource, chosen by whether the parent's fuel tab is selected, and the
 * selected store's pin is scaled up by 1.5. Every cluster bubble gets one fixed color. Each
 * rendered item marker is tagged with its store's division-and-store number so the controller can
 * find a store's marker later. All choices read the parent controller's state at render time, so a
 * re-render reflects the current selection and tab.
 */
package com.taltelin.mobile.storelocator.map;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.annotation.ColorInt;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;
import com.taltelin.mobile.R;
import com.taltelin.mobile.store.model.TaltelinStore;
import com.taltelin.mobile.storelocator.StoreLocatorHelper;

/**
 * Customized map Cluster renderer.
 */
public class CustomMapClusterRenderer<T extends ClusterItem> extends DefaultClusterRenderer<T> {

    private StoreLocatorHelper.StoreLocatorMapController parent;

    /**
     * constructs a new instance of CustomMapClusterRenderer.
     *
     * @param map of google map.
     * @param clusterManager cluster manager.
     * @param parent store locator map controller.
     */
    CustomMapClusterRenderer(GoogleMap map, ClusterManager<T> clusterManager,
                             StoreLocatorHelper.StoreLocatorMapController parent) {
        // The parent must be non-null here, because its activity is the context the base renderer
        // is built with.
        super(parent.getActivity(), map, clusterManager);
        this.parent = parent;
    }

    @ColorInt
    @Override
    protected int getColor(int clusterSize) {
        // The cluster size is ignored, so every cluster, large or small, is drawn in the same
        // color.
        return parent.getActivity().getResources().
                getColor(R.color.commonBlueSelectable);
    }

    @Override
    protected void onBeforeClusterItemRendered(T item, MarkerOptions markerOptions) {

        // Items must be MapPin instances; any other ClusterItem type fails this cast with a
        // ClassCastException.
        MapPin mapPin = (MapPin) item;
        // A pin counts as selected when its store equals the controller's selected store, which
        // the controller clears to null after a deselection.
        if (mapPin.getStore().equals(parent.getSelectedStore())) {
            markerOptions.icon(
                    BitmapDescriptorFactory.fromBitmap(
                            getStoreIcon(
                                    mapPin.
                                            getStore(),
                                    true)));
        } else {
            markerOptions.icon(
                    BitmapDescriptorFactory.
                            fromBitmap(getStoreIcon(mapPin.getStore(),
                                    false)));
        }
    }

    @Override
    protected void onClusterItemRendered(T clusterItem, Marker marker) {
        super.onClusterItemRendered(clusterItem, marker);

        // This tag is the key that the controller's marker lookup compares against a store's
        // division-and-store number.
        marker.setTag(((MapPin) clusterItem).getStore().getDivisionAndStoreNumber());
    }

    @Override
    public Marker getMarker(T clusterItem) {
        return super.getMarker(clusterItem);
    }

    private Bitmap getResizedBitmap(Bitmap originalBitmap) {
        if (originalBitmap == null) {
            return null;
        }
        int width = originalBitmap.getWidth();
        int height = originalBitmap.getHeight();
        // Both sides grow by half and are truncated to int, so a 40 by 61 bitmap becomes 60 by 91.
        Bitmap resizedBitmap = Bitmap.
                createScaledBitmap(originalBitmap,
                        (int) (width * 1.5),
                        (int) (height * 1.5), true);
        // Only the scaled copy is returned, so the decoded original is recycled at once to free
        // its memory.
        originalBitmap.recycle();
        return resizedBitmap;
    }

    private Bitmap getStoreIcon(TaltelinStore store, boolean resize) {
        // The fuel-pin resource replaces the small-pin resource whenever the parent reports the
        // fuel tab as selected.
        int image = store.storeType.getSmallPinResourceId();
        if (parent.isFuelTabSelected()) {
            image = store.storeType.getFuelPinResourceId();
        }
        Bitmap bitmap = null;
        // Without an attached activity there are no resources to decode from, so the method
        // returns null.
        if (parent.getActivity() != null) {
            if (resize) {
                bitmap = getResizedBitmap(BitmapFactory.decodeResource(
                        parent.getActivity().getResources(), image));
            } else {
                bitmap = BitmapFactory.decodeResource(
                        parent.getActivity().getResources(), image);
            }
        }
        return bitmap;
    }
}
