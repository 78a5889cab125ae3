package com.taltelin.mobile.modality.room

import android.content.Context
import androidx.lifecycle.LiveData
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.domain.Modality
import com.taltelin.mobile.store.model.StoreId
import javax.inject.Inject

/**
 * Modality Repository class
 *
 */
class ModalityRepository @Inject constructor(context: Context) {
    /**
     * Every repository shares the one database instance held by getInstance.
     */
    private val modalityDatabase: ModalityDatabase = ModalityDatabase.getInstance(context)
    private val modalityDao: ModalityDao = modalityDatabase.modalityDao()
    /**
     * This is created once per repository, so observers of one repository all watch the same
     * query.
     */
    val activeModalityLiveData = modalityDao.getActiveModalityLiveData()

    fun getActiveModality(): Modality? {
        // The DAO runs this query synchronously, so it must be called off the main thread.
        return modalityDao.getActiveModality()
    }

    /**
     * Get Primary Modality by type
     *
     * @param modalityType
     */
    fun getPrimaryModalityByType(modalityType: ModalityType): Modality?
    {
        return modalityDao.getPrimaryModalityForType(modalityType)
    }

    /**
     * Get Primary Modalities by type
     */
    fun getPrimaryModalities(): List<Modality>
    {
        return modalityDao.getPrimaryModalityForAllTypes()
    }

    /**
     * Get Modality options by zip and type
     *
     * @param zipCode
     * @param modalityType
     */
    fun getModalityOptionsByZipCode(
        zipCode: String,
        modalityType: ModalityType
    ): List<Modality>? {
        return modalityDao.getModalityForZipCodeAndType(zipCode, modalityType)
    }

    /**
     * Fetch all locally saved modalities. Should be done on a background thread.
     */
    fun getAllModalities(): List<Modality>
    {
        return modalityDao.getAllModalities()
    }

    /**
     * Fetch all locally saved modalities given [modalityTypes]. Should be done on a background
     * thread.
     *
     * @param modalityTypes to search for.
     */
    fun getModalitiesByTypes(modalityTypes: List<ModalityType>): List<Modality>
    {
        return modalityDao.getModalitiesByTypes(modalityTypes)
    }

    /**
     * Fetch all locally saved modalities given [types] for a StoreId [store]. Should be done on a
     * background thread.
     *
     * @param types ModalityType
     * @param store StoreId
     */
    suspend fun getModalitiesByLocationIdAndType(store: StoreId, types: List<ModalityType>): List<Modality>?
    {
        // The location_id column is compared with StoreId.toString(), so the saved value must use
        // that same string form.
        return modalityDao.getModalityByLocationIdAndType(store.toString(), types)
    }

    fun insertModality(modality: Modality)
    {
        modalityDao.insertSingle(modality)
    }

    fun deleteModality(modality: Modality)
    {
        modalityDao.delete(modality)
    }

    fun clearModalities()
    {
        modalityDao.deleteAll()
    }

    /**
     * Deletes every row except the one flagged active.
     */
    fun clearAllNonActive() {
        modalityDao.deleteAllNonActive()
    }

    fun getModalityById(modalityId: String): Modality? {
        return modalityDao.getModalityById(modalityId)
    }

    /**
     * Get all modalities that have not come from a trusted source.
     */
    fun getDefaultModalities(): List<Modality> {
        return modalityDao.getDefaultModalities()
    }

    /**
     * Are any saved modalities a default and not from a trusted source? This checks for default
     * modalities locally saved on the device (not fetched from server).
     *
     * @return Indication if a modality on the device has been created and saved, without a trusted
     * server modality having overwritten it yet.
     */
    fun getAreAnyLocalModalitiesDefaulted(): Boolean {
        // True when at least one saved row still has is_trusted_source = 0.
        return getDefaultModalities().isNotEmpty()
    }

    /**
     * Delete all local modalities and save new list.
     *
     * @param updatedModalityList
     */
    fun deleteAndInsertAll(updatedModalityList: List<Modality>) {
        // Delegates to the transactional DAO method, so the whole replacement either succeeds or
        // leaves the old rows in place.
        return modalityDao.deleteAndInsertAll(updatedModalityList)
    }

    /**
     * Fetch modality by [modalityId].
     *
     * @param modalityId the id of the modality to fetch.
     * @return the matching [Modality], or null if none is saved.
     */
    fun getModalityByIdFromBackgroundThread(modalityId: String): Modality? {
       return modalityDao.getModalityById(modalityId)
    }

    /**
     * Fetch modalities by [lat] and [long]. Handles executing on background thread for the caller.
     *
     * @param lat store you are in latitude.
     * @param long store you are in longitude.
     * @param modalityTypes list of modalities to search for. This is the supported modality options
     * for that store.
     * @return the list of modalities found from [lat] and [long] given the supported [modalityTypes]
     * for the store.
     */
    suspend fun getModalitiesByLatLong(
        lat: Double,
        long: Double,
        modalityTypes: List<ModalityType>
    ): List<Modality>? {
        // Rows come back nearest first, ranked by squared distance in degrees, and rows without
        // coordinates are left out. For example, from (39.0, -84.0) a store at (39.1, -84.0)
        // scores 0.01 and one at (39.0, -84.2) scores 0.04.
        return modalityDatabase.modalityDao()
            .getModalityByLatLong(lat, long, modalityTypes)
    }
}
