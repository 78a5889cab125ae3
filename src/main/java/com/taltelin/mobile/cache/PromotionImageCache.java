/*
 * Caches a list of promotion images in memory and as JSON in preferences, with a separate
 * timestamp key checked against a three-minute window. Reads return the in-memory list or lazily
 * parse the stored JSON, and writes store both and refresh the timestamp. Expiry touches only the
 * timestamp and clearing touches only the data, so each leaves the other key in place.
 */
package com.taltelin.mobile.cache;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.reflect.TypeToken;
import com.taltelin.mobile.context.TaltelinContext;
import com.taltelin.mobile.context.TaltelinPreferencesManager;
import com.taltelin.mobile.promotion.domain.PromotionImage;
import com.taltelin.mobile.util.cache.CacheHelper;
import com.taltelin.mobile.util.json.JsonHelper;
import com.taltelin.mobile.util.log.Log;

import java.lang.reflect.Type;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

@SuppressWarnings("ParcelableCreator")
public class PromotionImageCache implements AppCache<List<PromotionImage>>, Parcelable {
	private static final String LOG_TAG = "PromotionImageCache";

	private static final String PREFERENCE_PROMOTIONS_FEATURE_TS = "bootstrapPromotionsTimestamp";
	private static final String PREFERENCE_ENCODED_PROMOTIONS_FEATURE = "BootstrapPromotionsResponse";

	private static PromotionImageCache instance;
    private List<PromotionImage> promotionImageResponse;

	public static PromotionImageCache getInstance() {
		if (instance == null) {
			instance = new PromotionImageCache();
		}

		return instance;
	}

	private PromotionImageCache() {
		// This is a singleton class
	}
	
	@Override
	public boolean isCacheValid(TaltelinContext taltelinContext) {
		long timestamp = CacheHelper.getCacheTimestamp(taltelinContext,
		        PREFERENCE_PROMOTIONS_FEATURE_TS);

		// Validity needs a fresh timestamp by the ServiceCacheValidation.isThreeMinueCacheInvalid
		// check and also available data, which may be parsed from preferences here.
		boolean valid = !ServiceCacheValidation.isThreeMinueCacheInvalid(timestamp)
		        && getCachedData(taltelinContext) != null;
		
		Log.d(LOG_TAG, "Is Cache Valid:" +valid);

		return valid;
	}

	@Override
	public List<PromotionImage> getCachedData(TaltelinContext taltelinContext) {
	    /*
		 * If promotionImageResponse is null, we need to initialize it.
		 */
		if (promotionImageResponse != null) {
			return promotionImageResponse;
		}
		
		String result = taltelinContext.getPreferencesManager().getString(PREFERENCE_ENCODED_PROMOTIONS_FEATURE);

	    // StringUtils.isEmpty covers both a null and an empty stored string, and either one
	    // returns null.
	    if (StringUtils.isEmpty(result)) {
	        return null;
	    }

		// A parameterized type is needed because List<PromotionImage> loses its element type at
		// runtime; a parse against a raw List could not yield PromotionImage elements.
		Type typeToken = TypeToken.getParameterized(List.class, PromotionImage.class).getType();
		promotionImageResponse = JsonHelper.parse(result,typeToken);
	    return promotionImageResponse;
	}

	@Override
	public void setCacheData(TaltelinContext taltelinContext,
	        List<PromotionImage> promotionResponse) {
		// A null list removes the data but leaves the timestamp key.
		if (promotionResponse == null) {
			promotionImageResponse = null;
			taltelinContext.getPreferencesManager()
			        .remove(PREFERENCE_ENCODED_PROMOTIONS_FEATURE);
		} else {
			promotionImageResponse = promotionResponse;
			String promotionImageResponseString = JsonHelper.encode(promotionResponse);
			taltelinContext.getPreferencesManager().setString(
					PREFERENCE_ENCODED_PROMOTIONS_FEATURE, promotionImageResponseString);

			CacheHelper.setCacheTimestamp(taltelinContext,PREFERENCE_PROMOTIONS_FEATURE_TS);
		}
    }

	@Override
	public void expireCache(TaltelinContext taltelinContext) {
		// Removes the timestamp key directly rather than through CacheHelper; the data stays
		// available to getCachedData.
		taltelinContext.getPreferencesManager()
		        .remove(PREFERENCE_PROMOTIONS_FEATURE_TS);
	}

    @Override
    public void expireCache(TaltelinPreferencesManager preferencesManager) {
        preferencesManager.remove(PREFERENCE_PROMOTIONS_FEATURE_TS);
    }

    @Override
	public void clearCache(TaltelinContext taltelinContext) {
		promotionImageResponse = null;
        // The timestamp is left behind here; only setCacheData writes a new one.
        taltelinContext.getPreferencesManager().remove(PREFERENCE_ENCODED_PROMOTIONS_FEATURE);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		// Only the list is written; a null list is written as a length of -1, which
		// createTypedArrayList reads back as null.
		out.writeTypedList(promotionImageResponse);
	}

	public static final Parcelable.Creator<PromotionImageCache> CREATOR = new Parcelable.Creator<PromotionImageCache>() {
		public PromotionImageCache createFromParcel(Parcel in) {
			return new PromotionImageCache(in);
		}

		public PromotionImageCache[] newArray(int size) {
			return new PromotionImageCache[size];
		}
	};

	protected PromotionImageCache(Parcel in) {
		// Builds a separate instance from the Parcel, not the singleton.
		this.promotionImageResponse = in.createTypedArrayList((PromotionImage.CREATOR));
	}
}
