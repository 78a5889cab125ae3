/*
 * Resolves delivery, pickup, shipping and in-store modalities by pairing a local repository cache
 * with a remote modality service, and keeps the stored active modality in line with the account's
 * preferences. Lookups by zip code or store ask the repository first and fall back to the service,
 * while lookups by address or coordinates go straight to one source. Service results are cut down
 * to the requested modality types. Preference responses are saved as raw JSON and written to the
 * repository only when they carry an active trusted modality or a local modality is already
 * defaulted. Most suspend methods move their work to Dispatchers.IO, while the @WorkerThread
 * methods block the thread that calls them.
 */
package com.taltelin.mobile.modality

import androidx.annotation.WorkerThread
import androidx.lifecycle.LiveData
import com.google.gson.JsonObject
import com.taltelin.mobile.context.TaltelinPreferencesManager
import com.taltelin.mobile.modality.api.ModalityService
import com.taltelin.mobile.modality.domain.Modality
import com.taltelin.mobile.modality.domain.contract.ModalityFeesResult
import com.taltelin.mobile.modality.domain.contract.ModalityResult
import com.taltelin.mobile.modality.room.ModalityRepository
import com.taltelin.mobile.modality.utils.ModalityPrefsParser
import com.taltelin.mobile.store.model.Address
import com.taltelin.mobile.store.model.StoreId
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * Its dependencies are injected, and it owns one coroutine scope, which only clearAllNonActive
 * uses.
 */
class ModalityProvider @Inject constructor(
    private val modalityService: ModalityService,
    private val preferencesManager: TaltelinPreferencesManager,
    private val modalityPrefsParser: ModalityPrefsParser,
    private val modalityRepository: ModalityRepository
) {
    private val job = Job()
    /**
     * Jobs launched here start on the main dispatcher and must switch to IO themselves before
     * touching the repository.
     */
    private val scope = CoroutineScope(Dispatchers.Main + job)

    /**
     * The repository's LiveData is exposed as is, so observers see active-modality changes from
     * every write path in this class.
     */
    val activeModalityLiveData: LiveData<Modality?> = modalityRepository.activeModalityLiveData

    /**
     * Blocks the current thread to retrieve the active modality. Should be used sparingly, only when a value
     * is strictly required immediately.
     */
    internal fun getActiveModality(): Modality? {
        // The caller's thread stays blocked until the repository query on IO returns, so a call
        // from the main thread stalls the UI for the length of the query.
        return runBlocking(Dispatchers.IO) { modalityRepository.getActiveModality() }
    }

    internal suspend fun getModalityByType(modalityType: ModalityType): Modality? {
        return withContext(Dispatchers.IO) {
            modalityRepository.getPrimaryModalityByType(modalityType)
        }
    }

    internal suspend fun getModalityOptionsByZipCode(
        zipCode: String,
        modalityType: ModalityType
    ): ModalityResult {
        return withContext(Dispatchers.IO) {
            // The repository is tried first, and a null or empty list falls through to a service
            // call whose address carries only the postal code.
            val osnEnabledModalityOptions = modalityRepository.getModalityOptionsByZipCode(zipCode, modalityType)
            if (osnEnabledModalityOptions.isNullOrEmpty()) {
                val modalityAddress = com.taltelin.mobile.modality.domain.Address(
                    postalCode = zipCode
                )
                // The service result is filtered down to the single requested type.
                getModalityOptionsFromService(listOf(modalityType), modalityAddress)
            } else {
                ModalityResult.Modalities(osnEnabledModalityOptions)
            }
        }
    }

    internal suspend fun getModalityOptionsByAddress(
        address: Address,
        modalityType: ModalityType
    ): ModalityResult = withContext(Dispatchers.IO) {
        // The cache is never consulted, and the store address is converted using its modality type
        // to set the delivery flag.
        getModalityOptionsByStoreAddressFromService(listOf(modalityType), address)
    }

    @WorkerThread
    internal fun getAllModalities(): List<Modality> {
        // No dispatcher switch happens here, so the repository is read on whichever thread calls
        // this.
        return modalityRepository.getAllModalities()
    }

    internal suspend fun getModalitiesByTypes(
        modalityTypes: List<ModalityType>
    ): List<Modality> {
        return withContext(Dispatchers.IO) {
            modalityRepository.getModalitiesByTypes(modalityTypes)
        }
    }

    internal suspend fun getModalitiesByLocationIdAndType(
        store: StoreId,
        types: List<ModalityType>
    ): ModalityResult {
        // A non-empty cached list is returned as is, and the service is called only on a cache
        // miss.
        val cachedModalities = modalityRepository.getModalitiesByLocationIdAndType(store, types)
        if (!cachedModalities.isNullOrEmpty()) {
            return ModalityResult.Modalities(cachedModalities)
        }

        when (val serviceModalities = getModalityOptionsForDivStore(store = store)) {
            is ModalityResult.Failure -> return serviceModalities
            is ModalityResult.Modalities -> {
                serviceModalities.apply {
                    // Service modalities are kept only when their type is in types, so types
                    // [PICKUP] against a response holding PICKUP and DELIVERY returns only the
                    // PICKUP entries.
                    return ModalityResult.Modalities(modalities.filter { it.modalityType in types })
                }
            }
            else -> return ModalityResult.Failure()
        }
    }

    internal suspend fun getModalitiesByLatLongFromService(
        lat: Double,
        long: Double,
        types: List<ModalityType>
    ): ModalityResult {
        return withContext(Dispatchers.IO) {
            // Results always come from the service, are filtered by types like the location
            // lookup, and are not written back to the repository.
            when (val response = getModalityOptionsByLatLong(
                lat,
                long
            )) {
                is ModalityResult.Failure -> {
                    return@withContext response
                }
                is ModalityResult.Modalities -> response.apply {
                    return@withContext ModalityResult.Modalities(
                        modalities = modalities.filter {
                            it.modalityType in types
                        }
                    )
                }
                else -> ModalityResult.Failure()
            }
        }
    }

    internal suspend fun getModalitiesByLatLongFromCache(
        lat: Double,
        long: Double,
        modalityTypes: List<ModalityType>
    ): ModalityResult = withContext(Dispatchers.IO) {
        // The repository is the only source here, and a null or empty list becomes Failure with no
        // fallback to the service.
        val modalities = modalityRepository.getModalitiesByLatLong(
            lat = lat,
            long = long,
            modalityTypes = modalityTypes
        )
        if (modalities.isNullOrEmpty()) {
            ModalityResult.Failure()
        } else {
            ModalityResult.Modalities(modalities = modalities)
        }
    }

    internal suspend fun insertModality(modality: Modality) {
        withContext(Dispatchers.IO) {
            modalityRepository.insertModality(modality)
        }
    }

    internal suspend fun deleteModality(modality: Modality) {
        withContext(Dispatchers.IO) {
            modalityRepository.deleteModality(modality)
        }
    }

    internal suspend fun clearModalities() {
        withContext(Dispatchers.IO) {
            modalityRepository.clearModalities()
        }
    }

    internal fun clearAllNonActive(): Job {
        // The returned Job lets callers wait for the clear, as resetModalityOnLogout does with
        // join.
        return scope.launch {
            withContext(Dispatchers.IO) {
                modalityRepository.clearAllNonActive()
            }
        }
    }

    @WorkerThread
    fun resetModalityOnLogout() {
        // Failures are swallowed so logout is not interrupted. The clear runs as a launched job
        // and is awaited, so the refetch below runs only after it finishes.
        kotlin.runCatching {
            runBlocking { clearAllNonActive().join() }
            // With no active modality the postal code is null, and the service is queried without
            // a location; the result is discarded.
            val postalCode = getActiveModality()?.destination?.address?.postalCode
            getModalityPrefsFromService(postalCode = postalCode)
        }
    }

    @WorkerThread
    internal fun syncModalitiesFromService(): ModalityResult {
        return getModalityPrefsFromService()
    }

    @WorkerThread
    fun getModalityPrefsFromService(
        postalCode: String? = null,
        lat: Double? = null,
        long: Double? = null
    ): ModalityResult {
        // All three location arguments are optional and are sent to the service as given, and the
        // call blocks the current thread.
        val modalityPrefsResponse = modalityService.getModalityPreferencesFromService(
            postalCode = postalCode,
            lat = lat,
            lng = long
        )
        if (modalityPrefsResponse is ModalityResult.Modalities) {
            with(modalityPrefsResponse) {
                // Persist the raw json of the account preference modalities
                storeAsJson(responseObject = jsonObject)

                // Do nothing if the service is not a trusted source, returns no modalities,
                // or has not previously been populated when modality was null/logout
                val activeModality = modalities.find { it.isActiveModality && it.isTrustedSource }

                // When neither condition holds, the raw JSON is still saved but the repository is
                // left unchanged, and the response is returned either way.
                if (activeModality != null || getAreAnyLocalModalitiesDefaulted()) {
                    updateModalityDatabase(modalityPrefsResponse)
                }
            }
        }
        return modalityPrefsResponse
    }

    private fun storeAsJson(responseObject: JsonObject?) {
        responseObject?.let {
            modalityPrefsParser.setModalityPrefsObject(responseObject = it)
        }
    }

    private suspend fun getModalityOptionsByStoreAddressFromService(
        modalityTypes: List<ModalityType>,
        address: Address
    ): ModalityResult {
        // The first requested type alone decides the isDelivery flag, and first throws
        // NoSuchElementException on an empty list; the callers shown here pass one type.
        val modalityAddress = storeAddressToModalityAddress(address, modalityTypes.first())
        return getModalityOptionsFromService(modalityTypes, modalityAddress)
    }

    internal suspend fun getModalityOptionsFromService(
        modalityTypes: List<ModalityType>,
        address: com.taltelin.mobile.modality.domain.Address
    ): ModalityResult {
        return withContext(Dispatchers.IO) {
            // A Failure is returned unchanged, while a success is rebuilt with only the requested
            // types and drops the response's JSON object.
            when (val modalitiesResult = modalityService.getModalityOptionsByAddress(address)) {
                is ModalityResult.Failure -> {
                    modalitiesResult
                }
                is ModalityResult.Modalities -> {
                    ModalityResult.Modalities(
                        filterModalities(
                            modalityTypes,
                            modalitiesResult.modalities
                        )
                    )
                }
            }
        }
    }

    internal suspend fun getDefaultModalityForRegistration(postalCode: String): Modality? {
        return withContext(Dispatchers.IO) {
            // A Failure becomes null, and a success yields one modality picked by
            // getPriorityDefaultModality.
            when (val zipModalities = modalityService.getModalityOptionsByZip(postalCode)) {
                is ModalityResult.Modalities ->
                    return@withContext getPriorityDefaultModality(zipModalities.modalities)
                is ModalityResult.Failure -> null
            }
        }
    }

    private suspend fun getModalityOptionsForDivStore(store: StoreId): ModalityResult {
        return withContext(Dispatchers.IO) {
            // The store id is sent to the service as its toString form.
            modalityService.getModalityOptionsByLocationId(store.toString())
        }
    }

    private suspend fun getModalityOptionsByLatLong(
        lat: Double,
        long: Double
    ): ModalityResult {
        return withContext(Dispatchers.IO) {
            modalityService.getModalityOptionsByLatLong(lat, long)
        }
    }

    suspend fun getModalityFessByZipCode(postalCode: String): ModalityFeesResult {
        return withContext(Dispatchers.IO) {
            // Fees are fetched from the service on every call, with no caching.
            modalityService.getModalityFeesByZip(postalCode)
        }
    }

    private fun getPriorityDefaultModality(modalities: List<Modality>?): Modality? {
        if (modalities.isNullOrEmpty()) {
            return null
        }

        // find returns the first match of each type, so duplicates of a type after the first are
        // ignored.
        val inStoreModality = modalities.find { it.modalityType == ModalityType.IN_STORE }
        val pickupModality = modalities.find { it.modalityType == ModalityType.PICKUP }
        val deliveryModality = modalities.find { it.modalityType == ModalityType.DELIVERY }
        val shipToHomeModality = modalities.find { it.modalityType == ModalityType.SHIP }

        // Priority: pickup, then delivery, then ship, then in-store
        return pickupModality ?: deliveryModality ?: shipToHomeModality ?: inStoreModality
    }

    private fun storeAddressToModalityAddress(
        address: Address,
        modalityType: ModalityType
    ): com.taltelin.mobile.modality.domain.Address {
        with(address) {
            // addressLines skips a null streetAddress or addressLine2, and isDelivery is true only
            // for DELIVERY and SHIP.
            return com.taltelin.mobile.modality.domain.Address(
                addressLines = listOfNotNull(streetAddress, addressLine2),
                city = city,
                null,
                postalCode = postalCode,
                state = state,
                isDelivery = modalityType == ModalityType.DELIVERY ||
                    modalityType == ModalityType.SHIP,
                countryCode = countryCode
            )
        }
    }

    suspend fun getModalityById(modalityId: String): Modality? {
        return withContext(Dispatchers.IO) {
            modalityRepository.getModalityById(modalityId)
        }
    }

    private fun filterModalities(
        modalityTypes: List<ModalityType>,
        modalities: List<Modality>
    ): List<Modality> {
        // Output is grouped in the order of modalityTypes, so types [SHIP, PICKUP] over [PICKUP a,
        // SHIP b, PICKUP c] yields [b, a, c], and a type listed twice repeats its matches.
        val filteredList = mutableListOf<Modality>()
        modalityTypes.forEach { type ->
            val filteredModality = modalities.filter {
                it.modalityType == type
            }
            filteredList.addAll(filteredModality)
        }
        return filteredList
    }

    suspend fun updateActiveModality(
        newModality: Modality,
        onlyLocal: Boolean = false
    ): ModalityResult {
        return withContext(Dispatchers.IO) {
            // In local-only mode the repository is rewritten and the result is built from
            // newModality alone, without calling the service.
            if (onlyLocal) {
                updateModalityLocally(newModality)
                ModalityResult.Modalities(listOf(newModality))
            } else {
                // The choice is sent to the service first, and the service's result is what this
                // method returns.
                val modalityResult = modalityService.putModalityPreferencesToService(
                    newActiveModality = newModality
                )

                when (modalityResult) {
                    is ModalityResult.Failure -> updateModalityLocally(newModality)
                    is ModalityResult.Modalities -> updateModalityDatabase(
                        modalityResult,
                        newModality
                    )
                }

                modalityResult
            }
        }
    }

    @WorkerThread
    private fun getAreAnyLocalModalitiesDefaulted(): Boolean {
        // This repository read blocks the calling thread.
        return modalityRepository.getAreAnyLocalModalitiesDefaulted()
    }

    @WorkerThread
    private fun updateModalityLocally(newActiveModality: Modality) {
        // Every stored modality is rewritten: the chosen one becomes active and trusted, others of
        // the same type lose both flags, and other types keep their active flag but become
        // untrusted.
        var newModalityFound = false
        val updatedModalities = mutableListOf<Modality>()
        getAllModalities().forEach { modality ->
            when {
                // Matching relies on Modality equality, so a copy of a stored modality that
                // differs in any compared field counts as not found.
                modality == newActiveModality -> {
                    newModalityFound = true
                    updatedModalities.add(
                        modality.copy(
                            isActiveModality = true,
                            isTrustedSource = true
                        )
                    )
                }
                modality.modalityType == newActiveModality.modalityType -> {
                    updatedModalities.add(
                        modality.copy(
                            isActiveModality = false,
                            isTrustedSource = false
                        )
                    )
                }
                else -> {
                    updatedModalities.add(
                        modality.copy(
                            isTrustedSource = false
                        )
                    )
                }
            }
        }

        // A modality not already stored is appended. For example, stored [PICKUP A active,
        // DELIVERY B active] with new PICKUP C gives A inactive, B still active but untrusted, and
        // C active and trusted.
        if (!newModalityFound) {
            updatedModalities.add(
                newActiveModality.copy(
                    isActiveModality = true,
                    isTrustedSource = true
                )
            )
        }

        if (updatedModalities.isNotEmpty()) {
            // The whole table is replaced in one call rather than updated row by row.
            modalityRepository.deleteAndInsertAll(updatedModalities)
        }
    }

    @WorkerThread
    private fun updateModalityDatabase(
        modalityResult: ModalityResult.Modalities,
        newModality: Modality? = null
    ) {
        with(modalityResult) {
            // The service's list counts as saved only if it holds a modality that is both active
            // and trusted.
            val activeModality = modalities.find { it.isActiveModality && it.isTrustedSource }

            val modalitySaved = activeModality != null

            storeAsJson(responseObject = jsonObject)

            val areAnyLocalModalitiesDefaulted = getAreAnyLocalModalitiesDefaulted()

            // With no saved modality and no defaulted local one, the server list is ignored, and
            // newModality, if present, is applied through the local rewrite.
            if (!modalitySaved && !areAnyLocalModalitiesDefaulted) {
                if (newModality != null) {
                    updateModalityLocally(newModality)
                }

                return
            }

            // The flag is true when the server list had no active trusted modality and is being
            // stored only because a local modality was defaulted.
            preferencesManager.setBoolean(DEFAULT_MODALITY_STATE, !modalitySaved)

            if (modalities.isNotEmpty()) {
                // An empty server list leaves the stored modalities untouched.
                modalityRepository.deleteAndInsertAll(modalities)
            }
        }
    }

    companion object {
        /**
         * This key holds the boolean written by updateModalityDatabase in the preferences manager.
         */
        const val DEFAULT_MODALITY_STATE = "DEFAULT_MODALITY_STATE"
    }
}
