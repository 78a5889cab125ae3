package com.taltelin.mobile.orderAhead.provider

import com.google.gson.Gson
import com.taltelin.mobile.context.TaltelinPreferencesManager
import com.taltelin.mobile.orderAhead.provider.domain.model.CustomerModel
import javax.inject.Inject

/**
 * What Order Ahead keeps between launches: the last order placed (its ids, store and customer) and
 * the ids of the outage notices the shopper has already seen.
 */
class OrderAheadPreferenceManager @Inject constructor(
    private val preferences: TaltelinPreferencesManager
) {

    /** Id of the app update outage last shown, or null. */
    val outageAppUpdateId: String?
        get() = preferences.getString(OUTAGE_APP_UPDATE_ID, null)

    /** Id of the warning outage last shown, or null. */
    val warningOutageId: String?
        get() = preferences.getString(WARNING_OUTAGE_ID, null)

    fun saveOutageAppUpdateId(id: String) = preferences.setString(OUTAGE_APP_UPDATE_ID, id)

    fun saveWarningOutageId(id: String) = preferences.setString(WARNING_OUTAGE_ID, id)

    fun saveLastOrderIds(orderIds: List<String>) = preferences.setStringSet(LAST_ORDER_IDS, orderIds.toSet())

    /** Ids of the orders placed last, empty when none was placed. */
    val lastOrderIds: Set<String>
        get() = preferences.getStringSet(LAST_ORDER_IDS, null) ?: emptySet()

    fun saveLastStoreNumber(storeNumber: String) = preferences.setString(LAST_STORE_NUMBER, storeNumber)

    /** Number of the store the cart and the last order belong to, or null. */
    val lastStoreNumber: String?
        get() = preferences.getString(LAST_STORE_NUMBER, null)

    fun saveLastCustomer(customer: CustomerModel) = preferences.setString(LAST_CUSTOMER, Gson().toJson(customer))

    /** Forgets everything Order Ahead kept. */
    fun clearPref() {
        listOf(OUTAGE_APP_UPDATE_ID, WARNING_OUTAGE_ID, LAST_ORDER_IDS, LAST_STORE_NUMBER, LAST_CUSTOMER)
            .forEach { preferences.remove(it) }
    }

    private companion object {
        const val OUTAGE_APP_UPDATE_ID = "ORDER_AHEAD_OUTAGE_APP_UPDATE_ID"
        const val WARNING_OUTAGE_ID = "ORDER_AHEAD_WARNING_OUTAGE_ID"
        const val LAST_ORDER_IDS = "ORDER_AHEAD_LAST_ORDER_IDS"
        const val LAST_STORE_NUMBER = "ORDER_AHEAD_LAST_STORE_NUMBER"
        const val LAST_CUSTOMER = "ORDER_AHEAD_LAST_CUSTOMER"
    }
}
