package com.taltelin.mobile.modality.utils

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.taltelin.mobile.addressdomain.Location
import com.taltelin.mobile.context.TaltelinPreferencesManager
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.domain.Address
import com.taltelin.mobile.modality.domain.LAFLiveData
import com.taltelin.mobile.modality.domain.Modality
import com.taltelin.mobile.store.model.FacilityType
import com.taltelin.mobile.store.model.StoreId
import dagger.Reusable
import javax.inject.Inject

/**
 * Utility class for parsing modality prefs JsonObject
 */
@Reusable
class ModalityPrefsParser @Inject constructor(
    private val taltelinPreferencesManager: TaltelinPreferencesManager
) {

    private val lafMutableLiveData = MutableLiveData<LAFLiveData>()
    val lafLiveData: LiveData<LAFLiveData> = lafMutableLiveData

    /**
     * Clears stored modalityPreferencesJsonObject and laf header array.
     */
    fun clearStoredModalityPrefs() {
        // Clear the full JsonObject and laf header array
        taltelinPreferencesManager.remove(MODALITY_PREFS_JSON_OBJECT)
        taltelinPreferencesManager.remove(LAF_HEADER_ARRAY)
        // Clear temporary in store and modify order laf header
        clearTempInStoreLafHeader()
        clearTempModifyOrderLafHeader()
        // Posts an empty LAFLiveData so observers see the cleared state; postValue delivers on the
        // main thread, so an observer may see it later than the removals.
        lafMutableLiveData.postValue(LAFLiveData())
    }
    /**
     *
     * Setter for the modality preferences from the data component of the config prefs response, from which the retrieve methods read their data
     */
    fun setModalityPrefsObject(responseObject: JsonObject) {
        // Does nothing at all when data or data.modalityPreferences is missing or not an object,
        // so a bad response keeps the previous stored prefs and header.
        val jsonObjectResponse = (responseObject.get(MEMBER_NAME_DATA) as? JsonObject)?.get("modalityPreferences") as? JsonObject
        jsonObjectResponse?.run {
            taltelinPreferencesManager.setString(MODALITY_PREFS_JSON_OBJECT, toString())
            // A fresh prefs response drops both temporary overrides, so getLafHeader falls back to
            // the newly stored header from here on.
            clearTempInStoreLafHeader()
            clearTempModifyOrderLafHeader()
            // Runs only after the prefs string is stored; the temporaries are already cleared, so
            // the LiveData value posted here matches what getLafHeader will return.
            setLafHeader(this)
        }
    }

    /**
     * The modalityPreferences JsonObject does not contain the laf header array string. This method returns the laf header array,
     * which is either being stored at the time of the update of the modalityPreferencesObject
     * or a temporary laf header string for inStore mode or modify order.
     */
    fun getLafHeader(): String? {
        // Temporary headers win over the stored one in fixed order: in-store first, then modify
        // order, then the header saved from the last prefs response. An empty temporary string
        // counts as absent and falls through.
        return when {
            hasInStoreLafHeader() -> taltelinPreferencesManager.getString(IN_STORE_MODE_LAF_HEADER)
            hasModifyOrderLafHeader() -> taltelinPreferencesManager.getString(MODIFY_ORDER_LAF_HEADER)
            // exists is checked so a missing key yields null rather than whatever getString
            // returns for an absent key.
            taltelinPreferencesManager.exists(LAF_HEADER_ARRAY) -> taltelinPreferencesManager.getString(LAF_HEADER_ARRAY)
            else -> null
        }
    }

    /**
     * Method that retrieves and formats laf-header response
     * [modalityPreferencesObject] modality preferences json object
     */
    private fun setLafHeader(modalityPreferencesObject: JsonObject) {
        val arrStringOrdered = generateOrderedLAFHeaderFromPrefsObject(modalityPreferencesObject)
        taltelinPreferencesManager.setString(LAF_HEADER_ARRAY, arrStringOrdered.toString())
        lafMutableLiveData.postValue(
            LAFLiveData(
                retrieveActiveModalityType(arrStringOrdered),
                retrieveStoreDivisionNumber(arrStringOrdered),
                retrieveStoreNumber(arrStringOrdered)
            )
        )
    }

    /**
     * Method that removes temporary inStore laf header
     */
    fun clearTempInStoreLafHeader() {
        taltelinPreferencesManager.remove(IN_STORE_MODE_LAF_HEADER)
    }

    /**
     * Method that removes temporary modify order laf header
     */
    fun clearTempModifyOrderLafHeader() {
        taltelinPreferencesManager.remove(MODIFY_ORDER_LAF_HEADER)
    }

    /**
     * Method that formats and stores modality as laf header
     */
    fun setTempInStoreLAFHeader(modality: Modality) {
        val lafHeader = generateLAFHeaderFromModality(modality)
        taltelinPreferencesManager.setString(IN_STORE_MODE_LAF_HEADER, lafHeader)
        // The header was just built by Gson from a one-element list, so parsing normally succeeds;
        // runCatching keeps a parse failure from reaching the caller, and in that case nothing is
        // posted though the string is still stored.
        val headerArray = runCatching {
            Gson().fromJson(lafHeader, JsonArray::class.java)
        }.getOrNull()
        // The posted values come from this temporary header, and because getLafHeader prefers it,
        // they match what later reads will return.
        headerArray?.run {
            lafMutableLiveData.postValue(
                LAFLiveData(
                    retrieveActiveModalityType(this),
                    retrieveStoreDivisionNumber(this),
                    retrieveStoreNumber(this)
                )
            )
        }
    }

    /**
     * Method that stores modality as laf header
     */
    fun setTempModifyOrderLAFHeader(modality: Modality) {
        val laf = generateLAFHeaderFromModality(modality)
        // Unlike the in-store header, this one is used only when no in-store header is set, so
        // setting it while in-store mode is active changes the posted LiveData but not
        // getLafHeader.
        taltelinPreferencesManager.setString(MODIFY_ORDER_LAF_HEADER, laf)
        val headerArray = runCatching {
            Gson().fromJson(laf, JsonArray::class.java)
        }.getOrNull()
        headerArray?.run {
            lafMutableLiveData.postValue(
                LAFLiveData(
                    retrieveActiveModalityType(this),
                    retrieveStoreDivisionNumber(this),
                    retrieveStoreNumber(this)
                )
            )
        }
    }

    private fun hasTempLAFHeader(): Boolean {
        return hasInStoreLafHeader() || hasModifyOrderLafHeader()
    }

    private fun hasInStoreLafHeader(): Boolean {
        return !taltelinPreferencesManager.getString(IN_STORE_MODE_LAF_HEADER).isNullOrEmpty()
    }

    private fun hasModifyOrderLafHeader(): Boolean {
        return !taltelinPreferencesManager.getString(MODIFY_ORDER_LAF_HEADER).isNullOrEmpty()
    }

    fun getModalityPrefsJsonString(): String? {
        return if (taltelinPreferencesManager.exists(MODALITY_PREFS_JSON_OBJECT)) {
            // When the key exists but getString returns null, this yields "" rather than null, and
            // Gson turns "" into null in getModalityPrefsObject.
            taltelinPreferencesManager.getString(MODALITY_PREFS_JSON_OBJECT) ?: ""
        } else {
            null
        }
    }

    /**
     * Get ModalityPreferencesObject from modality prefs JsonObject response
     * @return JsonObject modality preferences object, Null
     */
    fun getModalityPrefsObject(): JsonObject? {
        return runCatching {
            // A null or malformed stored string gives null here instead of throwing.
            Gson().fromJson(getModalityPrefsJsonString(), JsonObject::class.java)
        }.getOrNull()
    }

    /**
     * Get LAF Header (modalities and store details) from JsonObject response
     * @return JsonArray laf-header, Null
     */
    private fun getLAFHeaderJsonArray(): JsonArray? {
        return runCatching {
            // Null when no header is stored or it does not parse as a JSON array.
            Gson().fromJson(getLafHeader(), JsonArray::class.java)
        }.getOrNull()
    }

    /**
     * Method to format laf json string from Modality
     */
    @VisibleForTesting
    internal fun generateLAFHeaderFromModality(modality: Modality): String {
        // storeDetails is set to null before serializing, so the header carries only the modality
        // itself; with Gson's default settings null fields are left out of the output. The result
        // is a one-element array, so this modality sits at index 0 and counts as the active one.
        return Gson().toJson(listOf(modality.copy(storeDetails = null)))
    }

    /**
     * Method to reorder LAF header sent by backend to match our requirements
     * [modalityPreferencesObject] JsonObject from Modality Preferences response
     * @return laf header array with active modality first in list
     */
    @VisibleForTesting
    internal fun generateOrderedLAFHeaderFromPrefsObject(modalityPreferencesObject: JsonObject): JsonArray {
        // Get primary modality object
        val primaryModalityArray: JsonObject? = modalityPreferencesObject.getAsJsonObject(MEMBER_NAME_PRIMARY_ARRAY)
        // Get modalities array
        val modalitiesArray: JsonArray? = modalityPreferencesObject.getAsJsonArray(MEMBER_NAME_MODALITIES)
        // Get active modality type
        val activeModality = modalityPreferencesObject.getAsJsonPrimitive(MEMBER_NAME_ACTIVE)?.asString
        // Keys are the type names from ModalityType, not modality ids, so at most one entry per
        // type survives (at most four in all).
        val modalityMap: HashMap<String, JsonObject?> = hashMapOf()
        // Check primary modality id
        modalitiesArray?.forEach {
            // A non-string id or a non-object element makes Gson throw; runCatching skips just
            // that element and keeps scanning the rest.
            runCatching {
                val modality = it as? JsonObject
                val id = modality?.getAsJsonPrimitive(MEMBER_NAME_ID)?.asString
                if (modality != null && id != null) {
                    // Each modality is kept only when its id equals the id listed under its type
                    // in primaryModality; any other modality is dropped. A later modality with the
                    // same id overwrites an earlier one under that key.
                    when (id) {
                        primaryModalityArray?.getAsJsonPrimitive(ModalityType.SHIP.aLayerSerializedName)?.asString -> {
                            modalityMap[ModalityType.SHIP.aLayerSerializedName] = modality
                        }
                        primaryModalityArray?.getAsJsonPrimitive(ModalityType.PICKUP.aLayerSerializedName)?.asString -> {
                            modalityMap[ModalityType.PICKUP.aLayerSerializedName] = modality
                        }
                        primaryModalityArray?.getAsJsonPrimitive(ModalityType.DELIVERY.aLayerSerializedName)?.asString -> {
                            modalityMap[ModalityType.DELIVERY.aLayerSerializedName] = modality
                        }
                        primaryModalityArray?.getAsJsonPrimitive(ModalityType.IN_STORE.aLayerSerializedName)?.asString -> {
                            modalityMap[ModalityType.IN_STORE.aLayerSerializedName] = modality
                        }
                        else -> {

                        }
                    }
                }
            }
        }
        val orderedLafHeader = JsonArray()
        // If activeModality is absent or matched no primary id, modalityMap[activeModality] is
        // null and a JSON null is added at index 0, so retrieveActiveModalityType on this array
        // returns null even when other modalities follow.
        orderedLafHeader.add(modalityMap[activeModality])
        // HashMap iteration order is unspecified, so only index 0 has a defined meaning;
        // everything after the active entry comes in no guaranteed order.
        modalityMap.asIterable().forEach {
            if (it.key != activeModality) {
                orderedLafHeader.add(it.value)
            }
        }
        return orderedLafHeader
    }

    /**
     * Retrieve primary modality object, active modality object, and modality details
     * @param lafHeaderArray JsonArray LAF header, can be obtained through getLAFHeaderJsonArray()
     * @param modalityALayerString String modality A-Layer string, can be obtained through retrieveActiveModalityType
     * @return JsonObject modality object, Empty
     */
    private fun getPrimaryModalityObject(
        lafHeaderArray: JsonArray? = null,
        modalityALayerString: String? = null
    ): JsonObject? {
        // A caller-supplied array is used as given; only a null argument reloads the stored
        // header.
        val lafHeaderArray = lafHeaderArray ?: getLAFHeaderJsonArray() ?: return null
        var modalityType: String? = modalityALayerString
        // Check for active modality first if not supplied
        modalityType = modalityType.takeUnless { it.isNullOrEmpty() } ?: retrieveActiveModalityType(
            lafHeaderArray
        )?.aLayerSerializedName ?: return null
        // Check array size, specifying more than one "requires" more processing
        if (lafHeaderArray.size() <= 0) return null
        var currentlySelectedModality: JsonObject? = null
        runCatching {
            // There is no early exit, so when several elements share the type the last one wins. A
            // malformed element throws, and runCatching then keeps whatever match was found before
            // it.
            lafHeaderArray.forEach {
                val modalityObject = it as? JsonObject
                // Get modality object matching active modality-type response
                val obtainedModalityType = modalityObject?.getAsJsonPrimitive(MEMBER_NAME_MODALITY_TYPE)?.asString
                if (obtainedModalityType == modalityType) {
                    currentlySelectedModality = modalityObject
                }
            }
        }
        return currentlySelectedModality
    }

    /**
     * Retrieve modality object by matching id
     * @param jsonObject JsonObject modality preferences json object from modality preferences response
     * @param modalityId String modality id
     * @return JsonObject modality object, Empty
     */
    private fun getModalityObjectById(
        jsonObject: JsonObject? = null,
        modalityId: String?
    ): JsonObject? {
        val jsonObject = jsonObject ?: getModalityPrefsObject() ?: return null
        val modalitiesArr = jsonObject.getAsJsonArray(MEMBER_NAME_MODALITIES)
        // getAsJsonArray returns null when "modalities" is missing, which is treated like an empty
        // array; this check is not inside runCatching.
        if (modalitiesArr == null || modalitiesArr.size() <= 0)
            return null
        var currentlySelectedModality: JsonObject? = null
        runCatching {
            modalitiesArr.forEach {
                val modalityObject = it as? JsonObject
                // Get modality object
                val obtainedModalityID = modalityObject?.getAsJsonPrimitive(MEMBER_NAME_ID)?.asString
                // A null modalityId also matches an element whose id is missing; as above, the
                // last match wins.
                if (modalityId == obtainedModalityID) {
                    currentlySelectedModality = modalityObject
                }
            }
        }
        return currentlySelectedModality
    }

    /**
     * Retrieve if store based features are turned off
     * @param jsonObject JsonObject store prefs json object from store preferences response
     * @return boolean manually set from response
     */
    fun getHideStoreBasedFeatures(jsonObject: JsonObject? = null): Boolean {
        val jsonObject = jsonObject ?: getModalityPrefsObject() ?: return false
        val featureToggles: JsonObject? = jsonObject.getAsJsonObject(MEMBER_NAME_FEATURE_TOGGLES)
        // asBoolean on a non-boolean JSON value may throw; only a missing toggle or missing object
        // falls back to false.
        return featureToggles?.get(MEMBER_NAME_STORELESS_TOGGLE)?.asBoolean ?: false
    }

    /**
     * Retrieve content market name used for product availability
     * @param jsonObject JsonObject store prefs json object from store preferences response
     * @return String content market name, empty if not present
     */
    fun getContentMarketName(jsonObject: JsonObject? = null): String {
        val jsonObject = jsonObject ?: getModalityPrefsObject() ?: return ""
        return jsonObject.get(MEMBER_NAME_CONTENT_MARKET_NAME)?.asString ?: ""
    }

    /**
     * Check allowed destination types for modality-type
     * @param jsonObject JsonObject store prefs json object from store preferences response
     * @return Map of Modality-objects and Boolean
     */
    fun getDestinationCapabilities(jsonObject: JsonObject? = null): Map<ModalityType, Boolean>? {
        val jsonObject = jsonObject ?: getModalityPrefsObject() ?: return null
        val destinationCapabilities = jsonObject.getAsJsonObject(MEMBER_NAME_DESTINATION_CAPABILITIES) ?: return null
        // All four types are always present in the map; a missing flag reads as false. Null is
        // returned only when there are no prefs or no destinationCapabilities object.
        return mapOf(
            ModalityType.DELIVERY to (destinationCapabilities.getAsJsonPrimitive(MEMBER_NAME_DELIVERY)?.asBoolean ?: false),
            ModalityType.IN_STORE to (destinationCapabilities.getAsJsonPrimitive(MEMBER_NAME_IN_STORE)?.asBoolean ?: false),
            ModalityType.PICKUP to (destinationCapabilities.getAsJsonPrimitive(MEMBER_NAME_PICKUP)?.asBoolean ?: false),
            ModalityType.SHIP to (destinationCapabilities.getAsJsonPrimitive(MEMBER_NAME_SHIP)?.asBoolean ?: false)
        )
    }

    /**
     * Retrieve modality object and store details object from modality preferences json response
     * @param jsonObject JsonObject modality preferences json object from modality preferences response
     * @param lafHeaderArray JsonArray LAF header, can be obtained through getLAFHeaderJsonArray()
     * @return JsonObject store details object, Empty
     */
    private fun getModalityStoreDetails(
    jsonObject: JsonObject? = null,
    lafHeaderArray: JsonArray? = null,
    modalityALayerString: String? = null
    ): JsonObject? {
        val jsonObject = jsonObject ?: getModalityPrefsObject() ?: return null
        val lafHeaderArray = lafHeaderArray ?: getLAFHeaderJsonArray()
        // Get divStore value
        val divStore = retrieveDivStore(lafHeaderArray, modalityALayerString)
        val storeDetails = jsonObject.getAsJsonArray(MEMBER_NAME_STORE_DETAILS)
            ?: return null
        var currentlySelectedModality: JsonObject? = null
        storeDetails.forEach {
            runCatching {
                val storeDetailsObject = it as? JsonObject
                val locationId = storeDetailsObject?.getAsJsonPrimitive(MEMBER_NAME_LOCATION_ID)?.asString
                if (storeDetailsObject != null && locationId != null) {
                    if (locationId == divStore) {
                        currentlySelectedModality = storeDetailsObject
                        // return@forEach ends only this lambda invocation, so the loop keeps going
                        // and a later entry with the same locationId replaces the match.
                        return@forEach
                    }
                }
            }
        }
        return currentlySelectedModality
    }

    /**
     * Retrieve modality object and store details object from modality preferences json response
     * @param jsonObject JsonObject modality preferences json object from modality preferences response
     * @param lafHeaderArray JsonArray LAF header, can be obtained through getLAFHeaderJsonArray()
     * @return JsonObject store details object, Empty
     */
    private fun getModalityStoreDetailsById(
        jsonObject: JsonObject? = null,
        lafHeaderArray: JsonArray? = null,
        modalityId: String?
    ): JsonObject? {
        val jsonObject = jsonObject ?: getModalityPrefsObject() ?: return null
        val lafHeaderArray = lafHeaderArray ?: getLAFHeaderJsonArray()
        // Get divStore value
        val divStore = retrieveDivStoreById(jsonObject, lafHeaderArray, modalityId)
        val storeDetails = jsonObject.getAsJsonArray(MEMBER_NAME_STORE_DETAILS)
            ?: return null
        var currentlySelectedModality: JsonObject? = null
        storeDetails.forEach {
            runCatching {
                val storeDetailsObject = it as? JsonObject
                val locationId = storeDetailsObject?.getAsJsonPrimitive(MEMBER_NAME_LOCATION_ID)?.asString
                if (storeDetailsObject != null && locationId != null) {
                    if (locationId == divStore) {
                        currentlySelectedModality = storeDetailsObject
                        // As in getModalityStoreDetails, this label skips only the current
                        // element, so the last matching store wins.
                        return@forEach
                    }
                }
            }
        }
        return currentlySelectedModality
    }

    private fun getCityFromStoreDetails(
        jsonObject: JsonObject? = getModalityPrefsObject(),
        lafHeaderArray: JsonArray? = getLAFHeaderJsonArray(),
        modalityALayerString: String? = null
    ): String? {
        return getModalityStoreDetails(jsonObject, lafHeaderArray, modalityALayerString)?.getAsJsonObject(MEMBER_NAME_ADDRESS)?.
        getAsJsonObject(MEMBER_NAME_ADDRESS)?.getAsJsonPrimitive(MEMBER_NAME_CITY)?.asString
    }

    private fun getStateFromStoreDetails(
        jsonObject: JsonObject? = getModalityPrefsObject(),
        lafHeaderArray: JsonArray? = getLAFHeaderJsonArray(),
        modalityALayerString: String? = null
    ): String? {
        return getModalityStoreDetails(jsonObject, lafHeaderArray, modalityALayerString)?.getAsJsonObject(MEMBER_NAME_ADDRESS)?.
        getAsJsonObject(MEMBER_NAME_ADDRESS)?.getAsJsonPrimitive(MEMBER_NAME_STATE)?.asString
    }

    private fun getPostalCodeFromStoreDetailsById(
        jsonObject: JsonObject? = getModalityPrefsObject(),
        lafHeaderArray: JsonArray? = getLAFHeaderJsonArray(),
        modalityId: String? = null
    ): String? {
        return getModalityStoreDetailsById(jsonObject, lafHeaderArray, modalityId)?.getAsJsonObject(MEMBER_NAME_ADDRESS)?.
        getAsJsonObject(MEMBER_NAME_ADDRESS)?.getAsJsonPrimitive(MEMBER_NAME_POSTAL_CODE)?.asString
    }

    private fun getPostalCodeFromStoreDetails(
        jsonObject: JsonObject? = getModalityPrefsObject(),
        lafHeaderArray: JsonArray? = getLAFHeaderJsonArray(),
        modalityALayerString: String? = null
    ): String? {
        return getModalityStoreDetails(jsonObject, lafHeaderArray, modalityALayerString)?.getAsJsonObject(MEMBER_NAME_ADDRESS)?.
        getAsJsonObject(MEMBER_NAME_ADDRESS)?.getAsJsonPrimitive(MEMBER_NAME_POSTAL_CODE)?.asString
    }

    private fun getStreetAddressFromStoreDetails(
        jsonObject: JsonObject? = getModalityPrefsObject(),
        lafHeaderArray: JsonArray? = getLAFHeaderJsonArray(),
        modalityALayerString: String? = null
    ): String? {
        val addressArray = getModalityStoreDetails(jsonObject, lafHeaderArray, modalityALayerString)?.
        getAsJsonObject(MEMBER_NAME_ADDRESS)?.getAsJsonObject(MEMBER_NAME_ADDRESS)?.
        getAsJsonArray(MEMBER_NAME_ADDRESS_LINES)
        // Returns the last address line. An empty array makes get(-1) throw, and this is not
        // caught.
        return addressArray?.get(addressArray.size() - 1)?.asString
    }

    private fun getAddressObjectFromStoreDetails(
        jsonObject: JsonObject? = getModalityPrefsObject(),
        lafHeaderArray: JsonArray? = getLAFHeaderJsonArray(),
        modalityALayerString: String? = null
    ): Address? {
        val addressString = getModalityStoreDetails(jsonObject, lafHeaderArray, modalityALayerString)?.
        getAsJsonObject(MEMBER_NAME_ADDRESS)?.getAsJsonObject(MEMBER_NAME_ADDRESS)
        // fromJson with a null JsonElement returns null; a shape mismatch throws and is turned
        // into null.
        return runCatching {
            Gson().fromJson(addressString, Address::class.java)
        }.getOrNull()
    }

    private fun getDestinationCity(
        lafHeaderArray: JsonArray? = getLAFHeaderJsonArray(),
        modalityALayerString: String? = null
    ): String? {
        return getPrimaryModalityObject(lafHeaderArray, modalityALayerString)?.getAsJsonObject(MEMBER_NAME_DESTINATION)?.
        getAsJsonObject(MEMBER_NAME_ADDRESS)?.getAsJsonPrimitive(MEMBER_NAME_CITY)?.asString
    }

    private fun getDestinationState(
        lafHeaderArray: JsonArray? = getLAFHeaderJsonArray(),
        modalityALayerString: String? = null
    ): String? {
        return getPrimaryModalityObject(lafHeaderArray, modalityALayerString)?.getAsJsonObject(MEMBER_NAME_DESTINATION)?.
        getAsJsonObject(MEMBER_NAME_ADDRESS)?.getAsJsonPrimitive(MEMBER_NAME_STATE)?.asString
    }

    private fun getDestinationPostalCodeByObject(modalityObject: JsonObject?): String? {
        return modalityObject?.getAsJsonObject(MEMBER_NAME_DESTINATION)?.
        getAsJsonObject(MEMBER_NAME_ADDRESS)?.
        getAsJsonPrimitive(MEMBER_NAME_POSTAL_CODE)?.asString
    }

    private fun getDestinationLatByObject(modalityObject: JsonObject?): String? {
        return modalityObject?.getAsJsonObject(MEMBER_NAME_DESTINATION)?.
        getAsJsonObject(MEMBER_NAME_LOCATION)?.
        getAsJsonPrimitive(MEMBER_NAME_LAT)?.asString
    }

    private fun getDestinationLngByObject(modalityObject: JsonObject?): String? {
        return modalityObject?.getAsJsonObject(MEMBER_NAME_DESTINATION)?.
        getAsJsonObject(MEMBER_NAME_LOCATION)?.
        getAsJsonPrimitive(MEMBER_NAME_LNG)?.asString
    }

    private fun getDestinationAddressObjectByObject(modalityObject: JsonObject?): Address? {
        val addressString = modalityObject?.getAsJsonObject(MEMBER_NAME_DESTINATION)?.
        getAsJsonObject(MEMBER_NAME_ADDRESS)
        return runCatching {
            Gson().fromJson(addressString, Address::class.java)
        }.getOrNull()
    }

    /**
     * Retrieve active modality type
     * @param lafHeaderArray JsonArray LAF header, can be obtained through getLAFHeaderJsonArray()
     * @return ModalityType
     */
    @VisibleForTesting
    internal fun retrieveActiveModalityType(
        lafHeaderArray: JsonArray? = null
    ): ModalityType? {
        val lafHeaderArray = lafHeaderArray ?: getLAFHeaderJsonArray()
        // Index 0 is the active modality by the ordering built in
        // generateOrderedLAFHeaderFromPrefsObject. An empty array throws here, but a JSON null at
        // index 0 gives null through the safe cast.
        val activeModalityTypeString = (lafHeaderArray?.get(0) as? JsonObject)?.
        getAsJsonPrimitive(MEMBER_NAME_MODALITY_TYPE)?.asString ?: return null
        return ModalityType.getModalityTypeFromALayerString(activeModalityTypeString)
    }

    /**
     * Retrieve modality type by id
     * @param jsonObject JsonObject modality preferences json object from modality preferences response
     * @param lafHeaderArray JsonArray LAF header, can be obtained through getLAFHeaderJsonArray()
     * @param selectedModalityId String selected modality id
     * @return ModalityType
     */
    @VisibleForTesting
    internal fun retrieveModalityTypeById(
        jsonObject: JsonObject? = null,
        lafHeaderArray: JsonArray? = null,
        selectedModalityId: String? = null
    ): ModalityType? {
        // Retrieve selected modality object by id first
        val selectedModalityObject = selectedModalityId?.run {
            getModalityObjectById(jsonObject, this)
        } ?: getPrimaryModalityObject(lafHeaderArray) // if there is no selected modality object, get the active modality object

        val activeModalityTypeString = selectedModalityObject?.
            getAsJsonPrimitive(MEMBER_NAME_MODALITY_TYPE)?.asString ?: return null
        return ModalityType.getModalityTypeFromALayerString(activeModalityTypeString)
    }

    /**
     * Retrieve store division number
     * @param lafHeaderArray JsonArray LAF header, can be obtained through getLAFHeaderJsonArray()
     * @return String
     */
    internal fun retrieveStoreDivisionNumber(
        lafHeaderArray: JsonArray? = null,
        modalityALayerString: String? = null
    ): String? {
        val divStore = retrieveDivStore(lafHeaderArray, modalityALayerString)
        // Assumes a divStore of at least 3 characters; a shorter string throws
        // StringIndexOutOfBounds. Example: "01400123" gives division "014".
        return divStore?.let {
            // Get first three characters
            it.substring(0..2)
        }
    }

    /**
     * Retrieve store number
     * @param lafHeaderArray JsonArray LAF header, can be obtained through getLAFHeaderJsonArray()
     * @return String
     */
    internal fun retrieveStoreNumber(
        lafHeaderArray: JsonArray? = null,
        modalityALayerString: String? = null
    ): String? {
        val divStore = retrieveDivStore(lafHeaderArray, modalityALayerString)
        // Same "01400123" gives store "00123". An empty string throws in substring(3) only when
        // its length is below 3.
        return divStore?.let {
            // Get characters after the division number
            it.substring(3)
        }
    }

    internal fun retrieveStoreId(
        lafHeaderArray: JsonArray? = null,
        modalityALayerString: String? = null
    ): StoreId? {
        val divNumber = retrieveStoreDivisionNumber(lafHeaderArray, modalityALayerString)
        val storeNumber = retrieveStoreNumber(lafHeaderArray, modalityALayerString)
        // Empty parts are rejected so a StoreId is never built from a partial value.
        if (divNumber.isNullOrEmpty() || storeNumber.isNullOrEmpty())
            return null
        return StoreId(
            divNumber = divNumber,
            storeNumber = storeNumber
        )
    }

    /**
     * Method to retrieve store info from fallbackFulfillment and fallbackDestination
     * IN_STORE and PICKUP use the destination locationId, falling back to fallbackFulfillment,
     * DELIVERY uses fallbackFulfillment and SHIP uses fallbackDestination
     * @param lafHeaderArray JsonArray LAF header, can be obtained through getLAFHeaderJsonArray()
     * @return String store identifier
     */
    internal fun retrieveDivStore(
        lafHeaderArray: JsonArray? = null,
        modalityALayerString: String? = null
    ): String? {
        // Check modality type and retrieve appropriate values
        val selectedModalityObject = getPrimaryModalityObject(lafHeaderArray, modalityALayerString)
            ?: return null
        val activeModality = selectedModalityObject.getAsJsonPrimitive(MEMBER_NAME_MODALITY_TYPE)?.asString
        var divStoreString = selectedModalityObject.getAsJsonPrimitive(MEMBER_NAME_FALLBACK_FULFILLMENT)?.asString
        val fallbackDestinationString = selectedModalityObject.getAsJsonPrimitive(MEMBER_NAME_FALLBACK_DESTINATION)?.asString
        // Any other or missing modalityType keeps fallbackFulfillment, the same as DELIVERY.
        when (activeModality) {
            ModalityType.IN_STORE.aLayerSerializedName, ModalityType.PICKUP.aLayerSerializedName -> {
                val destinationObject = selectedModalityObject.getAsJsonObject(MEMBER_NAME_DESTINATION)
                    ?: return null
                divStoreString = destinationObject.getAsJsonPrimitive(MEMBER_NAME_LOCATION_ID)?.asString ?: divStoreString
            }
            ModalityType.DELIVERY.aLayerSerializedName -> {
                // Delivery keeps the fallback fulfillment store
            }
            ModalityType.SHIP.aLayerSerializedName -> {
                // SHIP takes fallbackDestination even when it is null; fallbackFulfillment is not
                // used for SHIP.
                divStoreString = fallbackDestinationString
            }
        }

        return divStoreString
    }

    /**
     * Method to retrieve store info from fallbackFulfillment and fallbackDestination
     * @param jsonObject JsonObject modality preferences json object from modality preferences response
     * @param lafHeaderArray JsonArray LAF header, can be obtained through getLAFHeaderJsonArray()
     * @param selectedModalityId String selected modality id
     * @return String store identifier
     */
    internal fun retrieveDivStoreById(
        jsonObject: JsonObject? = null,
        lafHeaderArray: JsonArray? = null,
        selectedModalityId: String? = null
    ): String? {
        // Check modality type and retrieve appropriate values
        var divStoreString: String? = null
        if (selectedModalityId != null) {
            val selectedModalityObject = getModalityObjectById(jsonObject, selectedModalityId)
            if (selectedModalityObject != null) {
                val activeModality = selectedModalityObject.getAsJsonPrimitive(MEMBER_NAME_MODALITY_TYPE)?.asString
                divStoreString = selectedModalityObject.getAsJsonPrimitive(MEMBER_NAME_FALLBACK_FULFILLMENT)?.asString
                val fallbackDestinationString = selectedModalityObject.getAsJsonPrimitive(MEMBER_NAME_FALLBACK_DESTINATION)?.asString
                when (activeModality) {
                    ModalityType.IN_STORE.aLayerSerializedName, ModalityType.PICKUP.aLayerSerializedName -> {
                        val destinationObject = selectedModalityObject.getAsJsonObject(MEMBER_NAME_DESTINATION)
                        // This differs from retrieveDivStore: a missing destination gives null
                        // here, which then triggers the fallback to the active modality further
                        // down.
                        divStoreString = if (destinationObject == null) {
                            null
                        } else {
                            destinationObject.getAsJsonPrimitive(MEMBER_NAME_LOCATION_ID)?.asString ?: divStoreString
                        }
                    }
                    ModalityType.DELIVERY.aLayerSerializedName -> {
                        // Delivery keeps the fallback fulfillment store
                    }
                    ModalityType.SHIP.aLayerSerializedName -> {
                        divStoreString = fallbackDestinationString
                    }
                }
            }
        }

        // If it's not found, retrieve it from the active modality
        if (divStoreString == null) {
            divStoreString = retrieveDivStore(lafHeaderArray)
        }

        return divStoreString
    }

    /**
     * Method to retrieve location id
     * For some API calls, we send locationId to get the orderId
     * if modalityType is IN_STORE, PICKUP then locationId is used.
     * for others, lat lng is used or as in fail-safe case, postal code
     * @param lafHeaderArray JsonArray LAF header, can be obtained through getLAFHeaderJsonArray()
     * @return String identifier, locationId, lat or long, or postal code
     */
    internal fun retrieveLocationId(
        lafHeaderArray: JsonArray? = null,
        modalityALayerString: String? = null
    ): String? {
        // Check modality type and retrieve appropriate values
        val selectedModalityObject = getPrimaryModalityObject(lafHeaderArray, modalityALayerString)
            ?: return null
        val activeModality = selectedModalityObject.getAsJsonPrimitive(MEMBER_NAME_MODALITY_TYPE)?.asString
        var locationIdentifier: String? = null
        var divStoreString = selectedModalityObject.getAsJsonPrimitive(MEMBER_NAME_FALLBACK_FULFILLMENT)?.asString
        when (activeModality) {
            ModalityType.IN_STORE.aLayerSerializedName, ModalityType.PICKUP.aLayerSerializedName -> {
                val destinationObject = selectedModalityObject.getAsJsonObject(MEMBER_NAME_DESTINATION)
                    ?: return null
                locationIdentifier = destinationObject.getAsJsonPrimitive(MEMBER_NAME_LOCATION_ID)?.asString ?: divStoreString
            }
            ModalityType.DELIVERY.aLayerSerializedName, ModalityType.SHIP.aLayerSerializedName -> {
                val obtainedDestinationObject = selectedModalityObject.getAsJsonObject(MEMBER_NAME_DESTINATION)
                    ?: return locationIdentifier
                // Check for lat and lng in the object first, if it exists
                val locationObject = obtainedDestinationObject.getAsJsonObject(MEMBER_NAME_LOCATION)
                if (locationObject != null) {
                    val lat = locationObject.getAsJsonPrimitive(MEMBER_NAME_LAT)?.asString
                    val lng = locationObject.getAsJsonPrimitive(MEMBER_NAME_LNG)?.asString
                    // Either coordinate may be missing, which yields the literal text "null", for
                    // example "39.1,null".
                    locationIdentifier = "$lat,$lng"
                } else { // fail safe
                    locationIdentifier = obtainedDestinationObject.getAsJsonObject(MEMBER_NAME_ADDRESS)?.getAsJsonPrimitive(MEMBER_NAME_POSTAL_CODE)?.asString
                }
            }
            else -> {
                locationIdentifier = divStoreString
            }
        }

        return locationIdentifier
    }

    /**
     * Method to retrieve city
     * if modalityType is IN_STORE, PICKUP then city from store details object is returned.
     * for others city from destination address object is returned
     * @param jsonObject JsonObject json object from response
     * @param lafHeaderArray JsonArray LAF header, can be obtained through getLAFHeaderJsonArray()
     * @param modalityALayerString String modality A-Layer string, can be obtained through retrieveActiveModalityType
     * @return String City
     */
    internal fun retrieveCity(
        jsonObject: JsonObject? = null,
        lafHeaderArray: JsonArray? = null,
        modalityALayerString: String? = null
    ): String? {
        var modality = modalityALayerString
        // Check for active modality first if not supplied
        modality = modality.takeUnless { it.isNullOrEmpty() } ?: retrieveActiveModalityType(lafHeaderArray)?.aLayerSerializedName
        return when (modality) {
            ModalityType.IN_STORE.aLayerSerializedName,
            ModalityType.PICKUP.aLayerSerializedName -> getCityFromStoreDetails(jsonObject, lafHeaderArray, modality)
            ModalityType.DELIVERY.aLayerSerializedName,
            ModalityType.SHIP.aLayerSerializedName -> getDestinationCity(lafHeaderArray, modality)
            else -> null
        }
    }

    /**
     * Method to retrieve state
     * if modalityType is In-store, Flexible-Pickup then state from store details object is returned.
     * for others state from destination address object is returned
     * @param jsonObject JsonObject json object from response
     * @param lafHeaderArray JsonArray LAF header, can be obtained through getLAFHeaderJsonArray()
     * @param modalityALayerString String modality A-Layer string, can be obtained through retrieveActiveModalityType
     * @return String State
     */
    internal fun retrieveState(
        jsonObject: JsonObject? = null,
        lafHeaderArray: JsonArray? = null,
        modalityALayerString: String? = null
    ): String? {
        // Check for active modality first if not supplied
        var modality = modalityALayerString
        modality = modality.takeUnless { it.isNullOrEmpty() } ?: retrieveActiveModalityType(lafHeaderArray)?.aLayerSerializedName
        return when (modality) {
            ModalityType.IN_STORE.aLayerSerializedName,
            ModalityType.PICKUP.aLayerSerializedName -> getStateFromStoreDetails(jsonObject, lafHeaderArray, modality)
            ModalityType.DELIVERY.aLayerSerializedName,
            ModalityType.SHIP.aLayerSerializedName -> getDestinationState(lafHeaderArray, modality)
            else -> null
        }
    }

    /**
     * Method to retrieve postal code
     * if modalityType is IN_STORE, PICKUP then postal code from store details object is returned.
     * for others postal code from destination address object is returned
     * @param jsonObject JsonObject json object from response
     * @param lafHeaderArray JsonArray LAF header, can be obtained through getLAFHeaderJsonArray()
     * @param modalityALayerString String modality A-Layer string, can be obtained through retrieveActiveModalityType
     * @return String postal code
     */
    internal fun retrievePostalCode(
        jsonObject: JsonObject? = null,
        lafHeaderArray: JsonArray? = null,
        modalityALayerString: String? = null
    ): String? {
        // Check for active modality first if not supplied
        val modality = modalityALayerString.takeUnless { it.isNullOrEmpty() } ?: retrieveActiveModalityType(lafHeaderArray)?.aLayerSerializedName
        return when (modality) {
            ModalityType.IN_STORE.aLayerSerializedName,
            ModalityType.PICKUP.aLayerSerializedName -> getPostalCodeFromStoreDetails(jsonObject, lafHeaderArray, modality)
            ModalityType.DELIVERY.aLayerSerializedName,
            ModalityType.SHIP.aLayerSerializedName -> getDestinationPostalCodeByObject(getPrimaryModalityObject(lafHeaderArray, modalityALayerString))
            else -> null
        }
    }

    /**
     * Method to retrieve destination-based postal code
     * @param jsonObject JsonObject modality preferences json object from modality preferences response
     * @param lafHeaderArray JsonArray LAF header, can be obtained through getLAFHeaderJsonArray()
     * @param selectedModalityId String selected modality id. If this is null, the active modality is used
     * @return String Postal code of active modality type
     */
    internal fun retrieveDestinationPostalCodeById(
        jsonObject: JsonObject? = null,
        lafHeaderArray: JsonArray? = null,
        selectedModalityId: String? = null
    ): String? {
        var postalCode: String? = null
        // Retrieve selected modality object by id first
        val modalityObj = selectedModalityId?.let {
            getModalityObjectById(jsonObject, it)
        } ?: getPrimaryModalityObject(lafHeaderArray)
        val activeModality = modalityObj?.getAsJsonPrimitive(MEMBER_NAME_MODALITY_TYPE)?.asString
        when (activeModality) {
            ModalityType.DELIVERY.aLayerSerializedName, ModalityType.SHIP.aLayerSerializedName -> {
                val obtainedIsTrusted = modalityObj?.getAsJsonPrimitive(MEMBER_NAME_IS_TRUSTED)
                // The postal code is given only when isTrustedSource is true; untrusted or other
                // modality types give null.
                postalCode = if (obtainedIsTrusted != null && obtainedIsTrusted.asBoolean) {
                    getDestinationPostalCodeByObject(modalityObj)
                } else {
                    null
                }
            }
        }

        return postalCode
    }

    /**
     * Method to retrieve postal code or street address based on modality type
     * if modalityType is IN_STORE, PICKUP then address from store object is returned.
     * for others address from destination object is returned
     * @param lafHeaderArray JsonArray LAF header, can be obtained through getLAFHeaderJsonArray()
     * @return String postal code
     */
    internal fun retrieveStreetAddressOrPostalCode(
        jsonObject: JsonObject? = null,
        lafHeaderArray: JsonArray? = null,
        modalityALayerString: String? = null
    ): String? {
        // Check for active modality first if not supplied
        val modality = modalityALayerString.takeUnless { it.isNullOrEmpty() } ?: retrieveActiveModalityType(lafHeaderArray)?.aLayerSerializedName
        return when (modality) {
            ModalityType.IN_STORE.aLayerSerializedName,
            ModalityType.PICKUP.aLayerSerializedName -> getStreetAddressFromStoreDetails(jsonObject, lafHeaderArray, modality)
            ModalityType.DELIVERY.aLayerSerializedName,
            ModalityType.SHIP.aLayerSerializedName -> getDestinationPostalCodeByObject(getPrimaryModalityObject(lafHeaderArray, modalityALayerString))
            else -> null
        }
    }

    /**
     * Method to retrieve address based on modality type
     * if modalityType is IN_STORE, PICKUP then address from store object is returned.
     * for others address from destination object is returned
     * @param jsonObject JsonObject json object from response
     * @param lafHeaderArray JsonArray LAF header, can be obtained through getLAFHeaderJsonArray()
     * @param modalityALayerString String modality A-Layer string, can be obtained through retrieveActiveModalityType
     * @return Address
     */
    internal fun retrieveAddressForModalityType(
        jsonObject: JsonObject? = null,
        lafHeaderArray: JsonArray? = null,
        modalityALayerString: String? = null
    ): Address? {
        // Check for active modality first if not supplied
        val modality = modalityALayerString.takeUnless { it.isNullOrEmpty() } ?: retrieveActiveModalityType(lafHeaderArray)?.aLayerSerializedName
        return when (modality) {
            ModalityType.IN_STORE.aLayerSerializedName,
            ModalityType.PICKUP.aLayerSerializedName -> getAddressObjectFromStoreDetails(jsonObject, lafHeaderArray, modality)
            ModalityType.DELIVERY.aLayerSerializedName,
            ModalityType.SHIP.aLayerSerializedName -> getDestinationAddressObjectByObject(getPrimaryModalityObject(lafHeaderArray, modality))
            else -> null
        }
    }

    /**
     * Method to retrieve vanity name
     * For IN_STORE and PICKUP the vanity name from the store details object is returned.
     * @param jsonObject JsonObject json object from response
     * @param lafHeaderArray JsonArray LAF header, can be obtained through getLAFHeaderJsonArray()
     * @param modalityALayerString String modality A-Layer string, can be obtained through retrieveActiveModalityType
     * @return String vanity name
     */
    internal fun retrieveVanityName(
        jsonObject: JsonObject? = null,
        lafHeaderArray: JsonArray? = null,
        modalityALayerString: String? = null
    ): String? {
        // Check for active modality first if not supplied
        val modality = modalityALayerString.takeUnless { it.isNullOrEmpty() } ?: retrieveActiveModalityType(lafHeaderArray)?.aLayerSerializedName
        return when (modality) {
            ModalityType.IN_STORE.aLayerSerializedName,
            ModalityType.PICKUP.aLayerSerializedName -> {
                // The early return exits retrieveVanityName itself, not just this branch.
                val obtainedStoreObject = getModalityStoreDetails(jsonObject, lafHeaderArray, modalityALayerString) ?: return null
                obtainedStoreObject.getAsJsonPrimitive(MEMBER_NAME_STORE_VANITY_NAME)?.asString
            }
            ModalityType.DELIVERY.aLayerSerializedName -> {
                null
            }
            ModalityType.SHIP.aLayerSerializedName -> {
                null
            }
            else -> null
        }
    }

    /**
     * Method to get display string for application
     * If there is no vanity name, the destination postal code is returned instead.
     * @param jsonObject JsonObject json object from response
     * @param lafHeaderArray JsonArray LAF header, can be obtained through getLAFHeaderJsonArray()
     * @param modalityALayerString String modality A-Layer string, can be obtained through retrieveActiveModalityType
     * @return String vanity name, or postal code if not present
     */
    internal fun retrieveCustomerDisplayString(
        jsonObject: JsonObject? = null,
        lafHeaderArray: JsonArray? = null,
        modalityALayerString: String? = null
    ): String? {
        return retrieveVanityName(jsonObject, lafHeaderArray, modalityALayerString)
            ?: getDestinationPostalCodeByObject(getPrimaryModalityObject(lafHeaderArray, modalityALayerString))
    }

    /**
     * Method to retrieve store type
     * Returns the facilityType from the store details of the modality, if store details exist.
     * @param jsonObject JsonObject json object from response
     * @param lafHeaderArray JsonArray LAF header, can be obtained through getLAFHeaderJsonArray()
     * @param modalityALayerString String modality A-Layer string, can be obtained through retrieveActiveModalityType
     * @return FacilityType
     */
    internal fun retrieveStoreType(
        jsonObject: JsonObject? = null,
        lafHeaderArray: JsonArray? = null,
        modalityALayerString: String? = null
    ): FacilityType? {
        val obtainedStoreObject = getModalityStoreDetails(jsonObject, lafHeaderArray, modalityALayerString)
        return obtainedStoreObject?.run {
            // Unknown or missing storeType maps through valueOfOrUnknown; a missing store details
            // object gives null instead.
            FacilityType.valueOfOrUnknown(getAsJsonPrimitive(MEMBER_NAME_STORE_TYPE)?.asString)
        }
    }

    /**
     * Method to get LatLng from either active or selected modality
     * For trusted DELIVERY and SHIP modalities, the destination lat/lng is returned.
     * @param jsonObject JsonObject json object from response
     * @param lafHeaderArray JsonArray LAF header, can be obtained through getLAFHeaderJsonArray()
     * @param selectedModalityId String selected modality id. If this is null, the active modality is used
     * @return latitude & longitude separated by '|'
     */
    internal fun retrieveLatLngById(
        jsonObject: JsonObject? = null,
        lafHeaderArray: JsonArray? = null,
        selectedModalityId: String? = null
    ): String? {
        var locationIdentifier: String? = null
        // Retrieve selected modality object by id first
        val modalityObj = selectedModalityId?.let {
            getModalityObjectById(jsonObject, it)
        } ?: getPrimaryModalityObject(lafHeaderArray)

        val activeModality = modalityObj?.getAsJsonPrimitive(MEMBER_NAME_MODALITY_TYPE)?.asString
        when (activeModality) {
            ModalityType.DELIVERY.aLayerSerializedName, ModalityType.SHIP.aLayerSerializedName -> {
                val lat = getDestinationLatByObject(modalityObj)
                val lng = getDestinationLngByObject(modalityObj)
                val obtainedIsTrusted = modalityObj?.getAsJsonPrimitive(MEMBER_NAME_IS_TRUSTED)
                val isTrusted = obtainedIsTrusted != null && obtainedIsTrusted.asBoolean
                // All three are required: both coordinates non-empty and isTrustedSource true.
                // Example output: "39.1|-84.5".
                if (!lat.isNullOrEmpty() && !lng.isNullOrEmpty() && isTrusted) {
                    locationIdentifier = "$lat|$lng"
                }
            }
        }

        return locationIdentifier
    }

    internal fun retrieveLocation(
        jsonObject: JsonObject? = null,
        lafHeaderArray: JsonArray? = null,
        modalityALayerString: String? = null
    ): Location? {
        // Check for active modality first if not supplied
        val modality = modalityALayerString.takeUnless { it.isNullOrEmpty() } ?: retrieveActiveModalityType(lafHeaderArray)?.aLayerSerializedName
        var latLngPair: Pair<String?, String?>? = null
        when (modality) {
            ModalityType.IN_STORE.aLayerSerializedName,
            ModalityType.PICKUP.aLayerSerializedName -> {
                val obtainedStoreObject = getModalityStoreDetails(jsonObject, lafHeaderArray, modalityALayerString) ?: return null
                val location = obtainedStoreObject.getAsJsonObject(MEMBER_NAME_LOCATION)
                if (location != null) {
                    val lat = location.getAsJsonPrimitive(MEMBER_NAME_LAT)?.asString
                    val lng = location.getAsJsonPrimitive(MEMBER_NAME_LNG)?.asString
                    latLngPair = Pair(lat, lng)
                }
            }
            ModalityType.DELIVERY.aLayerSerializedName,
            ModalityType.SHIP.aLayerSerializedName -> {
                val obtainedModalityObject = getPrimaryModalityObject(lafHeaderArray, modality) ?: return null
                latLngPair = Pair(getDestinationLatByObject(obtainedModalityObject), getDestinationLngByObject(obtainedModalityObject))
            }
        }
        var location: Location? = null
        try {
            // Any missing pair, missing coordinate or non-numeric value throws, and the catch
            // turns that into a null Location.
            location = Location(latLngPair!!.first!!.toDouble(), latLngPair.second!!.toDouble())
        } catch(exception: Exception) {
            // ignored
        }

        return location
    }

    /**
     * Method to check if cart is enabled.
     * If the active modality is notInStore, enable cart.
     * @param lafHeaderArray JsonArray LAF header, can be obtained through getLAFHeaderJsonArray()
     * @param modalityType check against ModalityType.kt
     * @return true if modality is notInStore, false otherwise
     */
    internal fun retrieveIsCartEnabled(
        lafHeaderArray: JsonArray? = null,
        modalityType: ModalityType? = null
    ): Boolean {
        val lafHeaderArray = lafHeaderArray ?: getLAFHeaderJsonArray()
        // check if active modality is notInStore, enable cart.
        return (modalityType ?: retrieveActiveModalityType(lafHeaderArray)) != ModalityType.IN_STORE
    }

    /**
     * Method to check if modality is deemed trusted. Trusted or not, indicates level of confidence we have in this data.
     * If the modality is trusted, we place greater trust in the destination, location, etc.
     * @param lafHeaderArray JsonArray LAF header, can be obtained through getLAFHeaderJsonArray()
     * @return true if trusted, false if not or null
     */
    internal fun retrieveIsModalityTrusted(
        lafHeaderArray: JsonArray? = null,
        modalityALayerString: String? = null
    ): Boolean {
        // A missing modality or flag gives false.
        return getPrimaryModalityObject(lafHeaderArray, modalityALayerString)?.getAsJsonPrimitive(MEMBER_NAME_IS_TRUSTED)?.asBoolean ?: false
    }

    companion object {
        /**
         * These are preference keys; renaming one orphans values already stored under the old
         * name.
         */
        private const val MODALITY_PREFS_JSON_OBJECT = "MODALITY_PREFS_JSON_OBJECT"
        private const val IN_STORE_MODE_LAF_HEADER = "IN_STORE_MODE_LAF_HEADER"
        private const val MODIFY_ORDER_LAF_HEADER = "MODIFY_ORDER_LAF_HEADER"
        private const val LAF_HEADER_ARRAY = "LAF_HEADER_ARRAY"
        private const val MEMBER_NAME_FALLBACK_FULFILLMENT = "fallbackFulfillment"
        private const val MEMBER_NAME_FALLBACK_DESTINATION = "fallbackDestination"
        private const val MEMBER_NAME_MODALITIES = "modalities"
        private const val MEMBER_NAME_MODALITY_TYPE = "modalityType"
        private const val MEMBER_NAME_DESTINATION = "destination"
        private const val MEMBER_NAME_DESTINATION_CAPABILITIES = "destinationCapabilities"
        private const val MEMBER_NAME_IN_STORE = "IN_STORE"
        private const val MEMBER_NAME_PICKUP = "PICKUP"
        private const val MEMBER_NAME_DELIVERY = "DELIVERY"
        private const val MEMBER_NAME_SHIP = "SHIP"
        private const val MEMBER_NAME_ACTIVE = "activeModality"
        private const val MEMBER_NAME_PRIMARY_ARRAY = "primaryModality"
        private const val MEMBER_NAME_ID = "id"
        private const val MEMBER_NAME_STORE_DETAILS = "storeDetails"
        private const val MEMBER_NAME_LOCATION_ID = "locationId"
        private const val MEMBER_NAME_ADDRESS = "address"
        private const val MEMBER_NAME_STORE_VANITY_NAME = "vanityName"
        private const val MEMBER_NAME_ADDRESS_LINES = "addressLines"
        private const val MEMBER_NAME_CITY = "cityTown"
        private const val MEMBER_NAME_STATE = "stateProvince"
        private const val MEMBER_NAME_POSTAL_CODE = "postalCode"
        private const val MEMBER_NAME_DATA = "data"
        private const val MEMBER_NAME_LOCATION = "location"
        private const val MEMBER_NAME_LAT = "lat"
        private const val MEMBER_NAME_LNG = "lng"
        private const val MEMBER_NAME_IS_TRUSTED = "isTrustedSource"
        private const val MEMBER_NAME_STORE_TYPE = "storeType"
        private const val MEMBER_NAME_FEATURE_TOGGLES = "featureToggles"
        private const val MEMBER_NAME_STORELESS_TOGGLE = "hideStoreBasedFeatures"
        private const val MEMBER_NAME_CONTENT_MARKET_NAME = "contentMarketName"

    }
}
