package com.taltelin.mobile.storefinder.util;

import androidx.annotation.NonNull;

import com.taltelin.mobile.store.model.StoreFeatures;
import com.taltelin.mobile.storefinder.model.StoreFilter;
import com.taltelin.mobile.util.preferences.EncryptedPreferencesManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

/**
 * The store finder's service filters: which of the store services the user asked for, kept across
 * launches as their department codes.
 */
public class StoreFilterData {

    private static final String ENABLED_FILTER_CODES = "STORE_FINDER_ENABLED_FILTER_CODES";
    private static final String SEPARATOR = ",";

    private final EncryptedPreferencesManager encryptedPreferencesManager;

    @Inject
    public StoreFilterData(EncryptedPreferencesManager encryptedPreferencesManager) {
        this.encryptedPreferencesManager = encryptedPreferencesManager;
    }

    /**
     * @return a new list, one filter a department service in {@link StoreFeatures} order, so
     * callers can change it and compare it with the saved state
     */
    @NonNull
    public List<StoreFilter> getStoreFilters() {
        Set<String> enabledCodes = getEnabledCodes();
        List<StoreFilter> filters = new ArrayList<>();
        for (StoreFeatures feature : StoreFeatures.values()) {
            if (!feature.getCode().startsWith("-")) {
                filters.add(new StoreFilter(feature.getDisplayText(), feature.getCode(),
                        enabledCodes.contains(feature.getCode())));
            }
        }
        return filters;
    }

    /** Saves which filters are enabled. */
    public void setStoreFilters(@NonNull List<StoreFilter> filters) {
        List<String> codes = new ArrayList<>();
        for (StoreFilter filter : filters) {
            if (filter.isEnabled()) {
                codes.add(filter.getCode());
            }
        }
        encryptedPreferencesManager.setString(ENABLED_FILTER_CODES, StringUtils.join(codes, SEPARATOR));
    }

    public void clearFilters() {
        encryptedPreferencesManager.remove(ENABLED_FILTER_CODES);
    }

    /**
     * @return the enabled codes joined by commas as the store search takes them, e.g. "09,03", or
     * an empty string when no filter is enabled
     */
    @NonNull
    public String getStoreFilterRequestString() {
        List<String> codes = new ArrayList<>();
        for (StoreFilter filter : getStoreFilters()) {
            if (filter.isEnabled()) {
                codes.add(filter.getCode());
            }
        }
        return StringUtils.join(codes, SEPARATOR);
    }

    private Set<String> getEnabledCodes() {
        String saved = encryptedPreferencesManager.getString(ENABLED_FILTER_CODES);
        if (StringUtils.isEmpty(saved)) {
            return new HashSet<>();
        }
        return new HashSet<>(Arrays.asList(saved.split(SEPARATOR)));
    }
}
