/*
 * Keeps one bootstrap feature response in memory and as JSON in preferences, with a separate
 * timestamp key that decides freshness. Reads check memory first, then preferences, parse the JSON
 * once and keep the result. Writes update memory, preferences and the timestamp together. Whenever
 * data is loaded from preferences, stored or cleared, the feature set is pushed to
 * ConfigurationClient if that component is loaded, so the client follows the cache. isCacheValid
 * calls getCachedData, so a validity check can itself trigger that load and push.
 */
package com.taltelin.mobile.cache;

import android.os.Parcel;
import android.os.Parcelable;

import com.taltelin.mobile.bootstrap.BootstrapFeaturesResponse;
import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper;
import com.taltelin.mobile.configuration.ConfigurationClient;
import com.taltelin.mobile.context.TaltelinContext;
import com.taltelin.mobile.context.TaltelinPreferencesManager;
import com.taltelin.mobile.util.cache.CacheHelper;
import com.taltelin.mobile.util.json.JsonHelper;
import com.taltelin.mobile.util.log.Log;

@SuppressWarnings("ParcelableCreator")
public class BootstrapFeatureCache implements AppCache<BootstrapFeaturesResponse> {
	private static final String LOG_TAG = "BootstrapFeatureCache";
	
	public static final String PREFERENCE_BOOTSTRAP_FEATURE_TS = "bootstrapFeatureTimestamp";
	private static final String PREFERENCE_ENCODED_BOOTSTRAP_FEATURE = "BootstrapFeatureResponse";
	public static final String EXTRA_BUNDLE_BOOTSTRAP_CACHE_KEY = "EXTRA_BUNDLE_BOOTSTRAP_CACHE_KEY";

	/**
	 * Created lazily by getInstance; instances rebuilt from a Parcel through CREATOR are separate
	 * objects and do not replace it.
	 */
	private static BootstrapFeatureCache instance;
    /**
     * In-memory copy; null means it has not yet been loaded from preferences, or it has been
     * cleared.
     */
    private BootstrapFeaturesResponse bootstrapFeatureResponse;

	public static BootstrapFeatureCache getInstance() {
		if (instance == null) {
			instance = new BootstrapFeatureCache();
		}

		return instance;
	}

	protected BootstrapFeatureCache() {
		// This is a singleton class
	}
	
	@Override
	public boolean isCacheValid(TaltelinContext taltelinContext) {
		long timestamp = CacheHelper.getCacheTimestamp(taltelinContext,
		        PREFERENCE_BOOTSTRAP_FEATURE_TS);

		// Valid only when the timestamp passes the four-hour check and data can be obtained;
		// obtaining the data may read and parse preferences through getCachedData.
		boolean valid = !ServiceCacheValidation.isFourHourCacheInvalid(timestamp) 
		        && getCachedData(taltelinContext) != null;
		
		Log.d(LOG_TAG, "Is Cache Valid:" +valid);

		return valid;
	}

	@Override
	public BootstrapFeaturesResponse getCachedData(TaltelinContext taltelinContext) {
	    /*
		 * If bootstrapFeatureResponse is null, we need to initialize it.
		 */
		if (bootstrapFeatureResponse != null) {
			return bootstrapFeatureResponse;
		}
		
        String result = taltelinContext.getPreferencesManager().getString(
                PREFERENCE_ENCODED_BOOTSTRAP_FEATURE);
        // An empty string is taken to mean nothing is stored yet, so callers get null rather than
        // a parse of empty input.
        if (result.isEmpty()) {
            return null;	// not obtained yet
        }
        // Kept in the field so later calls return it without reading or parsing preferences again.
        bootstrapFeatureResponse = JsonHelper.parse(result, BootstrapFeaturesResponse.class);

        // The push happens only on this first load from preferences; later calls return the
        // in-memory copy before reaching here.
        if (taltelinContext.getComponentManager().isLoaded(ConfigurationClient.class)) {
            taltelinContext.getComponent(ConfigurationClient.class)
                    .updateBootstrapFeatures(bootstrapFeatureResponse.
                                    getBootstrapConfigurationFeatures(),
                            BootstrapFeatureWrapper.
                                    getAllPossibleBootstrapConfigurationFeatures());
        }

        return bootstrapFeatureResponse;
	}

	@Override
	public void setCacheData(TaltelinContext taltelinContext, BootstrapFeaturesResponse bootstrapFeatureResponse) {
		// A null response is treated as a request to clear everything, including the timestamp and
		// the client's features.
		if(bootstrapFeatureResponse == null){
			clearCache(taltelinContext);
		}else{
			this.bootstrapFeatureResponse = bootstrapFeatureResponse;
			
			String bootstrapFeatureString = JsonHelper.encode(bootstrapFeatureResponse);
	        taltelinContext.getPreferencesManager().setString(PREFERENCE_ENCODED_BOOTSTRAP_FEATURE, bootstrapFeatureString);

	        Log.v(LOG_TAG, "setCacheData preference variable BootstrapFeatureResponse now contains <"
					+ bootstrapFeatureString + ">");
	        
	        // The timestamp is refreshed only after the JSON is stored, so a fresh timestamp
	        // always follows written data.
	        CacheHelper.setCacheTimestamp(taltelinContext, PREFERENCE_BOOTSTRAP_FEATURE_TS);

			if (taltelinContext.getComponentManager().isLoaded(ConfigurationClient.class)) {
				taltelinContext.getComponent(ConfigurationClient.class)
						.updateBootstrapFeatures(this.bootstrapFeatureResponse.
										getBootstrapConfigurationFeatures(),
								BootstrapFeatureWrapper.
										getAllPossibleBootstrapConfigurationFeatures());
			}
		}
    }
	
	@Override
	public void expireCache(TaltelinContext taltelinContext) {
	    // Removes only the timestamp; the JSON and the in-memory copy stay, so getCachedData still
	    // returns the old data.
	    CacheHelper.removeCacheTimestamp(taltelinContext, PREFERENCE_BOOTSTRAP_FEATURE_TS);
	}

    @Override
    public void expireCache(TaltelinPreferencesManager preferencesManager) {
        
        CacheHelper.removeCacheTimestamp(preferencesManager, PREFERENCE_BOOTSTRAP_FEATURE_TS);
    }

    @Override
	public void clearCache(TaltelinContext taltelinContext) {
	    // remove the data
		bootstrapFeatureResponse = null;
        taltelinContext.getPreferencesManager().remove(PREFERENCE_ENCODED_BOOTSTRAP_FEATURE);
        
        // and remove the timestamp
        CacheHelper.removeCacheTimestamp(taltelinContext, PREFERENCE_BOOTSTRAP_FEATURE_TS);

        if (taltelinContext.getComponentManager().isLoaded(ConfigurationClient.class)){
            // Null tells the client there is no cached feature set, passed alongside the full list
            // of possible features.
            taltelinContext.getComponent(ConfigurationClient.class).updateBootstrapFeatures(null,
                    BootstrapFeatureWrapper.getAllPossibleBootstrapConfigurationFeatures());
        }
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		// Only the response goes into the Parcel; the timestamp lives in preferences and is not
		// carried.
		out.writeParcelable(bootstrapFeatureResponse, flags);
	}

	public static final Parcelable.Creator<BootstrapFeatureCache> CREATOR = 
	        new Parcelable.Creator<BootstrapFeatureCache>() {
		public BootstrapFeatureCache createFromParcel(Parcel in) {
			// Builds a new instance, not the singleton returned by getInstance.
			return new BootstrapFeatureCache(in);
		}

		public BootstrapFeatureCache[] newArray(int size) {
			return new BootstrapFeatureCache[size];
		}
	};

	protected BootstrapFeatureCache(Parcel in) {
		bootstrapFeatureResponse = in.readParcelable(BootstrapFeaturesResponse.class
		        .getClassLoader());
	}
	
}
