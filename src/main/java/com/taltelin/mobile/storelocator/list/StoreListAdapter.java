/*
 * Binds a list of store records to recycler-view rows and reports row taps back through a press
 * listener. The owner hands in data with setStores and the current tab tag with setTab. Each bind
 * fills one row from one store: text, icon, open status, pickup and delivery callouts and spoken
 * description. The tab tag changes which icon is used and whether the pickup callout appears. A
 * row click is turned into the store at that row's current adapter position.
 */
package com.taltelin.mobile.storelocator.list;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taltelin.mobile.R;
import com.taltelin.mobile.store.model.TaltelinStore;
import com.taltelin.mobile.store.utils.AddressUtils;
import com.taltelin.mobile.storelocator.StoreLocatorHelper;
import com.taltelin.mobile.util.StringUtil;
import com.taltelin.mobile.util.app.StoreUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * This class handles the adapter for the store list shown in the Stores List Fragment.
 */
class StoreListAdapter extends RecyclerView.Adapter<StoreListAdapter.StoreViewHolder> {

    /**
     * Callback for row taps; it receives the tapped store and its adapter position at the moment
     * of the click.
     */
    interface StorePressListener {
        void onStorePressed(TaltelinStore store, int position);
    }

    private final StorePressListener listener;
    /**
     * Starts as an empty string so the FUEL_TAB comparisons in bind are false until setTab is
     * called.
     */
    private String tabTag;
    /**
     * Starts as an immutable empty list, so the item count is 0 until setStores replaces it with a
     * copy.
     */
    private List<TaltelinStore> stores;

    StoreListAdapter(StorePressListener listener) {
        this.tabTag = "";
        this.stores = Collections.emptyList();
        this.listener = listener;
    }

    @NonNull
    @Override
    public StoreViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        StoreViewHolder holder = new StoreViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.store_with_hours, parent, false));

        // The listener is attached once per holder and reads the position only when clicked, so a
        // recycled holder reports the store it currently shows.
        holder.itemView.setOnClickListener(v -> {
            // -1 means the holder has no current adapter position, for example while its item is
            // being removed; indexing stores with it would throw, so the tap is ignored.
            if (holder.getAdapterPosition() != -1) {
                listener.onStorePressed(stores.get(holder.getAdapterPosition()), holder.getAdapterPosition());
            }
        });

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull StoreViewHolder holder, int position) {
        holder.bind(stores.get(position), tabTag);
    }

    @Override
    public int getItemCount() {
        return stores.size();
    }

    /**
     * Returns the adapter's own copy, not the list that was passed to setStores.
     */
    List<TaltelinStore> getStores() {
        return stores;
    }

    void setStores(@NonNull List<TaltelinStore> stores) {
        // Copying keeps later changes to the caller's list away from the adapter;
        // notifyDataSetChanged then rebinds every visible row.
        this.stores = new ArrayList<>(stores);
        notifyDataSetChanged();
    }

    void setTab(String tabTag) {
        // There is no notify call here, so the new tag only affects rows bound afterwards; callers
        // therefore set it together with setStores.
        this.tabTag = tabTag;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    static class StoreViewHolder extends RecyclerView.ViewHolder {

        TextView storeName;
        TextView storePhone;
        TextView storeStatus;
        TextView storeAddress;
        TextView storeAddressLine2;
        TextView storeDistance;
        RelativeLayout pickupCallout;
        TextView pickupType;
        ImageView storeTypeIcon;
        RelativeLayout deliveryCallout;

        /**
         * The theme and one TypedValue are kept per holder so each bind resolves status colours
         * without allocating; each resolveAttribute call overwrites typedValue.
         */
        private Resources.Theme theme;
        private TypedValue typedValue = new TypedValue();

        private StoreViewHolder(View view) {
            super(view);
            theme = view.getContext().getTheme();

            storeName = (TextView) view.findViewById(R.id.store_name);
            storePhone = (TextView) view.findViewById(R.id.store_phone);
            storeStatus = (TextView) view.findViewById(R.id.store_open_closed);
            storeAddress = (TextView) view.findViewById(R.id.store_address_line);
            storeAddressLine2 = (TextView) view.findViewById(R.id.store_address_line2);
            storeDistance = (TextView) view.findViewById(R.id.store_distance);
            pickupCallout = (RelativeLayout) view.findViewById(R.id.pickup_icon_callout);
            pickupType = view.findViewById(R.id.pick_up_text);
            storeTypeIcon = view.findViewById(R.id.storeTypeIcon);
            deliveryCallout = (RelativeLayout)view.findViewById(R.id.delivery_icon_callout);
        }

        /**
         * Each view that depends on the store is set on every branch, shown or gone, because
         * holders are reused and would otherwise keep the previous store's state.
         */
        private void bind(TaltelinStore store, String tabTag) {
            Context context = itemView.getContext();

            //store name
            storeName.setText(StoreUtil.getStoreTitle(store));
            //store address
            storeAddress.setText(store.getAddress().getStreetAddress());
            //store address line2
            storeAddressLine2.setText(AddressUtils.formatCityStateZip(store.getAddress()));
            //store phone
            storePhone.setText(store.getStorePhoneNumber());
            //store distance
            storeDistance.setText(context.getString(R.string.store_list_item_distance, store.getDistance()));

            //store type icon
            if (tabTag.equals("FUEL_TAB")) {
                // On the fuel tab the fuel variant of the type icon wins, even for stores that the
                // brand check below would match.
                storeTypeIcon.setImageDrawable(StoreLocatorHelper.getDrawableListIcon(store.storeType, context, true));
            } else if (store.isWalgreensStore()) {
                // Stores matching the brand check get one fixed logo instead of the type-based
                // icon.
                storeTypeIcon.setImageDrawable(context.getDrawable(R.drawable.ic_walgreens_logo_vector));
            } else {
                storeTypeIcon.setImageDrawable(StoreLocatorHelper.getDrawableListIcon(store.storeType, context, false));
            }

            // show open/closed text only if the status and the text are defined
            if (store.getStoreOpenStatus() == null || store.getStoreOpenText() == null) {
                storeStatus.setVisibility(View.GONE);
            } else {
                // The match is exact and case-sensitive: only Open and Closed show the text, and
                // any other status hides it.
                switch (store.getStoreOpenStatus()) {
                    case "Open":
                        // The colour comes from a theme attribute, so it follows the active theme;
                        // after resolving, typedValue.data holds the colour value.
                        theme.resolveAttribute(R.attr.inkPositive, typedValue, true);
                        int greenColor = typedValue.data;

                        storeStatus.setText(store.getStoreOpenText());
                        storeStatus.setVisibility(View.VISIBLE);
                        storeStatus.setTextColor(greenColor);
                        break;
                    case "Closed":
                        theme.resolveAttribute(R.attr.inkDefault, typedValue, true);
                        int defaultColor = typedValue.data;

                        storeStatus.setText(store.getStoreOpenText());
                        storeStatus.setVisibility(View.VISIBLE);
                        storeStatus.setTextColor(defaultColor);
                        break;
                    default:
                        storeStatus.setVisibility(View.GONE);
                        break;
                }
            }

            // show curbside/instore only  if ClickList is enabled and not on Fuel tab
            if (store.isClickListEnabled() && !tabTag.equals("FUEL_TAB")) {
                pickupCallout.setVisibility(View.VISIBLE);
            } else {
                pickupCallout.setVisibility(View.GONE);
            }

            // show home delivery icon based on store's home delivery state
            if (store.isClickListHomeDeliveryEnabled()) {
                deliveryCallout.setVisibility(View.VISIBLE);
            } else {
                deliveryCallout.setVisibility(View.GONE);
            }

            // show either curbside or locker pickup based on store's locker status
            if (store.isLockerPickupAvailable()) {
                // The label is set even when the pickup callout is hidden, so it is already right
                // if a later bind shows the callout.
                pickupType.setText(R.string.locker_pickup);
            } else {
                pickupType.setText(R.string.curbside_pickup);
            }


            bindContentDescription(context, store);
        }

        /**
         * Builds the accessibility text by nesting format strings: a base string with name,
         * street, distance and phone, optionally wrapped with the open text, then optionally
         * wrapped with pharmacy open text and pharmacy phone. For example, a store with pharmacy
         * text but empty open text gets only the base plus the pharmacy layer.
         */
        private void bindContentDescription(Context context, TaltelinStore store) {
            String decsription = context.getString(R.string.store_list_item_description,
                    store.getVanityName(), store.getAddress().getStreetAddress(), store.getDistance(), store.getStorePhoneNumber());

            if (StringUtil.isNotEmpty(store.getStoreOpenText())) {
                decsription = context.getString(R.string.store_list_item_description_open_text, decsription, store.getStoreOpenText());
            }

            if(StringUtil.isNotEmpty(store.getPharmacyOpenText())) {
                decsription = context.getString(R.string.store_list_item_description_pharmacy_open_text, decsription, store.getPharmacyOpenText(), store.getPharmacyPhoneNumber());
            }

            itemView.setContentDescription(decsription);
        }
    }
}
