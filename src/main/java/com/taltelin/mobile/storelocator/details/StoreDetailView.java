package com.taltelin.mobile.storelocator.details;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;

import com.taltelin.mobile.R;
import com.taltelin.mobile.components.NonFocusingScrollView;
import com.taltelin.mobile.store.model.TaltelinStore;
import com.taltelin.mobile.store.utils.AddressUtils;

/**
 * A store's summary as a store locator row, map popup or the scrolling details show it. Each layout
 * holds some of the fields; the ones it lacks are skipped.
 */
public class StoreDetailView extends NonFocusingScrollView {

    public StoreDetailView(Context context) {
        super(context);
    }

    public StoreDetailView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * As a list's row it takes neither the touch nor the focus, so the list's item click picks the
     * store wherever the finger lands.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return !(getParent() instanceof AbsListView) && super.onTouchEvent(event);
    }

    @Override
    public boolean hasExplicitFocusable() {
        return !(getParent() instanceof AbsListView) && super.hasExplicitFocusable();
    }

    /**
     * Fills the row from the store. Pharmacy fields show only for a store with a pharmacy.
     */
    public void updateViewWithStoreInformation(@Nullable TaltelinStore store) {
        if (store == null) {
            return;
        }
        setText(R.id.store_vanityname, store.getVanityName());
        setText(R.id.store_address1, store.getAddress() != null ? store.getAddress().getStreetAddress() : null);
        String cityStateZip = AddressUtils.formatCityStateZip(store.getAddress());
        setText(R.id.store_citystatezip, cityStateZip);
        setText(R.id.store_address2, cityStateZip);
        setText(R.id.store_distance, getContext().getString(R.string.store_list_item_distance,
                store.getDistance()));
        setText(R.id.store_phone, store.getStorePhoneNumber());
        setText(R.id.store_open_closed, store.getStoreOpenText());

        int pharmacyVisibility = store.hasPharmacy() ? View.VISIBLE : View.GONE;
        setText(R.id.store_pharmacy_phone, store.getPharmacyPhoneNumber());
        setText(R.id.pharmacy_open_closed, store.getPharmacyOpenText());
        for (int id : new int[] {R.id.store_list_pharmacy_header, R.id.map_info_pharmacy_header,
                R.id.store_pharmacy_phone, R.id.pharmacy_open_closed}) {
            View view = findViewById(id);
            if (view != null) {
                view.setVisibility(pharmacyVisibility);
            }
        }
        setContentDescription(store.getVanityName());
    }

    private void setText(@IdRes int id, @Nullable CharSequence text) {
        View view = findViewById(id);
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
        }
    }
}
