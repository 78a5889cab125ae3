/*
 * Keeps the ticked service names in an in-memory list seeded from StoreLocatorCache on creation.
 * The adapter's check boxes read and edit that list, Clear empties it and redraws, and Add writes
 * a copy back to the cache (null when nothing is ticked), notifies the activity and pops the back
 * stack. The list is not saved in the instance state, so after a recreation onCreate reloads it
 * from the cache and unsaved ticks are lost.
 */
package com.taltelin.mobile.storelocator.filters;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltelin.mobile.R;
import com.taltelin.mobile.store.model.StoreFeatures;
import com.taltelin.mobile.storelocator.StoreLocatorCache;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Lets the shopper pick the services the store locator's stores must offer. The choice is kept in
 * {@link StoreLocatorCache} when the shopper adds the filters, and the hosting activity, when it is
 * a {@link FilterChangeListener}, is told so it can search again.
 */
public class StoreFilterDialogFragment extends Fragment {

    /** Told when the shopper has changed the filters. */
    public interface FilterChangeListener {
        void onFiltersChanged();
    }

    /** The service names (StoreFeatures names) ticked so far. */
    private final List<String> checked = new ArrayList<>();

    public static StoreFilterDialogFragment build() {
        return new StoreFilterDialogFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts from the saved choice, so reopening the dialog shows the filters last added.
        checked.addAll(new StoreLocatorCache().getSelectedFilterServiceNames());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.store_locator_filter_dialog, container, false);
        // Offers the cached filter list when there is one, otherwise every StoreFeatures value.
        List<StoreFeatures> filters = StoreLocatorCache.getAllStoreFilters().isEmpty()
                ? Arrays.asList(StoreFeatures.values()) : StoreLocatorCache.getAllStoreFilters();
        RecyclerView list = view.findViewById(R.id.filter_list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        FilterAdapter adapter = new FilterAdapter(filters);
        list.setAdapter(adapter);
        // Clearing only changes the in-memory ticks; the cache keeps the old choice until Add is
        // pressed, and leaving without it discards the change.
        view.findViewById(R.id.clear_filters).setOnClickListener(v -> {
            checked.clear();
            adapter.notifyDataSetChanged();
        });
        view.findViewById(R.id.add_filters).setOnClickListener(v -> saveAndClose());
        return view;
    }

    private void saveAndClose() {
        // An empty choice is saved as null, and the cache gets a copy rather than this fragment's
        // live list.
        new StoreLocatorCache().setStoreFilterCriteria(checked.isEmpty() ? null : new ArrayList<>(checked));
        if (getActivity() instanceof FilterChangeListener) {
            ((FilterChangeListener) getActivity()).onFiltersChanged();
        }
        // Closes by popping the top entry of the parent fragment manager's back stack.
        getParentFragmentManager().popBackStack();
    }

    /** One check box a service. */
    private final class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.Holder> {

        private final List<StoreFeatures> filters;

        FilterAdapter(List<StoreFeatures> filters) {
            this.filters = filters;
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.store_locator_filter_dialog_option, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            StoreFeatures filter = filters.get(position);
            // The listener is removed first, so setChecked on a recycled holder does not fire the
            // previous row's listener and change another service's tick.
            holder.checkBox.setOnCheckedChangeListener(null);
            holder.checkBox.setText(filter.getDisplayText());
            // Ticks are matched by the enum name, not the display text.
            holder.checkBox.setChecked(checked.contains(filter.name()));
            holder.checkBox.setOnCheckedChangeListener((button, isChecked) -> {
                // Removing and then adding keeps each name in the list at most once, however many
                // times the box is toggled.
                checked.remove(filter.name());
                if (isChecked) {
                    checked.add(filter.name());
                }
            });
        }

        @Override
        public int getItemCount() {
            return filters.size();
        }

        final class Holder extends RecyclerView.ViewHolder {
            final CheckBox checkBox;

            Holder(View itemView) {
                super(itemView);
                checkBox = itemView.findViewById(R.id.store_filter_checkbox);
            }
        }
    }
}
