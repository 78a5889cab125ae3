/*
 * Keeps an in-memory copy of the active modality on top of a modality provider, and otherwise
 * forwards lookups to that provider as suspend calls. The copy is filled from the provider's
 * LiveData, but only while the process lifecycle is resumed. It is also resolved lazily by
 * getActiveModality, which falls back to the preferred store and then to a store configured
 * through bootstrap features. Syncing or changing the active modality notifies every injected
 * ModalityChangedAction. The enabled modality types are built from a bootstrap feature flag.
 */
package com.taltelin.mobile.modality.data

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent

import com.taltelin.mobile.addressdomain.Location
import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper.BootstrapFeature
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.modality.ModalityChangedAction
import com.taltelin.mobile.modality.ModalityProvider
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.ProcessLifecycle
import com.taltelin.mobile.modality.domain.Modality
import com.taltelin.mobile.modality.domain.contract.ModalityResult
import com.taltelin.mobile.modality.utils.ModalityUtils
import com.taltelin.mobile.store.StoreManagerComponent
import com.taltelin.mobile.store.model.Address
import com.taltelin.mobile.store.model.TaltelinStore
import com.taltelin.mobile.store.model.StoreId

import dagger.Reusable

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Manages access to [ModalityProvider] through caching certain values and expose data to callers.
 */
@Reusable
public open class UserModalityManager @Inject constructor(
    internal val modalityProvider: ModalityProvider,
    private val configurationComponent: ConfigurationComponent,
    private val storeManagerComponent: StoreManagerComponent,
    @ProcessLifecycle private val lifecycleOwner: LifecycleOwner,
    private val modalityChangeActions: Set<@JvmSuppressWildcards ModalityChangedAction>
) : LifecycleObserver {

    /**
     * Null means not yet resolved, so getActiveModality retries all its fallbacks on every call
     * while this stays null.
     */
    private var activeModality: Modality? = null

    private val activeModalityObserver = object : Observer<Modality?> {
        override fun onChanged(t: Modality?) {
            // Null emissions are ignored, so a cleared LiveData value never erases the cached
            // modality; the last non-null value is kept.
            t?.let { activeModality = t }
        }
    }

    init {
        // Registering in init ties the resume and pause callbacks below to the process lifecycle
        // for as long as this instance exists.
        lifecycleOwner.lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public fun applicationResumed() {
        // The observer is paired with its removal on pause. LiveData hands its current value to a
        // newly added observer, so each resume refreshes the cache.
        modalityProvider.activeModalityLiveData.observeForever(activeModalityObserver)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public fun applicationPaused() {
        modalityProvider.activeModalityLiveData.removeObserver(activeModalityObserver)
    }

    /**
     * Get the currently active modality, falling back to the preferred store and then the default store.
     */
    @Deprecated(
        "getActiveModality() is now deprecated. All of the data you need should be available " +
            "as apart of LAFSelectors now. If it's not, please reach out to the core team."
    )
    // TODO: Investigate is there a better value to be caching here than the currently active modality
    @Suppress("ReturnCount")
    public fun getActiveModality(): Modality? {
        // Resolution runs in this order: cache, provider, preferred store, bootstrap default
        // store. Each step runs only when the earlier ones left null. Whatever wins is cached, so
        // later calls skip the lookups.
        if (activeModality == null) {
            activeModality = modalityProvider.getActiveModality()
        }
        if (activeModality == null) {
            storeManagerComponent.getPreferredStore()?.let {
                // The preferred store is always wrapped as an IN_STORE modality, whatever modality
                // the user may have had before.
                this.activeModality = ModalityUtils.buildModalityFromStore(it, ModalityType.IN_STORE)
            }
        }
        // We want to fallback for if either there is no stored modality.
        if (activeModality == null) {
            // it depends on the store to default to.
            configurationComponent.getBootstrapFeatureValue(
                BootstrapFeature.DEFAULT_MODALITY_STORE)?.takeIf { it.isNotEmpty() }?.let {
                // An empty config value is filtered out by takeIf. In that case nothing is built
                // and the method returns null.
                activeModality = ModalityUtils.buildModalityFromDivStore(it, ModalityType.IN_STORE)
            }
        }

        return activeModality
    }

    @Deprecated(
        "isCartEnabled() should be replaced with the new laf selector",
        ReplaceWith("LAFSelectors.isCartEnabled(modalityType: ModalityType? = null)")
    )
    /**
     * From Java this yields a no-argument overload. That overload evaluates getActiveModality at
     * call time and may trigger its fallback lookups.
     */
    @JvmOverloads
    public fun isCartEnabled(modality: Modality? = getActiveModality()): Boolean {
        // Only IN_STORE disables the cart. For example, DELIVERY gives true, IN_STORE gives false,
        // and a null modality gives true because null differs from IN_STORE.
        return modality?.modalityType != ModalityType.IN_STORE
    }

    /**
     * @see [ModalityProvider.getModalityByType]
     */
    public suspend fun getModalityByType(modalityType: ModalityType): Modality? =
        modalityProvider.getModalityByType(modalityType)

    /**
     * @see [ModalityProvider.getModalityById]
     */
    public suspend fun getModalityById(modalityId: String): Modality? =
        modalityProvider.getModalityById(modalityId)

    /**
     * @see [ModalityProvider.getModalityOptionsByZipCode]
     */
    public suspend fun getModalityOptionsByZipCode(
        zipCode: String,
        modalityType: ModalityType
    ): ModalityResult =
        modalityProvider.getModalityOptionsByZipCode(zipCode, modalityType)

    /**
     * @see [ModalityProvider.getModalityOptionsByAddress]
     */
    public suspend fun getModalityOptionsByStoreAddress(
        address: Address,
        modalityType: ModalityType
    ): ModalityResult =
        modalityProvider.getModalityOptionsByAddress(address, modalityType)

    /**
     * @see [ModalityProvider.getModalitiesByTypes]
     */
    public suspend fun getModalitiesByTypes(modalityTypes: List<ModalityType>): List<Modality> =
        modalityProvider.getModalitiesByTypes(modalityTypes)

    /**
     * @see [ModalityProvider.getModalitiesByLatLongFromService]
     * @see [ModalityProvider.getModalitiesByLatLongFromCache]
     */
    public suspend fun getModalityOptionsByLatLong(
        lat: Double,
        longitude: Double,
        modalityTypes: List<ModalityType>,
        fromService: Boolean
    ): ModalityResult {
        // The same coordinates and types go to either the network lookup or the cached lookup,
        // chosen by fromService.
        return if (fromService) {
            modalityProvider.getModalitiesByLatLongFromService(lat, longitude, modalityTypes)
        } else {
            modalityProvider.getModalitiesByLatLongFromCache(lat, longitude, modalityTypes)
        }
    }

    /**
     * @see [ModalityProvider.syncModalitiesFromService]
     */
    public suspend fun fetchModalities() {
        withContext(Dispatchers.IO) {
            val currentModalities = modalityProvider.syncModalitiesFromService()
            // A non-Modalities result is dropped silently. Nothing is notified and the cached
            // activeModality is not touched here.
            if (currentModalities is ModalityResult.Modalities) {
                // Only the first entry flagged active is announced. If none is flagged, no
                // listener is called.
                val activeModality = currentModalities.modalities.firstOrNull { it.isActiveModality }
                if (activeModality != null) {
                    modalityChangeActions.forEach { it.onModalityChanged(activeModality) }
                }
            }
        }
    }

    /**
     * @see [ModalityProvider.getModalityPrefsFromService]
     */
    public suspend fun getModalitiesForLocation(
        postalCode: String? = null,
        lat: Double? = null,
        long: Double? = null,
        onlyLocal: Boolean = false
    ) {
        withContext(Dispatchers.IO) {
            val result = modalityProvider.getModalityPrefsFromService(postalCode, lat, long)

            if (result is ModalityResult.Modalities) {
                // With onlyLocal, the first IN_STORE option is chosen even if it is not flagged
                // active; otherwise the first active option is chosen.
                val prefModality = if (onlyLocal) {
                    result.modalities.firstOrNull { it.modalityType == ModalityType.IN_STORE }
                } else {
                    result.modalities.firstOrNull { it.isActiveModality }
                }

                // If no option matches, nothing is set. onlyLocal is forwarded so the provider
                // update runs in the same mode.
                prefModality?.let { modality ->
                    setActiveModality(
                        newModality = modality,
                        onlyLocal = onlyLocal
                    )
                }
            }
        }
    }

    /**
     * @see [ModalityProvider.getModalitiesByLocationIdAndType]
     */
    public suspend fun getModalitiesByDivStoreAndType(
        store: StoreId,
        types: List<ModalityType>
    ): ModalityResult {
        return modalityProvider.getModalitiesByLocationIdAndType(store, types)
    }

    /**
     * @see [ModalityProvider.updateActiveModality]
     */
    public suspend fun setActiveModality(newModality: Modality, onlyLocal: Boolean = false): Boolean {
        // We don't need to do anything if the modality is the same and a store has already been set
        if (activeModality == newModality && activeModality?.storeDetails != null) {
            return true
        }
        // The provider is called both when the modality differs and when it is equal but still
        // lacks storeDetails.
        when (val result = modalityProvider.updateActiveModality(newModality, onlyLocal)) {
            is ModalityResult.Modalities -> {
                // The returned active entry of the requested type is preferred. Failing that, the
                // provider's current active modality is re-read.
                val updatedModality = result.modalities
                    .firstOrNull { it.isActiveModality && it.modalityType == newModality.modalityType }
                    ?: modalityProvider.getActiveModality()

                // Listeners get newModality if both lookups gave null. The cache is still set to
                // the possibly null updatedModality, which makes the next getActiveModality call
                // resolve it again.
                modalityChangeActions.forEach { it.onModalityChanged(updatedModality ?: newModality) }
                activeModality = updatedModality

                return true
            }
            is ModalityResult.Failure -> {
                // On failure, listeners still receive the requested modality, but the cache is
                // left unchanged and false tells the caller the update failed.
                modalityChangeActions.forEach { it.onModalityChanged(newModality) }
                return false
            }
        }
    }

    /**
     * @see [ModalityProvider.insertModality]
     */
    public fun buildModifyModality(
        store: TaltelinStore,
        type: ModalityType,
        address: com.taltelin.mobile.modality.domain.Address,
        location: Location?,
        scope: CoroutineScope
    ): Modality {
        // The temporary modality is returned at once, while the insert runs in the caller's scope.
        // The insert may not have finished when the caller uses the value, and cancelling that
        // scope can drop it.
        val tempModality = ModalityUtils.buildTempModalityForModify(
            store = store,
            type = type,
            deliveryAddress = address,
            location = location
        )

        scope.launch {
            modalityProvider.insertModality(tempModality)
        }

        return tempModality
    }

    /**
     * @see [ModalityProvider.deleteModality]
     */
    public suspend fun deleteTempModality(modality: Modality) {
        // This removes the kind of temporary record that buildModifyModality inserts.
        modalityProvider.deleteModality(modality)
    }

    /**
     * @see [ModalityProvider.getDefaultModalityForRegistration]
     */
    public suspend fun getDefaultModalityForRegistration(postalCode: String): Modality? =
        modalityProvider.getDefaultModalityForRegistration(postalCode)

    /**
     * @see [ModalityProvider.getModalityOptionsByZipCode]
     */
    public suspend fun getModalityOptionsFromService(
        modalityTypes: List<ModalityType>,
        postalCode: String
    ): ModalityResult {
        // TODO - log warning that only the first modality type is used
        return modalityProvider.getModalityOptionsByZipCode(postalCode, modalityTypes.first())
    }

    /**
     * Order is PICKUP (only when its flag is on), then DELIVERY, then SHIP. With the flag off the
     * result is [DELIVERY, SHIP].
     */
    public fun getEnabledECommModalityTypes(): List<ModalityType> {
        return mutableListOf<ModalityType>().apply {
            if (configurationComponent.isBootstrapFeatureEnabled(BootstrapFeature.PICKUP)) {
                add(ModalityType.PICKUP)
            }
            add(ModalityType.DELIVERY)
            add(ModalityType.SHIP)
        }
    }

    public fun getAllEnabledModalities(): List<ModalityType> {
        // The list is copied before appending, so the list from getEnabledECommModalityTypes is
        // not changed.
        return getEnabledECommModalityTypes().toMutableList().apply {
            // IN_STORE always goes last. With PICKUP enabled the result is [PICKUP, DELIVERY,
            // SHIP, IN_STORE].
            add(ModalityType.IN_STORE)
        }
    }
}
