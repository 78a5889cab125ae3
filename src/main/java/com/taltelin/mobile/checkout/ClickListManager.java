package com.taltelin.mobile.checkout;

import com.taltelin.mobile.checkout.domain.FulfillmentOption;
import com.taltelin.mobile.checkout.domain.FulfillmentOptionCache;
import com.taltelin.mobile.checkout.domain.FulfillmentOptionCacheFactory;
import com.taltelin.mobile.checkout.domain.FulfillmentOptionCacheFactory.CacheActionEnum;
import com.taltelin.mobile.context.TaltelinContext;
import com.taltelin.mobile.util.json.JsonHelper;

import javax.inject.Inject;

/**
 * this class is responsible for handling the click list specific manipulation of
 * shared preferences.
 */
public class ClickListManager {
	/**
	 * Preference keys below are persisted, so renaming one orphans values already stored under the
	 * old name.
	 */
	private static final String FORCE_RESERVATION_CHECK = "forceReservationCheck";
	public static final String FULFILLMENT_CACHE_KEY = "fulfillmenttimecache";

	public static final String PREFERENCE_WYZERR_PILOT_SURVEY_SHOWN = "hasUserSeenWyzerrPilotSurvey";

	public static final String CURRENT_USER = "CurrentUser";
	private FulfillmentOptionCacheFactory fulfillmentOptionCacheFactory;

	// Earliest Pending Order
	private static String EARLIEST_PENDING_ORDER_KEY = "EarliestPendingOrder";
	private TaltelinContext taltelinContext;

	@Inject
    public ClickListManager(TaltelinContext taltelinContext, FulfillmentOptionCacheFactory fulfillmentOptionCacheFactory) {
		this.taltelinContext = taltelinContext;
		this.fulfillmentOptionCacheFactory = fulfillmentOptionCacheFactory;
	}

	/**
	 * Persists the force reservation check flag in the preferences.
	 */
	public void setForceReservationCheck(boolean forceReservationCheck) {
		taltelinContext.getPreferencesManager().setBoolean(
				FORCE_RESERVATION_CHECK, forceReservationCheck);
	}
	
	/**
	 * Persists a cache built from the given earliest timeslot.
	 */
	public void setEarliestTimeslot(
			FulfillmentOption earliestFulFillmentOption) {
		FulfillmentOptionCache cache = fulfillmentOptionCacheFactory.newFulfillmentOptionCache(earliestFulFillmentOption);

		taltelinContext.getPreferencesManager().setString(
				FULFILLMENT_CACHE_KEY, JsonHelper.encode(cache));
	}
	
	/*
	 * Will reset the cache having the given cache action enum
	 * @param cacheAction to be use to reset the cache
	 */
	public void resetEarliestTimeslot(CacheActionEnum cacheAction) {
		// Overwrites any stored cache with a reset one instead of clearing the key, so a later
		// read parses it rather than falling back to the default.
		FulfillmentOptionCache cache = fulfillmentOptionCacheFactory.resetCache(cacheAction);
		
		taltelinContext.getPreferencesManager().setString(
				FULFILLMENT_CACHE_KEY, JsonHelper.encode(cache));
	}

	/**
	 * Reads the persisted force reservation check flag. If no value is found,
	 * then a default of false will be used.
	 * 
	 * @return boolean - whether a reservation check should be forced or not
	 */
	public boolean getForceReservationCheck() {
		return taltelinContext.getPreferencesManager().getBoolean(
				FORCE_RESERVATION_CHECK, false);
	}

	/**
	 * Reads the persisted earliest timeslot cache, or returns a reset cache
	 * that triggers an update when none is stored.
	 */
	public FulfillmentOptionCache getEarliestTimeslot() {
		// A missing key yields null, which selects the reset cache below rather than parsing.
		String json = taltelinContext.getPreferencesManager().getString(
				FULFILLMENT_CACHE_KEY, null);
		if (json == null) {
			// With nothing stored, a TriggerUpdate reset cache is returned but not saved, so every
			// read repeats this until something is written.
			return fulfillmentOptionCacheFactory
					.resetCache(CacheActionEnum.TriggerUpdate);
		} else {
			return JsonHelper.parse(json, FulfillmentOptionCache.class);
		}
	}

    public void removeEarliestTimeSlot() {
        // After removal, getEarliestTimeslot falls back to a TriggerUpdate reset cache.
        taltelinContext.getPreferencesManager().remove(FULFILLMENT_CACHE_KEY);
    }
}
