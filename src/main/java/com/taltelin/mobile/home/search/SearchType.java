package com.taltelin.mobile.home.search;

import android.os.Parcel;
import android.os.Parcelable;

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName;
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListComponentName;
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListSearchType;

/**
 * Different types of product search.
 */
public enum SearchType implements Parcelable {
    PREVIOUS_SEARCH("historical", ComponentName.InternalSearch.INSTANCE,
            AddToListComponentName.InternalSearch.INSTANCE) {
        @Override
        public String getComponentName() {
            return ComponentName.InternalSearch.INSTANCE.getValue();
        }

        @Override
        public AddToListSearchType getAddToListSearchType(String searchTerm,
                String searchRequestId) {
            return new AddToListSearchType.Historical(searchTerm, searchRequestId);
        }

        @Override
        public int toCficEventSearchType() {
            return 2;
        }
    },

    DEEP_SEARCH("natural", ComponentName.InternalSearch.INSTANCE, AddToListComponentName.InternalSearch.INSTANCE) {
        @Override
        public String getComponentName() {
            return ComponentName.InternalSearch.INSTANCE.getValue();
        }

        @Override
        public AddToListSearchType getAddToListSearchType(String searchTerm,
                String searchRequestId) {
            return new AddToListSearchType.Natural(searchTerm, searchRequestId);
        }

        @Override
        public int toCficEventSearchType() {
            return 1;
        }
    },

    /**
     * The scenario component is BrowseProducts, but the add-to-list component stays
     * InternalSearch.
     */
    CATEGORY_SEARCH("category", ComponentName.BrowseProducts.INSTANCE,
            AddToListComponentName.InternalSearch.INSTANCE) {
        @Override
        public String getComponentName() {
            return ComponentName.BrowseProducts.INSTANCE.getValue();
        }

        @Override
        public AddToListSearchType getAddToListSearchType(String searchTerm,
                String searchRequestId) {
            return new AddToListSearchType.Natural(searchTerm, searchRequestId);
        }

        @Override
        public int toCficEventSearchType() {
            return 8;
        }
    },

    ESPOT_SEARCH("espot", ComponentName.BrowseProducts.INSTANCE, AddToListComponentName.BrowseProducts.INSTANCE) {
        @Override
        public String getComponentName() {
            return ComponentName.BrowseProducts.INSTANCE.getValue();
        }

        @Override
        public AddToListSearchType getAddToListSearchType(String searchTerm,
                String searchRequestId) {
            return new AddToListSearchType.MktgAttribute(searchTerm, searchRequestId);
        }

        @Override
        public int toCficEventSearchType() {
            return 9;
        }
    },

    /**
     * Sends the same "natural" analytic value and Natural add-to-list type as DEEP_SEARCH; only
     * its CFIC code, 3, tells the two apart.
     */
    FILTER_SEARCH("natural", ComponentName.InternalSearch.INSTANCE,
            AddToListComponentName.InternalSearch.INSTANCE) {
        @Override
        public String getComponentName() {
            return ComponentName.InternalSearch.INSTANCE.getValue();
        }

        @Override
        public AddToListSearchType getAddToListSearchType(String searchTerm,
                String searchRequestId) {
            return new AddToListSearchType.Natural(searchTerm, searchRequestId);
        }

        @Override
        public int toCficEventSearchType() {
            return 3;
        }
    },

    PREDICTIVE_SEARCH("predictive", ComponentName.PredictiveSearch.INSTANCE,
            AddToListComponentName.PredictiveSearch.INSTANCE) {
        @Override
        public String getComponentName() {
            return ComponentName.PredictiveSearch.INSTANCE.getValue();
        }

        @Override
        public AddToListSearchType getAddToListSearchType(
                String searchTerm,
                String searchRequestId
        ) {
            // An empty request id is sent to the analytic as null.
            if ((searchRequestId == null) || searchRequestId.isEmpty()) {
                searchRequestId = null;
            }
            return new AddToListSearchType.Predictive(searchTerm, searchRequestId);
        }

        @Override
        public int toCficEventSearchType() {
            return 5;
        }
    },

    SCAN_SEARCH("scan", ComponentName.ScannedItems.INSTANCE, AddToListComponentName.ScannedItems.INSTANCE) {
        @Override
        public String getComponentName() {
            return ComponentName.ScannedItems.INSTANCE.getValue();
        }

        @Override
        public AddToListSearchType getAddToListSearchType(String productId, String searchRequestId) {
            // The search term and request id are ignored because the scan item is a shared
            // singleton with no per-search data.
            return AddToListSearchType.Scan.INSTANCE;
        }

        @Override
        public int toCficEventSearchType() {
            return 7;
        }
    },

    COUPON_SEARCH("coupon search", ComponentName.InternalSearch.INSTANCE,
            AddToListComponentName.InternalSearch.INSTANCE) {
        @Override
        public String getComponentName() {
            return ComponentName.InternalSearch.INSTANCE.getValue();
        }

        @Override
        public AddToListSearchType getAddToListSearchType(String searchTerm,
                String searchRequestId) {
            return new AddToListSearchType.Natural(searchTerm, searchRequestId);
        }

        @Override
        public int toCficEventSearchType() {
            return 6;
        }
    };

    public static final Creator CREATOR = new Creator<SearchType>() {
        public SearchType createFromParcel(Parcel in) {
            // Reads back the ordinal written by writeToParcel, so reordering, inserting or
            // removing constants breaks parcels written by a build with the old order; an ordinal
            // outside the range throws ArrayIndexOutOfBoundsException.
            return SearchType.values()[in.readInt()];
        }

        public SearchType[] newArray(int size) {
            return new SearchType[size];
        }
    };
    /**
     * Set once in the constructor and never changed afterwards, so every getter returns the same
     * value for the lifetime of the constant.
     */
    private String analyticValue;
    private ComponentName scenarioComponentName;
    private AddToListComponentName addToListComponentName;

    SearchType(String value, ComponentName scenarioComponentName,
            AddToListComponentName addToListComponentName) {
        analyticValue = value;
        this.scenarioComponentName = scenarioComponentName;
        this.addToListComponentName = addToListComponentName;
    }

    /**
     * The string value to send to analytics.
     *
     * @return The string value to send to analytics.
     */
    public String getAnalyticValue() {
        return analyticValue;
    }

    /**
     * The instance of {@link ComponentName} that describes the {@link SearchType}.
     *
     * @return The instance of {@link ComponentName} that describes the {@link SearchType}.
     */
    public ComponentName getScenarioComponentName() {
        return scenarioComponentName;
    }

    /**
     * The instance of {@link AddToListComponentName} that describes the {@link SearchType}.
     *
     * @return The instance of {@link AddToListComponentName} that describes the {@link SearchType}.
     */
    public AddToListComponentName getAddToListComponentName() {
        return addToListComponentName;
    }

    /**
     * The value of the corresponding {@link SearchType} from CFIC SDK.
     *
     * @return The value of the corresponding {@link SearchType} from CFIC SDK.
     */
    abstract public int toCficEventSearchType();

    /**
     * The analytics Component name for {@link ComponentName}.
     *
     * @return The analytics Component name.
     */
    abstract public String getComponentName();

    /**
     * The {@link AddToListSearchType} for the corresponding {@link SearchType}
     *
     * @param searchTerm      String
     * @param searchRequestId String
     * @return {@link AddToListSearchType}
     */
    public abstract AddToListSearchType getAddToListSearchType(
            String searchTerm,
            String searchRequestId
    );

    /**
     * Reverse of toCficEventSearchType, found by a linear scan; each CFIC code must therefore
     * belong to one constant, otherwise the first in declaration order wins. For example, 5 gives
     * PREDICTIVE_SEARCH, and 4 throws because no constant returns it.
     */
    public static SearchType fromCficSearchEvent(int type) {
        for (SearchType st : SearchType.values()) {
            if (st.toCficEventSearchType() == type) {
                return st;
            }
        }
        throw new IllegalArgumentException("Unknown search type " + type);
    }

    /**
     * Provides an option for the client to ask if this is an allowable search type for the deep
     * search classes.
     *
     * @return True if this is a deep search type.
     */
    public boolean isValidDeepSearch() {
        // PREDICTIVE_SEARCH, SCAN_SEARCH and COUPON_SEARCH are left out on purpose; a new constant
        // is excluded until it is added here.
        return this == DEEP_SEARCH || this == PREVIOUS_SEARCH
                || this == FILTER_SEARCH
                || this == CATEGORY_SEARCH || this == ESPOT_SEARCH;
    }

    /**
     * Provides an option for the client to ask if this is the Predictive search.
     *
     * @return True if this is PredictiveSearch
     */
    public boolean isPredictiveSearch() {
        return this == PREDICTIVE_SEARCH;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the ordinal is written, which ties the parcel format to the declaration order of
        // the constants above.
        dest.writeInt(this.ordinal());
    }
}
