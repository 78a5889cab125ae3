package com.taltelin.mobile.storelocator;

import androidx.annotation.NonNull;

import com.taltelin.mobile.components.SuppressFBWarnings;
import com.taltelin.mobile.store.model.TaltelinStore;
import com.taltelin.mobile.store.model.StoreFeatures;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.jetbrains.annotations.NotNull;

/**
 * Class for storing values in the static cache for the store locator in between view destructs and
 * re-creates.
 */
public class StoreLocatorCache {

    /**
     * All state is static, so every instance, including those created by injection, reads and
     * writes the same values.
     */
    public static boolean fuelLocationsOnly;
    public static boolean includeCstores = true;
    public static List<StoreFeatures> allStoreFilters;
    public static List<String> storeFilterCriteria;
    public static TaltelinStore storeCurrentlyBeingProcessed;
    public static String currentSearchString;
    public static StoreLocatorCacheResults lastResults;
    /**
     * Starting peek height for the bottom sheet, replaced through setPeekHeight.
     */
    public static int peekheight = 50;

    private static StoreLocatorCache instance;

    /**
     * Returns the shared instance, creating it on first use.
     * @return Returns an instance of the store locator cache.
     */
    public static StoreLocatorCache build() {
        // The check and assignment are not synchronized; concurrent first calls could each create
        // an instance, though all share the same static fields.
        if(instance == null) {
            instance = new StoreLocatorCache();
        }
        return instance;
    }

    /**
     * Method for clearing the storeLocatorCache in one uniform place in the app.
     */
    public static void clearStoreCache(){
        StoreLocatorCache.lastResults = null;
        StoreLocatorCache.currentSearchString = null;
        // Resets to the declared default of true rather than false, matching the field's initial
        // value.
        includeCstores = true;
        StoreLocatorCache.fuelLocationsOnly = false;
        // allStoreFilters, storeCurrentlyBeingProcessed and peekheight are left unchanged by a
        // clear.
        StoreLocatorCache.storeFilterCriteria = null;
    }

    /**
     * Returns an array of String codes corresponding to the current department filters.
     *
     * @return string values for the departments currently being filtered.
     */
    public static String[] getDepartmentFilterCodes() {
        List<String> filterCriteria = StoreLocatorCache.storeFilterCriteria;
        // A null criteria list is treated as no filters, which yields an empty array.
        if (filterCriteria == null) {
            filterCriteria = Collections.emptyList();
        }
        List<String> filterCodes = new ArrayList<>(filterCriteria.size());
        for (String serviceName : filterCriteria) {
            // Each name must exactly match a StoreFeatures constant; valueOf throws
            // IllegalArgumentException for an unknown name and NullPointerException for a null
            // entry.
            String serviceCode = StoreFeatures.valueOf(serviceName).getCode();
            filterCodes.add(serviceCode);
        }
        return filterCodes.toArray(new String[filterCodes.size()]);
    }
    /**
     * Method for trying to keep the storeLocatorCache results in sync with what is being displayed
     * @param currentSearchString The string/description to search for on the location
     */
    public static void setCurrentSearchString(String currentSearchString) {
        StoreLocatorCache.currentSearchString = currentSearchString;

    }

    @Inject
    public StoreLocatorCache() {
        // do nothing
    }

    /**
     * Sets the peekheight of the bottom sheet.
     *
     * @param peekheight height in pixels for the bottom sheet peek.
     */
    public static void setPeekHeight(int peekheight) {
        StoreLocatorCache.peekheight = peekheight;
    }


    /**
     * Returns an empty list or the filters that the user has selected in the bottom sheet.
     *
     * @return List<String> of the filters that the user has selected.
     */
    @NonNull
    public List<String> getSelectedFilterServiceNames() {
        // Returns the stored list itself, so callers that change it change the cache.
        return storeFilterCriteria != null
                ? storeFilterCriteria
                : Collections.emptyList();
    }

    /**
     * Returns the id and displayed names of all filters.
     *
     * @return List<StoreFeatures> list of store features values, or an empty list if none are set.
     */
    @NotNull
    public static List<StoreFeatures> getAllStoreFilters() {
        return allStoreFilters != null ? allStoreFilters : Collections.emptyList();
    }

    /**
     * Returns a concatenated pipe (|) delimited string of all the saved filters.
     *
     * @return String pipe delimited list of the filter service names.
     */
    public static String getSavedFiltersAsAnalyticsString() {
        // For example, criteria ["A", "B"] give "A|B"; a null list gives an empty string.
        return (storeFilterCriteria != null) ? StringUtils.join(storeFilterCriteria, "|") : "";
    }

    /**
     * Setter for the saved filters.
     *
     * @param storeFilterCriteria store filters that have been saved.
     */
    @SuppressFBWarnings(justification = "See the class header JavaDoc",
            value = "ST_WRITE_TO_STATIC_FROM_INSTANCE_METHOD")
    public void setStoreFilterCriteria(List<String> storeFilterCriteria) {
        // The instance method writes static state, so the value is visible through every instance.
        StoreLocatorCache.storeFilterCriteria = storeFilterCriteria;
    }


}
