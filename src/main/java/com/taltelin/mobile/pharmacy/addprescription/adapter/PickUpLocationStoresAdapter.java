/*
 * A RecyclerView adapter that shows the first part of a store list, followed by one footer row
 * with a "view more" button. The itemCount field holds how many stores are shown. It starts at
 * five, never exceeds the list size, and is synced with the static count on
 * PickUpLocationSearchFragment, so a new adapter keeps how far the list was expanded. Tapping the
 * footer adds five stores, saves the new count and redraws every row. Each store row shows the
 * name, distance, address, phone and today's hours, and tapping it passes that store to the
 * OnItemClickListener.
 */
package com.taltelin.mobile.pharmacy.addprescription.adapter;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taltelin.mobile.R;
import com.taltelin.mobile.pharmacy.addprescription.PickUpLocationSearchFragment;
import com.taltelin.mobile.store.model.TaltelinStore;
import com.taltelin.mobile.store.utils.AddressUtils;

import java.util.List;
import java.util.Locale;

public class PickUpLocationStoresAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<TaltelinStore> stores;
    private final OnItemClickListener listener;

    private static final int VIEW_TYPE_STORE = 1;
    private static final int VIEW_TYPE_FOOTER = 2;
    /**
     * Number of store rows shown. The footer adds one more row, so stores fill positions 0 to
     * itemCount - 1.
     */
    private int itemCount = 5;

    public PickUpLocationStoresAdapter(List<TaltelinStore> stores, OnItemClickListener listener) {
        this.stores = stores;
        this.listener = listener;
        this.stores = stores;

        // With 3 stores, the starting value of 5 drops to 3, so the adapter never indexes past the
        // list.
        if (itemCount > stores.size()) {
            itemCount = getStores().size();
        }

        // The shared count keeps how far the list was expanded across adapter instances. A larger
        // saved count wins, up to the list size; otherwise the saved count is set to this one.
        if (PickUpLocationSearchFragment.count > itemCount) {
            // Example: a saved count of 15 with 12 stores gives 12 rows.
            itemCount = Math.min(PickUpLocationSearchFragment.count, stores.size());
        } else {
            PickUpLocationSearchFragment.count = itemCount;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is always the footer, because getItemCount adds one row after the
        // stores.
        if (position == getItemCount() - 1) return VIEW_TYPE_FOOTER;

        return VIEW_TYPE_STORE;
    }

    @Override
    public int getItemCount() {
        // A null list yields no rows at all, not even the footer.
        return stores != null ? itemCount + 1 : 0;
    }

    private void incrementItemCount() {
        // Example with 12 stores: 10 becomes 15, is capped to 12, and 12 is saved to the shared
        // count for later adapters.
        itemCount += 5;
        if (itemCount >= getStores().size()) {
            itemCount = getStores().size();
        }
        PickUpLocationSearchFragment.count = itemCount;
    }

    /**
     * Initialize the proper view holders based on the view type.
     *
     * @param parent
     *            - parent view group used for inflation
     * @param viewType
     *            - store item or "view more" footer.
     * @return A new view holder
     * @throws {@code
     *             IllegalStateException} in case of invalid viewType.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case VIEW_TYPE_STORE:
                view = layoutInflater.inflate(R.layout.pharmacy_add_prescription_pick_up_store_item, parent, false);
                return new PickUpStoreViewHolder(view);
            case VIEW_TYPE_FOOTER:
                view = layoutInflater
                        .inflate(R.layout.pharmacy_add_prescription_step_three_pickup_location_footer, parent, false);
                return new PickUpStoreViewMoreViewHolder(view);
            default:
                throw new IllegalStateException(
                        String.valueOf(R.string.pharmacy_add_prescription_invalid_view_type_txt));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        switch (viewType) {
            case VIEW_TYPE_STORE:
                PickUpStoreViewHolder storeHolder = (PickUpStoreViewHolder)holder;
                // Store rows come before the footer, so the adapter position is also the index
                // into stores.
                TaltelinStore taltelinStore = stores.get(storeHolder.getAdapterPosition());
                bindStoreData(storeHolder, taltelinStore);
                storeHolder.bind(taltelinStore, listener);
                break;
            case VIEW_TYPE_FOOTER:
                bindFooterData((PickUpStoreViewMoreViewHolder)holder);
        }
    }

    private void bindStoreData(PickUpStoreViewHolder pickUpStoreViewHolder, TaltelinStore taltelinStore) {
        Resources res = pickUpStoreViewHolder.itemView.getContext().getResources();
        pickUpStoreViewHolder.pharmacyStoreTitle.setText(taltelinStore.getVanityName());
        // The distance gets two decimals in the device locale, for example 1.5 becomes "1.50", and
        // the miles suffix string is appended.
        pickUpStoreViewHolder.pharmacyStoreMilesFromCurrent.setText(String.format(Locale.getDefault(), "%.02f", taltelinStore.distance)
                + res.getString(R.string.pharmacy_add_prescription_store_miles_current_location));
        pickUpStoreViewHolder.pharmacyStoreAddressLineOne.setText(taltelinStore.getStoreAddress());
        pickUpStoreViewHolder.pharmacyStoreCityStateZip.setText(AddressUtils.formatCityStateZip(taltelinStore.getAddress()));
        pickUpStoreViewHolder.pharmacyStorePhoneNumber.setText(res.getString(R.string.pharmacy_add_prescription_pharmacy_phone) + taltelinStore.getPharmacyPhoneNumber());
        // Hours come only from the first entry of the store's department list.
        pickUpStoreViewHolder.pharmacyStoreHoursToday.setText(taltelinStore.getStoreDepartments().get(0).getOpenText());
    }

    private void bindFooterData(PickUpStoreViewMoreViewHolder footerHolder){
        // Show "view more" only while some stores are not displayed yet
        if (itemCount < stores.size()) {
            footerHolder.viewMorePharmaciesButton.setVisibility(View.VISIBLE);
        } else {
            footerHolder.viewMorePharmaciesButton.setVisibility(View.GONE);
        }
        // The click listener is set again on each bind. After a tap, notifyDataSetChanged rebinds
        // this footer, which hides the button once itemCount reaches the list size.
        footerHolder.viewMorePharmaciesButton.setOnClickListener(v -> {
            incrementItemCount();
            notifyDataSetChanged();
        });
    }

    /**
     * Only the list reference is swapped here: itemCount and the shared count keep their values,
     * and no change is notified.
     */
    public void setStores(List<TaltelinStore> taltelinStores) {
        stores = taltelinStores;
    }

    public List<TaltelinStore> getStores() {
        return stores;
    }

    public interface OnItemClickListener {
        void onItemClick(TaltelinStore store);
    }

    /**
     * Holds the six text views of one store row, looked up once when the row view is created.
     */
    public class PickUpStoreViewHolder extends RecyclerView.ViewHolder {
        TextView pharmacyStoreTitle;
        TextView pharmacyStoreMilesFromCurrent;
        TextView pharmacyStoreAddressLineOne;
        TextView pharmacyStoreCityStateZip;
        TextView pharmacyStorePhoneNumber;
        TextView pharmacyStoreHoursToday;

        PickUpStoreViewHolder(View itemView) {
            super(itemView);
            pharmacyStoreTitle = itemView.findViewById(R.id.add_prescription_prescription_store);
            pharmacyStoreMilesFromCurrent = itemView.findViewById(R.id.add_prescription_store_miles_current_location);
            pharmacyStoreAddressLineOne = itemView.findViewById(R.id.add_prescription_address_line_one);
            pharmacyStoreCityStateZip = itemView.findViewById(R.id.add_prescription_store_city_state_zip);
            pharmacyStorePhoneNumber = itemView.findViewById(R.id.add_prescription_pharmacy_phone_number);
            pharmacyStoreHoursToday = itemView.findViewById(R.id.add_prescription_pharmacy_store_hours_today);
        }

        public void bind(final TaltelinStore taltelinStore, final OnItemClickListener listener) {
            // Each bind replaces the row's click listener, so a recycled view reports the store it
            // now shows.
            itemView.setOnClickListener(view -> listener.onItemClick(taltelinStore));
        }
    }

    /**
     * Footer row holder. Its button's visibility and click action are set in bindFooterData.
     */
    class PickUpStoreViewMoreViewHolder extends RecyclerView.ViewHolder {
        Button viewMorePharmaciesButton;

        PickUpStoreViewMoreViewHolder(@NonNull View itemView) {
            super(itemView);

            viewMorePharmaciesButton = itemView.findViewById(R.id.pharmacy_add_transfer_view_more_pharmacies);
        }
    }
}
